/*
 * Builds a scrollable payment form where the user picks a service, enters an account number and an
 * amount, and supplies a card, then checks the input and starts a payment request. constructUI
 * uses the login state and the access level to decide whether the card comes from a spinner or
 * from card fields supplied by IPayUtilsFacade. The isCardAdded flag records that choice for
 * clickContinue. clickContinue runs the validators in a fixed order and, when all pass, wraps a
 * TriolanPayAr in a TriolanPayGetter run through AccessController. onActivityResult passes one
 * request code's successful result to the facade.
 */
package ua.renlalix.triolan.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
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
import ua.renlalix.triolan.R;
import ua.renlalix.triolan.request.TriolanPayAr;
import ua.renlalix.triolan.tasks.TriolanPayGetter;

public class TriolanPayWindow extends Window {
	/**
	 * Set in either logged-in branch of constructUI; clickContinue reads its selection only when
	 * isCardAdded is false.
	 */
	private Spinner spCards;
	private LinearLayout rez;
	private TableLayout tl;
	private Button button;
	/**
	 * Handed to TriolanPayGetter with each payment request.
	 */
	private Window parent;
	private TextView tPaymFor, tCard, tExpdate, tCvv, tAcc, tAmt;
	/**
	 * eCard, eXpmm, eXpyy and eCvv are taken from the facade's form by fillValues, while eAcc and
	 * eAmt are built in constructUI.
	 */
	private EditText eCard, eXpmm, eXpyy, eCvv, eAcc, eAmt;
	private Spinner ePaymFor;
	private IPayUtilsFacade iPayUF;
	/**
	 * String.matches must cover the whole text, so either digits with a dot and one or two
	 * decimals pass ("45.5", "45.50") or plain digits pass ("45"); "45." and "45.505" fail.
	 */
	private String sumValidator = "\\d+(\\.\\d{1,2})|(\\d*)";
	/**
	 * One to fifteen digits: "0123" passes, an empty string or sixteen digits fail.
	 */
	private String accountValidator = "\\d{1,15}";
	private TriolanPayAr ar;
	/**
	 * Service code sent as the request type; the spinner listener overwrites it with the code for
	 * the selected position.
	 */
	private String type = "inet";
	/**
	 * True when the manual card form is shown, so clickContinue validates and sends the typed card
	 * data instead of the spinner's selection.
	 */
	private boolean isCardAdded;

	public TriolanPayWindow(Activity act, Window parent) {
		super(act, parent);
		this.parent = parent;
	}

