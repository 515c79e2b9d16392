/*
 * Builds and runs a payment screen that takes a contract number and an amount in UAH, then charges
 * either a card chosen from a spinner or a card typed into a card form. constructUI builds the
 * view tree. AddCards decides which card source is shown and records that choice in isCardAdded
 * and spCards, which the click path reads later. Pressing Continue runs clickContinue, then the
 * account and amount checks, then PayOperation, which builds a KyivstarPayAR request and hands it
 * to an AccessController. Activity results with request code 55 go back to the utility facade that
 * supplies the typed card form.
 */
package ua.renlalix.kyivstar.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.IPayUtilsFacade;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.kyivstar.R;
import ua.renlalix.kyivstar.opers.PayOperation;
import ua.renlalix.kyivstar.request.KyivstarPayAR;

public class KyivstarPayWindow extends Window {
	private LinearLayout ll;
	private ScrollView sw;
	private TableLayout tbMain;
	private EditText etAmt, etNumbAcc;
	/**
	 * Checked with String.matches, so the whole text must fit one branch. The first branch is
	 * digits with a point and one or two decimals; the second is digits only, which includes the
	 * empty string. For example, 150 and 150.75 pass, while 150.755 and 12. fail.
	 */
	private String sumValidator = "\\d+(\\.\\d{1,2})|(\\d*)"; 
	/**
	 * Accepts one to thirty digits, the same limit that the length filter on etNumbAcc applies.
	 */
	private String accountValidator = "\\d{1,30}";
	private KyivstarPayAR kyivstarpay_ar;
	/**
	 * Set only by AddCards when a login is present, so it stays null for the anonymous card form.
	 * PayOperation reads the selected card from it when isCardAdded is false.
	 */
	private Spinner spCards;
	private EditText eCard, eXpmm, eXpyy, eCvv;
	private TextView tCard, tExpdate, tCvv;
	/**
	 * Supplies the typed card form and the map of its views for fillValues, and receives the
	 * activity result in onActivityResult.
	 */
	private IPayUtilsFacade iPayUF;
	/**
	 * True when the typed card form is in use. PayOperation then validates and sends the card
	 * number, expiry and CVV fields instead of a spinner choice.
	 */
	private boolean isCardAdded;
	private TextView tvAmt;
	private TextView tvNumbAcc;

	public KyivstarPayWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		ll = new LinearLayout(act);
		tbMain = new TableLayout(act);
		sw = new ScrollView(act);
		etNumbAcc = new EditText(act);
		etAmt = new EditText(act);
		iPayUF = new IPayUtilsFacade(act);

		LinearLayout header = new LinearLayout(act);
		header.setOrientation(LinearLayout.VERTICAL);
		
		header.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments Kyivstar"), R.drawable.ic_kyivstar, new TransF(act).getS("pay_kyivstar")));
		
		// Column 1 holds the input fields, so stretching it lets them take the width left after
		// the labels.
		tbMain.setColumnStretchable(1, true);
		tbMain.addView(header); 
		tbMain.addView(UIFactory.createImgLine(act));
		
