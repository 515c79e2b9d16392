/*
 * Builds a read-only detail screen for one transaction: a header, then a two-column table of
 * labelled fields, all inside a vertical scroll. Each of the seven rows pairs a translated label
 * on the left with the transaction's value on the right, and an image divider follows every row.
 * The status is the only field that is not shown as stored: it is mapped to a translated word by
 * getStatus. The screen only reads the transaction and never changes it.
 */
package ua.renlalix.ipay.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ipay.R;
import ua.renlalix.ipay.models.Transaction;

/**
 * A Window subclass whose constructUI override returns a ScrollView as the root view for one
 * transaction.
 */
public class TransactionDetailWindow extends Window
{

    /**
     * The transaction whose fields fill the table. It is set once in the constructor and read each
     * time constructUI builds the view.
     */
    private Transaction t;

    /**
     * Hands the activity and parent window to Window, then keeps a reference to the given
     * transaction.
     */
    public TransactionDetailWindow(Transaction transaction, Activity act, Window parent)
    {
        super(act,parent);
        this.t=transaction;
    }

    @Override
    protected View constructUI()
    {
        // A ScrollView accepts only one direct child, so every element goes into rez, and rez is
        // added to the scroll view at the very end.
        ScrollView sw =new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        LinearLayout rez=new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        // The header title goes through TransF so it appears in the current language. This screen
        // uses the cards icon, while the list screen uses its own archive icon.
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payment archive"), R.drawable.cards_white, null));

        TableLayout tw=new TableLayout(act);

        // Column 1 holds the values. Making it stretchable gives it all the width that the labels
        // leave free, so right-aligned values sit against the right edge while column 0 is only as
        // wide as its widest label.
        tw.setColumnStretchable(1, true);
        // There is no bottom padding because the table ends with a divider.
        tw.setPadding(10,10,10,0);

        // Every row follows the same pattern: a white 16sp Arial label aligned left and a value
        // styled the same way aligned right. The first row has no top padding because the table's
        // own top padding of 10 already spaces it from the header.
        TableRow tr1 =new TableRow(act);

        tr1.setGravity(Gravity.CENTER);
        tr1.setPadding(0, 0, 0, 5);
        TextView cardtext =new TextView(act);
        cardtext.setText(new TransF(act).getS("Card") +":");
        cardtext.setTextColor(Color.WHITE);
        cardtext.setGravity(Gravity.LEFT);
        cardtext.setTextSize(16);
        cardtext.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr1.addView(cardtext);

        TextView cardval =new TextView(act);
        // The card value gets an asterisk in front, so a card value of 1234 is shown as *1234.
        cardval.setText("*"+ t.getCard());
        cardval.setTextColor(Color.WHITE);
        cardval.setGravity(Gravity.RIGHT);
        cardval.setTextSize(16);
        cardval.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr1.addView(cardval);

        tw.addView(tr1);

        // A divider is added after each row, the last one included, so the seven rows produce
        // seven dividers.
        tw.addView(UIFactory.createImgLine(act));

        TableRow tr2 =new TableRow(act);

        tr2.setGravity(Gravity.CENTER);
        tr2.setPadding(0,5,0,5);
        TextView amttext =new TextView(act);
        amttext.setText(new TransF(act).getS("Amount") + ": ");
        amttext.setTextColor(Color.WHITE);
        amttext.setGravity(Gravity.LEFT);
        amttext.setTextSize(16);
        amttext.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr2.addView(amttext);

        TextView amtval =new TextView(act);
        // The amount is shown exactly as the transaction returns it, with no formatting. The
        // currency sits in its own row below.
        amtval.setText(t.getAmount());
        amtval.setTextColor(Color.WHITE);
        amtval.setGravity(Gravity.RIGHT);
        amtval.setTextSize(16);
        amtval.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr2.addView(amtval);

        tw.addView(tr2);

        tw.addView(UIFactory.createImgLine(act));

        TableRow tr3 =new TableRow(act);

        tr3.setGravity(Gravity.CENTER);
        tr3.setPadding(0,5,0,5);
        TextView ccytext =new TextView(act);
        ccytext.setText(new TransF(act).getS("Currency") +":");
        ccytext.setTextColor(Color.WHITE);
        ccytext.setGravity(Gravity.LEFT);
        ccytext.setTextSize(16);
        ccytext.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr3.addView(ccytext);

        TextView ccyval =new TextView(act);
        ccyval.setText(t.getCurrency());
        ccyval.setTextColor(Color.WHITE);
        ccyval.setGravity(Gravity.RIGHT);
        ccyval.setTextSize(16);
        ccyval.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr3.addView(ccyval);

        tw.addView(tr3);

        tw.addView(UIFactory.createImgLine(act));

        TableRow tr4 =new TableRow(act);

        tr4.setGravity(Gravity.CENTER);
        tr4.setPadding(0, 5, 0, 5);
        TextView comtext =new TextView(act);
        comtext.setText(new TransF(act).getS("Commission") + ":");
        comtext.setTextColor(Color.WHITE);
        comtext.setGravity(Gravity.LEFT);
        comtext.setTextSize(16);
        comtext.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr4.addView(comtext);

        TextView comval =new TextView(act);
        // The getter name is used as it stands on Transaction.
        comval.setText(t.getComission());
        comval.setTextColor(Color.WHITE);
        comval.setGravity(Gravity.RIGHT);
        comval.setTextSize(16);
        comval.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr4.addView(comval);

        tw.addView(tr4);

        tw.addView(UIFactory.createImgLine(act));

        TableRow tr5 =new TableRow(act);

        tr5.setGravity(Gravity.CENTER);
        tr5.setPadding(0, 5, 0, 5);
        TextView descrtext =new TextView(act);
        descrtext.setText(new TransF(act).getS("Description") + ":");
        descrtext.setTextColor(Color.WHITE);
        descrtext.setGravity(Gravity.LEFT);
        descrtext.setTextSize(16);
        descrtext.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr5.addView(descrtext);

        TextView descrval =new TextView(act);
        descrval.setText(t.getDescription());
        descrval.setTextColor(Color.WHITE);
        descrval.setGravity(Gravity.RIGHT);
        descrval.setTextSize(16);
        descrval.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr5.addView(descrval);

        tw.addView(tr5);

        tw.addView(UIFactory.createImgLine(act));

        TableRow tr6 =new TableRow(act);

        tr6.setGravity(Gravity.CENTER);
        tr6.setPadding(0, 5, 0, 5);
        TextView datetext =new TextView(act);
        datetext.setText(new TransF(act).getS("Date") +":");
        datetext.setTextColor(Color.WHITE);
        datetext.setGravity(Gravity.LEFT);
        datetext.setTextSize(16);
        datetext.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr6.addView(datetext);

        TextView dateval =new TextView(act);
        dateval.setText(t.getDate());
        dateval.setTextColor(Color.WHITE);
        dateval.setGravity(Gravity.RIGHT);
        dateval.setTextSize(16);
        dateval.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr6.addView(dateval);

        tw.addView(tr6);

        tw.addView(UIFactory.createImgLine(act));

        TableRow tr7 =new TableRow(act);

        tr7.setGravity(Gravity.CENTER);
        tr7.setPadding(0, 5, 0, 5);
        TextView sttstext =new TextView(act);
        sttstext.setText(new TransF(act).getS("State") + ":");
        sttstext.setTextColor(Color.WHITE);
        sttstext.setGravity(Gravity.LEFT);
        sttstext.setTextSize(16);
        sttstext.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr7.addView(sttstext);

        TextView sttsval =new TextView(act);
        // Unlike the other values, the raw status is passed through getStatus before display.
        sttsval.setText(getStatus(t.getStatus()));
        sttsval.setTextColor(Color.WHITE);
        sttsval.setGravity(Gravity.RIGHT);
        sttsval.setTextSize(16);
        sttsval.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr7.addView(sttsval);

        tw.addView(tr7);

        tw.addView(UIFactory.createImgLine(act));

        // The table is nested inside rez under the header, and rez becomes the single child of the
        // scroll view.
        rez.addView(tw);
        sw.addView(rez);
        return sw;
    }

    /**
     * Compares the code exactly and case-sensitively with "success". For example, "success" gives
     * the translated "Successful", while "SUCCESS", "failed" or an empty string all give "Failed".
     * No third outcome is possible.
     */
    private String getStatus(String code)
    {
        return code.equals("success") ? new TransF(act).getS("Successful") : new TransF(act).getS("Failed");
    }

}
