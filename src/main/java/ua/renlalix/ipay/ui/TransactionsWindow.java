/*
 * Shows a scrollable list of transactions, newest first. Each row can be tapped to open a
 * TransactionDetailWindow for that transaction. The header sits outside the ScrollView, so it
 * stays fixed while the rows scroll. An empty list shows a translated message in place of the
 * table. Amounts are coloured green when the status is exactly "success" and red for any other
 * status.
 */
package ua.renlalix.ipay.ui;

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

import java.util.ArrayList;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ipay.R;
import ua.renlalix.ipay.models.Transaction;

public class TransactionsWindow extends Window
{

	/**
	 * Kept by reference from the constructor. Its contents at the moment constructUI runs are what
	 * gets listed.
	 */
	private ArrayList<Transaction> src;

	public TransactionsWindow(Activity act, Window parent, ArrayList<Transaction> transactions)
	{
		super(act, parent);
		this.src=transactions;
	}

	@Override
	protected View constructUI()
	{
		LinearLayout rez =new LinearLayout(act);
    	rez.setOrientation(LinearLayout.VERTICAL);
    	rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payment archive"), R.drawable.payment_archive, null));
    	ScrollView sv=new ScrollView(act);
        sv.setBackgroundColor(Color.parseColor("#343434"));
        // When the list is empty, the message goes straight into rez. The ScrollView is still
        // added afterwards, but it stays empty.
        if(src.isEmpty())
        {
            TextView tempty =new TextView(act);
            tempty.setText(new TransF(act).getS("Transaction is not found in the last 7 days"));
            tempty.setTextSize(16);
            tempty.setTextColor(Color.WHITE);
            tempty.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
            tempty.setPadding(10, 10, 10, 0);
            tempty.setGravity(Gravity.CENTER_HORIZONTAL);
            rez.addView(tempty);
        }
        else
        {
            final TableLayout tw=new TableLayout(act);
            // The table is set to match the parent's width, and column 1 is stretchable, so the
            // amount column takes up the space left between the date/card column and the arrow.
            tw.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            tw.setColumnStretchable(1, true);
            tw.setPadding(10,5,10,5);
            // newest transactions first
            for(int i=src.size()-1; i>=0; i--)
            {
                // The variable is final so the anonymous listener can capture it. Each row
                // therefore opens its own transaction, not whichever one the loop reached last.
                final Transaction t= src.get(i);
                int color;
                // This uses the same exact "success" test as TransactionDetailWindow.getStatus, so
                // a green amount here always matches "Successful" on the detail screen.
                if(t.getStatus().equals("success"))
                    color= Color.parseColor("#78c10c");
                else
                    color= Color.RED;

                TableRow tr=new TableRow(act);
                tr.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View arg0)
                    {
                        // The parent of the new window is whatever PluginManager reports as the
                        // current window when the row is tapped, not necessarily this instance.
                        TransactionDetailWindow window = new TransactionDetailWindow(t,act,PluginManager.getInstance().getCurrWindow());
                        window.show();

                    }
                });
                tr.setPadding(0,5,0,5);
                // The first column stacks the date in 12sp above the masked card number in 16sp.
                LinearLayout ll=new LinearLayout(act);
                ll.setOrientation(LinearLayout.VERTICAL);
                TextView tdate =new TextView(act);
                tdate.setTextSize( 12 );
                tdate.setTextColor( Color.WHITE );
                tdate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                tdate.setText(t.getDate());
                ll.addView(tdate);
                TextView tnum =new TextView(act);
                tnum.setTextSize( 16 );
                tnum.setTextColor( Color.WHITE );
                tnum.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                tnum.setText("*"+t.getCard());
                ll.addView(tnum);
                tr.addView(ll);
                TextView tamt =new TextView(act);
                tamt.setPadding(0, 7, 0, 0);
                tamt.setGravity(Gravity.CENTER_HORIZONTAL);
                tamt.setTextSize(16);
                tamt.setTextColor(color);
                tamt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                // The amount and currency are joined with a single space, so an amount of 100 and
                // a currency of ABC read "100 ABC".
                tamt.setText(t.getAmount() + " "+ t.getCurrency());
                tr.addView(tamt);
                // An arrow image in the third column marks the row as tappable.
                ImageView go1 =new ImageView(act);
                go1.setImageResource(R.drawable.arrow);
                go1.setPadding(0, 10, 10, 0);
                tr.addView(go1);
                tw.addView(tr);
                // A divider follows every row, the last one included.
                tw.addView(UIFactory.createImgLine(act));
            }
            sv.addView(tw);
        }
        rez.addView(sv);
        return rez;
	}

}
