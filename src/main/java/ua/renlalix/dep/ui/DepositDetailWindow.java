/*
 * Builds a read-only scrolling table that shows one deposit, with translated labels in the left
 * column and the deposit's values in the right. The constructor only stores the deposit, and
 * constructUI reads it when the view is built. The currency, amount and rate rows appear only when
 * the deposit is active.
 */
package ua.renlalix.dep.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.dep.R;
import ua.renlalix.dep.model.Deposit;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class DepositDetailWindow extends Window {

	private Deposit deposit;
	
	public DepositDetailWindow(Activity act, Window parent, Deposit deposit) {
		super(act, parent);
		this.deposit = deposit;
	}

	@Override
	protected View constructUI() {

		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		TableLayout tw = new TableLayout(act);
		// Column 0 (labels) may shrink and wrap, while column 1 (values) takes the remaining
		// width.
		tw.setColumnShrinkable(0, true);
		tw.setColumnStretchable(1, true);
		tw.setPadding(0, 0, 0, 10);
		
		tw.addView(UIFactory.createSimpleHeader(act,  new TransF(act).getS("Deposits") + ":", 
				R.drawable.cards_white, new TransF(act).getS("deposit_details")));
		
		// Keeps the text before the first space, so "A B" becomes "A". The creation date must
		// contain a space: with none, indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		tw.addView(createRow(new TransF(act).getS("Opening date") + ":", deposit.getDateCreate().substring(0, deposit.getDateCreate().indexOf(" "))));
		tw.addView(createRow(new TransF(act).getS("Deposit account") + ":", deposit.getPan()));
		// An inactive deposit skips these three rows, so its table shows only the date, account,
		// title, state and end-date rows.
		if (deposit.isActive()) {
			tw.addView(createRow(new TransF(act).getS("Currency") + ":", deposit.getCcy()));
			tw.addView(createRow(new TransF(act).getS("Amount") + ":", deposit.getAmount()));
			tw.addView(createRow(new TransF(act).getS("% rate (APR)") + ":", deposit.getBaseRate()));
		}
		tw.addView(createRow(new TransF(act).getS("Title") + ":", deposit.getName()));
		tw.addView(createRow(new TransF(act).getS("State") + ":", deposit.getState()));
		// The end date follows the same rule as the opening date and must contain a space.
		tw.addView(createRow(new TransF(act).getS("End date") + ":", deposit.getDateEnd().substring(0, deposit.getDateEnd().indexOf(" "))));
		rez.addView(tw);

		sw.addView(rez);
		return sw;
	}

	/**
	 * Returns one label/value row with white 16sp text, where the value cell is padded 5px away
	 * from the label.
	 */
	private TableRow createRow(String name, String value) {
		TableRow tr = new TableRow(act);
		tr.setPadding(5, 5, 0, 0);
		
		TextView tw1 = new TextView(act);
  		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setTextColor(Color.WHITE);
		tr.addView(tw1, new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));
		
		TextView tw2 = new TextView(act);
  		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setPadding(5, 0, 0, 0);
		// A null value leaves the cell empty. Otherwise surrounding whitespace is trimmed before
		// display.
		if (value != null)
			tw2.setText(value.trim());
		tw2.setTextColor(Color.WHITE);
 		
		tr.addView(tw2, new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));
		return tr;
	}
}
