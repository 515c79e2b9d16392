/*
 * Shows a read-only information screen: a logo header with two title lines, then the text passed
 * in the launching intent's "details" extra, centred and bold inside a scroll view. onCreate
 * builds the views in code and getHeader supplies the header block. Nothing on the screen reacts
 * to input beyond the back button.
 */
package ua.renlalix.pm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.iapi.ui.Gradient;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.pushmessaging.R;

public class PushInfoActivity extends Activity {
	List<String> objectsList;
	Button btnAdd;
	boolean isMainProcess;
	final Activity act = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This inflated layout is replaced by the scroll view when setContentView is called again
		// at the end of onCreate.
		setContentView(R.layout.main_invoice);
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		sw.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		LinearLayout rez = new LinearLayout(this);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(getHeader(this));
		// The details text comes straight from the intent extras and is the only input the screen
		// displays.
		String details = getIntent().getExtras().getString("details");
		TextView tInvoiceHeader = new TextView(this);
		tInvoiceHeader.setText(details);
		tInvoiceHeader.setGravity(Gravity.CENTER_HORIZONTAL);
		tInvoiceHeader.setTextColor(Color.WHITE);
		tInvoiceHeader.setTextSize(16);
		tInvoiceHeader.setTypeface(Typeface.DEFAULT_BOLD);
		tInvoiceHeader.setPadding(5, 5, 5, 5);
		rez.addView(tInvoiceHeader);
		// rez holds the header and the details text; putting it in the scroll view lets long
		// details scroll.
		sw.addView(rez);
		setContentView(sw);

	}

	@Override
	public void onBackPressed() {
		// Only delegates to the default behaviour, which finishes the activity.
		super.onBackPressed();
	}

	/**
	 * Returns a vertical block. Its table has one row holding the logo image next to a nested
	 * two-row table for the title and grey subtitle. A header line from UIFactory follows the
	 * table.
	 */
	protected View getHeader(Activity act) {
		LinearLayout head = new LinearLayout(act);
		head.setOrientation(LinearLayout.VERTICAL);

		TableLayout table = new TableLayout(act);
		table.setColumnStretchable(2, true);
		table.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		// The gradient ends in #343434, the same colour as the scroll view background below it.
		table.setBackgroundDrawable(new Gradient(new int[] {
				Color.parseColor("#000000"), Color.parseColor("#343434") }, 0)
				.SetTransparency(10));

		/* logo table */
		TableRow tr = new TableRow(act);
		ImageView logo = new ImageView(act);
		logo.setPadding(0, 10, 0, 5);
		logo.setImageResource(R.drawable.toplogo);
		tr.addView(logo);

		TableLayout table2 = new TableLayout(act);

		TableRow tr1 = new TableRow(act);
		TextView text1 = new TextView(act);
		text1.setGravity(Gravity.LEFT);
		text1.setTextSize(25);
		text1.setTextColor(Color.WHITE);
		text1.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text1.setText("Privat24");
		text1.setPadding(5, 5, 0, 0);
		tr1.addView(text1);
		table2.addView(tr1);

		TableRow tr2 = new TableRow(act);
		TextView text2 = new TextView(act);
		text2.setGravity(Gravity.LEFT);
		text2.setTextSize(12);
		text2.setTextColor(Color.parseColor("#A5A5A5"));
		text2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text2.setText("Интернет клиент-банк");
		text2.setPadding(5, 0, 0, 1);
		tr2.addView(text2);
		table2.addView(tr2);

		tr.addView(table2);

		table.addView(tr);

		LinearLayout llbott = new LinearLayout(act);
		llbott.setOrientation(LinearLayout.VERTICAL);
		llbott.addView(UIFactory.createHeaderLine(act));

		head.addView(table);
		head.addView(llbott);

		return head;
	}
}
