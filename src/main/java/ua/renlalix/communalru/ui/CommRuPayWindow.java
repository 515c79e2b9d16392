/*
 * Shows a summary of a payment for confirmation and sends that payment at stage 2. constructUI
 * fills a table with the payer, the payment details, an optional pair of entries for the amount
 * and commission, and the total with its currency, then adds a divider and a pay button. The
 * Payment and Customer passed to the constructor are only read while the screen is built. payClick
 * then marks the held Payment as stage 2 and sends it through an ElexnetPayOperation under
 * AccessController, passing this window along.
 */
package ua.renlalix.communalru.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ua.renlalix.communalru.R;
import ua.renlalix.communalru.opers.ElexnetPayOperation;
import ua.renlalix.communalru.requests.ElexnetPayAR;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.cyvazo.communalru.model.Customer;
import ua.cyvazo.communalru.model.Payment;

public class CommRuPayWindow extends Window {

	/**
	 * Payment that is shown on screen and then sent; payClick changes its stage field in place.
	 */
	Payment pay;
	/**
	 * Customer whose source instance picks the header icon and who is passed on to the operation.
	 */
	Customer cust;

	public CommRuPayWindow(Activity act, Window parent,Payment pay,Customer cust) {
		super(act, parent);
		this.pay = pay;
		this.cust=cust;
	}

	@Override
	protected View constructUI() {
		
		
		final TableLayout tblHeader;
		final TextView tFioText;
		TextView tFioVal;
		TextView tWMIDText;
		TextView tWMIDVal;
		TextView tAmountText;
		TextView tAmountVal;
		TextView tComissionText;
		TextView tComissionVal;
		TextView tSummaryText;
		TextView tSummaryVal;
		ScrollView sw	= new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		final LinearLayout rez 		= new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);		
		rez.setBackgroundColor(Color.parseColor("#343434"));

		// "vk" customers get the vk icon and all others get the home icon, both under the same
		// "Payment" title.
		if(cust.getFromInstance().equals("vk")){
			rez.addView(UIFactory.createSimpleHeader(act,new TransF(act).getS("Payment"),R.drawable.vk,null));
		}else{
			rez.addView(UIFactory.createSimpleHeader(act,new TransF(act).getS("Payment"),R.drawable.home_white,null));
		}
		
		
		rez.setPadding(0, 0, 0, 0);
		
