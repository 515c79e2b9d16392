/*
 * Builds the phone top-up form: a phone number, an amount, and then either a saved-card spinner or
 * a full card entry form. The spinner path is used only for a logged-in user at security level 0
 * who has at least one attached card; every other case adds the IPayUtilsFacade card form, whose
 * field views fillValues copies into this window. The pay button runs pay(), which validates the
 * fields and then sends a Send2PhoneExtAR through PaySenderExt under AccessController. That
 * request carries either the selected saved card or the typed card data. onActivityResult passes
 * request code 55 results back to the facade.
 */
package ua.renlalix.mobpop.ua.ui;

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

import java.util.HashMap;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.IPayUtilsFacade;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.mobpop.ua.R;
import ua.renlalix.mobpop.ua.request.Send2PhoneExtAR;
import ua.renlalix.mobpop.ua.tasks.PaySenderExt;
import ua.renlalix.mobpop.ua.texts.HelpT;

public class PayPhoneExtWindow extends Window {

	/**
	 * Created only in the logged-in, level-0 branch, even when it turns out to hold no cards;
	 * pay() checks it for null to tell the two kinds of user apart.
	 */
	private Spinner spCards;

	/**
	 * Main form table; the card form and getNormalCardMenuItem both append to it.
	 */
	private TableLayout tbl1;

	/**
	 * Created in constructUI, so onActivityResult depends on constructUI having run before a
	 * request 55 result arrives.
	 */
	private IPayUtilsFacade iPayUF;

	// view для заполнения поля телефона
	private TextView tPhone;

	private EditText ePhone;
	// view для заполнения поля суммы

	private TextView tAmount;

	private EditText eAmt;

	// view для заполнения карты
	private TextView tCard;

	/**
	 * Set by fillValues or getNormalCardMenuItem. While it stays null, pay() skips every
	 * card-field check and sets fields to true.
	 */
	private EditText eCard;
	// view для заполнения даты окночанания
	private TextView tExpdate;

	/**
	 * Given id 802 by getExDateAndCvvMenuItems so the card field's next-focus link lands here.
	 */
	private EditText eXpmm;

	private EditText eXpyy;
	// view для заполнения cvv
	private TextView tCvv;

	private EditText eCvv;

	/**
	 * True once typed card fields are on screen. It stays false only in the saved-cards branch,
	 * and that is what sends pay() to the spinner request.
	 */
	private boolean isCardAdded;

