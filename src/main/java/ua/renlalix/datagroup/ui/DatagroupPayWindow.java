/*
 * Builds an Android payment screen where the user picks a service type, enters an account number
 * and an amount in UAH, and pays either from a card chosen in a spinner or from card details typed
 * into a form. constructUI assembles the views and picks the card input from the login state and
 * IapiConnector.getSlevel(). The Continue button runs clickContinue, which chains the validators
 * and, when all pass, builds a DatagroupPayAr and runs a DatagroupPayGetter through an
 * AccessController. The isCardAdded flag, set while the UI is built, tells clickContinue whether
 * to read the typed card fields or the spinner. onActivityResult passes request code 55 to the
 * IPayUtilsFacade.
 */
package ua.renlalix.datagroup.ui;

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
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

import ua.renlalix.datagroup.R;
import ua.renlalix.datagroup.request.DatagroupPayAr;
import ua.renlalix.datagroup.tasks.DatagroupPayGetter;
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

public class DatagroupPayWindow extends Window {
	private LinearLayout rez;
	private TableLayout tl;
	private TextView tPaymFor;
	private Spinner ePaymFor;
	private TextView tAcc;
	private EditText eAcc;
	private TextView tAmt;
	private EditText eAmt;
	private Button button;
	private TextView tCard;
	private EditText eCard;
	private TextView tExpdate;
	private EditText eXpmm;
	private EditText eXpyy;
	private TextView tCvv;
	private EditText eCvv;
	private IPayUtilsFacade iPayUF;
	/**
	 * Used with String.matches, so it must match the whole text: either digits followed by a dot
	 * and one or two decimals, or any run of digits (zero or more). For example "150" and "12.5"
	 * match, but "12.345" does not.
	 */
	private String sumValidator = "\\d+(\\.\\d{1,2})|(\\d*)";
	/**
	 * Accepts 1 to 15 digits, but LimitingLengthOfTheFields caps the account field at 10
	 * characters, so at most 10 digits can actually be entered.
	 */
	private String accountValidator = "\\d{1,15}";
	private DatagroupPayAr ar;
	/**
	 * True when card number, expiry and CVV are typed into the form rather than taken from
	 * spCards; clickContinue branches on it.
	 */
	private boolean isCardAdded;
	private Spinner spCards;
	/**
	 * Service code sent in the request; the default "3" matches spinner position 0 (TV) before any
	 * selection event arrives.
	 */
	private String type = "3";
	/**
	 * Kept so that DatagroupPayGetter can be given the window to return to.
	 */
	private Window parent;

	public DatagroupPayWindow(Activity act, Window parent) {
		super(act, parent);
		this.parent = parent;
	}

