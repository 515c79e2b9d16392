/*
 * Builds a scrolling form for one customer and turns what the user enters into a first-stage
 * payment request. constructUI stacks a header chosen by the customer's source instance, the
 * customer details, the option fields that GuiBuider generates from the customer's option string,
 * and a pay button. On click, payClick walks the touchable views under the shared root layout and
 * joins the generated field values into a dash-separated item id. It also reads the sum and card,
 * checks the sum against the customer's limits, and hands the payment to an ElexnetPayOperation
 * through AccessController. constructUI must run before payClick, because both the root layout and
 * the builder are set there.
 */
package ua.renlalix.communalru.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import ua.renlalix.communalru.R;
import ua.renlalix.communalru.opers.ElexnetPayOperation;
import ua.renlalix.communalru.requests.ElexnetPayAR;
import ua.renlalix.communalru.util.GuiBuider;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.cyvazo.communalru.model.Customer;
import ua.cyvazo.communalru.model.Payment;
import ua.cyvazo.communalru.model.UIComponent;

public class CommRuOptionsWindow extends Window implements View.OnFocusChangeListener {

	/**
	 * Customer whose details, options, limits and code drive both the form and the request.
	 */
	Customer cust;
	/**
	 * Root layout of the form; payClick scans its touchables, so every field that is read on click
	 * must sit under it.
	 */
	LinearLayout rez;
	/**
	 * Built only when the customer has an option string; it holds the generated components and the
	 * correctness flag that payClick checks.
	 */
	GuiBuider builder2;
	private String paymentID;
	Spinner cardsSpinner;


	public CommRuOptionsWindow(Activity act,Window parent,Customer cust) {
		super(act,parent);
		this.cust= cust;
	}

	@Override
	protected View constructUI() {
		
		ScrollView sw = new ScrollView(act);
		
		rez = new LinearLayout(act);
		rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT) );
		rez.setOrientation(LinearLayout.VERTICAL);		
		rez.setBackgroundColor(Color.parseColor("#343434"));

		// Customers from the "vk" instance get the vk icon, and all others get the home icon.
		if(cust.getFromInstance().equals("vk")){
			rez.addView(UIFactory.createSimpleHeader(act,new TransF(act).getS("Вконтакте"),R.drawable.vk,null));
		}else{
			rez.addView(UIFactory.createSimpleHeader(act,new TransF(act).getS("Communal"),R.drawable.home_white,null));
		}
		
		rez.setPadding(0, 0, 0, 0);
		TextView tHeaderText  = new TextView(act);
		tHeaderText.setText(cust.getCust_details());
		tHeaderText.setTextColor(Color.parseColor("#78c10c"));
		tHeaderText.setPadding(5, 5, 5, 10);
		tHeaderText.setTextSize(16.0f);
		tHeaderText.setGravity(Gravity.CENTER_HORIZONTAL);
		tHeaderText.setTypeface(Typeface.DEFAULT_BOLD);
		rez.addView(tHeaderText);
		
		Log.v("Options string", String.valueOf(cust.getCust_options()));
		
		
		if (cust.getCust_options() != null){
		builder2 = new GuiBuider(cust.getCust_options(),act,cust);
		rez.addView(builder2.drawUI());
		}
		
		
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
		button.setFocusable(true);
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
	 * Only the "sum" field's text and the "card" spinner's selection go into the Payment directly;
	 * the other tagged views are matched to generated components by ui id.
	 */
	private void payClick() {
		
		Payment pay = new Payment();
		paymentID = "";
		// The flag is set to true before reading, so a false value left by an earlier click
		// doesn't carry over; the loop returns as soon as the flag reads false.
		builder2.setCorrectValues(true);
		for (View v : rez.getTouchables()){
			// collect the values of the generated option fields into a dash-separated id
			for (UIComponent component:builder2.getGuiComponents()){
				if (v.getTag() != null)
					if (v.getTag().toString().equals(component.getUi_id())){
						// Each matching value gets a trailing dash, so values "123" and "45" give
						// "123-45-"; the last dash is trimmed before sending.
						paymentID += GuiBuider.getUiValByType(component, v)+"-";
						if (!builder2.isCorrectValues()) 
							return;
					}
			}
			
			
			if(v.getTag() != null)
			{
				if(v.getTag().toString().equals("sum")){
					if(!(Validator.validateEditField(act,new TransF(act).getS("Payment sum isn't specified!"), (EditText)v))
							&& builder2.isCorrectValues()) 
						return;
					pay.setAmt(((EditText) v).getText().toString());
				}
				if(v.getTag().toString().equals("card")){
					pay.setCard(PaymentUtil.getCardNum(act,  ((Spinner)v).getSelectedItem(),""));
				}
			}
		}
		
		
		// The amounts are compared as doubles. With limits 10 and 15000, a sum of 5 or 20000 shows
		// the error dialog and nothing is sent, while 100 goes on.
		Double currentAmount = Double.valueOf(pay.getAmt());
		Double minAmount = Double.valueOf(cust.getCust_min_amount());
		Double maxAmount = Double.valueOf(cust.getCust_max_amount());
		
		
		if(currentAmount > maxAmount || currentAmount < minAmount){
			alertMessage(new TransF(act).getS("Payment sum is incorrect"));
			
		}else{
				
				HideKeyboard.hideSoftKeyboard(act);
				// Drops the final dash, so "123-45-" becomes "123-45".
				paymentID = paymentID.substring(0, paymentID.length()-1);
				
				Log.v("paymentString = ", paymentID);
				Log.v("customerCode = ", cust.getCust_code());
				// Stage 1 marks the first request; CommRuPayWindow sends the same kind of request
				// with stage 2.
				pay.setStage(1);
				pay.setItem_cat(cust.getCust_code());
				pay.setItem_id(paymentID);
				ElexnetPayAR elexAr = new ElexnetPayAR("pay_elexnet", pay); 
				new AccessController(new ElexnetPayOperation(act, elexAr, this, cust)).doOperation();
		}


	
	}
	
	/**
	 * Shows a dialog titled with the translated "Error"; its OK button only closes it.
	 */
	public void alertMessage(String message){
		AlertDialog alertDialog = new AlertDialog.Builder(act).create();
		alertDialog.setTitle(new TransF(act).getS("Error"));
		alertDialog.setMessage(message);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int which) {
		      }
		   });
		alertDialog.show();
	}
	

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Log.v("Focused", v.getClass().toString());		
		
	}

}