	public PayPhoneExtWindow(final Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		iPayUF = new IPayUtilsFacade(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act)
				.getS("Pay phone"), R.drawable.mob_pop, new HelpT(act)
				.getS("pay_phone_ext")));

		tbl1 = new TableLayout(act);
		tbl1.setPadding(10, 15, 10, 5);
		tbl1.setColumnStretchable(1, true);
		// поле телефона
		TableRow trPhone = new TableRow(act);
		TableLayout tblPhoneText = new TableLayout(act);
		TableRow trPhoneText1 = new TableRow(act);
		tPhone = new TextView(act);
		tPhone.setText(new TransF(act).getS("Phone number") + ":");
		tPhone.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trPhoneText1.addView(tPhone);
		tblPhoneText.addView(trPhoneText1);
		trPhone.addView(tblPhoneText);
		ePhone = new EditText(act);
		ePhone.setSingleLine(true);
		// Prefills the device's number when one is found; an empty result falls back to the "+380"
		// prefix. Input is capped at 14 characters.
		String phone = PhoneUtil.getPhoneNumber(act);
		ePhone.setText(phone.length() > 0 ? phone : "+380");
		ePhone.setGravity(Gravity.CENTER_VERTICAL);
		ePhone.setInputType(InputType.TYPE_CLASS_PHONE);
		ePhone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(14) });
		trPhone.addView(ePhone, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		trPhone.setGravity(Gravity.CENTER_VERTICAL);
		tbl1.addView(trPhone);

		// поле для суммы
		TableRow trAmount = new TableRow(act);
		TableLayout tblAmountText = new TableLayout(act);
		tblAmountText.setColumnStretchable(0, true);
		tblAmountText.setColumnShrinkable(0, true);
		tblAmountText.setColumnStretchable(1, true);
		TableRow trAmountText1 = new TableRow(act);
		tAmount = new TextView(act);
		tAmount.setText(new TransF(act).getS("Amount of replenishment") + ":");
		trAmountText1.addView(tAmount);
		tblAmountText.addView(trAmountText1);
		TableRow trAmountText2 = new TableRow(act);
		TextView tAmountDesc = new TextView(act);
		tAmountDesc.setText(new TransF(act).getS("From 5 to 3000 UAH"));
		tAmountDesc.setTextSize(9);
		tAmountDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAmountText2.addView(tAmountDesc);
		tblAmountText.addView(trAmountText2);
		trAmount.addView(tblAmountText);
		eAmt = new EditText(act);
		eAmt.setSingleLine(true);
		// Prefilled default. pay() checks it against the 5 to 3000 UAH limits.
		eAmt.setText("30.00");
		eAmt.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
				| android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
		trAmount.addView(eAmt, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		tbl1.addView(trAmount);

		tbl1.addView(UIFactory.createImgLine(act)); // линия

		// Requires a non-null, non-empty login and a security level of 0; otherwise the full card
		// form is shown.
		if (UserData.login != null && !("").equals(UserData.login)
				&& IapiConnector.getSlevel() == 0) {
			spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
			// With at least one saved card, the table goes first, then the label and the spinner
			// below it, and no typed card fields are added.
			if (spCards.getCount() >= 1) {
				tCard = new TextView(act);
				tCard.setText(new TransF(act).getS("From card") + ":");
				tCard.setPadding(5, 5, 0, 5);
				tCard.setTextSize(16);
				tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				rez.addView(tbl1);
				rez.addView(tCard);
				rez.addView(spCards, LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

			} else {
				// добавляем оплату по-обычному
				tbl1.addView(iPayUF.getPaymentFormView(),
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				// Copies the card form's views into this window's fields so pay() and
				// payViaNormalForm can read them; isCardAdded is then set so pay() takes the
				// typed-card path.
				fillValues();
				rez.addView(tbl1);
				isCardAdded = true;
			}

		} else {
			// если абонент неавторизован - добавляем поля для оплаты
			tbl1.addView(iPayUF.getPaymentFormView(),
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			fillValues();
			rez.addView(tbl1);
			isCardAdded = true;
		}

		rez.addView(UIFactory.createImgLine(act)); // линия
		
		// кнопка оплатить телефон
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		
		final Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pay();
			}
		});
		button.setText(new TransF(act).getS("Pay phone"));
		buttons.addView(button);
		
		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));
		sw.addView(rez);
		return sw;
	}

	/**
	 * Кнопка "оплатить телефон" на мобильном пополнении
	 */
	private void pay() {
		// Starts true so that, without a card form, the combined check below isn't blocked by card
		// rules.
		boolean is4 = true;

		boolean fields = false;
		// получены поля карт ?
		if (eCard != null) {
			// Checks that every card label/field pair is non-empty. The expiry label is passed
			// twice because each expiry field is paired with it.
			fields = Validator.validateEmptyField(act, new Object[] { tCard,
					eCard, tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv });
			// проверка валидности карты
			is4 = Validator.validateCard(act, eCard)
					&& Validator.validateEmptyField(act, new Object[] { tAmount,
							eAmt })
					&& Validator.validateMinValueField(act, new View[] {
							tAmount, eAmt }, 5.0, "UAH")
					&& Validator.validateMinLengthField(act, new View[] {
							tExpdate, eXpmm, tExpdate, eXpyy }, 2)
					&& Validator.validateMaxValueField(act, new View[] {
							tAmount, eAmt }, 3000.0)
					&& Validator.validateMinLengthField(act, new View[] { tCvv,
							eCvv }, 3);
			
			// Rejects an empty month before parsing, because Integer.valueOf("") would throw
			// NumberFormatException.
			if(("").equals(eXpmm.getText().toString())){
				Validator.getErrorDialog(act, new TransF(act)
						.getS("Wrong month field value"));
				return;
			}
			
			// Only 1 to 12 is accepted: "07" parses to 7 and passes, while "00" and "13" show the
			// error and stop payment. These month checks run whatever the earlier validators
			// returned.
			if (Integer.valueOf(eXpmm.getText().toString()) > 12 || Integer.valueOf(eXpmm.getText().toString()) < 1) {
				Validator.getErrorDialog(act, new TransF(act)
						.getS("Wrong month field value"));
				return;
			}
		} else {
			// No card fields exist here, so there is nothing for the card check to reject.
			fields = true;
		}

		// All checks must pass. The branch follows the form that constructUI built, so the same
		// branch is taken as when the form was built.
		if (Validator.validateEmptyField(act, new Object[] { tPhone, ePhone,
				tAmount, eAmt })
				&& Validator.validatePhone(act, ePhone)
				&& is4
				&& fields
				&& Validator.validateMinValueField(act, new View[] {
						tAmount, eAmt }, 5.0, "UAH")
				&& Validator.validateMaxValueField(act, new View[] {
						tAmount, eAmt }, 3000.0)) {// если поля прошли валидацию
			// авторизован?
			if (spCards != null) {
				// The selected spinner item is turned into a card value by PaymentUtil, and the
				// request is built with the amount, the phone and the constant 2. The success text
				// is joined from translated pieces around the phone and amount, e.g. phone
				// "+380501234567" and amount "30.00" end with "30.00 UAH".
				if (!isCardAdded) {// если есть привязанные карты
					// spCards is created only in the logged-in branch of constructUI, and the
					// card form was not added there.
					Send2PhoneExtAR ar = new Send2PhoneExtAR(PaymentUtil
							.getCardNum(act, spCards.getSelectedItem(), ""), eAmt.getText().toString(), ePhone.getText().toString(), 2);
					new AccessController(new PaySenderExt(act, ar,
						    new TransF(act).getS("Operation recharge cell phone ") + ePhone.getText().toString() + new TransF(act).getS("was successful to the amount of ") +  eAmt.getText().toString() + " UAH")).doOperation();
				} else {// если привязанных карт нет
					payViaNormalForm();
				}
			} else {// если пользователь не авторизован
				payViaNormalForm();
			}
		}
	}

	/**
	 * Помечает, что поля карты добавлены, и добавляет строку ввода номера
	 * карты
	 * 
	 * @return таблица с полями ввода
	 */
	private View getNormalCardMenuItem() {
		// Sets the flag before building the row, so pay() treats typed card fields as present.
		isCardAdded = true;
		TableRow trCard = new TableRow(act);
		tCard = new TextView(act);
		tCard.setText(new TransF(act).getS("Card number") + ":");
		tCard.setTextColor(Color.WHITE);
		tCard.setTextSize(16);
		tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trCard.addView(tCard);
		eCard = new EditText(act);
		eCard.setSingleLine(true);
		eCard.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Points focus at id 802, the month field created by getExDateAndCvvMenuItems, so that
		// method must also run for the link to resolve.
		eCard.setNextFocusDownId(802);
		eCard.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		trCard.addView(eCard, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		tbl1.addView(trCard);

		return tbl1;
	}
	
	/**
	 * Builds the expiry row (month id 802, year id 803, chained by next-focus) and the CVV row,
	 * and returns them as a separate table for the caller to place.
	 */
	private View getExDateAndCvvMenuItems() {
		// дата окончания действия карты
		TableLayout tblOtherMenu = new TableLayout(act);
		tblOtherMenu.setPadding(10, 0, 10, 5);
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
		trExpd.addView(eXpmm, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		eXpyy = new EditText(act);
		eXpyy.setId(803);
		eXpyy.setHint(new TransF(act).getS("YY"));
		eXpyy.setSingleLine(true);
		eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
		eXpyy.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
		trExpd.addView(eXpyy, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		tExpd.addView(trExpd, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		trExpdate.addView(tExpd, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		tblOtherMenu.addView(trExpdate, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// cvv код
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
		// Masks the CVV as it is typed; the length filter limits it to three digits, which matches
		// the minimum length checked in pay().
		eCvv.setTransformationMethod(new PasswordTransformationMethod());
		eCvv.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		eCvv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
		trCvv.addView(eCvv, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		tblOtherMenu.addView(trCvv);

		return tblOtherMenu;
	}

	/**
	 * Оплатить через обычную платежную форму, если пользователь не авторизован,
	 * или у него нет сохраненных карт
	 */
	private void payViaNormalForm() {
		
		// Reached only when isCardAdded is true, so the card fields were set. Expiry is month plus
		// year, e.g. "03" and "12" become "0312", matching the MMYY format shown in the hint.
		Send2PhoneExtAR ar = new Send2PhoneExtAR(eCard
				.getText().toString(), eXpmm
				.getText().toString()
				+ eXpyy.getText().toString(), eCvv
				.getText().toString(), eAmt
				.getText().toString(), ePhone.getText().toString());
		new AccessController(new PaySenderExt(act, ar,
			    new TransF(act).getS("Operation recharge cell phone ") + ePhone.getText().toString() + new TransF(act).getS("was successful to the amount of ") +  eAmt.getText().toString() + " UAH")).doOperation();
	}

	private void fillValues() {
		// A key missing from the facade's map leaves its field null. A missing "eCard" makes pay()
		// skip the card checks.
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
		// Only a successful result for request code 55 goes to the facade; every result still
		// reaches the base class.
		if (resultCode == Activity.RESULT_OK && requestCode == 55) {
			iPayUF.catchiPayResult(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
