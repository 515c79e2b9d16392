/*
 * Builds the search-results window from the static flights list, with one table row per flight.
 * Each row shows the first segment's company, the summed segment times and the outbound and return
 * dates for two-way tickets, plus the shortened price, the aircraft model and the route type.
 * Building the rows also writes the formatted flight time and the shortened price back into each
 * Flight. Tapping a row finds its flight by the ID stored in the row's tag and saves it in
 * flightToUser. It then starts an airport-info request through AccessController, and rowItemClick
 * opens a ticket-info window for that same flight.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.Flight;
import ua.renlalix.ka.models.Segment;
import ua.renlalix.ka.models.searchSavedState;
import ua.renlalix.ka.opers.GetAirportInfoOperation;
import ua.renlalix.ka.requests.GetAirplaneAR;
import ua.renlalix.ka.requests.GetAirportInfo;
import ua.renlalix.ka.util.KAUtil;

public class KASearchResults extends Window {
    /**
     * Search state passed in by the caller; this class only stores it.
     */
    searchSavedState state;
    /**
     * Must be set before constructUI runs, because the header count, the rows and the click lookup
     * all read it.
     */
    public static List<Flight> flights;
    /**
     * The flight chosen by the last row tap; addInfoCick and rowItemClick both act on it.
     */
    public static Flight flightToUser;
    GetAirplaneAR airplaneAR;

    public KASearchResults(Activity act, Window parent, searchSavedState state) {
        super(act, parent);

        this.state = state;
    }

    @Override
    protected View constructUI() {
        LinearLayout rez = new LinearLayout(act);
        rez.setPadding(0, 0, 0, 0);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Found") + ": " + flights.size(), R.drawable.kiy_avia, null));

        ScrollView sw = new ScrollView(act);
        TableLayout tw = new TableLayout(act);
        tw.setClickable(true);
        tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Column 0 holds the description block and may shrink, column 1 holds the price block and
        // stretches, and column 2 holds the arrow.
        tw.setColumnStretchable(1, true);
        tw.setColumnShrinkable(0, true);
        tw.setPadding(0, 5, 0, 5);

        // With an empty list, only this message goes into the table, and the header reads a count
        // of 0.
        if (flights.size() == 0) { // Если данных нет, то нужно выдать это сообщение
            TextView tNoneData = new TextView(act);
            tNoneData.setText(new TransF(act).getS("No tickets"));
            tNoneData.setTextSize(16);
            tNoneData.setGravity(Gravity.CENTER);
            tNoneData.setTypeface(Typeface.DEFAULT_BOLD);
            tw.addView(tNoneData);
        }

        for (Flight flight : flights) {
            final TableRow tr = new TableRow(act);
            tr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight stays on the row. The lookup compares each flight's ID with
                    // the row tag set below, and the first match wins. The counter is reset before
                    // the airport-info request starts.
                    v.setBackgroundColor(Color.parseColor("#78c10c"));
                    for (Flight fl : flights) {
                        if (fl.getFlightID().equals(v.getTag().toString())) {
                            flightToUser = fl;

                            flightSegmentsProcessed = 0;
                            addInfoCick();

                            break;
                        }
                    }
                }
            });
            tr.setClickable(true);
            tr.setPadding(0, 5, 0, 5);
            // The tag is the only link between a row and its Flight, and the click handler relies
            // on it.
            tr.setTag(flight.getFlightID());

            LinearLayout lDesc = new LinearLayout(act);
            lDesc.setPadding(5, 0, 5, 0);
            lDesc.setOrientation(LinearLayout.VERTICAL);

            TextView tCompany = new TextView(act);
            tCompany.setMaxLines(2);
            tCompany.setMinLines(2);
            // Needs at least one segment. An empty company string falls back to the translated
            // UNDEFINED text.
            if (!"".equals(flight.getSegments().get(0).getSegmentCompany()))
                tCompany.setText(flight.getSegments().get(0)
                        .getSegmentCompany());
            else
                tCompany.setText(new TransF(act).getS("UNDEFINED"));
            tCompany.setTextSize(14);
            tCompany.setTypeface(Typeface.DEFAULT_BOLD);
            lDesc.addView(tCompany);

            List<Segment> segs = flight.getSegments();
            long totalMinutes = 0;
            // Adds up KAUtil.dateDiff for the segments in order and stops after the first one that
            // arrives at the flight's destination code. For example, with segments A→B, B→C, C→A
            // and a destination of C, only the first two are counted, so the return legs of a
            // two-way ticket are left out.
            for (Segment seg : segs) {
                if (!seg.getSegCodeTO().equals(flight.getCodeTO()))
                    totalMinutes += KAUtil.dateDiff(seg.getDepDateTime(),
                            seg.getArrDateTime());
                else {
                    totalMinutes += KAUtil.dateDiff(seg.getDepDateTime(),
                            seg.getArrDateTime());
                    break;
                }
            }

            // Stores the formatted time in the Flight, so later screens can read it without
            // summing the segments again.
            flight.setCommonFlightTime(KAUtil.formatHoursAndMinutes(
                    totalMinutes, act));

            TextView tFlightTime = new TextView(act);
            tFlightTime.setText(new TransF(act).getS("Flight time") + " "
                    + KAUtil.formatHoursAndMinutes(totalMinutes, act));
            tFlightTime.setTextColor(Color.WHITE);
            tFlightTime.setTextSize(12);
            lDesc.addView(tFlightTime);

            if (flight.getIsTwoWayTicket().equals("y")) {
                String flTime = flight.segments.get(0).getDepDateTime();
                // Keeps the characters before the first 'T' of the first segment's departure
                // value. That value must contain a 'T', otherwise substring gets an end index of
                // -1 and throws.
                String flTimeCorrect = flTime.substring(0,
                        flTime.indexOf("T"));

                TextView tTimeOut = new TextView(act);
                tTimeOut.setText(new TransF(act).getS("Departure") + ":"
                        + flTimeCorrect);
                tTimeOut.setTextColor(Color.parseColor("#78c10c"));
                tTimeOut.setGravity(Gravity.LEFT);
                tTimeOut.setTypeface(Typeface.DEFAULT_BOLD);
                tTimeOut.setTextSize(12);
                lDesc.addView(tTimeOut);
            }

            tr.addView(lDesc);

            // вьюшка стоимости
            LinearLayout lRight = new LinearLayout(act);
            lRight.setOrientation(LinearLayout.VERTICAL);
            lRight.setPadding(5, 0, 5, 0);

            TextView tFlightPrice = new TextView(act);
            // Keeps one digit after the first dot: "1234.567" has its dot at index 4, so
            // substring(0, 6) gives "1234.5". Applying it again leaves that result unchanged. A
            // dot at index 0 is not shortened.
            if (flight.getPrice().indexOf(".") > 0)
                flight.setPrice(flight.getPrice().substring(
                        0, flight.getPrice().indexOf(".") + 2));
            tFlightPrice.setText(flight.getPrice() + " " + new TransF(act).getS("UAH"));
            tFlightPrice.setTextSize(14);
            tFlightPrice.setGravity(Gravity.RIGHT);
            tFlightPrice.setTextColor(Color.parseColor("#78c10c"));
            tFlightPrice.setTypeface(Typeface.DEFAULT_BOLD);
            lRight.addView(tFlightPrice);

            TextView tDirectFly = new TextView(act);
            tDirectFly.setTextColor(Color.WHITE);
            // Two-way tickets take priority. Otherwise, more than one segment means indirect and a
            // single segment means direct.
            if (flight.getIsTwoWayTicket().equals("y"))
                tDirectFly.setText(flight.getAirModel() + "\n" + new TransF(act)
                        .getS("Two way ticket"));
            else if (flight.getSegments().size() > 1)
                tDirectFly.setText(flight.getAirModel() + "\n" + new TransF(act)
                        .getS("Indirect flight"));
            else
                tDirectFly.setText(flight.getAirModel() + "\n" + new TransF(act)
                        .getS("Direct flight"));
            tDirectFly.setPadding(0, 3, 0, 0);
            tDirectFly.setGravity(Gravity.RIGHT);
            tDirectFly.setTextSize(12);
            lRight.addView(tDirectFly);

            if (flight.getIsTwoWayTicket().equals("y")) {
                // For a two-way ticket, the last segment's departure serves as the return date,
                // cut at the first 'T' as above.
                String flTime = flight.segments.get(
                        flight.segments.size() - 1).getDepDateTime();
                String flTimeCorrect = flTime.substring(0,
                        flTime.indexOf("T"));
                TextView tTimeFinish = new TextView(act);
                tTimeFinish.setText(new TransF(act).getS("Back") + ":"
                        + flTimeCorrect);
                tTimeFinish.setTextColor(Color.parseColor("#78c10c"));
                tTimeFinish.setTypeface(Typeface.DEFAULT_BOLD);
                tTimeFinish.setGravity(Gravity.RIGHT);
                tTimeFinish.setTextSize(12);
                lRight.addView(tTimeFinish);
            }

            tr.addView(lRight);

            ImageView imgGo = new ImageView(act);
            imgGo.setImageResource(R.drawable.arrow);
            // Two-way rows carry an extra date line on each side, so the arrow gets more top
            // padding.
            if (flight.getIsTwoWayTicket().equals("y"))
                imgGo.setPadding(0, 22, 5, 0);
            else
                imgGo.setPadding(0, 15, 5, 0);
            tr.addView(imgGo);
            tw.addView(tr);
            // A separator line follows every flight row.
            tw.addView(UIFactory.createImgLine(act));
        }

        sw.addView(tw, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rez.addView(sw, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        return rez;
    }

    /**
     * Reset to zero on every row tap before addInfoCick runs.
     */
    int flightSegmentsProcessed = 0;

    public void addInfoCick() {
        // flightToUser must already be set. The request wraps it with the "ka_airportinfo" key,
        // and the operation is given this window so it can call back into it.
        GetAirportInfo airportInfo = new GetAirportInfo("ka_airportinfo",
                flightToUser);
        AccessController c = new AccessController(new GetAirportInfoOperation(
                act, airportInfo, this));
        c.doOperation();
    }

    public void rowItemClick() {
        // Opens the ticket-info window as a child of this window, for the flight saved by the last
        // row tap.
        KATicketInfo info_win = new KATicketInfo(act, this, flightToUser, true);
        info_win.show();
    }
}
