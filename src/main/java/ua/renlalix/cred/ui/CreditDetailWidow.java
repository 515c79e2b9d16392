/*
 * Shows one credit's fields as a read-only, scrollable two-column table of labels and values under
 * a header. The Window base calls constructUI to build the view. constructUI adds one row per
 * field through createRow, and every value comes from the Credit passed to the constructor.
 */
package ua.renlalix.cred.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.cred.R;
import ua.renlalix.cred.model.Credit;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CreditDetailWidow extends Window {
    /**
     * Credit whose fields fill the table; it is set once in the constructor and read by
     * constructUI.
     */
    private Credit credit;

    public CreditDetailWidow(Activity act, Window parent, Credit credit) {
        super(act, parent);
        this.credit = credit;
    }

    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        TableLayout tw = new TableLayout(act);
        // Column 0 (labels) may shrink and wrap, while column 1 (values) stretches to take the
        // remaining width.
        tw.setColumnShrinkable(0, true);
        tw.setColumnStretchable(1, true);
        tw.setPadding(0, 0, 0, 10);

        tw.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Credits") + ":", R.drawable.cards_white, new TransF(act).getS("credit_details")));

        tw.addView(createRow(new TransF(act).getS("Amount of contract") + ":", credit.getBdl_bal_s()));
        tw.addView(createRow(new TransF(act).getS("Currency") + ":", credit.getEdl_ccy()));
        tw.addView(createRow(new TransF(act).getS("Debt") + ":", credit.getOkv_telo()));
        tw.addView(createRow(new TransF(act).getS("Credit account") + ":", credit.getBdm_3_acc()));
        // Only the text before the first space of the start date is shown, so "A B" shows "A". The
        // string must contain a space, because indexOf returns -1 otherwise and substring(0, -1)
        // throws StringIndexOutOfBoundsException.
        tw.addView(createRow(new TransF(act).getS("Start date") + ":", credit.getBdl_dat_s().substring(0, credit.getBdl_dat_s().indexOf(" "))));
        tw.addView(createRow(new TransF(act).getS("Program") + ":", credit.getBtl_tlcode()));
        tw.addView(createRow(new TransF(act).getS("Compulsory payment") + ":", credit.getMonth_paym()));
        // The end date is cut the same way as the start date, so it must also contain a space.
        tw.addView(createRow(new TransF(act).getS("End date") + ":", credit.getBdl_dat_p().substring(0, credit.getBdl_dat_p().indexOf(" "))));
        tw.addView(createRow(new TransF(act).getS("Percentage") + ":", credit.getOkv_nach()));
        rez.addView(tw);
        sw.addView(rez);
        return sw;
    }

    /**
     * Builds one white row with two cells: the label in column 0, and the value with surrounding
     * whitespace trimmed in column 1.
     */
    private TableRow createRow(String name, String value) {
        TableRow tr = new TableRow(act);
        tr.setPadding(5, 5, 0, 0);
        TextView tw1 = new TextView(act);
        tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tw1.setTextSize(16);
        tw1.setText(name);
        tw1.setTextColor(Color.WHITE);
        tr.addView(tw1, TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.FILL_PARENT);
        TextView tw2 = new TextView(act);
        tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tw2.setTextSize(16);
        tw2.setPadding(5, 0, 0, 0);
        // A null value leaves the value cell empty rather than calling trim on null.
        if (value != null) {
            tw2.setText(value.trim());
        }
        tw2.setTextColor(Color.WHITE);

        tr.addView(tw2, TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.FILL_PARENT);
        return tr;
    }

}
