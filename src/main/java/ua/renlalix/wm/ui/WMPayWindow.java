/*
 * Shows a read-only summary of a Payment on a dark scrollable screen and starts the payment when
 * the user presses its single button. constructUI reads the payer name, WMID, wallet, amount,
 * commission and total from the Payment once, while the view is built, so the TextViews keep those
 * strings even if the Payment changes later. The button made by AddButtonContinue calls payClick,
 * which moves the same Payment object to stage 2, wraps it in a WMPayAR request and hands a
 * WMPayOperation for it to AccessController.
 */
package ua.renlalix.wm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ua.renlalix.R;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.wm.model.Payment;
import ua.renlalix.wm.opers.WMPayOperation;
import ua.renlalix.wm.requests.WMPayAR;

public class WMPayWindow extends Window {
	
	/**
	 * The payment being confirmed; the rendered summary reads it and payClick mutates it, so both
	 * work on one shared object.
	 */
	Payment pay;

	public WMPayWindow(Activity act, Window parent, Payment pay) {
		super(act, parent);
		this.pay = pay;
	}

	@Override
	protected View constructUI() {
		// The vertical column is wrapped in a ScrollView so the summary and button stay reachable
		// on short screens; both containers get the same dark background.
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payment data"), R.drawable.wm, null));
		
		rez.setPadding(0, 0, 0, 0);
		
		// Every TextView below is added straight to the TableLayout rather than to a TableRow, so
		// each one becomes its own full-width row and labels and values stack alternately, label
		// first.
		TableLayout tblHeader = new TableLayout(act);
		tblHeader.setColumnStretchable(1, true);
		tblHeader.setColumnShrinkable(1, true);
		tblHeader.setPadding(0, 15, 0, 0);
		
		TextView tFioText = new TextView(act);
		tFioText.setTextColor(Color.WHITE);
		// All labels share one style: white, bold, size 16, a fixed width of 165 pixels (setWidth
		// takes pixels) and a translated caption with a trailing colon appended.
		tFioText.setWidth(165);
		tFioText.setPadding(5,0,0,0);
		tFioText.setGravity(Gravity.FILL_VERTICAL);
		tFioText.setTextSize(16);
		tFioText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tFioText.setText(new TransF(act).getS("Paymer name") + ":");
		tblHeader.addView(tFioText);
		
		TextView tFioVal = new TextView(act);
		tFioVal.setTypeface(Typeface.DEFAULT_BOLD);
		tFioVal.setTextColor(Color.parseColor("#78c10c"));
		tFioVal.setText(pay.getFio());
		tFioVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tFioVal);
		
		TextView tWMIDText = new TextView(act);
		tWMIDText.setTextColor(Color.WHITE);
		tWMIDText.setWidth(165);
		tWMIDText.setPadding(5,0,0,0);
		tWMIDText.setGravity(Gravity.FILL_VERTICAL);
		tWMIDText.setTextSize(16);
		tWMIDText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tWMIDText.setText(new TransF(act).getS("Receivers WMID") + ":");
		tblHeader.addView(tWMIDText);
		