	@Override
	protected View constructUI() {
		// All rows stack in rez, and rez sits inside a ScrollView so the whole form can scroll.
		ScrollView sw = new ScrollView(act);
		iPayUF = new IPayUtilsFacade(act);
		rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments Triolan"), R.drawable.triolan_icon, new TransF(act).getS("pay_triolan")));

		tl = new TableLayout(act);
		tl.setPadding(0, 10, 0, 0);
		// Labels go in column 0, which may shrink, and inputs go in column 1, which takes the
		// remaining width.
		tl.setColumnShrinkable(0, true);
		tl.setColumnStretchable(1, true);

		// 1 услуга
		TableRow trPaymFor = new TableRow(act);
		tPaymFor = new TextView(act);
		tPaymFor.setText(new TransF(act).getS("Payment for") + ":");
		tPaymFor.setPadding(5, 0, 0, 5);
		tPaymFor.setGravity(Gravity.FILL_VERTICAL);
		tPaymFor.setTextSize(16);
		tPaymFor.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trPaymFor.addView(tPaymFor, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ePaymFor = new Spinner(act);
		final List<String> types = new ArrayList<String>();
		types.add(new TransF(act).getS("Internet"));
		types.add(new TransF(act).getS("TV"));
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, android.R.id.text1, types);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ePaymFor.setAdapter(aa);
		ePaymFor.setPrompt(new TransF(act).getS("Select type of service"));
		ePaymFor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// Positions follow the order of the types list, so position 0 is the first item
				// added and 1 the second.
				switch (position) {
					case 0:
						type = "4024";
						break;
					case 1:
						type = "4029";
						break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		trPaymFor.addView(ePaymFor);
		tl.addView(trPaymFor);

		// 2 номер счёта
		TableRow trAcc = new TableRow(act);
		tAcc = new TextView(act);
		tAcc.setText(new TransF(act).getS("Account") + ":");
		tAcc.setPadding(5, 0, 0, 5);
		tAcc.setGravity(Gravity.FILL_VERTICAL);
		tAcc.setTextSize(16);
		tAcc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAcc.addView(tAcc, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eAcc = new EditText(act);
		// LimitingLengthOfTheFields later replaces this 20-character limit with 15, because
		// setFilters swaps the whole filter array.
		InputFilter[] FilterArray = {new InputFilter.LengthFilter(20)};
		eAcc.setFilters(FilterArray);
		eAcc.setInputType(InputType.TYPE_CLASS_NUMBER);
		eAcc.setSingleLine(true);
		trAcc.addView(eAcc, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tl.addView(trAcc);

		// 3 сумма
		TableRow trAmt = new TableRow(act);
		tAmt = new TextView(act);
		tAmt.setText(new TransF(act).getS("Pay") + " (" + new TransF(act).getS("UAH") + "):");
		tAmt.setPadding(5, 0, 0, 5);
		tAmt.setGravity(Gravity.FILL_VERTICAL);
		tAmt.setTextSize(16);
		tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAmt.addView(tAmt, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		eAmt = new EditText(act);
		// The decimal keyboard still lets malformed text through, so validateAmt checks the format
		// with sumValidator.
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmt.setSingleLine(true);
		trAmt.addView(eAmt, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tl.addView(trAmt);

		tl.addView(UIFactory.createImgLine(act));

		// Logged-in users at access level 0 get the attached-card spinner, other logged-in users
		// get the general card spinner, and anonymous users type card data by hand.
		if (UserData.login != null && !"".equals(UserData.login) && IapiConnector.getSlevel() == 0) {
			spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
			// With at least one attached card, the spinner goes below the table. With none, the
			// manual card form is put into the table instead and the flag switches clickContinue
			// to the typed data.
			if (spCards.getCount() >= 1) {
				tCard = new TextView(act);
				tCard.setText(new TransF(act).getS("From card") + ":");
				tCard.setPadding(5, 5, 0, 5);
				tCard.setTextSize(16);
				tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				rez.addView(tl);
				rez.addView(tCard);
				rez.addView(spCards, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			} else {
				// fillValues is called right after the form view is added, so the card fields
				// point at the views the user will type into.
				tl.addView(iPayUF.getPaymentFormView(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				fillValues();
				rez.addView(tl);
				isCardAdded = true;

			}
		} else if (UserData.login != null && !"".equals(UserData.login)) {
			spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);
			tCard = new TextView(act);
			tCard.setText(new TransF(act).getS("From card") + ":");
			tCard.setTextColor(Color.WHITE);
			tCard.setPadding(5, 5, 0, 5);
			tCard.setTextSize(16);
			tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

			rez.addView(tl);
			rez.addView(tCard);
			rez.addView(spCards, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		} else {
			// Anonymous users have no saved cards, so only the manual card form is offered.
			tl.addView(iPayUF.getPaymentFormView(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			fillValues();
			rez.addView(tl);
			isCardAdded = true;
		}
		// tl is already attached to rez in every branch, so this divider still shows at the bottom
		// of the table.
		tl.addView(UIFactory.createImgLine(act));
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);

		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		button = new Button(act);
		button.setGravity(Gravity.CENTER);
		if (spCards != null && (UserData.login == null || "".equals(UserData.login)) && spCards.getCount() < 1) {

		}
		button.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				clickContinue();
			}
		});

		button.setText(new TransF(act).getS("Continue"));
		button.setTextSize(16);
		buttons.addView(button);
		rez.addView(buttons);
		sw.addView(rez);
		// Runs after eAmt and eAcc are built, and its filters replace any set on them earlier.
		LimitingLengthOfTheFields();
		return sw;

	}

	@SuppressWarnings("deprecation")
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
		eCard.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
		eCard.setNextFocusDownId(802);
		InputFilter[] FilterArray = {new InputFilter.LengthFilter(16)};
		eCard.setFilters(FilterArray);
		trCard.addView(eCard, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		tl.addView(trCard);

		return tl;
	}

	@SuppressWarnings("deprecation")
	private View getExDateAndCvvMenuItems() {
		TableLayout tblOtherMenu = new TableLayout(act);
		tblOtherMenu.setPadding(5, 0, 0, 5);
		tblOtherMenu.setColumnStretchable(0, true);
		tblOtherMenu.setColumnShrinkable(0, true);

		/** exdate menu */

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
		eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
		InputFilter[] FilterArray2 = {new InputFilter.LengthFilter(2)};
		eXpmm.setFilters(FilterArray2);
		eXpmm.setNextFocusDownId(803);

		trExpd.addView(eXpmm, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		eXpyy = new EditText(act);
		eXpyy.setId(803);
		eXpyy.setHint(new TransF(act).getS("YY"));
		eXpyy.setSingleLine(true);
		eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
		InputFilter[] FilterArray1 = {new InputFilter.LengthFilter(2)};
		eXpyy.setFilters(FilterArray1);

		trExpd.addView(eXpyy, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		tExpd.addView(trExpd, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		trExpdate.addView(tExpd, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		tblOtherMenu.addView(trExpdate, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		/** cvv code */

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
		trCvv.addView(tblCvvText, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		eCvv = new EditText(act);
		eCvv.setSingleLine(true);
		eCvv.setTransformationMethod(new PasswordTransformationMethod());

		eCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		InputFilter[] FilterArray3 = {new InputFilter.LengthFilter(3)};
		eCvv.setFilters(FilterArray3);
		trCvv.addView(eCvv, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		tblOtherMenu.addView(trCvv);

		return tblOtherMenu;
	}

	private void clickContinue() {
		try {
			// The checks short-circuit, so only the first failing one shows a message.
			// validateAmtSum runs after validateAmt, so parseDouble only sees text that matched
			// the amount pattern.
			if (validateFields() && validateAccount() && validateAmt() && validateAmtSum()) {
				HideKeyboard.hideSoftKeyboard(act);
				// The typed card fields are sent only when the manual form is in use; otherwise
				// the card number comes from the spinner.
				if (isCardAdded) {
					if (validateAddedCard()) {
						// Expiry is joined as month then year, e.g. "03" and "12" become "0312".
						ar = new TriolanPayAr("pay_triolan", this.type, eAmt.getText().toString(), eAcc.getText().toString(), eCard.getText().toString(), eXpmm.getText().toString()
								+ eXpyy.getText().toString(), eCvv.getText().toString());
						// The success message is assembled from the account and the amount, with "
						// UAH" appended.
						new AccessController(new TriolanPayGetter(act, ar, new TransF(act).getS("Accounts for") + eAcc.getText().toString() + new TransF(act).getS("was made")
								+ eAmt.getText().toString() + " UAH", parent)).doOperation();
					}
				} else {
					// PaymentUtil.getCardNum turns the spinner's selected item into the card
					// number sent with the request.
					ar = new TriolanPayAr("pay_triolan", this.type, eAmt.getText().toString(), eAcc.getText().toString(), PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""));
					new AccessController(new TriolanPayGetter(act, ar, new TransF(act).getS("Accounts for") + eAcc.getText().toString() + new TransF(act).getS("was made")
							+ eAmt.getText().toString() + " UAH", parent)).doOperation();
				}
			}
		} catch (Exception ex) {
			// Any exception from validation or request setup ends here, e.g. a non-numeric month
			// from validateAddedCard, and the user sees the same wrong-value toast.
			ex.printStackTrace();
			Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
		}
	}

	private Boolean validateFields() {
		// Views are passed as label and field pairs, first the account and then the amount.
		return Validator.validateEmptyField(act, new View[]{tAcc, eAcc, tAmt, eAmt});
	}

	private Boolean validateAccount() {
		if (eAcc.getText().toString().matches(accountValidator)) {
			return true;
		} else {
			Toast.makeText(act, new TransF(act).getS("Wrong account or phone field value"), Toast.LENGTH_LONG).show();
			return false;
		}
	}

	private Boolean validateAmt() {
		if (eAmt.getText().toString().matches(sumValidator)) {
			return true;
		} else {
			Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
			return false;
		}
	}

	private Boolean validateAmtSum() {
		// Only amounts of at least 30 pass: "30" and "30.00" are accepted, "29.99" shows the
		// minimum-sum toast.
		if (Double.parseDouble(eAmt.getText().toString()) >= 30.0) {
			return true;
		} else {
			Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 30 UAH"), Toast.LENGTH_LONG).show();
			return false;
		}
	}

	/**
	 * Checks in order: the card fields are not empty, the card number passes validateCard, month
	 * and year have two characters each, and CVV has three.
	 */
	private Boolean validateAddedCard() {
		if (Validator.validateEmptyField(act, new Object[]{tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv}) && Validator.validateCard(act, eCard)
				&& Validator.validateMinLengthField(act, new View[]{tExpdate, eXpmm, tExpdate, eXpyy}, 2) && Validator.validateMinLengthField(act, new View[]{tCvv, eCvv}, 3)) {
			// The month must be between 1 and 12. Non-digit text throws and is
			// handled in clickContinue.
			if (Integer.valueOf(eXpmm.getText().toString()).intValue() < 1 || Integer.valueOf(eXpmm.getText().toString()).intValue() > 12) {
				// Month errors are shown in a dialog, while the other checks here leave their
				// messages to Validator.
				Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}

	}

	private void LimitingLengthOfTheFields() {
		// Eight characters allow amounts up to "99999.99" or "99999999".
		InputFilter[] FilterArray = {new InputFilter.LengthFilter(8)};
		eAmt.setFilters(FilterArray);
		InputFilter[] FilterArray1 = {new InputFilter.LengthFilter(15)};
		eAcc.setFilters(FilterArray1);
	}

	private void fillValues() {
		// The facade's map is keyed by field name; each lookup fills the matching field for later
		// validation and request building.
		HashMap<String, View> hm = iPayUF.getValues();

		tCard = (TextView) hm.get("tCard");
		eCard = (EditText) hm.get("eCard");
		tExpdate = (TextView) hm.get("tExpdate");
		eXpmm = (EditText) hm.get("eXpmm");
		eXpyy = (EditText) hm.get("eXpyy");
		tCvv = (TextView) hm.get("tCvv");
		eCvv = (EditText) hm.get("eCvv");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result with request code 55 goes to the facade, and the superclass is
		// called in every case.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 55) {
				iPayUF.catchiPayResult(data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);

	}
}
