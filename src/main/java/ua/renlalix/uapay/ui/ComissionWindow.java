/*
 * Shows the stage-1 results of a payment for confirmation. constructUI lays out a dark scrollable
 * screen with a header, an eight-row table of payer and recipient names, cards, amounts and
 * commissions taken from the Payment, and a Pay button. Building the UI moves the Payment to stage
 * 2. The button hands the Payment to a PaySender run through AccessController, which then takes
 * the stage-2 path.
 */
package ua.renlalix.uapay.ui;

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

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ETLayout;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.uapay.R;
import ua.renlalix.uapay.model.Payment;
import ua.renlalix.uapay.tasks.PaySender;

public class ComissionWindow extends Window
{
	
	private Payment pay;
	
	
	public ComissionWindow (Activity act, Window parent, Payment pay)
	{
		super(act, parent);
		this.pay = pay;
	}

	@Override
	protected View constructUI() 
	{
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments in Ukraine"), R.drawable.ukraine, null));

		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));
		ll.setPadding(10, 0, 10, 0);
		TableLayout tw = new TableLayout(act);
		// Labels in column 0 may shrink and values in column 1 take the remaining width.
		tw.setColumnShrinkable(0, true);
		tw.setColumnStretchable(1, true);
		
		tw.addView(getCommTableRow(act, new TransF(act).getS("Payer")+":", pay.getFio_a(), true));
		tw.addView(getCommTableRow(act, new TransF(act).getS("Card")+":", "*"+pay.getFrom(), false));
		tw.addView(getCommTableRow(act, new TransF(act).getS("Amount")+":", pay.getAmt_a(), false));
		tw.addView(getCommTableRow(act, new TransF(act).getS("Commission")+":", pay.getCom_a(), false));
		tw.addView(getCommTableRow(act, new TransF(act).getS("Recipient")+":", pay.getFio_b(), true));
		// A four-character recipient value, such as 1234, is shown as *1234, and a longer account
		// number is shown as is; the payer card always gets the star.
		tw.addView(getCommTableRow(act, new TransF(act).getS("Card")+":", pay.getTo().length()==4? "*"+pay.getTo():pay.getTo(), false));
		tw.addView(getCommTableRow(act, new TransF(act).getS("Amount")+":", pay.getAmt_b(), false));
		tw.addView(getCommTableRow(act, new TransF(act).getS("Commission")+":", pay.getCom_b(), false));
		ll.addView(tw);
		
		// The stage is set while building the screen and again in pay(), so the Payment is already
		// at stage 2 before the button is pressed.
		pay.setStage(2);
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				pay();
			}
		});
		save.setText(new TransF(act).getS("Pay"));
		
		buttons.addView(save);
		int displayHeight = act.getWindowManager().getDefaultDisplay().getHeight();
		// the scrollable details area gets about 40% of the screen height
		int height = displayHeight - (displayHeight / 100 * 60);
		// Integer division truncates: for an 850-pixel display, 850/100 is 8 and 8*60 is 480, so
		// the details area passed to ETLayout is 370 pixels tall.
		ETLayout etl = new ETLayout(act, ll, height, R.drawable.arrow_up, R.drawable.arrow_down);
		rez.addView(etl, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rez.addView(buttons);
		
		sw.addView(rez, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		return sw;
	}

	private void pay()
	{
		pay.setStage(2);
		// Passing this window as the parent lets PaySender place the stage-2 result two levels
		// above it and error messages one level above it.
		AccessController ac = new AccessController(new PaySender(act, this, pay));
		ac.doOperation();
	}

	/**
	 * Builds one label/value row; header rows get 10 pixels of top padding instead of 5, and bold
	 * text in both cells.
	 */
	private TableRow getCommTableRow(Activity act, String name, String value, boolean isHeader)
	{
		TableRow tr = new TableRow(act);
		tr.setPadding(0, isHeader? 10:5, 0, 0);
		
		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setTextColor(Color.WHITE);
		if (isHeader)
		{
			tw1.setTypeface(Typeface.DEFAULT_BOLD);
		}
		tr.addView(tw1, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setPadding(5, 0, 0, 0);
		// A null or empty value leaves the value cell blank and the label without its fixed
		// 130-pixel width; a present value is trimmed.
		if (value != null && value.length() > 0)
		{
			tw2.setText(value.trim());
			tw1.setWidth(130);
		}
		if (isHeader)
		{
			tw2.setTypeface(Typeface.DEFAULT_BOLD);
		}
		tw2.setTextColor(Color.WHITE);
		tr.addView(tw2, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		return tr;
	}
	
}
