/*
 * Lets the user build the passenger list for a flight and submit it for booking. constructUI lays
 * out an Add button, a counter for each passenger type, a table from buildTable with a Remove
 * button per passenger, and a Book button. validateParams recounts the list against the counts the
 * flight expects and switches Add and Book on or off. Add opens a choice dialog that either
 * fetches the user's own data or opens a separate passenger entry window, and Book sends a booking
 * request with the list and the flight. The public flight field must be set before the UI is
 * built, because constructUI parses its counts.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.Flight;
import ua.renlalix.ka.models.Passenger;
import ua.renlalix.ka.opers.GetUserInfoOperation;
import ua.renlalix.ka.opers.TicketBookOperation;
import ua.renlalix.ka.requests.GetUserInfoAR;
import ua.renlalix.ka.requests.TicketBookAR;

public class KABookPassengers extends Window {

    /**
     * button is the Book button and btnAdd the Add button; validateParams enables exactly one of
     * them, so both must exist before it is called.
     */
    Button button, btnAdd;
    /**
     * Counter labels for adults, children and infants; each is created only when the flight
     * expects more than zero of that type, and otherwise stays null.
     */
    TextView adtSeats, cnnSeats, infSeats;
    /**
     * Kept in a field so the item listener, which runs only after create() has assigned it, can
     * dismiss the dialog.
     */
    private AlertDialog dialog;
    TicketBookAR ticketBook;
    /**
     * Gives the expected number of each passenger type as a numeric string; constructUI and
     * validateParams parse these with Integer.parseInt, so they must be set and numeric before the
     * UI is built.
     */
    public Flight flight;
    /**
     * Passengers chosen so far; this class only reads entries and removes them, never adds any.
     */
    public List<Passenger> passengers = new ArrayList<Passenger>();
    /**
     * Per-type counts from the last validateParams run; they are still 0 when constructUI first
     * writes the counter labels.
     */
    public int adtPas = 0, cnnPas = 0, infPas = 0;

    public KABookPassengers(Activity act, Window parent) {
        super(act, parent);
    }

    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Book passengers"), R.drawable.kiy_avia, null));
        rez.setPadding(0, 0, 0, 0);

        // {begin} header
        TableLayout tblHeader = new TableLayout(act);
        tblHeader.setColumnStretchable(1, true);

        TableRow trAdd = new TableRow(act);

        TextView tAdd = new TextView(act);
        tAdd.setWidth(165);
        tAdd.setGravity(Gravity.FILL_VERTICAL);
        tAdd.setTextSize(16f);
        tAdd.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tAdd.setText(new TransF(act).getS("Passengers"));
        tAdd.setTextColor(Color.WHITE);
        trAdd.addView(tAdd);

        btnAdd = new Button(act);
        btnAdd.setTextSize(16f);
        btnAdd.setText(new TransF(act).getS("Add"));
        btnAdd.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        btnAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                addClick();
            }
        });
        trAdd.addView(btnAdd);
        trAdd.setPadding(0, 5, 0, 5);
        tblHeader.addView(trAdd);
        rez.addView(tblHeader);
        // {end} header

        // {begin} passengers count
        if (Integer.parseInt(flight.getAdtPas()) > 0) {
            adtSeats = new TextView(act);
            adtSeats.setTypeface(Typeface.DEFAULT_BOLD);
            adtSeats.setTextColor(Color.parseColor("#78c10c"));
            adtSeats.setText(new TransF(act).getS("Adults") + ": " + Integer.toString(adtPas) + " / " + flight.getAdtPas());
            adtSeats.setPadding(5, 1, 5, 1);
            rez.addView(adtSeats);
        }

        if (Integer.parseInt(flight.getCnnPas()) > 0) {
            cnnSeats = new TextView(act);
            cnnSeats.setTypeface(Typeface.DEFAULT_BOLD);
            cnnSeats.setTextColor(Color.parseColor("#78c10c"));
            cnnSeats.setText(new TransF(act).getS("Children") + ": " + Integer.toString(cnnPas) + " / " + flight.getCnnPas());
            cnnSeats.setPadding(5, 1, 5, 1);
            rez.addView(cnnSeats);
        }

        if (Integer.parseInt(flight.getInfPas()) > 0) {
            infSeats = new TextView(act);
            infSeats.setTypeface(Typeface.DEFAULT_BOLD);
            infSeats.setTextColor(Color.parseColor("#78c10c"));
            infSeats.setText(new TransF(act).getS("Infants") + ": " + Integer.toString(infPas) + " / " + flight.getInfPas());
            infSeats.setPadding(5, 1, 5, 1);
            rez.addView(infSeats);
        }
        // {end} passengers count

        tblHeader.setPadding(5, 5, 5, 5);

        rez.addView(UIFactory.createImgLine(act));

        // The passenger table fills the width and takes only the height its rows need.
        rez.addView(buildTable(), android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(5, 5, 5, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams paramsee;
        paramsee = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        buttons.setLayoutParams(paramsee);

        button = new Button(act);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                // Validity is checked again at click time instead of relying only on the button's
                // enabled state; wrong counts show an error window and nothing is booked.
                if (!validateParams()) {
                    ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow(), new TransF(act).getS("Incorrect passengers count"), true);
                    window.show();
                } else {
                    bookClick();
                }
            }
        });

        button.setText(new TransF(act).getS("Book"));
        // Runs only after both buttons exist, because it sets their enabled state; this gives the
        // window its starting Add/Book state.
        validateParams();
        buttons.addView(button);
        rez.addView(buttons);

        sw.addView(rez);
        return sw;

    }

    /**
     * Builds one row per passenger in list order, each followed by a separator line; with an empty
     * list the table has no rows.
     */
    public View buildTable() {

        final TableLayout tw = new TableLayout(act);
        tw.setClickable(true);
        tw.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        tw.setColumnStretchable(1, true);
        tw.setColumnShrinkable(0, true);
        tw.setPadding(0, 5, 0, 5);
        TableRow tr;
        TextView tPassangerNum, tPassangerName;
        Button delBtn;

        for (final Passenger pas : passengers) {
            tr = new TableRow(act);

            tr.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {

                }
            });

            tr.setClickable(true);
            tr.setPadding(0, 5, 0, 5);
            // The passenger number is the key that links a row and its Remove button back to the
            // list entry.
            tr.setTag(pas.getPassNum());


            LinearLayout lDesc = new LinearLayout(act);
            lDesc.setPadding(5, 0, 5, 0);
            lDesc.setOrientation(LinearLayout.VERTICAL);
            tPassangerNum = new TextView(act);
            tPassangerNum.setText(pas.getFirstName() + " " + pas.getSecondName());
            tPassangerNum.setTextSize(16f);
            tPassangerNum.setTypeface(Typeface.DEFAULT_BOLD);
            lDesc.addView(tPassangerNum);
            tPassangerName = new TextView(act);
            tPassangerName.setText(pas.getPassTypeText());
            tPassangerName.setTextColor(Color.WHITE);
            tPassangerName.setTextSize(12f);
            lDesc.addView(tPassangerName);
            lDesc.setGravity(Gravity.LEFT);
            tr.addView(lDesc);

            LinearLayout lRight = new LinearLayout(act);

            lRight.setOrientation(LinearLayout.VERTICAL);
            lRight.setPadding(5, 0, 5, 0);
            delBtn = new Button(act);
            delBtn.setText(new TransF(act).getS("Remove"));
            delBtn.setWidth(50);
            delBtn.setMinimumWidth(50);

            // The click handler reads this tag to find which passenger to remove.
            delBtn.setTag(pas.getPassNum());


            delBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Removes only the first passenger whose number equals the button's tag; later
                    // entries with the same number stay.
                    for (Passenger pas : passengers) {

                        if (pas.getPassNum().equals(v.getTag().toString())) {
                            Log.v("passengers size before", Integer.toString(passengers.size()));
                            // The loop breaks right after remove, because continuing a for-each
                            // over an ArrayList that was just modified throws
                            // ConcurrentModificationException.
                            passengers.remove(pas);
                            Log.v("passengers size after", Integer.toString(passengers.size()));
                            // Clears the old rows. deleteRowClick then calls show() on this
                            // window, and validateParams refreshes the counts and buttons.
                            tw.removeAllViews();
                            deleteRowClick();
                            validateParams();
                            break;
                        }
                    }
                }
            });

            lRight.addView(delBtn);
            lRight.setGravity(Gravity.FILL_HORIZONTAL);
            tr.addView(lRight);
            tw.addView(tr);

            tw.addView(UIFactory.createImgLine(act));
        }
        return tw;
    }

    /**
     * Counts passengers whose type is exactly "ADT", "CNN" or "INF"; any other type string is not
     * counted. Returns true only when all three counts equal the flight's numbers, which enables
     * Book and disables Add; any difference does the reverse. Example: the flight expects "2", "1"
     * and "0". With two ADT and no CNN the child check fails, so Book stays off. After one CNN is
     * added every count matches and the method returns true.
     */
    public boolean validateParams() {
        boolean valid = false;
        adtPas = 0;
        cnnPas = 0;
        infPas = 0;
        for (Passenger pas : passengers) {
            if (pas.getPassType().equals("ADT")) {
                adtPas++;
            }
            if (pas.getPassType().equals("CNN")) {
                cnnPas++;
            }
            if (pas.getPassType().equals("INF")) {
                infPas++;
            }
        }

        // Labels are refreshed only under the same positive-count condition that created them in
        // constructUI, so the null labels are never touched.
        if (flight.getAdtPas() != null && Integer.parseInt(flight.getAdtPas()) > 0) {
            adtSeats.setText(new TransF(act).getS("Adults") + ": " + Integer.toString(adtPas) + " / " + flight.getAdtPas());
        }
        if (flight.getCnnPas() != null && Integer.parseInt(flight.getCnnPas()) > 0) {
            cnnSeats.setText(new TransF(act).getS("Children") + ": " + Integer.toString(cnnPas) + " / " + flight.getCnnPas());
        }
        if (flight.getInfPas() != null && Integer.parseInt(flight.getInfPas()) > 0) {
            infSeats.setText(new TransF(act).getS("Infants") + ": " + Integer.toString(infPas) + " / " + flight.getInfPas());
        }

        // Checks run adults, then children, then infants; the first mismatch decides, and every
        // mismatch gives the same button state.
        if (Integer.parseInt(flight.getAdtPas()) != adtPas) {
            button.setEnabled(false);
            btnAdd.setEnabled(true);
        } else if (Integer.parseInt(flight.getCnnPas()) != cnnPas) {
            button.setEnabled(false);
            btnAdd.setEnabled(true);
        } else if (Integer.parseInt(flight.getInfPas()) != infPas) {
            button.setEnabled(false);
            btnAdd.setEnabled(true);
        } else {
            btnAdd.setEnabled(false);
            button.setEnabled(true);
            valid = true;
        }
        return valid;
    }

    public void addClick() {
        chooseDataWay();
    }

    /**
     * "For me" is offered only while no passenger holds the user's own ticket, so the option
     * disappears once such a passenger is in the list.
     */
    private void chooseDataWay() {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle(new TransF(act).getS("Ticket") + ":");
        boolean isExists = false;
        for (Passenger p : passengers) {
            if (p.isMyTicket()) {
                isExists = true;
                break;
            }
        }
        String[] data;
        if (isExists) {
            data = new String[]{new TransF(act).getS("For another person")};
        } else {
            data = new String[]{new TransF(act).getS("For me"), new TransF(act).getS("For another person")};
        }
        // No item is preselected (-1), and there is no confirm button, so picking an item acts at
        // once.
        builder.setSingleChoiceItems(data, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // once "for me" is taken, the only item left means another person
                for (Passenger p : passengers) {
                    if (p.isMyTicket()) {
                        which = 1;
                        break;
                    }
                }
                switch (which) {
                    case 0:

                        // Fetches the current user's data through the access controller and passes
                        // this window and the flight to the operation.
                        GetUserInfoAR ar = new GetUserInfoAR("ka_getuserinfo");
                        new AccessController(new GetUserInfoOperation(act, ar, KABookPassengers.this, flight)).doOperation();


                        dialog.dismiss();
                        break;
                    case 1:
                        // Opens a separate entry window for another passenger, with this window as
                        // its parent.
                        KAPassengerAdd add_pass = new KAPassengerAdd(act, KABookPassengers.this, flight);
                        add_pass.show();
                        dialog.dismiss();
                        break;
                }

            }
        });
        dialog = builder.create();
        dialog.show();
    }

    public void checkBookClick() {

        // Opens the booking check window with this window as its parent.
        KABookCheck book_check = new KABookCheck(act, this);
        book_check.show();
    }

    /**
     * Sends the whole passenger list with the flight as a booking request, keeps the request in
     * ticketBook, and gives this window to the operation.
     */
    public void bookClick() {
        ticketBook = new TicketBookAR("ka_bookflight", passengers, flight);
        new AccessController(new TicketBookOperation(act, ticketBook, this)).doOperation();
    }

    /**
     * Called after a passenger is removed; calls show() on this window.
     */
    public void deleteRowClick() {
        show();
    }
}
