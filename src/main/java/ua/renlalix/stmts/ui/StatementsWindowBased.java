/*
 * Abstract Window base that holds helpers shared by statement screens. setTabColor paints every
 * tab with a dark gradient and then the current one green. getStatementHeader builds a header row
 * with the card's icon, name, number, amount and currency, and keeps the amount view in tAvail.
 * isValidCard rejects cards whose status is in a fixed list of codes.
 */
package ua.renlalix.stmts.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.ui.Gradient;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.stmts.R;

public abstract class StatementsWindowBased extends Window {
	
	public StatementsWindowBased(Activity act, Window parent) {
		super(act, parent);
	}

	/**
	 * The green applies to whichever tab is current at the moment of the call. For the highlight
	 * to follow the selection, this must be called again after the current tab changes.
	 */
	public static void setTabColor(TabHost tabhost) {
		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			tabhost.getTabWidget().getChildAt(i)
					.setBackgroundDrawable(
							new Gradient(new int[] {
									Color.parseColor("#000000"),
									Color.parseColor("#343434") }, 0)
									.SetTransparency(10));
		}
		tabhost
				.getTabWidget()
				.getChildAt(tabhost.getCurrentTab())
				.setBackgroundDrawable(
						new Gradient(new int[] {
								Color.parseColor("#a2e542"),
								Color.parseColor("#78c10c") },
								0).SetTransparency(10));
	}

    /**
     * Only tAvail is assigned in this class, by getStatementHeader; the other three are never set
     * here.
     */
    protected TextView tAvail;
    protected TextView tLimit;
    protected TextView tBalance;
    protected TextView tMinPay;
         
    protected View getStatementHeader(Activity act, Card card){
        LinearLayout head = new LinearLayout(act);
        head.setOrientation(LinearLayout.VERTICAL);
        TableLayout table = new TableLayout(act);
        // Only column 2, the amount and currency column, stretches, which pushes the amounts to
        // the right edge.
        table.setColumnStretchable(2, true);
        table.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        table.setBackgroundDrawable(new Gradient(new int[]{Color.parseColor("#000000"), Color.parseColor("#343434")}, 0).SetTransparency(10));
        table.addView(UIFactory.createHeaderLine(act));
        TableRow tr = new TableRow(act);
        ImageView card_icon = new ImageView(act);
        card_icon.setPadding(10, 10, 0, 5);
        card_icon.setImageResource(R.drawable.card);
        tr.addView(card_icon);
        LinearLayout ll = new LinearLayout(act);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(5, 0, 5, 0);
        // Names longer than 15 characters are cut to 15 and get "...". A 20-character name
        // therefore shows 18 characters.
        String mess = card.getName();
        if (mess.length() > 15) {
            mess = mess.substring(0, 15);
            mess += "...";
        }
        TextView text1 = new TextView(act);
        text1.setTextSize(16);
        text1.setTextColor(Color.WHITE);
        text1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        text1.setText(mess);
        text1.setPadding(10, 10, 0, 0);
        ll.addView(text1);

        TextView ctv1 = new TextView(act);
        ctv1.setText("*" + card.getNum());
        ctv1.setPadding(10, 0, 0, 0);
        ctv1.setTextColor(Color.WHITE);
        ctv1.setTextSize(9);
        ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        ll.addView(ctv1);
        tr.addView(ll);
        LinearLayout lll = new LinearLayout(act);
        lll.setOrientation(LinearLayout.VERTICAL);
        // Reassigned on each call, so tAvail refers to the most recently built header.
        tAvail = new TextView(act);
        tAvail.setText(card.getAmt());
        tAvail.setWidth(70);
        tAvail.setTextColor(Color.WHITE);
        tAvail.setGravity(Gravity.RIGHT);
        tAvail.setTextSize(16);
        tAvail.setPadding(0, 10, 10, 0);
        tAvail.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        lll.addView(tAvail);

        TextView ctv33 = new TextView(act);
        ctv33.setText(card.getCcy());
        ctv33.setWidth(70);
        ctv33.setTextColor(Color.WHITE);
        ctv33.setGravity(Gravity.RIGHT);
        ctv33.setTextSize(9);
        ctv33.setPadding(0, 0, 10, 0);
        ctv33.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        lll.addView(ctv33);

        tr.addView(lll);
        table.addView(tr);
        head.addView(table);
        head.addView(UIFactory.createHeaderLine(act));
        return head;
    }

    /**
     * Returns false only when the status exactly equals one of the ten listed codes, with case
     * counted. Any other status, including an empty one, is treated as valid.
     */
    protected boolean isValidCard(Card card ){
        boolean rez = true;
        String status = card.getStatus();

        if(status.equals("NOAU") || status.equals("DELD") ||
                status.equals("BADC") || status.equals("RSTR") ||
                status.equals("EXPC") || status.equals("CLSC") ||
                status.equals("SLAC") || status.equals("CLCP")||
                status.equals("CLSB") || status.equals("LOST"))
        {
            rez = false;
        }
        return rez;
    }
     

}
