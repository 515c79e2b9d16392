/*
 * Builds a two-step payment screen whose layout depends on the StateProgramm value given at
 * construction. In ENTER_PLUGIN it asks for a phone number, and in GET_INFO_FROM_PHONE it lists
 * the payment records passed in and offers a card to pay from. Both layouts share a header and a
 * Continue button that calls clickContinue. By the same state, clickContinue builds either a
 * lookup request or a pay request and runs it through AccessController with a
 * UkrtelecomMainGetter. The pay step reads fields set while its view is built, so constructUI must
 * run before the button is pressed.
 */
package ua.renlalix.ukrtelecom.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.List;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.ukrtelecom.R;
import ua.renlalix.ukrtelecom.model.ModelInfoPayment;
import ua.renlalix.ukrtelecom.model.UkrtelecomMainModel;
import ua.renlalix.ukrtelecom.request.UkrtelecomMainAR;
import ua.renlalix.ukrtelecom.request.UkrtelecomPayAr;
import ua.renlalix.ukrtelecom.state.StateProgramm;
import ua.renlalix.ukrtelecom.tasks.UkrtelecomMainGetter;

public class UkrtelecomMainWindow extends Window{
	
	/**
	 * Request built by the latest Continue press; each press replaces it.
	 */
	private ApiRequestBased ar;
	private Spinner spCards;
	private EditText etPhone;
	/**
	 * Account, district, client name and service code below are copied from the first record in
	 * getInfoFromPhone and stay null until that view is built.
	 */
	private String  card;
	private String  payAccount;
	private String  district;
	private String  clientName;
	private String  servicecode;
	/**
	 * Total of every record's sum, set in getInfoFromPhone and sent as text by clickContinue.
	 */
	private Double  dSumPay;	
	/**
	 * Grows by one servicename/summtopay pair for each record every time getInfoFromPhone runs.
	 */
	private String details = "";
	private TextView tvPhone;
	private Window parent;
	private StateProgramm state;
	/**
	 * Only the four-argument constructor sets this list, so the GET_INFO_FROM_PHONE state needs
	 * that constructor.
	 */
	private List<ModelInfoPayment> modelInfoPayment;
	
	/**
	 * First-step constructor; modelInfoPayment stays null.
	 */
	public UkrtelecomMainWindow(Activity act, Window parent, StateProgramm state) {
		super(act, parent);
		this.parent = parent;
		this.state = state;		
	}

	//for second screen
	public UkrtelecomMainWindow(Activity act, Window parent,
			StateProgramm state,List<ModelInfoPayment> modelInfoPayment) {
		super(act, parent);
		this.parent = parent;
		this.modelInfoPayment=modelInfoPayment;
		this.state = state;	
	}
	

	/**
	 * A state other than the four tested leaves the result null, and the PAY and GET_QITANCE
	 * branches also return null.
	 */
	@Override
	protected View constructUI() {
		View returnData = null;
		
		if(state == StateProgramm.ENTER_PLUGIN){
			returnData = showWindowEnter();		
		}
		if(state == StateProgramm.GET_INFO_FROM_PHONE){
			returnData = getInfoFromPhone();		
		}
		if(state == StateProgramm.PAY){
			returnData = pay();		
		}
		if(state == StateProgramm.GET_QITANCE){
			returnData = showWindowAboutQitance();		
		}
		return returnData;		
	}
	
	private View showWindowAboutQitance() {
		return null;
	}

