/*
 * Builds a payment form with a card spinner, a 12-digit wallet field and a rouble amount field
 * that shows a live conversion to hryvnia. constructUI creates the views and calls calcValues
 * once. After that, the amount field's TextWatcher parses each edit into rubValue and calls
 * calcValues again. The Next button runs payClick, which validates the fields, builds a Payment,
 * runs WMPayOperation through AccessController and then stores the wallet in saver. A later
 * constructUI call uses saver to prefill the wallet field.
 */
package ua.renlalix.wm.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ua.renlalix.R;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.yndx.model.FormSaver;
import ua.renlalix.wm.model.Payment;
import ua.renlalix.wm.opers.WMPayOperation;
import ua.renlalix.wm.requests.WMPayAR;

public class WMMainWindow extends Window {

	private Spinner cardsSpinner;
	EditText eWalletEdit;
	EditText eSummaEdit;
	TextView tWalletNote;
	TextView tSummCalc;
	
	/**
	 * Null until the first payClick that passes validation. constructUI reads it to refill the
	 * wallet field when the UI is rebuilt.
	 */
	FormSaver saver;
	
	/**
	 * Last amount parsed from the amount field, in roubles. calcValues multiplies it by the RUR
	 * buy rate.
	 */
	int rubValue = 0;
	Double uahValue = Double.valueOf(0);
	Double rateVal = Double.valueOf(0);
	public WMMainWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		// Resets the amount so that a rebuilt form does not carry over the previous conversion.
		rubValue = 0;
		ScrollView sw = new ScrollView(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act,
				new TransF(act).getS("Webmoney"), R.drawable.wm, null));

		rez.setPadding(0, 0, 0, 0);
		TextView tCard = new TextView(act);
		tCard.setTextSize(16);
		tCard.setPadding(5, 10, 5, 10);
		tCard.setTypeface(Typeface.DEFAULT_BOLD);
		tCard.setGravity(Gravity.LEFT);
		tCard.setText(new TransF(act).getS("From card"));
		rez.addView(tCard);
		
		cardsSpinner = new Spinner(act);
		cardsSpinner = UIFactory.getCardSpinner(act,new TransF(act).getS("From card"),null,true,false,true,false,true);
		rez.addView(cardsSpinner);
		
		TableLayout tl2 = new TableLayout(act);
		tl2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// Column 2 is the third cell of each row: the wallet edit in tr1 and the amount edit in
		// tr2 (after the blank tFld spacer). It stretches to fill the width.
		tl2.setColumnStretchable(2, true);
		tl2.setColumnShrinkable(2, false);
		tl2.setPadding(0, 0, 5, 0);
		
		TextView tWallHeader = new TextView(act);
		tWallHeader.setGravity(Gravity.LEFT);
		tWallHeader.setPadding(0, 10, 0, 10);
		tWallHeader.setGravity(Gravity.CENTER_HORIZONTAL);
		tWallHeader.setText(new TransF(act).getS("Payment data"));
		tWallHeader.setTypeface(Typeface.DEFAULT_BOLD);
		tl2.addView(tWallHeader);

		TableRow tr1 = new TableRow(act);
		tr1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr1.setPadding( 0, 0,0, 0);
		
			TextView tWallet = new TextView(act);
			tWallet.setGravity(Gravity.LEFT);
			tWallet.setPadding(5, 5, 5, 0);
			tWallet.setTypeface(Typeface.DEFAULT_BOLD);
			tWallet.setText(new TransF(act).getS("Wallet") + ":");
									
			tr1.addView(tWallet);
			
			TextView tRec = new TextView(act);
			tRec.setGravity(Gravity.RIGHT);
			tRec.setPadding(5, 5, 5, 0);
			tRec.setTypeface(Typeface.DEFAULT_BOLD);
			tRec.setText(new TransF(act).getS("R"));
			
			tr1.addView(tRec);
			
			eWalletEdit = new EditText(act);
			eWalletEdit.setGravity(Gravity.FILL_HORIZONTAL);
			eWalletEdit.setSingleLine(true);
			// The digits-only keyboard plus the 12-character length filter cap input at 12 digits.
			// validateWallet rejects anything shorter, so only exactly 12 digits pass.
			eWalletEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			int maxLengthR = 12;
			InputFilter[] FilterArray2 = new InputFilter[1];
			FilterArray2[0] = new InputFilter.LengthFilter(maxLengthR);
			eWalletEdit.setFilters(FilterArray2);
									
			if (saver != null)
				eWalletEdit.setText(saver.getWallet());
			
			tr1.addView(eWalletEdit);
			
		tl2.addView(tr1);
		
		// This first note only shows the "*12 digits" hint. The field is reassigned further down,
		// so calcValues writes to the second note, not this one.
		tWalletNote = new TextView(act);
		tWalletNote.setGravity(Gravity.RIGHT);
		tWalletNote.setTextColor(Color.parseColor("#78c10c"));
		tWalletNote.setTypeface(Typeface.DEFAULT_BOLD);
		tWalletNote.setTextSize(12);
		tWalletNote.setText(new TransF(act).getS("*12 digits"));
		tWalletNote.setPadding(5, 0, 5, 0);
		tWalletNote.setMinWidth(tRec.getWidth());
		tl2.addView(tWalletNote);
		
		rez.addView(tl2);
		
		TableRow tr2 = new TableRow(act);
		tr2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr2.setPadding( 0, 10, 0, 0);
		
			TextView tSumm = new TextView(act);
			tSumm.setGravity(Gravity.LEFT);
			tSumm.setTypeface(Typeface.DEFAULT_BOLD);
			tSumm.setPadding(5, 5, 5, 0);
			tSumm.setText(new TransF(act).getS("Amount(rur)")+":");
			tSumm.setMinWidth(tRec.getWidth());
			tr2.addView(tSumm);
			TextView tFld = new TextView(act);
			tFld.setGravity(Gravity.LEFT);
			tFld.setTypeface(Typeface.DEFAULT_BOLD);
			tFld.setPadding(5, 5, 5, 0);
			tFld.setText("");
			tFld.setMinWidth(tRec.getWidth());
			tr2.addView(tFld);
			eSummaEdit = new EditText(act);
			eSummaEdit.setGravity(Gravity.FILL_HORIZONTAL);
			eSummaEdit.setSingleLine(true);			
			// Five digits at most means the largest amount is 99999, which fits in the int that
			// Integer.parseInt returns below.
			int maxLength = 5;
			InputFilter[] FilterArray = new InputFilter[1];
			FilterArray[0] = new InputFilter.LengthFilter(maxLength);
			eSummaEdit.setFilters(FilterArray);
			eSummaEdit.setText("");
			// Any touch clears the amount, which fires the TextWatcher with empty text and resets
			// the conversion line. Returning false lets the EditText still handle the touch for
			// focus and the cursor.
			eSummaEdit.setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					eSummaEdit.setText("");
					return false;
				}
			});
			
			eSummaEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			eSummaEdit.addTextChangedListener(new TextWatcher() {

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Fires on each keystroke. Typing "150" parses 1, then 15, then 150, and
					// recalculates each time. Empty text writes a fixed zero line and leaves
					// rubValue unchanged.
					if (s.length()==0){
						tSummCalc.setText(new TransF(act).getS("0 "+new TransF(act).getS("RUR")+" = 0.0 "+new TransF(act).getS("UAH")+" *"));
					} else {
						rubValue = Integer.parseInt(s.toString());
						calcValues();
					}						
				}				
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void afterTextChanged(Editable s) {}				
			});
		tr2.addView(eSummaEdit);
		
		tl2.addView(tr2);
		
		tSummCalc = new TextView(act);
		tSummCalc.setGravity(Gravity.RIGHT);
		tSummCalc.setTypeface(Typeface.DEFAULT_BOLD);
		tSummCalc.setPadding(5, 5, 5, 0);
		tSummCalc.setText(new TransF(act).getS("0 "+new TransF(act).getS("RUR")+" ~ "+"0 "+new TransF(act).getS("UAH")+" *"));
		tSummCalc.setMinWidth(tRec.getWidth());
		tl2.addView(tSummCalc);
		
		// Note below the amount; calcValues() fills it with the current rate
		tWalletNote = new TextView(act);
		tWalletNote.setGravity(Gravity.RIGHT);
		tWalletNote.setTextColor(Color.parseColor("#78c10c"));
		tWalletNote.setTypeface(Typeface.DEFAULT_BOLD);
		tWalletNote.setTextSize(12);
		tWalletNote.setPadding(5, 0, 5, 10);
		tWalletNote.setMinWidth(tRec.getWidth());
		tl2.addView(tWalletNote);
		
		// Must run after tSummCalc and the second tWalletNote exist, because calcValues writes to
		// both.
		calcValues();
		
		rez.addView(UIFactory.createImgLine(act));
		rez.addView(AddButtonContinue());

		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Scans all of UserData.currates and keeps the buy rate of the last entry whose code equals
	 * "RUR", ignoring case; with no such entry the rate stays 0. The product is rounded to 2
	 * places with ties going down. For example, 123 roubles at a rate of 0.25 give 30.75, shown as
	 * "123 RUR ~ 30.75 UAH *" with translated currency labels.
	 */
	public void calcValues(){
		if (!eSummaEdit.getText().equals("")){
			Double rate = Double.valueOf(0);
			for (int i=0; i<UserData.currates.size(); i++)
				if(UserData.currates.get(i).getCcy().equalsIgnoreCase("RUR"))
					rate = UserData.currates.get(i).getBuy();			
			uahValue = rubValue*rate;
			double bsumm = new BigDecimal(uahValue.doubleValue()).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
			tWalletNote.setText(new TransF(act).getS("* current rate ~")+Double.toString(rate.doubleValue()));
			tSummCalc.setText(Integer.toString(rubValue)+" "+new TransF(act).getS("RUR")+" ~ "+Double.toString(bsumm)+" "+new TransF(act).getS("UAH")+" *");
		}
	}
	
	private View AddButtonContinue() {
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(5, 5, 5, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		final Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		
		// Disables the button only when all three hold: the spinner exists, it has no cards, and
		// either no login is set or getSlevel() is non-zero. With one or more cards the button
		// always stays enabled.
		if (cardsSpinner != null && 
				((UserData.login == null || "".equals(UserData.login)) || 
						(IapiConnector.getSlevel()!=0)) &&
						cardsSpinner.getCount() < 1)
			button.setEnabled(false);
		
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				payClick();
			}					
		});
		button.setText(new TransF(act).getS("Next"));
		button.setTextSize(16);
		buttons.addView(button);
		return buttons;
	}
	
	/**
	 * The && chain runs each check only if the previous one passed, so it stops at the first empty
	 * or invalid field.
	 */
	public boolean validateParams(){
		return Validator.validateEditField(act, new TransF(act).getS("Wallet field is empty!"), 
				eWalletEdit) && Validator.validateEditField(act, new TransF(act).getS("Amount field is empty!"), 
				eSummaEdit) && validateWallet(); 
	}
	
	/**
	 * Only checks the length. Digits and the 12-character maximum are already enforced by the
	 * input type and the length filter.
	 */
	public boolean validateWallet(){
		String wallet_val = eWalletEdit.getText().toString();
		boolean z = true;		
		if (wallet_val.length()<12) {
			alertMessage(new TransF(act).getS("Wallet field is incorrect!"));
			z = false;
		}
		return z;
	}
	
	private void payClick() {
		// The keyboard is hidden before validation, so any error dialog is not covered by it.
		HideKeyboard.hideSoftKeyboard(act);
		if (validateParams()) {
			Payment pay = new Payment();
			pay.setFrom_card(PaymentUtil.getCardNum(act,
					cardsSpinner.getSelectedItem(), ""));
			pay.setAmt(eSummaEdit.getText().toString());
			// Stage 1 together with the "wm_payment" request name below is what this form sends;
			// the amount goes as the raw text typed.
			pay.setStage(1);
			String rez = eWalletEdit.getText().toString();
			pay.setWallet(rez);
			WMPayAR payAR = new WMPayAR("wm_payment", pay);
			AccessController acs1 = new AccessController(new WMPayOperation(act,
					payAR, this));
			acs1.doOperation();			
			
			// Set right after doOperation is called, whatever that operation's outcome. The next
			// constructUI call then prefills the wallet field with this value.
			saver = new FormSaver();
			saver.setWallet(eWalletEdit.getText().toString());
		}
	}
	
	/**
	 * Shows the message under a translated "Error" title. The OK button's listener does nothing,
	 * so pressing it only closes the dialog.
	 */
	public void alertMessage(String message){
		AlertDialog alertDialog = new AlertDialog.Builder(act).create();
		alertDialog.setTitle(new TransF(act).getS("Error"));
		alertDialog.setMessage(message);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {}});
		alertDialog.show();
	}
}