		TableRow trAcc = new TableRow(act);
		trAcc.setPadding(0, 5, 0, 0);	
		tvNumbAcc = new TextView(act);
		tvNumbAcc.setText(new TransF(act).getS("Contract number") + ":");
		tvNumbAcc.setPadding(5, 0, 0, 5);
		tvNumbAcc.setGravity(Gravity.FILL_VERTICAL);
		tvNumbAcc.setTextSize(16);
		tvNumbAcc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAcc.addView(tvNumbAcc, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		trAcc.addView(etNumbAcc, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		tbMain.addView(trAcc);

		TableRow trAmt = new TableRow(act);
		tvAmt = new TextView(act);
		tvAmt.setText(new TransF(act).getS("Pay") + " (" + new TransF(act).getS("UAH") +"):");
		tvAmt.setPadding(5, 0, 0, 5);
		tvAmt.setGravity(Gravity.FILL_VERTICAL);
		tvAmt.setTextSize(16);
		tvAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAmt.addView(tvAmt, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		trAmt.addView(etAmt, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		tbMain.addView(trAmt);
		
		tbMain.addView(UIFactory.createImgLine(act));
		
		// Must run before AddButtonContinue, which reads spCards to decide whether the button
		// starts disabled.
		AddCards();
		
		AddButtonContinue();
		// Runs after the fields are placed in their rows and sets the length filters and input
		// types on the same amount and account instances that the validators read.
		LimitingLengthOfTheFields();

		ll.addView(tbMain);
		// The ScrollView is the root handed back to Window, so the header, fields, card section
		// and button all scroll together.
		sw.addView(ll);

		return sw;
	}
	
	private void AddCards() {
		// There are three cases. Logged in at security level 0 uses attached cards, logged in at
		// any other level uses the general card spinner, and no login shows the typed card form. A
		// null login and an empty login both count as no login.
		if (UserData.login != null && !"".equals(UserData.login) && IapiConnector.getSlevel() == 0) {
			spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
			// With no attached card, the screen falls back to the typed card form, as in the
			// anonymous case.
			if (spCards.getCount() >= 1) {
				TextView tCard = new TextView(act);
				tCard.setText(new TransF(act).getS("From card") + ":");
				tCard.setPadding(5, 5, 0, 5);
				tCard.setTextSize(16);
				tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				tbMain.addView(tCard);
				tbMain.addView(spCards, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			} else {
				tbMain.addView(iPayUF.getPaymentFormView(),
						LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
				// Copies the facade's card views into this window's fields, which
				// validateAddedCard and PayOperation read.
				fillValues();
				isCardAdded = true;
			}
		} else if (UserData.login != null && !"".equals(UserData.login)) {
			// This spinner is added even when it holds no card; AddButtonContinue then starts
			// Continue disabled.
			spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);
			TextView tCard = new TextView(act);
			tCard.setText(new TransF(act).getS("From card") + ":");
			tCard.setTextColor(Color.WHITE);
			tCard.setPadding(5, 5, 0, 5);
			tCard.setTextSize(16);
			tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tbMain.addView(tCard);
			tbMain.addView(spCards, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		} else {
			tbMain.addView(iPayUF.getPaymentFormView(),
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			fillValues();
			isCardAdded = true;
		}
	}
	
	private void fillValues() {
		// HashMap.get returns null for a key the facade did not supply, so the matching field
		// would stay null.
		HashMap<String, View> hm = iPayUF.getValues();
		tCard = (TextView) hm.get("tCard");
		eCard = (EditText) hm.get("eCard");
		tExpdate = (TextView) hm.get("tExpdate");
		eXpmm = (EditText) hm.get("eXpmm");
		eXpyy = (EditText) hm.get("eXpyy");
		tCvv = (TextView) hm.get("tCvv");
		eCvv = (EditText) hm.get("eCvv");
	}
	
	private void AddButtonContinue() {
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT)); 
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		// spCards is non-null only after a logged-in branch of AddCards. In practice this disables
		// Continue when the spinner from the non-zero level branch is empty; in the attached-card
		// branch, an empty list already switched to the typed form.
		if (spCards != null && (UserData.login == null || "".equals(UserData.login) || IapiConnector.getSlevel() != 0) && spCards.getCount() < 1)
			button.setEnabled(false);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				clickContinue();
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		button.setTextSize(16);
		buttons.addView(button);
		tbMain.addView(buttons);
	}
	
	/**
	 * Builds the expiry month, expiry year and CVV inputs and stores them in the same fields that
	 * fillValues sets. LengthFilter caps each expiry part at two digits and the CVV at three.
	 */
	private View getExDateAndCvvMenuItems() {
		TableLayout tblOtherMenu = new TableLayout(act);
		tblOtherMenu.setPadding(5, 0, 0, 5);
		tblOtherMenu.setColumnStretchable(0, true);
		tblOtherMenu.setColumnShrinkable(0, true);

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
		// Ids 802 and 803 chain focus: the card field moves down to the month, and the month moves
		// down to the year.
		eXpmm.setId(802);
		eXpmm.setHint("MM");
		eXpmm.setSingleLine(true);
		eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
		InputFilter[] FilterArray = { new InputFilter.LengthFilter(2) };
		eXpmm.setFilters(FilterArray);
		eXpmm.setNextFocusDownId(803);
		trExpd.addView(eXpmm, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		eXpyy = new EditText(act);
		eXpyy.setId(803);
		eXpyy.setHint(new TransF(act).getS("YY"));
		eXpyy.setSingleLine(true);
		eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
		InputFilter[] FilterArray2 = { new InputFilter.LengthFilter(2) };
		eXpyy.setFilters(FilterArray2);
		trExpd.addView(eXpyy, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		tExpd.addView(trExpd, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		trExpdate.addView(tExpd, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		tblOtherMenu.addView(trExpdate, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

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

		trCvv.addView(tblCvvText, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		eCvv = new EditText(act);
		eCvv.setSingleLine(true);
		// Hides the CVV digits on screen while keeping a numeric keyboard.
		eCvv.setTransformationMethod(new PasswordTransformationMethod());
		eCvv.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
				| InputType.TYPE_CLASS_NUMBER);
		InputFilter[] FilterArray4 = { new InputFilter.LengthFilter(3) };
		eCvv.setFilters(FilterArray4);
		trCvv.addView(eCvv, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		tblOtherMenu.addView(trCvv);

		return tblOtherMenu;
	}

	/**
	 * Builds a card number row limited to 16 digits and marks the typed card form as in use by
	 * setting isCardAdded.
	 */
	private View getNormalCardMenuItem() {

		TableRow trCard = new TableRow(act);
		trCard.setOrientation(TableRow.VERTICAL);
		tCard = new TextView(act);
		tCard.setPadding(5, 5, 5, 5);
		tCard.setText(new TransF(act).getS("Card number") + ":");
		tCard.setTextColor(Color.WHITE);
		tCard.setTextSize(16);
		tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trCard.addView(tCard, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		trCard.setOrientation(TableRow.VERTICAL);
		eCard = new EditText(act);
		eCard.setSingleLine(true);
		eCard.setInputType(InputType.TYPE_CLASS_NUMBER);
		eCard.setNextFocusDownId(802);

		InputFilter[] FilterArray3 = { new InputFilter.LengthFilter(16) };
		eCard.setFilters(FilterArray3);
		trCard.addView(eCard, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		isCardAdded = true;

		return trCard;
	}
	
	/**
	 * Both branches pick the request name from the security level: pay_kyivstar at level 0 and
	 * pay_kyivstar24 otherwise. With the typed form, the expiry is sent as month and year joined,
	 * so 07 and 26 become 0726. Nothing is sent if validateAddedCard fails.
	 */
	private void PayOperation() {
		if (isCardAdded) {
			if (validateAddedCard()) {
				if (isUserNotAuth()) {
					kyivstarpay_ar = new KyivstarPayAR("pay_kyivstar", etAmt.getText().toString(), etNumbAcc.getText().toString(), eCard.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(), eCvv.getText().toString());
				} else {
					kyivstarpay_ar = new KyivstarPayAR("pay_kyivstar24", etAmt.getText().toString(), etNumbAcc.getText().toString(), eCard.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(), eCvv.getText().toString());
				}
				new AccessController(new PayOperation(act, kyivstarpay_ar)).doOperation();
			}
		} else {
			// The spinner path sends the card number that PaymentUtil derives from the selected
			// item, with no expiry or CVV.
			if (isUserNotAuth())
				kyivstarpay_ar = new KyivstarPayAR("pay_kyivstar", etAmt.getText().toString(), etNumbAcc.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""));
			else 
				kyivstarpay_ar = new KyivstarPayAR("pay_kyivstar24", etAmt.getText().toString(), etNumbAcc.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), "")); 
			new AccessController(new PayOperation(act, kyivstarpay_ar)).doOperation();
		}
	}
	
	/**
	 * The && chain stops at the first failure, so at most one toast appears, and validateAmtSum
	 * runs only after the format check. An empty amount passes the format check, so
	 * Double.parseDouble then throws NumberFormatException. clickContinue catches it and shows the
	 * wrong pay value toast.
	 */
	private boolean ValidateAllParametrs() {
		boolean result = false;
			if (validateAccount() && validateAmt() && validateAmtSum()) {
			result = true;
		}
		return result;
	}
	
	private void clickContinue() {
		// Demo mode never reaches validation or payment; it only shows a result window with the
		// refusal text.
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, getParent(), new TransF(act).getS("Operation is not allowed in demo mode"), true);
			rw.show();
		} else {
			// Any exception from validation or from starting the operation ends here with a toast
			// instead of leaving the click handler.
			try {
				if (ValidateAllParametrs()) {
					HideKeyboard.hideSoftKeyboard(act);
					PayOperation();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
			}
		}
	}
	
	private Boolean validateAddedCard() {
		Boolean b = false;
		// The arrays alternate a label with its field; tExpdate appears twice because it labels
		// both the month and the year. validateCard runs only after the emptiness check. The
		// length checks then require two characters for each expiry part and three for the CVV.
		if (Validator.validateEmptyField(act, new Object[] { tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv })
        	&& Validator.validateCard(act, eCard)
        	&& Validator.validateMinLengthField(act, new View[] { tExpdate, eXpmm, tExpdate, eXpyy }, 2)
        	&& Validator.validateMinLengthField(act, new View[] { tCvv, eCvv }, 3)) {
			b = true; 		
			// Both parts are already known to be two digits here, so valueOf gets a value from 00
			// to 99. Month 00 or months above 12 show an error and block payment.
			if (Integer.valueOf(eXpmm.getText().toString()) > 12 || Integer.valueOf(eXpmm.getText().toString()) < 1) {
				Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
				b = false;	
			}
			
		}
			
		return b;
	}

	/**
	 * Returns true only when IapiConnector.getSlevel() is 0; PayOperation uses the result to
	 * choose the request name.
	 */
	private Boolean isUserNotAuth() {
		Boolean b = false;
		if (IapiConnector.getSlevel() == 0)
			b = true;
		return b;
	}

	private Boolean validateAccount() {
		Boolean b = false;
			// For example, 0501234567 passes, while an empty field or one containing a space fails
			// and shows the account toast.
			if (etNumbAcc.getText().toString().matches(accountValidator)) {
			b = true;
		} else	
			Toast.makeText(act, new TransF(act).getS("Wrong account or phone field value"), Toast.LENGTH_LONG).show();
		return b;
	}

	private Boolean validateAmt() {
		Boolean b = false;
		if (etAmt.getText().toString().matches(sumValidator)) 
			b = true;
		else	
			Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
		return b;
	}	
	
	private Boolean validateAmtSum() {
		Boolean b = false;
			// The lower limit is inclusive: 5 and 5.00 pass, while 4.99 fails with a toast.
			if (Double.parseDouble(etAmt.getText().toString()) >= 5)
			b = true;
		else
            Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 5 UAH"), Toast.LENGTH_LONG).show();
		return b;
	}
	
	private void LimitingLengthOfTheFields() {
		// Eight characters allow at most 99999.99, or 99999999 without decimals.
		InputFilter[] FilterArray = { new InputFilter.LengthFilter(8) };
		etAmt.setFilters(FilterArray);
		etAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

		InputFilter[] FilterArray1 = { new InputFilter.LengthFilter(30) };
		etNumbAcc.setFilters(FilterArray1);
		// Number-only input fits accountValidator, which accepts digits only.
		etNumbAcc.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result with request code 55 goes to the facade. Every result, whatever
		// its code, still reaches the superclass afterwards.
		if (resultCode == Activity.RESULT_OK ) {
			if (requestCode == 55) {
				iPayUF.catchiPayResult(data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
