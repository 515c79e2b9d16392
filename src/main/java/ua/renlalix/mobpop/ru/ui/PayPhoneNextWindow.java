/*
 * Shows a read-only confirmation of a Payment and lets the user either send it or go back.
 * constructUI lays out the phone, amount, commission, operator and source card name from the
 * Payment given to the constructor; every edit field is disabled, so nothing on this screen
 * changes the Payment's data. The "Pay phone" button runs pay(), which moves the same Payment
 * object to stage 2 and hands it, with the parent window, to a PaySender wrapped in an
 * AccessController. The "Change data" button only hides the keyboard and shows the parent window
 * again.
 */
package ua.renlalix.mobpop.ru.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.mobpop.ru.R;
import ua.renlalix.mobpop.ru.model.Payment;
import ua.renlalix.mobpop.ru.tasks.PaySender;

public class PayPhoneNextWindow extends Window{
	
	/**
	 * Kept as fields only so the widgets exist after constructUI; all of them are disabled and are
	 * never read back.
	 */
	private EditText eCard,etAmt,etPhone,etPass;

	/**
	 * The Payment is shared with the caller and changed in place by pay(), so the stage change is
	 * visible to whoever else holds it.
	 */
	private Payment pay;

	public PayPhoneNextWindow(Activity act, Window parent, Payment pay){
		super(act, parent);
		this.pay = pay;
	}

	protected View constructUI(){
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Pay phone"), R.drawable.mob_pop,
				new TransF(act).getS("pay_phone_2")));
		TableLayout tl = new TableLayout(act);
		tl.setPadding(10, 15, 5, 5);
		// Column 1 holds the value widgets; stretching and shrinking it lets them take the
		// leftover width and wrap long text instead of pushing the row past the screen edge.
		tl.setColumnStretchable(1, true);
		tl.setColumnShrinkable(1, true);

		TableRow tr1 = new TableRow(act);

		TableLayout table2 = new TableLayout(act);

		TableRow tr21 = new TableRow(act);
		TextView t2 = new TextView(act);
		t2.setText(new TransF(act).getS("Phone number")+":");
		t2.setPadding(0, 0, 5, 0);
		t2.setTextColor(Color.WHITE);
		t2.setTextSize(16);
		t2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr21.addView(t2);
		table2.addView(tr21);

		TableRow tr22 = new TableRow(act);
		TextView t3 = new TextView(act);
		t3.setText(new TransF(act).getS("Recipient's phone number"));
		t3.setPadding(0, 0, 5, 5);
		t3.setTextColor(Color.WHITE);
		t3.setTextSize(9);
		t3.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr22.addView(t3);
		table2.addView(tr22);

		tr1.addView(table2);

		etPhone = new EditText(act);
		etPhone.setText(pay.getPhone());
		etPhone.setEnabled(false);
		etPhone.setSingleLine();
		etPhone.setWidth(LayoutParams.FILL_PARENT);
		tr1.addView(etPhone);
		tl.addView(tr1);

		TableRow tr2 = new TableRow(act);
		LinearLayout ll2 = new LinearLayout(act);
		ll2.setOrientation(LinearLayout.VERTICAL);
		TextView t4 = new TextView(act);
		t4.setText(new TransF(act).getS("Amount of replenishment")+":");
		t4.setTextColor(Color.WHITE);
		t4.setTextSize(16);
		t4.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll2.addView(t4);

		TextView t5 = new TextView(act);
		t5.setText(new TransF(act).getS("From one RUR"));
		t5.setTextColor(Color.WHITE);
		t5.setTextSize(9);
		t5.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll2.addView(t5);

		tr2.addView(ll2);

		etAmt = new EditText(act);
		etAmt.setEnabled(false);
		etAmt.setText(pay.getAmt());
		etAmt.setWidth(LayoutParams.FILL_PARENT);
		tr2.addView(etAmt);

		tl.addView(tr2);

		TableRow tr3 = new TableRow(act);

		TextView tLCms = new TextView(act);
		tLCms.setText(new TransF(act).getS("Commission"));
		tLCms.setTextColor(Color.WHITE);
		tLCms.setTextSize(16);
		tLCms.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr3.addView(tLCms);

		TextView tCms = new TextView(act);
		// A null or empty commission shows "0.00"; for example "" gives "0.00" and "1.50" is shown
		// as is.
		tCms.setText((pay.getCom_a()==null?"0.00":(pay.getCom_a().length()>0)?pay.getCom_a():"0.00"));
		tCms.setTextColor(Color.WHITE);
		tCms.setTextSize(16);
		tCms.setPadding(5, 0, 0, 0);
		tCms.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr3.addView(tCms);
		tl.addView(tr3);

		TableRow tr4 = new TableRow(act);

		TextView tLOper = new TextView(act);
		tLOper.setText(new TransF(act).getS("Operator"));
		tLOper.setTextColor(Color.WHITE);
		tLOper.setTextSize(16);
		tLOper.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		// The operator row is added with fill-parent width so a long operator name gets the whole
		// row.
		tr4.addView(tLOper, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		TextView tOper = new TextView(act);
		tOper.setText(pay.getOper());
		tOper.setTextColor(Color.WHITE);
		tOper.setTextSize(16);
		tOper.setPadding(5, 0, 0, 0);
		tOper.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr4.addView(tOper, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tl.addView(tr4, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		rez.addView(tl);

		rez.addView(UIFactory.createImgLine(act));

		TextView t = new TextView(act);
		t.setText(new TransF(act).getS("From card")+":");
		t.setTextColor(Color.WHITE);
		t.setPadding(5, 5, 10, 5);
		t.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
		t.setTextSize(16);
		rez.addView(t);
		eCard = new EditText(act);
		eCard.setText(pay.getFromCardName());
		eCard.setEnabled(false);
		rez.addView(eCard);

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20,0,20,0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		// The same LayoutParams object is used for the button container and for each button, so
		// all of them get the full width and the 5-pixel top and bottom margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT , LayoutParams.WRAP_CONTENT );
		lp.setMargins(0,5,0,5);
		buttons.setLayoutParams(lp);

		Button btnPay = new Button(act);
		btnPay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				pay();
			}
		});
		btnPay.setText(new TransF(act).getS("Pay phone"));
		buttons.addView(btnPay, lp);

		Button change = new Button(act);
		change.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				HideKeyboard.hideSoftKeyboard(act);
				// Goes back without touching the Payment, so the stage stays at whatever the
				// caller set.
				getParent().show();
			}
		});
		change.setText(new TransF(act).getS("Change data"));
		buttons.addView(change,lp);

		rez.addView(buttons);

		rez.addView(UIFactory.createImgLine(act));


		sw.addView(rez);

		return sw;
	}

	private void pay(){
		HideKeyboard.hideSoftKeyboard(act);
		// Stage is set before the sender is built so that the PaySender receives the Payment
		// already at stage 2; the earlier screen builds it at stage 1.
		pay.setStage(2);
		// The parent window, not this one, is passed to PaySender, so this confirmation screen is
		// not the window handed on with the payment.
		new AccessController(new PaySender(act, getParent(), pay)).doOperation();
	}
}