	private View pay(){
		return null;	
	}
	
	
	private View getInfoFromPhone(){
		ScrollView scroll =new ScrollView(act);
		LinearLayout rez = (LinearLayout) getHeader();
		
		LinearLayout name_company  = new LinearLayout(act);
			name_company.setPadding(0, 10, 0, 10);
		TextView tvNameComp = new TextView(act);
			tvNameComp.setText(new TransF(act).getS("Info from payment"));
			name_company.setGravity(Gravity.CENTER);
			name_company.addView(tvNameComp, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			rez.addView(name_company);
			
		LinearLayout llPayInfo = new LinearLayout(act);
			llPayInfo.setOrientation(LinearLayout.VERTICAL);
			llPayInfo.setPadding(5, 5, 5, 0);
			
			// Record 0 also supplies the account and client name shown at the top and the payment
			// fields; every record, record 0 included, then adds one service row and its sum.
			for(int i =0; i<modelInfoPayment.size(); i++){				
				if(i == 0){
					TextView tvNumberSchet = new TextView(act);			
					tvNumberSchet.setText(new TransF(act).getS("Number account") +":");
						TextView _tvNumberSchet = new TextView(act);			
						_tvNumberSchet.setText(modelInfoPayment.get(0).getAccount());
						_tvNumberSchet.setTextColor(Color.parseColor("#78c10c"));
					
					
					llPayInfo.addView(UIFactory.createImgLine(act));
					llPayInfo.addView(tvNumberSchet);
					llPayInfo.addView(_tvNumberSchet);			
					llPayInfo.addView(UIFactory.createImgLine(act));
					
					
					TextView tvNameClient = new TextView(act);			
					tvNameClient.setText(new TransF(act).getS("Client name") +":");
						TextView _tvNameClient = new TextView(act);			
								_tvNameClient.setText(modelInfoPayment.get(0).getClientname());
								_tvNameClient.setTextColor(Color.parseColor("#78c10c"));
							
					
					llPayInfo.addView(UIFactory.createImgLine(act));
					llPayInfo.addView(tvNameClient);
					llPayInfo.addView(_tvNameClient);	
					llPayInfo.addView(UIFactory.createImgLine(act));
					
					
					this.payAccount =modelInfoPayment.get(0).getAccount();
					this.district = modelInfoPayment.get(0).getDistrict(); 
					this.clientName = modelInfoPayment.get(0).getClientname();
					this.servicecode = modelInfoPayment.get(0).getServicecode();
					
				}
				LinearLayout llService = new LinearLayout(act);
				TextView tvService = new TextView(act);			
					tvService.setText(modelInfoPayment.get(i).getServicename());			
						llService.addView(tvService);	
						
						LinearLayout llSumToPay = new LinearLayout(act);						
						TextView tvPaySum = new TextView(act);			
								// The sum string is shown as stored, with the currency suffix
								// appended.
								tvPaySum.setText(modelInfoPayment.get(i).getSummtopay()+" грн.");
								tvPaySum.setTextColor(Color.parseColor("#78c10c"));
								llSumToPay.addView(tvPaySum);
								
						llPayInfo.addView(UIFactory.createImgLine(act));
						llPayInfo.addView(llService);
						llPayInfo.addView(llSumToPay);
						llPayInfo.addView(UIFactory.createImgLine(act));
						
					
				// Example: records (Internet, 100.50) and (Phone, 20) give
				// "servicename=Internet*summtopay=100.50*servicename=Phone*summtopay=20*".
				details = details + "servicename=" + modelInfoPayment.get(i).getServicename() + "*" +
					"summtopay=" + modelInfoPayment.get(i).getSummtopay() + "*";
				
			}
			
			Double[] dSum = new Double[modelInfoPayment.size()]; 
								
			// Adding through BigDecimal keeps decimal sums exact: 0.1 plus 0.2 gives 0.3 here,
			// where plain double addition gives 0.30000000000000004. parseDouble throws
			// NumberFormatException on a sum that is not a number.
			BigDecimal bdSumPay = BigDecimal.ZERO;
			
			for(int i = 0; i <dSum.length; i++){
			
				bdSumPay = bdSumPay.add(BigDecimal.valueOf(Double.parseDouble(modelInfoPayment.get(i).getSummtopay())));			
			}				
			// The total is displayed and sent as double text, so 100.50 plus 20 shows as 120.5.
			dSumPay = bdSumPay.doubleValue();
			
			LinearLayout llSumAllPay = new LinearLayout(act);
			TextView tvSumAllPay = new TextView(act);	
			tvSumAllPay.setText(new TransF(act).getS("Sum to pay") + ": " +dSumPay);
			llSumAllPay.setGravity(Gravity.RIGHT);
			llSumAllPay.addView(tvSumAllPay);
			
			
			llPayInfo.addView(llSumAllPay);
				
			TextView tvFromCard = new TextView(act);	
			tvFromCard.setText(new TransF(act).getS("From card"));
			tvFromCard.setPadding(5, 15, 5, 5);			
			llPayInfo.addView(tvFromCard,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);			
			// Kept in a field so clickContinue can read the chosen card.
			spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);			
			llPayInfo.addView(spCards, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			llPayInfo.addView(getButtonContinue());
		
		scroll.addView(llPayInfo);
		rez.addView(scroll);			
		return rez;
	}

	/**
	 * Phone step: the label ends with the fixed prefix 061, and the field takes at most 7 phone
	 * characters, which clickContinue appends to that prefix.
	 */
	private View showWindowEnter() {		
		LinearLayout rez = (LinearLayout) getHeader();
		
		
		TableLayout tbl = new TableLayout(act);
		tbl.setPadding(5, 10, 5, 0);
		
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);
		
		TableRow trPhone =new TableRow(act);
		// Kept in a field because clickContinue passes it to the validator together with the input
		// field.
		tvPhone = new TextView(act);
		tvPhone.setText(new TransF(act).getS("Number_phone") +":  061" );
		tvPhone.setPadding(5, 5, 5, 5);
		tvPhone.setGravity(Gravity.FILL_VERTICAL);
		tvPhone.setTextSize(16);
		tvPhone.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
		
		trPhone.addView(tvPhone, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		etPhone = new EditText(act);
		etPhone.setPadding(5, 5, 5, 5); 
		etPhone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(7) });	
		etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
		