	/**
	 * Builds the header, a table of service, account and amount rows, then one of three card
	 * sections, then the Continue button, all inside a ScrollView. In each card branch, tl is
	 * added to rez before the card label and spinner, so the table appears above them.
	 */
	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		iPayUF = new IPayUtilsFacade(act);
		rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		// header
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments Datagroup"), R.drawable.datagroup_icon,
				new TransF(act).getS("pay_datagroup")));
		// Column 0 holds the labels and may shrink; column 1 holds the inputs and stretches to
		// fill the row.
		tl = new TableLayout(act);
		tl.setPadding(0, 10, 0, 0);
		tl.setColumnShrinkable(0, true);
		tl.setColumnStretchable(1, true);

		// Select type of service
		TableRow trPaymFor = new TableRow(act);
		tPaymFor = new TextView(act);
		tPaymFor.setText(new TransF(act).getS("Payment for") + ":");
		tPaymFor.setPadding(5, 0, 0, 5);
		tPaymFor.setGravity(Gravity.FILL_VERTICAL);
		tPaymFor.setTextSize(16);
		tPaymFor.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trPaymFor.addView(tPaymFor, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		ePaymFor = new Spinner(act);
		List<String> types = new ArrayList<String>();
		types.add(new TransF(act).getS("TV"));
		types.add(new TransF(act).getS("Internet"));
		types.add(new TransF(act).getS("Telephone"));
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, android.R.id.text1, types);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ePaymFor.setAdapter(aa);
		ePaymFor.setPrompt(new TransF(act).getS("Select type of service"));
		ePaymFor.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Maps spinner positions to service codes: TV gives "3", Internet "2", Telephone "1".
			// The order of the types list above must stay in step with these cases.
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				switch (position) {
				case 0:
					type = "3";
					break;
				case 1:
					type = "2";
					break;
				case 2:
					type = "1";
					break;
				default:
					break;
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		trPaymFor.addView(ePaymFor);
		tl.addView(trPaymFor);

		// Account
		TableRow trAcc = new TableRow(act);
		tAcc = new TextView(act);
		tAcc.setText(new TransF(act).getS("Account") + ":");
		tAcc.setPadding(5, 0, 0, 5);
		tAcc.setGravity(Gravity.FILL_VERTICAL);
		tAcc.setTextSize(16);
		tAcc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAcc.addView(tAcc, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		eAcc = new EditText(act);
		// LimitingLengthOfTheFields later replaces this filter array with a 10-character limit.
		eAcc.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
		eAcc.setInputType(InputType.TYPE_CLASS_NUMBER);
		eAcc.setSingleLine(true);
		trAcc.addView(eAcc, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tl.addView(trAcc);

		// Sum
		TableRow trAmt = new TableRow(act);
		tAmt = new TextView(act);
		tAmt.setText(new TransF(act).getS("Pay") + " (" + new TransF(act).getS("UAH") + "):");
		tAmt.setPadding(5, 0, 0, 5);
		tAmt.setGravity(Gravity.FILL_VERTICAL);
		tAmt.setTextSize(16);
		tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAmt.addView(tAmt, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		eAmt = new EditText(act);
		// Adds the decimal flag so the keyboard offers a dot for amounts such as 12.50.
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmt.setSingleLine(true);
		trAmt.addView(eAmt, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tl.addView(trAmt);

		// Selected card, card expire date, CVV code
		tl.addView(UIFactory.createImgLine(act));
		// Logged-in user with level 0: shows attached cards. If the spinner has at least one card,
		// it goes below the table; if it has none, the typed card form is put inside the table
		// instead and isCardAdded is set.
		if (UserData.login != null && !("".equals(UserData.login)) && IapiConnector.getSlevel() == 0) {
			spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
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
				tl.addView(iPayUF.getPaymentFormView(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				fillValues();
				rez.addView(tl);
				isCardAdded = true;
			}
		} else if (UserData.login != null && ((UserData.login != null) && (!"".equals(UserData.login)))) {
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
			tl.addView(iPayUF.getPaymentFormView(), LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			fillValues();
			rez.addView(tl);
			isCardAdded = true;
		}

		// add "Continue" button
		tl.addView(UIFactory.createImgLine(act));
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		button = new Button(act);
		button.setGravity(Gravity.CENTER);
		// spCards is non-null only in the first two branches. The first branch needs a non-empty
		// login and level 0, which fails this test, so the button is disabled only in the second
		// branch when its spinner holds no cards.
		if (spCards != null && ((UserData.login == null) || (("".equals(UserData.login))) || (IapiConnector.getSlevel() != 0))
				&& spCards.getCount() < 1) {
			button.setEnabled(false);
		}
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				clickContinue();
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		button.setTextSize(16);
		buttons.addView(button);
		rez.addView(buttons);
		sw.addView(rez);
		// Runs after eAmt and eAcc exist; setFilters replaces any filters set earlier on those
		// fields.
		LimitingLengthOfTheFields();
		return sw;
	}

	/**
	 * Copies the card views from the facade's map by string key so that validateAddedCard and
	 * clickContinue can read them; a key absent from the map leaves that field null.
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
	 * Appends a card-number row to tl, marks the card as typed, and returns tl itself. Focus moves
	 * down to id 802, which is the month field created by getExDateAndCvvMenuItems.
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
		trCard.addView(eCard, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tl.addView(trCard);
		return tl;
	}

	/**
	 * Builds the expiry (MM and YY) and masked CVV inputs. The ids 802 and 803 link focus from the
	 * card number to the month and then to the year.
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
		eXpmm.setId(802);
		eXpmm.setHint("MM");
		eXpmm.setSingleLine(true);
		eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
		eXpmm.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		eXpmm.setNextFocusDownId(803);
		trExpd.addView(eXpmm, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		eXpyy = new EditText(act);
		eXpyy.setId(803);
		eXpyy.setHint(new TransF(act).getS("YY"));
		eXpyy.setSingleLine(true);
		eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
		eXpyy.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		trExpd.addView(eXpyy, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tExpd.addView(trExpd, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		trExpdate.addView(tExpd, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tblOtherMenu.addView(trExpdate, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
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
		eCvv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
		trCvv.addView(eCvv, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tblOtherMenu.addView(trCvv);
		return tblOtherMenu;
	}

	/**
	 * The validators short-circuit left to right, so only the first failing check shows its
	 * message. validateAmtSum parses the amount only after validateAmt has accepted its format.
	 * Any exception, such as a NumberFormatException, is caught here and reported as a wrong pay
	 * field value.
	 */
	private void clickContinue() {
		try {
			if (validateFields() && validateAccount() && validateAmt() && validateAmtSum()) {
				HideKeyboard.hideSoftKeyboard(act);
				if (isCardAdded) {
					if (validateAddedCard()) {
						// The expiry is sent as month followed by year, for example "03" + "12"
						// gives "0312".
						ar = new DatagroupPayAr("pay_datagroup", type, eAmt.getText().toString(), eAcc.getText().toString(), eCard
								.getText().toString(), eXpmm.getText().toString() + eXpyy.getText().toString(), eCvv.getText()
								.toString());
						// The success text is built as "Accounts for" + account + "was made" +
						// amount + " UAH", with no spaces added between the translated parts.
						new AccessController(new DatagroupPayGetter(act, ar,
								new TransF(act).getS("Accounts for") + eAcc.getText().toString() + new TransF(act).getS("was made")
										+ eAmt.getText().toString() + " UAH", parent)).doOperation();
					}
				} else {
					// With a saved card, the card number comes from the selected spinner item
					// through PaymentUtil, and no expiry or CVV is sent.
					ar = new DatagroupPayAr("pay_datagroup", type, eAmt.getText().toString(), eAcc.getText().toString(),
							PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""));
					new AccessController(new DatagroupPayGetter(act, ar,
							new TransF(act).getS("Accounts for") + eAcc.getText().toString() + new TransF(act).getS("was made")
									+ eAmt.getText().toString() + " UAH", parent)).doOperation();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
		}
	}

	private Boolean validateFields() {
		// Each label comes before its input, presumably so the validator can name the empty field.
		View[] fields = { tAcc, eAcc, tAmt, eAmt };
		return Validator.validateEmptyField(act, fields);
	}

	private Boolean validateAccount() {
		if (eAcc.getText().toString().matches((accountValidator))) {
			return true;
		} else {
			Toast.makeText(act, new TransF(act).getS("Wrong account or phone field value"), Toast.LENGTH_LONG).show();
			return false;
		}
	}

	private Boolean validateAmt() {
		if (eAmt.getText().toString().matches((sumValidator))) {
			return true;
		} else {
			Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
			return false;
		}
	}

	private Boolean validateAmtSum() {
		// The lower limit is inclusive: "10" passes, while "9.99" fails and shows the minimum-sum
		// message.
		if (Double.parseDouble(eAmt.getText().toString()) >= 10) {
			return true;
		} else {
			Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 10 UAH"), Toast.LENGTH_LONG).show();
			return false;
		}
	}

	private Boolean validateAddedCard() {
		Boolean rv = true;
		// tExpdate is listed once for the month and once for the year, so each input keeps its
		// label in the label-then-field order. Month and year must have at least 2 characters and
		// the CVV at least 3; the length filters also cap them at exactly those lengths.
		if (!Validator.validateEmptyField(act, new Object[] { tCard, eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv })
				|| !Validator.validateCard(act, eCard)
				|| !Validator.validateMinLengthField(act, new View[] { tExpdate, eXpmm, tExpdate, eXpyy }, 2)
				|| !Validator.validateMinLengthField(act, new View[] { tCvv, eCvv }, 3)) {
			rv = false;
		} else if (Integer.valueOf(eXpmm.getText().toString()).intValue() > 12
				|| Integer.valueOf(eXpmm.getText().toString()).intValue() < 1) {
			Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
			rv = false;
		}
		return rv;
	}

	/**
	 * Limits the amount to 8 characters (for example "99999.99") and the account to 10. This
	 * replaces the 20-character account filter set in constructUI.
	 */
	private void LimitingLengthOfTheFields() {
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(8);
		eAmt.setFilters(FilterArray);
		InputFilter[] FilterArray1 = new InputFilter[1];
		FilterArray1[0] = new InputFilter.LengthFilter(10);
		eAcc.setFilters(FilterArray1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 55 with RESULT_OK goes to the facade for the typed-card form; super
		// still receives every result.
		if (resultCode == Activity.RESULT_OK && requestCode == 55) {
			iPayUF.catchiPayResult(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
