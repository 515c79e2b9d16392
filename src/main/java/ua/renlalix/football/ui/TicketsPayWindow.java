/*
 * Builds a scrollable dark screen that summarises a ticket order (match, date, start time, one
 * line per seat and the total in UAH), then offers a card spinner and a Payment button.
 * constructUI assembles the view and stores the spinner in spCards, which pay later reads, so pay
 * works only once the UI has been built. Pressing the button builds a PayTicketsAR from the
 * tickets and the chosen card number and runs it, wrapped in TicketOperations, through
 * AccessController, passing the nearest FootballMain up the parent chain as the menu window.
 */
package ua.renlalix.football.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.football.R;
import ua.renlalix.football.models.Place;
import ua.renlalix.football.models.Tickets;
import ua.renlalix.football.opers.TicketOperations;
import ua.renlalix.football.request.PayTicketsAR;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;

public class TicketsPayWindow extends Window {

    /**
     * Order being paid; read for the summary rows, the seat list and the payment request.
     */
    private Tickets tickets;
    /**
     * Set in constructUI and read in pay, so the selection at click time decides which card is
     * charged.
     */
    private Spinner spCards;

    public TicketsPayWindow(Activity act, Window parent, Tickets tickets) {
        super(act, parent);
        this.tickets = tickets;
    }

    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));


        final LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        rez.addView(UIFactory.createSimpleHeader(act,
                new TransF(act).getS("Payment selected tickets"),
                R.drawable.football,
                new TransF(act).getS("Select card and click 'Payment'")));

        // Column 0 holds labels and may shrink so its text wraps; column 1 holds values and
        // stretches to take the remaining width.
        TableLayout tbl = new TableLayout(act);
        tbl.setColumnShrinkable(0, true);
        tbl.setColumnStretchable(1, true);
        tbl.setPadding(5, 0, 0, 5);

        // Each label gets its colon after translation, so the translation keys themselves have no
        // colon.
        tbl.addView(createRow(new TransF(act).getS("Match") + ":", tickets.getGame().getName()));
        tbl.addView(createRow(new TransF(act).getS("Date") + ":", tickets.getGame().getDate()));
        tbl.addView(createRow(new TransF(act).getS("Start") + ":", tickets.getGame().getTime()));
        // Seats need a multi-line cell, so they come from createPlacesRow instead of createRow.
        tbl.addView(createPlacesRow());
        tbl.addView(createRow(new TransF(act).getS("Amount") + ":", tickets.getTotPrice() + " UAH"));
        rez.addView(tbl);

        rez.addView(UIFactory.createImgLine(act));
        TextView tCard = new TextView(act);
        tCard.setText(new TransF(act).getS("From card") + ":");
        tCard.setTextColor(Color.WHITE);
        tCard.setPadding(5, 5, 0, 5);
        tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tCard);
        // The card list is built by UIFactory with the arguments shown; its selected item is
        // turned into a card number by PaymentUtil in pay.
        spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), 10001, true, false, false, false, true);
        rez.addView(spCards, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rez.addView(UIFactory.createImgLine(act));


        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        Button btnPay = new Button(act);

        btnPay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pay();
            }
        });

        btnPay.setText(new TransF(act).getS("Payment"));
        buttons.addView(btnPay);
        rez.addView(buttons);

        rez.addView(UIFactory.createImgLine(act));
        sw.addView(rez);
        return sw;
    }


    /**
     * Reads the spinner selection at the moment of the click; PaymentUtil also gets a translated
     * message for the case where no card can be debited, and the request then goes through
     * AccessController, which runs TicketOperations with the same tickets.
     */
    private void pay() {
        PayTicketsAR ar = new PayTicketsAR(tickets,
                PaymentUtil.getCardNum(act, spCards.getSelectedItem(),
                        new TransF(act).getS("No card to be debited")));
        new AccessController(new TicketOperations(act, ar, tickets, getMenuWindow(this))).doOperation();
    }

    /**
     * Builds one row whose value cell is a vertical list with one TextView per seat; an empty
     * places collection gives a row with only the label.
     */
    private TableRow createPlacesRow() {
        TableRow tr = new TableRow(act);
        tr.setPadding(0, 5, 0, 0);

        TextView tMsg = new TextView(act);
        tMsg.setTextColor(Color.WHITE);
        tMsg.setPadding(0, 5, 0, 0);
        tMsg.setTextSize(16);
        tMsg.setText(new TransF(act).getS("Places1") + ":");
        tMsg.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr.addView(tMsg, TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);

        LinearLayout ll = new LinearLayout(act);
        ll.setOrientation(LinearLayout.VERTICAL);
        for (Place place : tickets.places) {
            TextView tw = new TextView(act);
            tw.setPadding(10, 5, 0, 0);
            tw.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
            tw.setTextSize(16);
            // For seat 12 in sector 3, row 5 this shows "№12 (sector №3, row №5)", with "sector"
            // and "row" translated.
            tw.setText("№" + place.getNumPlace() + " (" + new TransF(act).getS("sector") + " №" + place.getSector().getNumber() + ", " + new TransF(act).getS("row") + " №" + place.getNumRow() + ")");
            tw.setTextColor(Color.WHITE);
            tw.setWidth(TableRow.LayoutParams.FILL_PARENT);
            ll.addView(tw);
        }
        tr.addView(ll);
        return tr;
    }

    /**
     * Builds a label/value row in white size-16 text; the value is trimmed, so it must be
     * non-null, and is indented 10 pixels from the label.
     */
    private TableRow createRow(String name, String value) {
        TableRow tr = new TableRow(act);
        tr.setPadding(0, 5, 0, 0);

        TextView tw1 = new TextView(act);
        tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tw1.setTextSize(16);
        tw1.setText(name);
        tw1.setTextColor(Color.WHITE);
        tr.addView(tw1, TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);

        TextView tw2 = new TextView(act);
        tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tw2.setTextSize(16);
        tw2.setText(value.trim());
        tw2.setPadding(10, 0, 0, 0);
        tw2.setTextColor(Color.WHITE);
        tr.addView(tw2, TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);
        return tr;
    }

    /**
     * Walks up the parent chain starting at win itself and returns the first FootballMain; the
     * loop has no other exit, so this window must sit below a FootballMain.
     */
    private Window getMenuWindow(Window win) {
        while (true) {
            if (win instanceof FootballMain)
                return win;
            win = win.getParent();
        }
    }
}