		trPhone.addView(etPhone, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		tbl.addView(trPhone, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				
		rez.addView(tbl, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		rez.addView(getButtonContinue(), LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		return rez;		
	}
	
	/**
	 * Each screen starts from this vertical layout, then adds its own rows below the header.
	 */
	private View getHeader() {			
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);	
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments UKRTELECOM"), 
				R.drawable.ic_ukrtelecom, new TransF(act).getS("Payments UKRTELECOM")));
		return rez;
	}
	
	private View getLine() {			
		LinearLayout ll = new LinearLayout(act);
		ll.setPadding(0, 10, 0, 10);
		ll.addView(UIFactory.createImgLine(act));
		return ll;

	}
	
	

	/**
	 * Each call makes a new button; the handler acts on the window's state at press time.
	 */
	private View getButtonContinue() {

		final Button btn = new Button(act);
		LinearLayout ll = new LinearLayout(act);
		ll.setPadding(5, 10, 5, 10);
		btn.setText(new TransF(act).getS("Continue"));
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				clickContinue();

			}
		});

		ll.addView(btn, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		return ll;

	}
	
	private void clickContinue() {		
		
		//click on first button 
		if( state == StateProgramm.ENTER_PLUGIN){			
			// The request is built only when the validator returns true for the phone field.
			if(Validator.validateEmptyField(act, tvPhone, etPhone)){
				
				//create model to send
				UkrtelecomMainModel model= new UkrtelecomMainModel();
				// Example: input 1234567 sends the phone 0611234567.
				model.setPhone("061"+etPhone.getText().toString());
				model.setIsTest("1");
				ar = new UkrtelecomMainAR("pay_zukrtel", model,  state);
				// The getter gets the request, the translated "Result" text, the parent window and
				// the current state, and AccessController runs it.
				AccessController ac = new AccessController(new UkrtelecomMainGetter(act, ar,  new TransF(act).getS("Result"),  parent, state));
				ac.doOperation();
			}
		}
		//click second button
		if( state == StateProgramm.GET_INFO_FROM_PHONE){	
			// Nothing is sent when there are no payment records.
			if (modelInfoPayment.isEmpty()) {
				return;
			}
			// With no selected card, a short toast is shown and no request is sent.
			if (spCards.getSelectedItem() == null) {
				Toast.makeText(act, new TransF(act).getS("No card to be debited"), Toast.LENGTH_SHORT).show();
				return;
			}
			// The card number is taken from the spinner item's text.
			card = PaymentUtil.getCardNum(act, spCards.getSelectedItem().toString(), "");
			
			// Sends the total as text, for example "120.5", with the fields copied from record 0,
			// the chosen card and the joined details string.
			ar = new UkrtelecomPayAr("pay_zukrtel", dSumPay.toString(), payAccount, district,
					clientName, card, details, servicecode);
			
			AccessController ac = new AccessController(new UkrtelecomMainGetter(act, ar,  new TransF(act).getS("Result"),  parent, state));
			ac.doOperation();
			
		}

	}

}