		TextView tWMIDVal = new TextView(act);
		tWMIDVal.setTypeface(Typeface.DEFAULT_BOLD);
		tWMIDVal.setTextColor(Color.parseColor("#78c10c"));
		tWMIDVal.setText(pay.getWmid());
		tWMIDVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tWMIDVal);
		
		TextView tWalletText = new TextView(act);
		tWalletText.setTextColor(Color.WHITE);
		tWalletText.setWidth(165);
		tWalletText.setPadding(5,0,0,0);
		tWalletText.setGravity(Gravity.FILL_VERTICAL);
		tWalletText.setTextSize(16);
		tWalletText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tWalletText.setText(new TransF(act).getS("Receivers wallet") + ":");
		tblHeader.addView(tWalletText);
		
		TextView tWalletVal = new TextView(act);
		tWalletVal.setTypeface(Typeface.DEFAULT_BOLD);
		tWalletVal.setTextColor(Color.parseColor("#78c10c"));
		// The wallet value is shown with a literal "R" put in front of whatever getWallet returns,
		// so a wallet of 123 is displayed as "R123".
		tWalletVal.setText("R" + pay.getWallet());
		tWalletVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tWalletVal);
		
		TextView tAmountText = new TextView(act);
		tAmountText.setTextColor(Color.WHITE);
		tAmountText.setWidth(165);
		tAmountText.setPadding(5,0,0,0);
		tAmountText.setGravity(Gravity.FILL_VERTICAL);
		tAmountText.setTextSize(16);
		tAmountText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tAmountText.setText(new TransF(act).getS("Will be payed") + ":");
		tblHeader.addView(tAmountText);
		
		TextView tAmountVal = new TextView(act);
		tAmountVal.setTypeface(Typeface.DEFAULT_BOLD);
		tAmountVal.setTextColor(Color.parseColor("#78c10c"));
		// Amount and commission both use the translated "RUR" text as their unit, while the total
		// further down uses the payment's own A_ccy value passed through translation.
		tAmountVal.setText(pay.getAmt() + " " + new TransF(act).getS("RUR"));
		tAmountVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tAmountVal);
		
		TextView tComissionText = new TextView(act);
		tComissionText.setTextColor(Color.WHITE);
		tComissionText.setWidth(165);
		tComissionText.setPadding(5,0,0,0);
		tComissionText.setGravity(Gravity.FILL_VERTICAL);
		tComissionText.setTextSize(16);
		tComissionText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tComissionText.setText(new TransF(act).getS("Payment comission") + ":");
		tblHeader.addView(tComissionText);
		
		TextView tComissionVal = new TextView(act);
		tComissionVal.setTypeface(Typeface.DEFAULT_BOLD);
		tComissionVal.setTextColor(Color.parseColor("#78c10c"));
		tComissionVal.setText(pay.getComission_summ() + " " + new TransF(act).getS("RUR"));
		tComissionVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tComissionVal);
		
		TextView tSummaryText = new TextView(act);
		tSummaryText.setTextColor(Color.WHITE);
		tSummaryText.setWidth(165);
		tSummaryText.setPadding(5,0,0,0);
		tSummaryText.setGravity(Gravity.FILL_VERTICAL);
		tSummaryText.setTextSize(16);
		tSummaryText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tSummaryText.setText(new TransF(act).getS("Total to pay") + ":");
		tblHeader.addView(tSummaryText);
		
		TextView tSummaryVal = new TextView(act);
		tSummaryVal.setTypeface(Typeface.DEFAULT_BOLD);
		tSummaryVal.setTextColor(Color.parseColor("#78c10c"));
		tSummaryVal.setText(pay.getAmt_all() + " " + new TransF(act).getS(pay.getA_ccy()));
		tSummaryVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tSummaryVal);
		
		rez.addView(tblHeader);
		rez.addView(UIFactory.createImgLine(act));
		
		rez.addView(AddButtonContinue());
		
		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Builds a padded vertical container that fills the parent's width and wraps its height,
	 * holding the one Pay button whose click goes to payClick.
	 */
	private View AddButtonContinue() {
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(5, 5, 5, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				payClick();
			}
		});
		button.setText(new TransF(act).getS("Pay"));
		button.setTextSize(16);
		buttons.addView(button);
		return buttons;
	}

	/**
	 * The stage is set to 2 before the request object is built from the same Payment, so the
	 * operation receives a payment already marked with that stage. The window passes itself to
	 * WMPayOperation, giving the operation a reference back to this screen.
	 */
	public void payClick() {
		pay.setStage(2);
		WMPayAR payAR = new WMPayAR("wm_payment", pay);
		new AccessController(new WMPayOperation(act, payAR, this)).doOperation();
	}
	
}
