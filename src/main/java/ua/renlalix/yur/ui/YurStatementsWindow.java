/*
 * Builds the account movement screen: a header, an opening-balance bar when a balance string is
 * supplied, and then either a centred "no transactions" message or a scrollable table. The table
 * shows one row per statement, newest first. Each row has the statement text, and beside it the
 * amount with currency above the date. The amount is white when the status is "r" and red
 * otherwise.
 */
package ua.renlalix.yur.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.yur.R;
import ua.renlalix.yur.model.Statement;

public class YurStatementsWindow extends Window {

	/**
	 * The caller's list is sorted in place by constructUI, so the caller sees its order change as
	 * well.
	 */
	private ArrayList<Statement> statements;
	private String inrestBalance;


	public YurStatementsWindow(Activity act, Window parent, ArrayList<Statement>statements, String inrestBalance){
		super(act, parent);
		this.inrestBalance = inrestBalance;
		this.statements = statements;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("The movement on account"), R.drawable.card, new TransF(act).getS("yur_acc_statements")));
		// The bar is shown only for a string longer than one character. A one-character value such
		// as "0" is therefore hidden, as are null and empty strings.
		if (inrestBalance != null && inrestBalance.length()>1)
			rez.addView(getBalanceHeader(new TransF(act).getS("Opening balance for today")+":", inrestBalance));
	    if (statements.isEmpty()){
	    	LinearLayout ll = new LinearLayout(act);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setBackgroundColor(Color.parseColor("#343434"));

			ll.setPadding(5, 0, 5, 0);
			ll.setGravity(Gravity.CENTER);

	    	TextView ctv1 = new TextView(act);
	    	ctv1.setPadding(0, 5, 0, 5);
	    	ctv1.setGravity(Gravity.CENTER_HORIZONTAL);
	    	ctv1.setText(new TransF(act).getS("No account transactions for the current month."));
	    	ctv1.setTextSize(16);
	    	ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    	ctv1.setTextColor(Color.WHITE);
	    	ll.addView(ctv1);
	    	rez.addView(ll);
	    }else {
	    ScrollView sw= new ScrollView(act);
		TableLayout tw = new TableLayout(act);
		// The table fills the parent's width, so the stretchable amount and date columns can
		// spread across the screen.
		tw.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tw.setColumnShrinkable(0, true);
	    tw.setColumnStretchable(1, true);
	    tw.setColumnStretchable(2, true);
	    tw.setPadding(10, 5, 10, 5);
		// The comparator orders rows by comparing the getDateNorm strings, newest first. This is
		// chronological only when those strings sort like dates, for example with the year first.
		Collections.sort(statements, comprStatements );
		for (int i = 0; i < statements.size(); i++) {
			Statement s = statements.get(i);
			TableRow tr = new TableRow(act);
			tr.setPadding(0, 5, 0, 5);
			ImageView icon = new ImageView(act);
			icon.setPadding(0, 0, 10, 0);
			TextView tv3 = new TextView(act);
			tv3.setText(s.getText());
			tv3.setTextColor(Color.WHITE);
			tr.addView(tv3);
			LinearLayout ll = new LinearLayout(act);
			ll.setOrientation(LinearLayout.VERTICAL);
			TextView tv1 = new TextView(act);
			if (s.getStatus().equals("r")) // credit amount
				tv1.setTextColor(Color.WHITE);
			else // debit amount
				tv1.setTextColor(Color.parseColor("#e55050"));
			tv1.setText(s.getAmt() + " " + s.getCcy());
			// The fixed width of 80 on the amount, and on the date below it, keeps every row's
			// right-hand column the same size.
			tv1.setWidth(80);
			tv1.setTypeface(Typeface.DEFAULT_BOLD);
			ll.addView(tv1);
			TextView tvd = new TextView(act);
			tvd.setTextColor(Color.WHITE);
			tvd.setText(s.getDateNorm());
			tvd.setTextSize(10);
			tvd.setWidth(80);
			ll.addView(tvd);
			tr.addView(ll);
			tw.addView(tr);
			tw.addView(UIFactory.createImgLine(act));
		}
		sw.addView(tw);
		rez.addView(sw);
		}
		return rez;
	}

	/**
	 * Returns a one-row table with the caption on the left and the amount centred on the right,
	 * over a gradient from black to the screen colour. An image line below the table separates it
	 * from the content that follows.
	 */
	private View getBalanceHeader(String caption, String amount){
		LinearLayout head = new LinearLayout(act);
		head.setOrientation(LinearLayout.VERTICAL);
		TableLayout table = new TableLayout(act);
		table.setColumnShrinkable(0, true);
	    table.setColumnStretchable(1, true);
	    table.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	    // SetTransparency(10) gives the gradient an alpha of 255 - 25 = 230, so the background
	    // shows through slightly.
	    table.setBackgroundDrawable(new Gradient(new int[] {Color.parseColor("#000000"), Color.parseColor("#343434")}, 0).SetTransparency(10));
	    TableRow tr = new TableRow(act);
		TextView text1 = new TextView(act);
		text1.setTextSize(16);
		text1.setTextColor(Color.WHITE);
		text1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text1.setText(caption);
		text1.setPadding(5,15,0,15);
		tr.addView(text1);
		TextView text2 = new TextView(act);
		text2.setTextSize(16);
		text2.setTextColor(Color.WHITE);
		text2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text2.setText(amount);
		text2.setPadding(5,15,0,15);
		text2.setGravity(Gravity.CENTER_HORIZONTAL);
		tr.addView(text2);
		table.addView(tr);
		head.addView(table);
		head.addView(UIFactory.createImgLine(act));
		return head;
	}

	/**
	 * Negating compareTo reverses the natural order. If st1's date string sorts after st2's,
	 * compareTo is positive, and the negation makes it negative, so st1 is placed first.
	 */
	private Comparator<Statement> comprStatements = new Comparator<Statement>(){
		public int compare(Statement st1, Statement st2) {
			return -st1.getDateNorm().compareTo(st2.getDateNorm());
		}
	};
}
