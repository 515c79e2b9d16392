/*
 * Shows a payment confirmation screen with the card, the amount and the commission, each amount
 * followed by its currency, and a Pay button. The values arrive as ready-made strings through the
 * constructor and are only displayed, never parsed. constructUI stacks a header, a two-column
 * table, a divider line and the button inside a scroll view. Pressing Pay wraps a GivcCheckOper
 * for the stored id in an AccessController and runs it.
 */
package ua.renlalix.givc.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.givc.R;
import ua.renlalix.givc.tasks.GivcCheckOper;
import ua.renlalix.givc.texts.HelpT;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class ComissionWindow extends Window {

    private String amt;
    private String card;
    private String comission;
    /**
     * Operation identifier; it is not shown on screen, only handed to GivcCheckOper on payment.
     */
    private String id;
    private String ccy;

    public ComissionWindow(Activity act, Window parent, String amt, String card, String comission, String id, String ccy) {
        super(act, parent);
        this.amt = amt;
        this.card = card;
        this.comission = comission;
        this.id = id;
        this.ccy = ccy;
    }

    /**
     * Everything goes into rez, which sits inside the returned ScrollView, so the screen can
     * scroll when its content is taller than the display.
     */
    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        // The header's help text comes from HelpT under "pay_givc", in the language stored in the
        // activity's preferences.
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments GIVC"), R.drawable.home_white, new HelpT(act).getS("pay_givc")));
        LinearLayout ll = new LinearLayout(act);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(Color.parseColor("#343434"));
        ll.setPadding(10, 0, 10, 0);

        TableLayout tw = new TableLayout(act);
        // The label column may shrink and the value column stretches into the remaining width.
        tw.setColumnShrinkable(0, true);
        tw.setColumnStretchable(1, true);

        // Only the stored card string is shown, after an asterisk: card "1234" appears as "*1234".
        // Amount "150.00" with ccy "UAH" appears as "150.00 UAH".
        tw.addView(getCommTableRow(act, new TransF(act).getS("Card") + ":", "*" + card, false));
        tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", amt + " " + ccy, false));
        tw.addView(getCommTableRow(act, new TransF(act).getS("Commission") + ":", comission + " " + ccy, false));

        rez.addView(tw);

        rez.addView(UIFactory.createImgLine(act));

        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button save = new Button(act);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });
        save.setText(new TransF(act).getS("Pay"));
        buttons.addView(save);

        act.getWindowManager().getDefaultDisplay().getHeight();
        rez.addView(buttons);
        // The child fills the scroll view's width and takes its content's height, so scrolling
        // follows the content's length.
        sw.addView(rez, ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.WRAP_CONTENT);

        return sw;
    }

    /**
     * Each tap builds a new GivcCheckOper for this window and the stored id, then runs it through
     * AccessController.
     */
    private void pay() {
        new AccessController(new GivcCheckOper(act, this, id)).doOperation();
    }

    /**
     * Builds one label and value row. isHeader sets the top padding to 10 instead of 5 and bolds
     * both cells; every call here passes false.
     */
    private TableRow getCommTableRow(Activity act, String name, String value, boolean isHeader) {
        TableRow tr = new TableRow(act);
        tr.setPadding(0, isHeader ? 10 : 5, 0, 0);
        TextView tw1 = new TextView(act);
        tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tw1.setTextSize(16);
        tw1.setText(name);
        tw1.setTextColor(Color.WHITE);
        if (isHeader) tw1.setTypeface(Typeface.DEFAULT_BOLD);
        tr.addView(tw1, TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);

        TextView tw2 = new TextView(act);
        tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tw2.setTextSize(16);
        tw2.setPadding(5, 0, 0, 0);

        // The label gets its fixed 130 width only when a value is present. A null or empty value
        // leaves the value cell blank. The value is trimmed, so " 5.00 UAH" shows as "5.00 UAH".
        if (value != null && value.length() > 0) {
            tw2.setText(value.trim());
            tw1.setWidth(130);

        }
        if (isHeader) tw2.setTypeface(Typeface.DEFAULT_BOLD);
        tw2.setTextColor(Color.WHITE);
        tr.addView(tw2, TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        return tr;
    }
}
