/*
 * Builds a scrolling form that pays an account in UAH and submits it as a "pay_bilink" request.
 * constructUI lays out the account and amount rows, then picks the card source from the login
 * state and security level: a saved-card spinner, or a typed card form from IPayUtilsFacade whose
 * views fillValues pulls into this class's fields. The Continue button runs clickContinue, which
 * chains the validators in order and, if all pass, builds a BilinkPayAr and hands a
 * BilinkPayGetter to AccessController. The isCardAdded flag, set while building the UI, decides
 * which request shape is sent.
 */
package ua.renlalix.bilink.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.renlalix.bilink.R;
import ua.renlalix.bilink.request.BilinkPayAr;
import ua.renlalix.bilink.tasks.BilinkPayGetter;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.IPayUtilsFacade;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class BilinkPayWindow extends Window {

	public BilinkPayWindow(Activity act, Window parent) {
		super(act, parent);
		// Keeps parent in this class's own field, which clickContinue passes on to each
		// BilinkPayGetter.
		this.parent = parent;
	}

	private Button		button;
	private Spinner		spCards;
	private TextView	tPaymFor, tAcc, tCard, tCvv, tAmt, tExpdate;
	private EditText	eCard, eCvv, eAmt, eAcc, eXpyy, eXpmm;
	private TableLayout	tl;
	private LinearLayout rez;
	/**
	 * Used with String.matches, so the whole text must fit one alternative: digits plus a dot and
	 * one or two decimals ("12.5", "100.25"), or digits only ("100"); "12." and "1.234" fail. An
	 * empty string also fits the second alternative, so this pattern alone does not reject it.
	 */
	private String		sumValidator		= "\\d+(\\.\\d{1,2})|(\\d*)";
	/**
	 * Digits only, one to ten of them: "1234567" passes, "12a4" fails.
	 */
	private String		accountValidator	= "\\d{1,10}";
	/**
	 * True when the card is typed into a form rather than chosen from a spinner; clickContinue
	 * then validates and sends number, expiry and CVV.
	 */
	private boolean		isCardAdded;
	/**
	 * Sent as the payment type in every BilinkPayAr this window builds.
	 */
	private String		type				= "inet";
	private Window		parent;
	private IPayUtilsFacade iPayUF;
	private BilinkPayAr ar;

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		// Created before the branches below, since both the typed-card form and onActivityResult
		// go through this facade.
		iPayUF = new IPayUtilsFacade(act);
		rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		// HEADER BLOCK
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments Bilink"), R.drawable.bilink_icon, new TransF(act).getS("pay_bilink")));

		/** MAIN FORM */
		tl = new TableLayout(act);
		tl.setPadding(0, 10, 0, 0);
		tl.setColumnShrinkable(0, true);
		tl.setColumnStretchable(1, true);
		// Payment for
		TableRow trPaymFor = new TableRow(act);
		tPaymFor = new TextView(act);
		tPaymFor.setText(new TransF(act).getS("Payment for") + ":");
		tPaymFor.setPadding(5, 0, 0, 5);
		tPaymFor.setGravity(Gravity.FILL_VERTICAL);
		tPaymFor.setTextSize(16);
		tPaymFor.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trPaymFor.addView(tPaymFor, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		List<String> list = new ArrayList<String>();
		list.add(new TransF(act).getS("Internet"));
		list.add(new TransF(act).getS("TV"));
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item,
				android.R.id.text1, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Account
		TableRow trAcc = new TableRow(act);
		tAcc = new TextView(act);
		tAcc.setText(new TransF(act).getS("Account") + ":");
		tAcc.setPadding(5, 0, 0, 5);
		tAcc.setGravity(Gravity.FILL_VERTICAL);
		tAcc.setTextSize(16);
		tAcc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAcc.addView(tAcc, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		eAcc = new EditText(act);
		// LimitingLengthOfTheFields later calls setFilters again, which replaces this array, so
		// the account cap in effect is 7 characters.
		eAcc.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
		eAcc.setInputType(InputType.TYPE_CLASS_NUMBER);
		eAcc.setSingleLine(true);
		trAcc.addView(eAcc, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		tl.addView(trAcc);

		// Amount
		TableRow trAmt = new TableRow(act);
		tAmt = new TextView(act);
		tAmt.setText(new TransF(act).getS("Pay") + " (" + new TransF(act).getS("UAH") + ")" + ":");
		tAmt.setPadding(5, 0, 0, 5);
		tAmt.setGravity(Gravity.FILL_VERTICAL);
		tAmt.setTextSize(16);
		tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAmt.addView(tAmt, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		eAmt = new EditText(act);
		// The decimal flag lets the user type the dot that sumValidator accepts.
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmt.setSingleLine(true);
		trAmt.addView(eAmt, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		tl.addView(trAmt);

		tl.addView(UIFactory.createImgLine(act));
				 
		
		// Logged in with security level 0: saved cards are offered if any exist, otherwise the
		// typed card form is shown.
		if (UserData.login!=null && !"".equals(UserData.login) && IapiConnector.getSlevel()==0){

			spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
	
			// With at least one attached card, the table, a label and the spinner are stacked in
			// rez, and isCardAdded stays false.
			if(spCards.getCount() >= 1){
			
			// From card source
			tCard = new TextView(act);
			tCard.setText(new TransF(act).getS("From card") + ":");
			tCard.setPadding(5, 5, 0, 5);

			tCard.setTextSize(16);
			tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			
			rez.addView(tl);
			rez.addView(tCard);
			rez.addView(spCards, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}else{
			// No attached card: the facade's card form goes into the table and its views are
			// fetched right after, so clickContinue reads the typed card.
			tl.addView(iPayUF.getPaymentFormView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			fillValues();
			rez.addView(tl);
			isCardAdded = true;
			}
		}else if(UserData.login!=null && !"".equals(UserData.login)){
			spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true,
				false, false,true,true);
			
			tCard = new TextView(act);
			tCard.setText(new TransF(act).getS("From card") + ":");
			tCard.setTextColor(Color.WHITE);
			tCard.setPadding(5, 5, 0, 5);

			tCard.setTextSize(16);
			tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

			rez.addView(tl);
			rez.addView(tCard);
			rez.addView(spCards, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		else{
			
			// Not logged in: only a typed card can be used.
			tl.addView(iPayUF.getPaymentFormView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			fillValues();
			rez.addView(tl);
			isCardAdded = true;
		}

		// Buttons section
		tl.addView(UIFactory.createImgLine(act));
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);

		buttons.setOrientation(LinearLayout.VERTICAL);

		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		button = new Button(act);
		button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		// spCards is only set in the logged-in branches, so this reduces to security level not 0
		// with an empty spinner; e.g. a logged-in user at level 1 with no cards gets a disabled
		// button.
		if (spCards!=null && ((UserData.login==null || "".equals(UserData.login) || IapiConnector.getSlevel()!=0) && spCards.getCount() < 1))
			button.setEnabled(false);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				clickContinue();
			}
		});

		button.setText(new TransF(act).getS("Continue"));
		button.setTextSize(16);
		buttons.addView(button);
		
		rez.addView(buttons);
		
		sw.addView(rez);

		// Runs last because it needs eAmt and eAcc to exist; amounts are capped at 8 characters,
		// e.g. "99999.99".
		LimitingLengthOfTheFields();
		return sw;
	}

	/**
	 * Reads the facade's card views by key so validateAddedCard and clickContinue can use them as
	 * if built here.
	 */
	private void fillValues() {
		HashMap<String, View> hm = iPayUF.getValues();
		tCard = (TextView) hm.get("tCard");
		eCard = (EditText) hm.get("eCard");

		tExpdate = (TextView) hm.get("tExpdate");
		eXpmm = (EditText) hm.get("eXpmm");
		eXpyy = (EditText) hm.get("eXpyy");
		tCvv = (TextView) hm.get("tCvv");
		eCvv = (EditText) hm.get("eCvv");
	}
	
	/**
	 * Sets isCardAdded, adds a 16-digit card number row to tl and returns tl itself; focus moves
	 * down to id 802, the expiry month.
	 */
	private View getNormalCardMenuItem() {
		isCardAdded = true;
		TableRow trCard = new TableRow(act);
		tCard = new TextView(act);
		tCard.setPadding(5, 0, 0, 5);

		tCard.setText(new TransF(act).getS("Card number") + ":");
		tCard.setTextColor(Color.WHITE);
		tCard.setTextSize(16);
		tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trCard.addView(tCard);

		eCard = new EditText(act);
		eCard.setSingleLine(true);
		eCard.setInputType(InputType.TYPE_CLASS_NUMBER);
		eCard.setNextFocusDownId(802);
		eCard.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		trCard.addView(eCard, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

		tl.addView(trCard);

		return tl;
	}

	/**
	 * Builds an expiry block (two-digit month id 802 then year id 803, linked by next-focus ids)
	 * and a masked three-digit CVV row, in a table of its own.
	 */
	private View getExDateAndCvvMenuItems() { 
		TableLayout tblOtherMenu = new TableLayout(act);
		tblOtherMenu.setPadding(5, 0, 0, 5);
		tblOtherMenu.setColumnStretchable(0, true);
		tblOtherMenu.setColumnShrinkable(0, true);

		// Expdate
		TableRow trExpdate = new TableRow(act);
		TableLayout tblExpdateText = new TableLayout(act);
		tblExpdateText.setColumnStretchable(0, true);
		TableRow trExpdateText1 = new TableRow(act);
		tExpdate = new TextView(act);
		tExpdate.setText(new TransF(act).getS("Expiry Date") + ":");
		tExpdate.setTextColor(Color.WHITE);
		tExpdate.setTextSize(16);
		tExpdate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trExpdateText1.addView(tExpdate);
		tblExpdateText.addView(trExpdateText1);

		TableRow trExpdateText2 = new TableRow(act);
		TextView tExpdateDesc = new TextView(act);
		tExpdateDesc.setText(new TransF(act).getS("Input format: MMYY, eg 0312"));
		tExpdateDesc.setTextColor(Color.WHITE);
		tExpdateDesc.setTextSize(9);
		tExpdateDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trExpdateText2.addView(tExpdateDesc);
		tblExpdateText.addView(trExpdateText2);
		trExpdate.addView(tblExpdateText);

		TableLayout tExpd = new TableLayout(act);
		TableRow trExpd = new TableRow(act);
		eXpmm = new EditText(act);
		eXpmm.setId(802);
		eXpmm.setHint("MM");
		eXpmm.setSingleLine(true);
		eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
		eXpmm.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		eXpmm.setNextFocusDownId(803);
		trExpd.addView(eXpmm, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		eXpyy = new EditText(act);
		eXpyy.setId(803);
		eXpyy.setHint(new TransF(act).getS("YY"));
		eXpyy.setSingleLine(true);
		eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
		eXpyy.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		trExpd.addView(eXpyy, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		tExpd.addView(trExpd, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
		trExpdate.addView(tExpd, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

		tblOtherMenu.addView(trExpdate, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

		// CVV/CVV2 code
		TableRow trCvv = new TableRow(act);
		TableLayout tblCvvText = new TableLayout(act);
		tblCvvText.setColumnShrinkable(0, true);

		TableRow trCvvText1 = new TableRow(act);
		tCvv = new TextView(act);
		tCvv.setText("CVV/CVV2:");
		trCvvText1.addView(tCvv);
		tblCvvText.addView(trCvvText1);

		TableRow trCvvText2 = new TableRow(act);
		TextView tCvvDesc = new TextView(act);
		tCvvDesc.setText(new TransF(act).getS("The three-digit code located on back of card"));
		tCvvDesc.setTextSize(9);
		trCvvText2.addView(tCvvDesc);
		tblCvvText.addView(trCvvText2);

		trCvv.addView(tblCvvText, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		eCvv = new EditText(act);
		eCvv.setSingleLine(true);
		eCvv.setTransformationMethod(new PasswordTransformationMethod());
		// The password transformation hides the CVV digits, and the no-suggestions flag keeps them
		// out of keyboard suggestions.
		eCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		eCvv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
		trCvv.addView(eCvv, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		tblOtherMenu.addView(trCvv);
		return tblOtherMenu;
	}

	private void clickContinue() {
		try {
			// The && chain stops at the first failing check, each of which shows its own message;
			// validateAmtSum parses the amount, so it must come after validateAmt.
			if (validateFields() && validateAccount() && validateAmt() && validateAmtSum()) {
				HideKeyboard.hideSoftKeyboard(act);				
				if (isCardAdded) {
					if (validateAddedCard()) { 						
						// Expiry is sent as month then year joined, e.g. "03" and "12" give
						// "0312".
						ar = new BilinkPayAr("pay_bilink",
								type,
								eAmt.getText().toString(),
								eAcc.getText().toString(),
								eCard.getText().toString(),
								eXpmm.getText().toString() + eXpyy.getText().toString(),
								eCvv.getText().toString());
						
						// The success message shown by BilinkPayGetter is built from the account
						// and amount, e.g. account 1234567 and amount 50 give the "Accounts for
						// 1234567 was made 50 UAH" text in the current language.
						new AccessController(new BilinkPayGetter(act, ar,new TransF(act).getS("Accounts for ") + eAcc.getText().toString()
								+ new TransF(act).getS(" was made") + " " + eAmt.getText().toString()
								+ " UAH",parent)).doOperation();	
					}
				} else {					
					// Spinner path: no expiry or CVV are sent; the card number comes from the
					// selected spinner item via PaymentUtil.
					ar = new BilinkPayAr("pay_bilink",
							type,
							eAmt.getText().toString(),
							eAcc.getText().toString(),
							PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""));
					new AccessController(new BilinkPayGetter(act, ar,new TransF(act).getS("Accounts for ") + eAcc.getText().toString()
							+ new TransF(act).getS(" was made") + " " + eAmt.getText().toString()
							+ " UAH",parent)).doOperation();	
				}
			}
		} catch (Exception e) {
			// Any exception in validation or request building, such as a NumberFormatException
			// from parsing, ends here with a generic wrong-value toast.
			e.printStackTrace();
			Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
		}
	}

	private Boolean validateFields() {
		// Each label is paired with its field in the array, account first then amount.
		return Validator.validateEmptyField(act, new View[] { tAcc, eAcc, tAmt, eAmt });
	}

	private Boolean validateAccount() {
		Boolean b;
		if (eAcc.getText().toString().matches(accountValidator))
			b = true;
		else {
			Toast.makeText(act, new TransF(act).getS("Wrong account or phone field value"), Toast.LENGTH_LONG).show();
			b = false;
		}
		return b;
	}

	private Boolean validateAmt() {
		Boolean b;
		// Shows a toast and returns false on mismatch, which stops the chain in clickContinue.
		if (eAmt.getText().toString().matches(sumValidator))
			b = true;
		else {
			Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
			b = false;
		}
		return b;
	}

	private Boolean validateAmtSum() {
		Boolean b;
		// The minimum is 10 UAH inclusive: "10" passes, "9.99" is rejected.
		if (Double.parseDouble(eAmt.getText().toString()) >= 10)
			b = true;
		else {
			Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 10 UAH"), Toast.LENGTH_LONG).show();
			b = false;
		}
		return b;
	}

	private Boolean validateAddedCard() {
		Boolean b;
		// Checks run in order: no empty card fields, a valid card number, two digits each for
		// month and year, and three CVV digits; the first failure returns false.
		if (Validator.validateEmptyField(act, new Object[] { tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv }) && Validator.validateCard(act, eCard)
				&& Validator.validateMinLengthField(act, new View[] { tExpdate, eXpmm, tExpdate, eXpyy}, 2)
				&& Validator.validateMinLengthField(act, new View[] { tCvv, eCvv}, 3)) {
			// The month field holds digits only, capped at two, so this parse gets a short digit
			// string; "00" and "13" are both rejected below.
			int i = Integer.valueOf(eXpmm.getText().toString()).intValue();
			// A month outside 1 to 12 shows an error dialog and blocks payment.
			if (i > 12 || i < 1){
				Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
				b = false;
			}
			else
				return true;
		} else {
			return false;
		}
		return b;
	}

	private void LimitingLengthOfTheFields() {
		// setFilters replaces any earlier filters, so these caps (8 for amount, 7 for account) are
		// the ones that hold.
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(8);
		eAmt.setFilters(FilterArray);
		InputFilter[] FilterArray1 = new InputFilter[1];
		FilterArray1[0] = new InputFilter.LengthFilter(7);
		eAcc.setFilters(FilterArray1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result with request code 55 goes to the facade; every result still
		// reaches the superclass.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 55)
				iPayUF.catchiPayResult(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
