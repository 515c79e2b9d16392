/*
 * Lists the given credits as tappable rows, or shows a message when the list is empty. constructUI
 * sorts the list in place with comprCredits. It then adds one row per credit with the program
 * code, the balance with its currency, and an arrow. Tapping a row opens a popup of two
 * operations: index 0 opens CreditRepayWindow and index 1 opens CreditDetailWidow, both for that
 * row's credit.
 */
package ua.renlalix.cred.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ua.renlalix.cred.R;
import ua.renlalix.cred.model.Credit;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PopupListener;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CreditsWindow extends Window {

    /**
     * View id given to the credits table.
     */
    public static final int CREDIT_LIST = 1103;

    private List<Credit> credits;
    /**
     * Reverses String.compareTo on getBdl_dat_p, giving descending order: with the values "B" and
     * "A", "B" comes first. Ordering is by characters, so it follows time order only if the
     * strings are written in a form that sorts that way.
     */
    private Comparator<Credit> comprCredits =
            new Comparator<Credit>() {
                @Override
                public int compare(Credit o, Credit o1) {
                    return -(o.getBdl_dat_p().compareTo(o1.getBdl_dat_p()));
                }
            };

    public CreditsWindow(List<Credit> credits, Activity act, Window parent) {
        super(act, parent);
        // The list is kept by reference. constructUI sorts this same list, so the caller sees the
        // new order.
        this.credits = credits;
    }

    @Override
    protected View constructUI() {


        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act,
                new TransF(act).getS("Credits"), R.drawable.cards_white,new TransF(act).getS("credits")));


        ScrollView sw = new ScrollView(act);
        TableLayout tw = new TableLayout(act);
        tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tw.setColumnStretchable(0, true);
        tw.setColumnShrinkable(0, true);
        tw.setColumnShrinkable(1, true);
        tw.setPadding(10, 5, 10, 5);

        tw.setId(CREDIT_LIST);

        // Empty list: only the header and a centred message are shown, and neither the table nor
        // the scroll view is attached.
        if (credits.isEmpty()) {
            LinearLayout ll = new LinearLayout(act);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setBackgroundColor(Color.parseColor("#343434"));
            ll.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            TextView ctv1 = new TextView(act);
            ctv1.setPadding(0, 5, 0, 5);
            ctv1.setGravity(Gravity.CENTER_HORIZONTAL);
            ctv1.setText(new TransF(act).getS("Credit List is empty"));
            ctv1.setTextSize(16);
            ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
            ctv1.setTextColor(Color.WHITE);
            ll.addView(ctv1);

            rez.addView(ll);
        } else {

            // Popup entries; their positions are the indexes handled in onClickPopupItem.
            final String[] operList = {
                    new TransF(act).getS("Repay the loan"),
                    new TransF(act).getS("More")};

            Collections.sort(credits, comprCredits);
            // Each listener captures its own final credit, so a tap always acts on the credit of
            // that row.
            for (final Credit credit : credits) {

                TableRow tr = new TableRow(act);
                tr.setGravity(Gravity.CENTER_VERTICAL);
                tr.setPadding(0, 5, 0, 5);
                tr.setOnClickListener(new PopupListener(act, new
                        TransF(act).getS("Operation"), operList) {
                    @Override
                    public void onClickPopupItem(int indx) {
                        switch (indx) {
                            case 1: {
                                // The details window opens with this list window as its parent.
                                CreditDetailWidow cw = new CreditDetailWidow(act, CreditsWindow.this, credit);
                                cw.show();
                                break;
                            }

                            case 0: {
                                // The repayment window opens with this window's parent as its
                                // parent, not with this window.
                                CreditRepayWindow window = new CreditRepayWindow(act, getParent(), credit);
                                window.show();
                                break;
                            }
                        }
                    }

                });


                TextView ctv1 = new TextView(act);
                ctv1.setPadding(5, 5, 0, 5);
                ctv1.setText(credit.getBtl_tlcode());
                ctv1.setTextColor(Color.WHITE);
                ctv1.setTextSize(16);
                ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                ctv1.setGravity(Gravity.LEFT);
                tr.addView(ctv1);

                TextView ctv2 = new TextView(act);
                ctv2.setPadding(10, 5, 5, 5);
                // Balance and currency share one cell, separated by a space.
                ctv2.setText(credit.getBdl_bal_s() + " " + credit.getEdl_ccy());
                ctv2.setTextColor(Color.WHITE);
                ctv2.setTextSize(16);
                ctv2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                ctv2.setGravity(Gravity.LEFT);
                tr.addView(ctv2);

                ImageView go1 = new ImageView(act);
                go1.setImageResource(R.drawable.arrow);
                go1.setPadding(0, 10, 10, 0);
                tr.addView(go1);
                tw.addView(tr);

                // A separator line follows every row, including the last.
                tw.addView(UIFactory.createImgLine(act));
            }
            // Only the non-empty branch wraps the table in the scroll view.
            sw.addView(tw);

            rez.addView(sw);
        }
        return rez;
    }


}
