/*
 * Builds and runs a scrollable FRESHTEL payment form with a contract number, an optional business
 * account, an amount, and either a card spinner or typed card details, then a Continue button.
 * constructUI picks the card input from the login and the IapiConnector security level, and
 * records in isCardAdded whether typed card fields are in use. clickContinue reads that flag and
 * checks the fields against regex fields that the business checkbox swaps. It then starts a
 * PayOperation through an AccessController. Typed card views come from IPayUtilsFacade via
 * fillValues, and the facade's activity result is routed back in onActivityResult.
 */
package ua.renlalix.freshtel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import ua.renlalix.freshtel.R;
import ua.renlalix.freshtel.opers.PayOperation;
import ua.renlalix.freshtel.request.FreshtelPayAR;
import ua.renlalix.freshtel.texts.HelpT;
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

public class FreshtelPayWindow extends Window {
	private EditText eContract, eAccount, eAmt;
	private TextView tContract, tAccount, tAmt;
	private CheckBox checkBusiness;
	private Spinner spCards;
	private TextView tCard, tExpdate, tCvv;
	private EditText eCard, eXpmm, eXpyy, eCvv;
	/**
	 * True when typed card number, expiry and CVV fields are on screen instead of a saved-card
	 * spinner; reset at the start of constructUI and set again by the branches that add the facade
	 * form.
	 */
	private boolean isCardAdded;

	private Button button;
	private TableLayout tbl;
	private TableRow trAccount;
	/**
	 * Label and field pairs passed to the empty-field check; rebuilt on each Continue so the
	 * account pair is included only while the business box is ticked.
	 */
	private View[] viewValidator;
	private Window parent;
	/**
	 * Either digits with a one- or two-digit fraction, or any run of digits including none: "150"
	 * and "150.5" pass, "150." and "1,5" fail; an empty amount passes here and is caught later by
	 * the empty-field check or by parsing.
	 */
	private String sumMatch = "\\d+(\\.\\d{1,2})|(\\d*)";
	/**
	 * Exactly eight digits for a personal contract, e.g. "12345678"; the business checkbox
	 * replaces this pattern while ticked.
	 */
	private String contractMatch = "\\d{8}";
	/**
	 * An empty pattern matches only an empty string, so while the box is unticked the account
	 * field must stay empty; the listener clears it on untick so that it meets this pattern.
	 */
	private String businessMatch = "";
	private FreshtelPayAR ar;
	private IPayUtilsFacade iPayUF;

	public FreshtelPayWindow(Activity act, Window parent) {
		super(act, parent);
		this.parent = parent;
	}

