/*
 * Builds a dark vertical screen with a header and a scrollable table that has one row per account
 * from UserData.yurAccounts. Each row shows the account name above its number, then the currency,
 * then an arrow image, and an image line follows every row. Tapping a row starts a new YurTask for
 * that account's number, with this window passed as its parent. The rows are built once, from
 * whatever the list holds when constructUI runs.
 */
package ua.renlalix.yur.ui;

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

import java.util.List;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Account;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.yur.R;
import ua.renlalix.yur.YurTask;

public class YurAccListWindow extends Window {

	/**
	 * The field takes the list reference when the window is constructed. If UserData.yurAccounts
	 * is later reassigned, this window does not see the new list. It does see changes made to the
	 * same list before constructUI iterates it.
	 */
	private List<Account>yurAccounts = UserData.yurAccounts;
	
	public YurAccListWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		LinearLayout layout = new LinearLayout(act);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.parseColor("#343434"));
		layout.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("List of accounts jur. persons"),R.drawable.card, new TransF(act).getS("yur_acc")));
		ScrollView sw = new ScrollView(act);
		TableLayout tw = new TableLayout(act);

		// Column 0 holds the name and number and may shrink, while column 1 holds the currency and
		// takes the spare width. A long name therefore wraps instead of pushing the currency and
		// arrow off the row.
		tw.setColumnShrinkable(0, true);
		tw.setColumnStretchable(1, true);

		// The loop variable is final so that the anonymous click listener below can capture the
		// account of its own row.
		for (final Account account: yurAccounts){
			TableRow tr = new TableRow(act);
			tr.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					 // Each tap creates and executes a new task, passing only the account number,
					 // the activity and this window.
					 new YurTask(account.getNum(), act, YurAccListWindow.this, true).execute();
				}
			 });
			tr.setGravity(Gravity.FILL_HORIZONTAL);
			tr.setPadding(0, 5, 0, 5);
			LinearLayout ll = new LinearLayout(act);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setPadding(5, 0, 5, 0);
			TextView ctv2 = new TextView(act);
			ctv2.setText(account.getName());
			ctv2.setTextColor(Color.WHITE);
			ctv2.setTextSize(16);
			ctv2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			// The fixed width of 180 keeps the name column narrow enough for the currency column
			// to stay visible beside it.
			ctv2.setWidth(180);
			ll.addView(ctv2);
			TextView ctv1 = new TextView(act);
			ctv1.setText(account.getNum());
			ctv1.setTextColor(Color.WHITE);
			ctv1.setTextSize(12);
			ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			ll.addView(ctv1);
			tr.addView(ll);

			LinearLayout lll = new LinearLayout(act);
			lll.setOrientation(LinearLayout.VERTICAL);
			lll.setPadding(10, 0, 0, 0);
			TextView ctv3 = new TextView(act);
			ctv3.setText(account.getCcy());
			ctv3.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			ctv3.setWidth(70);
			ctv3.setTextColor(Color.WHITE);
			ctv3.setTextSize(18);
			ctv3.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			lll.addView(ctv3);
			tr.addView(lll);
			ImageView go1 = new ImageView(act);
			go1.setImageResource(R.drawable.arrow);
			go1.setPadding(0, 10, 10, 0);
			tr.addView(go1);
			tw.addView(tr);
			// A separator line is added after every row, including the last one.
			tw.addView(UIFactory.createImgLine(act));
		}
	    sw.addView(tw);
	    layout.addView(sw);
		return layout;
	}

}