		// Label and value views are added straight to the table, label first, in this order:
		// payer, details, the optional amount and commission, then the total.
		tblHeader  = new TableLayout(act);
		tblHeader.setColumnStretchable(1, true);
		tblHeader.setColumnShrinkable(1,true);
		tblHeader.setPadding(0, 15, 0, 0);
		tFioText  = new TextView(act);
		tFioText.setTextColor(Color.WHITE);
		// Every label gets the same fixed width of 165 pixels, so the labels line up from one
		// entry to the next.
		tFioText.setWidth(165);
		tFioText.setPadding(5, 0, 0, 0);
		tFioText.setGravity(Gravity.FILL_VERTICAL);
		tFioText.setTextSize(16.0f);
		tFioText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tFioText.setText(new TransF(act).getS("Paymer") + ":");
		tblHeader.addView(tFioText);
		tFioVal  = new TextView(act);
		tFioVal.setTypeface(Typeface.DEFAULT_BOLD);
		tFioVal.setTextColor(Color.parseColor("#78c10c"));
		tFioVal.setText(pay.getFio());
		tFioVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tFioVal);
		
		tWMIDText  = new TextView(act);
		tWMIDText.setTextColor(Color.WHITE);
		tWMIDText.setWidth(165);
		tWMIDText.setPadding(5, 0, 0, 0);
		tWMIDText.setGravity(Gravity.FILL_VERTICAL);
		tWMIDText.setTextSize(16.0f);
		tWMIDText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tWMIDText.setText(new TransF(act).getS("Payment details") + ":");
		tblHeader.addView(tWMIDText);
		tWMIDVal  = new TextView(act);
		tWMIDVal.setTypeface(Typeface.DEFAULT_BOLD);
		tWMIDVal.setTextColor(Color.parseColor("#78c10c"));
		// Shows all but the last character of the category data: a value of length n yields its
		// first n-1 characters, so "12-34-" shows as "12-34".
		tWMIDVal.setText(pay.getCatData().substring(0, pay.getCatData().length()-1));
		tWMIDVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tWMIDVal);
		
		
		// The commission string is parsed as a double. "0" or "0.00" hides both the amount and the
		// commission entries, while "12.5" shows them.
		if(Double.valueOf(pay.getComission_summ()) > 0){
			tAmountText  = new TextView(act);
			tAmountText.setTextColor(Color.WHITE);
			tAmountText.setWidth(165);
			tAmountText.setPadding(5, 0, 0, 0);
			tAmountText.setGravity(Gravity.FILL_VERTICAL);
			tAmountText.setTextSize(16.0f);
			tAmountText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tAmountText.setText(new TransF(act).getS("To pay") + ":");
			tblHeader.addView(tAmountText);
			tAmountVal  = new TextView(act);
			tAmountVal.setTypeface(Typeface.DEFAULT_BOLD);
			tAmountVal.setTextColor(Color.parseColor("#78c10c"));
			// This entry shows amt_all with a fixed RUR label, while the total below shows amt
			// with the payment's own currency code.
			tAmountVal.setText(pay.getAmt_all() +" "+new TransF(act).getS("RUR"));
			tAmountVal.setPadding(15, 5, 0, 5);
			tblHeader.addView(tAmountVal);
			

			tComissionText  = new TextView(act);
			tComissionText.setTextColor(Color.WHITE);
			tComissionText.setWidth(165);
			tComissionText.setPadding(5, 0, 0, 0);
			tComissionText.setGravity(Gravity.FILL_VERTICAL);
			tComissionText.setTextSize(16.0f);
			tComissionText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tComissionText.setText(new TransF(act).getS("Comission") + ":");
			tblHeader.addView(tComissionText);
			
			
			
			tComissionVal  = new TextView(act);
			tComissionVal.setTypeface(Typeface.DEFAULT_BOLD);
			tComissionVal.setTextColor(Color.parseColor("#78c10c"));
			tComissionVal.setText(pay.getComission_summ()+ " "+new TransF(act).getS("RUR"));
			tComissionVal.setPadding(15, 5, 0, 5);
			tblHeader.addView(tComissionVal);
			
		}
		
		
		tSummaryText  = new TextView(act);
		tSummaryText.setTextColor(Color.WHITE);
		tSummaryText.setWidth(165);
		tSummaryText.setPadding(5, 0, 0, 0);
		tSummaryText.setGravity(Gravity.FILL_VERTICAL);
		tSummaryText.setTextSize(16.0f);
		tSummaryText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tSummaryText.setText(new TransF(act).getS("Total to pay") + ":");
		tblHeader.addView(tSummaryText);
		
		
		
		tSummaryVal  = new TextView(act);
		tSummaryVal.setTypeface(Typeface.DEFAULT_BOLD);
		tSummaryVal.setTextColor(Color.parseColor("#78c10c"));
		// The currency code itself goes through the translator, so its label follows the same
		// lookup as the other texts.
		tSummaryVal.setText(pay.getAmt()+ " "+new TransF(act).getS(pay.getA_ccy()));
		tSummaryVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tSummaryVal);
		
		rez.addView(tblHeader);
		
		rez.addView(UIFactory.createImgLine(act));
		
		rez.addView(AddButtonContinue());
		
		sw.addView(rez);
		return sw;
	
	}
	
	
	private View AddButtonContinue() {
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(5, 5, 5, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);

		buttons.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		Button button  = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			payClick();
			}

		});

		
		button.setText(new TransF(act).getS("Do pay"));
		button.setTextSize(16.0f);
		buttons.addView(button);
		return buttons;

	}
	
	
	/**
	 * Sends only the Payment already held, without checking the amounts or fields again.
	 */
	public void payClick(){
		
		// Stage 2 follows the stage-1 request that CommRuOptionsWindow sends; the stage is set on
		// the held Payment before the request wraps it.
		pay.setStage(2);
		
		ElexnetPayAR elexAr = new ElexnetPayAR("pay_elexnet", pay); 
		new AccessController(new ElexnetPayOperation(act, elexAr, this, cust)).doOperation();
		
	}

}