	@Override
	protected View constructUI() {
		isCardAdded = false;
		ScrollView sw = new ScrollView(act);
		// The facade must exist before either branch below asks it for the payment form view.
		iPayUF = new IPayUtilsFacade(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments FRESHTEL"), R.drawable.freshtel_icon,
				new HelpT(act).getS("pay_freshtel")));
		tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 0);
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);
		/* Contract No */
		TableRow trContract = new TableRow(act);
		tContract = new TextView(act);
		tContract.setText(new TransF(act).getS("Contract number") + ":");
		tContract.setPadding(5, 0, 0, 5);
		tContract.setGravity(Gravity.FILL_VERTICAL);
		tContract.setTextSize(16);
		tContract.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trContract.addView(tContract, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		eContract = new EditText(act);
		eContract.setInputType(InputType.TYPE_CLASS_NUMBER);
		eContract.setSingleLine(true);
		trContract.addView(eContract, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tbl.addView(trContract, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		/* Account No */
		trAccount = new TableRow(act);
		tAccount = new TextView(act);
		tAccount.setText(new TransF(act).getS("Personal account") + ":");
		tAccount.setPadding(5, 0, 0, 5);
		tAccount.setGravity(Gravity.FILL_VERTICAL);
		tAccount.setTextSize(16);
		tAccount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAccount.addView(tAccount, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		eAccount = new EditText(act);
		eAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
		eAccount.setSingleLine(true);
		trAccount.addView(eAccount, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tbl.addView(trAccount, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The account row starts hidden and appears only while the business box is ticked.
		trAccount.setVisibility(View.GONE);
		TableRow trIsBusiness = new TableRow(act);
		checkBusiness = new CheckBox(act);
		checkBusiness.setText(new TransF(act).getS("Business account"));
		checkBusiness.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Ticking switches the contract to free text and swaps the patterns. The contract
				// becomes 1 to 12 characters from s, t, a, f, X, underscore, digits, hyphen and
				// slash, and the account becomes 3 to 5 digits, e.g. "1234". Unticking restores
				// the eight-digit rule and empties the account.
				if (isChecked) {
					trAccount.setVisibility(View.VISIBLE);
					eContract.setInputType(InputType.TYPE_CLASS_TEXT);
					businessMatch = "\\d{3,5}";
					contractMatch = "[staf_X0123456789\\-\\/]{1,12}";
				} else {
					trAccount.setVisibility(View.GONE);
					eAccount.setText("");
					eContract.setInputType(InputType.TYPE_CLASS_NUMBER);
					businessMatch = "";
					contractMatch = "\\d{8}";
				}
			}
		});
		trIsBusiness.addView(checkBusiness, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tbl.addView(trIsBusiness, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		/* Amount */
		TableRow trAmt = new TableRow(act);
		tAmt = new TextView(act);
		tAmt.setText(new TransF(act).getS("Pay") + " (" + new TransF(act).getS("UAH") + "):");
		tAmt.setPadding(5, 0, 5, 5);
		tAmt.setGravity(Gravity.FILL_VERTICAL);
		tAmt.setTextSize(16);
		tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAmt.addView(tAmt, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		eAmt = new EditText(act);
		eAmt.setInputType(InputType.TYPE_CLASS_PHONE);
		eAmt.setSingleLine(true);
		trAmt.addView(eAmt);
		tbl.addView(trAmt);
		tbl.addView(UIFactory.createImgLine(act));
		/* Cards */
		if ((UserData.login != null && !"".equals(UserData.login)) && IapiConnector.getSlevel() == 0) {
			spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
			// With at least one attached card, the table, a label and the spinner are added;
			// otherwise the facade's form goes into the table and its fields are pulled out by
			// fillValues.
			if (spCards.getCount() >= 1) {
				tCard = new TextView(act);
				tCard.setText(new TransF(act).getS("From card") + ":");
				tCard.setPadding(5, 5, 0, 5);
				tCard.setTextSize(16);
				tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				rez.addView(tbl);
				rez.addView(tCard);
				rez.addView(spCards, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				tbl.addView(iPayUF.getPaymentFormView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				fillValues();
				rez.addView(tbl);
				isCardAdded = true;
			}
		} else if ((UserData.login != null && !"".equals(UserData.login))) {
			spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);
			tCard = new TextView(act);
			tCard.setText(new TransF(act).getS("From card") + ":");
			tCard.setTextColor(Color.WHITE);
			tCard.setPadding(5, 5, 0, 5);
			tCard.setTextSize(16);
			tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			rez.addView(tbl);
			rez.addView(tCard);
			rez.addView(spCards, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			tbl.addView(iPayUF.getPaymentFormView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			fillValues();
			rez.addView(tbl);
			isCardAdded = true;
		}

		rez.addView(UIFactory.createImgLine(act));
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		button = new Button(act);
		button.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
		// Disables Continue when a spinner was built but is empty, outside the level-0 login case,
		// where an empty list already falls back to typed card fields.
		if (spCards != null && (UserData.login == null || "".equals(UserData.login) || IapiConnector.getSlevel() != 0)
				&& spCards.getCount() < 1) {
			button.setEnabled(false);
		}
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clickContinue();
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		button.setTextSize(16);
		buttons.addView(button);
		rez.addView(buttons);
		sw.addView(rez);
		return sw;
	}

	/**
	 * Copies the facade's card views into this window's fields by key so clickContinue validates
	 * and reads them; a missing key leaves that field null. It runs right after the facade form
	 * view is added, in both places.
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

	private void clickContinue() {
		// In demo mode no request is built; a result window reports that the operation is not
		// allowed.
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, getParent(), new TransF(act)
					.getS("Operation is not allowed in demo mode"), true);
			rw.show();
		} else {
			if (checkBusiness.isChecked())
				viewValidator = new View[] { tContract, eContract, tAccount, eAccount, tAmt, eAmt };
			else
				viewValidator = new View[] { tContract, eContract, tAmt, eAmt };
			// All three patterns must match the whole string; any mismatch ends in the combined
			// error toast below.
			if (eAmt.getText().toString().matches(sumMatch) && eContract.getText().toString().matches(contractMatch)
					&& eAccount.getText().toString().matches(businessMatch)) {
				if (isCardAdded) {
					// Every card field must be non-empty and the number must pass the card check.
					// Month and year need two characters each and the CVV three, and then the
					// payment fields must be non-empty. The checks run left to right, so the first
					// failure stops the rest.
					if (Validator.validateEmptyField(act, new Object[] { tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv,
							eCvv })
							&& Validator.validateCard(act, eCard)
							&& Validator.validateMinLengthField(act, new View[] { tExpdate, eXpmm, tExpdate, eXpyy }, 2)
							&& Validator.validateMinLengthField(act, new View[] { tCvv, eCvv }, 3)
							&& Validator.validateEmptyField(act, viewValidator)) {
						// Months outside 1 to 12 are rejected here; the length check above guarantees
						// two digits.
						if (Integer.valueOf(eXpmm.getText().toString()) > 12 || Integer.valueOf(eXpmm.getText().toString()) < 1) {
							Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
						} else {
							try {
								// The minimum payment is 10 UAH: "9.99" shows the minimum toast,
								// while a non-numeric amount throws and shows the wrong-value
								// toast from the catch.
								if (Double.parseDouble(eAmt.getText().toString()) >= 10) {
									HideKeyboard.hideSoftKeyboard(act);
									if ((UserData.login != null && !"".equals(UserData.login)) && IapiConnector.getSlevel() == 0) {
										// Evaluates to 2 here because the enclosing condition
										// already requires a login.
										int needLevel = (UserData.login != null && !"".equals(UserData.login))?
												2:0;
										// The business variant adds the account number as an extra
										// argument; expiry is sent as month then year joined, e.g.
										// "03" and "27" give "0327".
										if (checkBusiness.isChecked())
											ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(), eCard
													.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(),
													eCvv.getText().toString(), eAccount.getText().toString(),Integer.valueOf(needLevel));
										else
											ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(), eCard
													.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(),
													eCvv.getText().toString(),Integer.valueOf(needLevel));
										// The operation is wrapped in an AccessController before
										// running; its message joins translated text, the contract
										// number and the amount.
										new AccessController(new PayOperation(act, ar, new TransF(act).getS("Accounts for")
												+ eContract.getText().toString() + new TransF(act).getS("was made")
												+ eAmt.getText().toString() + " UAH", parent)).doOperation();
									} 
									else if ((UserData.login == null || "".equals(UserData.login))) {
										// With no login the request carries level 0 instead of 2.
										if (checkBusiness.isChecked())
											ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(), eCard
													.getText().toString(),
													eXpmm.getText().toString() + eXpyy.getText().toString(), eCvv.getText()
															.toString(), eAccount.getText().toString(),Integer.valueOf(0));
										else
											ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(), eCard
													.getText().toString(),
													eXpmm.getText().toString() + eXpyy.getText().toString(), eCvv.getText()
															.toString(),Integer.valueOf(0));
										new AccessController(new PayOperation(act, ar, new TransF(act).getS("Accounts for")
												+ eContract.getText().toString() + new TransF(act).getS("was made")
												+ eAmt.getText().toString() + " UAH", parent)).doOperation();
									}
								} else {
									Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 10 UAH"), Toast.LENGTH_LONG)
											.show();
								}
							} catch (Exception ex) {
								// Any exception from parsing the amount or from building and
								// starting the operation ends here with the same toast.
								Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
							}
						}
					}
				} else if (Validator.validateEmptyField(act, viewValidator)) {
					// Saved-card path: only the payment fields were checked for emptiness, and the
					// card is identified from the spinner selection rather than typed fields.
					HideKeyboard.hideSoftKeyboard(act);
					try {
						if (Double.parseDouble(eAmt.getText().toString()) >= 10) {
							if ((UserData.login != null && !"".equals(UserData.login)) && IapiConnector.getSlevel() == 0) {
								if (isCardAdded) {
									if (checkBusiness.isChecked())
										ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(), eCard
												.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(),
												eCvv.getText().toString(), eAccount.getText().toString(),Integer.valueOf(2));
									else
										ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(), eCard
												.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(),
												eCvv.getText().toString(),Integer.valueOf(2));
								} else {
									// The card id is cut from the selected label as the four
									// characters ending two before its end: a 12-character label
									// gives characters 6 to 9, counting from zero.
									if (checkBusiness.isChecked())
										ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(), spCards
												.getSelectedItem().toString()
												.substring(spCards.getSelectedItem().toString().length() - 6, spCards.getSelectedItem().toString().length() - 2), eAccount.getText().toString(),
												2);
									else
										ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(), spCards
												.getSelectedItem().toString()
												.substring(spCards.getSelectedItem().toString().length() - 6, spCards.getSelectedItem().toString().length() - 2),2);
								}
							} else {
								// At a higher level the card spinner's labels hold the digits after "(*".
								if (checkBusiness.isChecked())
									ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(),
											PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""), eAccount.getText().toString(), 2);
								else
									ar = new FreshtelPayAR(eAmt.getText().toString(), eContract.getText().toString(),
											PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""), 2);
							}
							// Shared by both spinner variants and reached only after ar was
							// assigned in one of the branches above.
							new AccessController(new PayOperation(act, ar, new TransF(act).getS("Accounts for")
									+ eContract.getText().toString() + new TransF(act).getS("was made") + eAmt.getText().toString()
									+ " UAH", parent)).doOperation();

						} else {
							Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 10 UAH"), Toast.LENGTH_LONG).show();
						}
					} catch (Exception ex) {
						Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
					}

				}
			} else {
				// Shown when the amount, contract or account fails its pattern, before any
				// empty-field or card check runs.
				Toast.makeText(act, new TransF(act).getS("Wrong pay field value or user attributes value"), Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	/* SmartCardStuff ********************** */

	private View getNormalCardMenuItem() {
		// Marks typed card entry as active, adds a card-number row capped at 16 digits to the main
		// table and returns that same table.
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
		// Next-focus id 802 is the id given to the expiry month field in getExDateAndCvvMenuItems,
		// and that field hands focus to 803, the year field; both methods must keep these ids in
		// step.
		eCard.setNextFocusDownId(802);
		eCard.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		trCard.addView(eCard, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tbl.addView(trCard);

		return tbl;
	}

	private View getExDateAndCvvMenuItems() {
		// Builds the expiry and CVV rows in their own table and assigns tExpdate, eXpmm, eXpyy,
		// tCvv and eCvv, the same fields fillValues sets, so whichever ran last is what
		// clickContinue validates.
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
		eXpmm.setId(802);
		eXpmm.setHint("MM");
		eXpmm.setSingleLine(true);
		eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The two-character cap matches the minimum length of 2 that clickContinue demands, so a
		// month or year that passes has exactly two digits.
		eXpmm.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		eXpmm.setNextFocusDownId(803);
		trExpd.addView(eXpmm, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		eXpyy = new EditText(act);
		eXpyy.setId(803);
		eXpyy.setHint(new TransF(act).getS("YY"));
		eXpyy.setSingleLine(true);
		eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
		eXpyy.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		trExpd.addView(eXpyy, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tExpd.addView(trExpd, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		trExpdate.addView(tExpd, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tblOtherMenu.addView(trExpdate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		/* Cvv */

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
		trCvv.addView(tblCvvText, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		eCvv = new EditText(act);
		eCvv.setSingleLine(true);
		// The CVV is masked on screen, limited to three characters and has suggestions turned off.
		eCvv.setTransformationMethod(new PasswordTransformationMethod());
		eCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		eCvv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
		trCvv.addView(eCvv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tblOtherMenu.addView(trCvv);

		return tblOtherMenu;
	}

	/* END OF SmartCardStuff ********************** */

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results for request code 55 are passed to the facade, which relies on
		// iPayUF having been created in constructUI; the superclass always sees the result
		// afterwards.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 55:
					iPayUF.catchiPayResult(data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
