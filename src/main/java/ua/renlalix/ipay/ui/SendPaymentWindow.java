/*
 * Builds a scrollable card-payment form and submits it as a background task. The constructor
 * stores the entry mode (payway), the payment kind (paymType) and the currency list, and
 * constructUI uses them to pick a layout. In "reader" mode the card fields are locked, and the
 * card data comes from the setters instead. A "p2p" form adds recipient card and expiry fields.
 * Only a "receive" form wires the Pay button, to receive(). That method validates the inputs,
 * keeps the card data in the string fields and starts an IPAYTask with the collected values.
 */
package ua.renlalix.ipay.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.ipay.R;
import ua.renlalix.ipay.tasks.IPAYTask;

/**
 * The Class SendPaymentWindow. Window for entering card numbers and amount of
 * the payment value.
 */
public class SendPaymentWindow extends Window {

	/** The t acard. */
	private TextView tAcard, texpDate, tamt, tphone;

	/**
	 * The a_* fields hold the sender's card and expiry and are created by initFields. The b_*
	 * fields are created only on the p2p path of constructUI, so they stay null on a receive form.
	 */
	private EditText a_card, a_expdM, a_expdY, b_card, b_expdM, b_expdY, amt,
			clientPhone, details;

	/** The ccy. */
	private Spinner ccy;

	/** The pay button. */
	private Button startTransaction;

	/**
	 * Start empty so that receive() treats a card with no stored data as typed in. The setters or
	 * a successful typed submission fill them.
	 */
	private String acardNum = new String(), aexpM = new String(),
			aexpY = new String();

	/**
	 * Compared against the literals "reader", "manual", "p2p" and "receive" in constructUI and
	 * initFields, so any other value falls through to the default branches.
	 */
	private String payway, paymType;

	private String[] currencies;

	/**
	 * Instantiates a new send payment window.
	 * 
	 * @param act
	 *            the act
	 * @param parent
	 *            the parent
	 */
	public SendPaymentWindow(Activity act, Window parent, String payway,
			String paytype, String[] currencies) {
		// Keeps the arguments for constructUI, which reads them when the view is built.
		super(act, parent);
		this.payway = payway;
		this.paymType = paytype;
		this.currencies = currencies;
	}

	@Override
	protected View constructUI() {

		// Must run first, because both layout branches below configure and add a_card and the
		// expiry fields instead of creating them.
		initFields(act, payway);

		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));

		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));

		if (paymType.equals("p2p")) {
			ll.addView(UIFactory.createSimpleHeader(act,
					new TransF(act).getS("P2P payment"), R.drawable.card, null));
		} else {
			ll.addView(UIFactory.createSimpleHeader(act,
					new TransF(act).getS("Receiving payment"),
					R.drawable.card, null));
		}

		// Created before the branches so that the receive path can attach its listener before the
		// button is added to the layout near the end.
		startTransaction = new Button(act);

		TableLayout tl1 = new TableLayout(act);
		tl1.setColumnStretchable(1, true);
		tl1.setPadding(5, 10, 0, 0);
		// A reader-fed receive form shows a "card been read" banner and a disabled, masked card
		// number and no expiry fields. Every other combination gets editable card-number and MM/YY
		// rows.
		if (payway.equals("reader") && paymType.equals("receive")) {
			TableLayout tlreader = new TableLayout(act);
			tlreader.setColumnStretchable(1, true);
			tlreader.setPadding(5, 10, 5, 0);
			TableRow tr = new TableRow(act);
			ImageView image = new ImageView(act);
			image.setPadding(15, 0, 10, 10);
			image.setImageResource(R.drawable.v);
			tr.addView(image);
			LinearLayout lltext = new LinearLayout(act);
			lltext.setGravity(android.view.Gravity.CENTER);
			TextView text = new TextView(act);
			text.setText(new TransF(act).getS("Card been read"));
			text.setTextColor(Color.parseColor("#78c10c"));
			text.setGravity(android.view.Gravity.CENTER_VERTICAL);
			text.setTextSize(27);
			text.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			text.setShadowLayer(1, 1, 1, Color.BLACK);
			lltext.addView(text, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			tr.addView(lltext, LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			tlreader.addView(tr);
			tlreader.addView(UIFactory.createImgLine(act));
			ll.addView(tlreader);

			TableRow trA = new TableRow(act);

			tAcard = new TextView(act);
			tAcard.setTextColor(Color.WHITE);
			tAcard.setTextSize(16);
			tAcard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tAcard.setText(new TransF(act).getS("Card number") + " :");
			tAcard.setPadding(0, 0, 5, 0);
			trA.addView(tAcard);
			// Needs acardNum to hold at least four characters, or substring throws. So setAcardNum
			// must be called before the view is built. For example, "4111111111111111" displays as
			// "(* 1111)".
			String sacardNum = "(* "
					+ acardNum.substring(acardNum.length() - 4) + ")";

			a_card.setTextSize(16);
			a_card.setText(sacardNum);
			a_card.setSingleLine(true);
			a_card.setEnabled(false);
			a_card.setInputType(InputType.TYPE_CLASS_PHONE);
			trA.addView(a_card);

			tl1.addView(trA);
		} else {

			// On this path the card label is left blank here; the p2p or manual branch further
			// down sets its text.
			TableLayout llAcard = new TableLayout(act);
			llAcard.setColumnStretchable(1, true);
			llAcard.setPadding(5, 10, 0, 0);

			TableRow trA = new TableRow(act);

			tAcard = new TextView(act);
			tAcard.setTextColor(Color.WHITE);
			tAcard.setTextSize(16);
			tAcard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tAcard.setPadding(0, 0, 5, 0);
			trA.addView(tAcard);

			a_card.setTextSize(16);
			a_card.setText(acardNum);
			a_card.setSingleLine(true);
			a_card.setInputType(InputType.TYPE_CLASS_PHONE);
			trA.addView(a_card);

			llAcard.addView(trA);
			ll.addView(llAcard);

			TableLayout tlAcard = new TableLayout(act);
			tlAcard.setPadding(5, 0, 5, 0);
			tlAcard.setColumnStretchable(1, true);

			TableRow tr2 = new TableRow(act);

			texpDate = new TextView(act);
			texpDate.setPadding(0, 10, 0, 0);
			texpDate.setText(new TransF(act).getS("Exp. date") + ":");
			texpDate.setTextColor(Color.WHITE);
			texpDate.setTextSize(16);
			texpDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tr2.addView(texpDate);

			LinearLayout llexpd = new LinearLayout(act);
			llexpd.setOrientation(LinearLayout.HORIZONTAL);
			llexpd.setPadding(10, 0, 0, 0);

			a_expdM.setInputType(InputType.TYPE_CLASS_PHONE);
			a_expdM.setText(aexpM);
			a_expdM.setHint("MM");
			llexpd.addView(a_expdM);

			TextView t_2 = new TextView(act);
			t_2.setTextSize(16);
			t_2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			t_2.setText("/");
			llexpd.addView(t_2);

			a_expdY.setInputType(InputType.TYPE_CLASS_PHONE);
			a_expdY.setText(aexpY);
			a_expdY.setHint("YY");
			llexpd.addView(a_expdY);

			tr2.addView(llexpd);

			tlAcard.addView(tr2);

			tlAcard.addView(UIFactory.createImgLine(act));
			ll.addView(tlAcard);

		}

		// A p2p form relabels the first card as the sender's and adds a second card block. No
		// click listener is attached on this path.
		if (paymType.equals("p2p")) {
			tAcard.setText(new TransF(act).getS("Card of sender") + ": ");

			TableLayout tlBcardNum = new TableLayout(act);
			tlBcardNum.setPadding(5, 5, 5, 5);
			tlBcardNum.setColumnStretchable(1, true);

			TableRow trBcard = new TableRow(act);

			TextView tBcard = new TextView(act);
			tBcard.setText(new TransF(act).getS("Card of recipient") + ": ");
			tBcard.setTextColor(Color.WHITE);
			tBcard.setTextSize(16);
			tBcard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tBcard.setPadding(0, 15, 5, 0);
			trBcard.addView(tBcard);

			b_card = new EditText(act);
			b_card.setTextSize(15);
			b_card.setSingleLine(true);
			b_card.setInputType(InputType.TYPE_CLASS_NUMBER);

			trBcard.addView(b_card);

			tlBcardNum.addView(trBcard);

			ll.addView(tlBcardNum);

			TableLayout tlBcard = new TableLayout(act);
			tlBcard.setPadding(5, 0, 5, 0);
			tlBcard.setColumnStretchable(1, true);

			TableRow tr = new TableRow(act);

			TextView tbexpDate = new TextView(act);
			tbexpDate.setPadding(0, 0, 0, 10);
			tbexpDate.setText(new TransF(act).getS("Exp. date") + ": ");
			tbexpDate.setTextColor(Color.WHITE);
			tbexpDate.setTextSize(16);
			tbexpDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tr.addView(tbexpDate);

			LinearLayout llbexpd = new LinearLayout(act);
			llbexpd.setOrientation(LinearLayout.HORIZONTAL);
			llbexpd.setPadding(5, 0, 0, 0);

			b_expdM = new EditText(act);
			b_expdM.setWidth(50);
			b_expdM.setSingleLine(true);
			b_expdM.setInputType(InputType.TYPE_CLASS_NUMBER);
			llbexpd.addView(b_expdM);

			TextView t = new TextView(act);
			t.setTextSize(16);
			t.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			t.setText("/");
			llbexpd.addView(t);

			b_expdY = new EditText(act);
			b_expdY.setWidth(50);
			b_expdY.setSingleLine(true);
			b_expdY.setInputType(InputType.TYPE_CLASS_NUMBER);
			llbexpd.addView(b_expdY);

			tr.addView(llbexpd);

			tlBcard.addView(tr);

			tlBcard.addView(UIFactory.createImgLine(act));

			ll.addView(tlBcard);

		}  else if (paymType.equals("receive")) {
			// Only receive forms connect the Pay button to receive().
			startTransaction.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					receive();
				}
			});
			
			// A reader form already set this label in the banner branch, so only manual entry
			// needs it here.
			if(payway.equals("manual"))
				tAcard.setText(new TransF(act).getS("Card number") + ": ");
		}

		TableRow tr5 = new TableRow(act);
		tr5.setPadding(0, 10, 0, 0);

		tamt = new TextView(act);
		tamt.setText(new TransF(act).getS("Amount of payment") + ": ");
		tamt.setTextColor(Color.WHITE);
		tamt.setTextSize(16);
		tamt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr5.addView(tamt);

		amt = new EditText(act);
		amt.setSingleLine(true);
		amt.setText("1.00");
		// The two flags occupy separate bits, so adding them equals OR-ing them. The result is a
		// numeric keyboard that allows a decimal point.
		amt.setInputType(InputType.TYPE_CLASS_NUMBER
				+ InputType.TYPE_NUMBER_FLAG_DECIMAL);
		tr5.addView(amt);

		tl1.addView(tr5);

		TableRow tr3 = new TableRow(act);

		TextView tcurr = new TextView(act);
		tcurr.setText(new TransF(act).getS("Payment currency") + ": ");
		tcurr.setTextColor(Color.WHITE);
		tcurr.setTextSize(16);
		tcurr.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr3.addView(tcurr);

		ccy = new Spinner(act);
		ccy.setPrompt(new TransF(act).getS("Payment currency") + ": ");
		// The spinner lists exactly the currencies array passed to the constructor. The selected
		// item's toString is the currency code that receive() checks and sends.
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, currencies);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ccy.setAdapter(aa);

		tr3.addView(ccy);
		tl1.addView(tr3);

		TableRow tr6 = new TableRow(act);
		tr6.setPadding(0, 0, 0, 5);
		TextView tcomment = new TextView(act);
		tcomment.setText(new TransF(act).getS("Purpose") + ": ");
		tcomment.setTextColor(Color.WHITE);
		tcomment.setTextSize(16);
		tcomment.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr6.addView(tcomment);

		details = new EditText(act);
		details.setSingleLine(true);
		tr6.addView(details);
		tl1.addView(tr6);

		TableRow tr7 = new TableRow(act);
		tr7.setPadding(0, 10, 0, 10);

		tphone = new TextView(act);
		tphone.setText(new TransF(act).getS("Phone number") + ": ");
		tphone.setTextColor(Color.WHITE);
		tphone.setTextSize(16);
		tphone.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr7.addView(tphone);

		clientPhone = new EditText(act);
		clientPhone.setSingleLine(true);
		// Prefilled with the country prefix; receive() drops the first character ('+') before
		// sending.
		clientPhone.setText("+380");
		clientPhone.setInputType(InputType.TYPE_CLASS_PHONE);
		tr7.addView(clientPhone);
		tl1.addView(tr7);

		ll.addView(tl1);

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(5, 0, 5, 0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		startTransaction.setGravity(android.view.Gravity.CENTER);
		startTransaction.setText(new TransF(act).getS("Pay"));
		buttons.addView(startTransaction);
		ll.addView(buttons);

		sw.addView(ll);

		return sw;
	}

	/**
	 * Runs on each Pay tap of a receive form. Each check must pass in turn before the next one
	 * runs, and the task starts only when all of them pass.
	 */
	private void receive() {
		boolean validate = false;
		// Typing mode is detected by all three stored card strings still being empty. Once every
		// check passes the typed values move into those strings and the fields are cleared, so a
		// later tap takes the else branch and checks only the amount, reusing the stored card.
		boolean typing = acardNum.equals("") && aexpM.equals("") && aexpY.equals("");
		if (typing) { // paymethod - typing
			// The array alternates label and field, so texpDate is paired with both the month and
			// the year inputs.
			if (Validator.validateEmptyField(act, new Object[] { tAcard, a_card,
					texpDate, a_expdM, texpDate, a_expdY, tamt, amt })) {
				if (Validator.validateCard(act, a_card, "")) {
					if (Validator.validateDate(act, a_expdM, a_expdY, "", "")) {
						validate = true;
					}
				}
			}
		} else {
			// With card data already stored, only the amount is required, because the card fields
			// may be empty or disabled.
			validate = Validator.validateEmptyField(act, new Object[] { tamt,
					amt });
		}
		if (validate) {
			// The phone check applies in both modes, before any amount limit.
			if (Validator.validatePhone(act, clientPhone)) {
				boolean validatorAmount;
				// Picks a minimum amount by currency code: 0.02 for EUR and USD, 0.4 for RUR and
				// 0.09 for any other code. That minimum goes to validateMinValueField with the
				// amount label and field.
				if ("EUR".equals(ccy.getSelectedItem().toString())) {
					validatorAmount = Validator.validateMinValueField(act,
							new View[] { tamt, amt }, 0.02, ccy.getSelectedItem()
									.toString());
				} else if ("USD".equals(ccy.getSelectedItem().toString())) {
					validatorAmount = Validator.validateMinValueField(act,
							new View[] { tamt, amt }, 0.02, ccy.getSelectedItem()
									.toString());
				} else if ("RUR".equals(ccy.getSelectedItem().toString())) {
					validatorAmount = Validator.validateMinValueField(act,
							new View[] { tamt, amt }, 0.4, ccy.getSelectedItem()
									.toString());
				} else {
					validatorAmount = Validator.validateMinValueField(act,
							new View[] { tamt, amt }, 0.09, ccy.getSelectedItem()
									.toString());
				}

				if (validatorAmount) {
					// Typed card data is moved into the string fields, and the inputs are cleared.
					// A repeat tap then follows the stored-card branch, as described above.
					if (typing) {
						acardNum = a_card.getText().toString();
						a_card.setText("");
						aexpM = a_expdM.getText().toString();
						a_expdM.setText("");
						aexpY = a_expdY.getText().toString();
						a_expdY.setText("");
					}
					String ammount = amt.getText().toString();
					// A leading-dot amount is given a zero, so ".50" is sent as "0.50".
					if (ammount.startsWith(".")) {
						ammount = "0" + ammount;
					}
					// The argument order is device IMEI, card number, expiry as month followed by
					// year, amount, currency code, quoted purpose and phone. For example, "12" and
					// "27" become "1227", and "+380…" is sent as "380…".
					IPAYTask sendPay = new IPAYTask(3, act, this, true);
							sendPay.execute(new String[] { PhoneUtil.getImei(act),
									acardNum, aexpM + aexpY,
									ammount, ccy.getSelectedItem()
											.toString(), Validator.quote(details.getText()
											.toString()), clientPhone.getText().toString()
											.substring(1) });
				
				}
			}
		}
	}

	/**
	 * Creates the sender card inputs before layout. In reader mode they are disabled and
	 * unfocusable, so the user cannot edit the card data supplied by the setters; otherwise they
	 * accept input.
	 */
	private void initFields(Activity act, String payway) {
		a_card = new EditText(act);
		a_expdM = new EditText(act);
		a_expdY = new EditText(act);
		if(payway.equals("reader")) {
			a_card.setEnabled(false);
			a_card.setFocusable(false);
			a_expdM.setEnabled(false);
			a_expdM.setFocusable(false);
			a_expdY.setEnabled(false);
			a_expdY.setFocusable(false);
		} else {
			a_card.setEnabled(true);
			a_card.setFocusable(true);
			a_expdM.setEnabled(true);
			a_expdM.setFocusable(true);
			a_expdY.setEnabled(true);
			a_expdY.setFocusable(true);
		}
	}

	/**
	 * Supplies card data without typing. A non-empty value makes receive() skip card validation,
	 * and in reader mode it must be set before constructUI.
	 */
	public void setAcardNum(String acardNum) {
		this.acardNum = acardNum;
	}

	/**
	 * Stored as given and concatenated before aexpY when sent.
	 */
	public void setAexpM(String aexpM) {
		this.aexpM = aexpM;
	}

	public void setAexpY(String aexpY) {
		this.aexpY = aexpY;
	}

	/**
	 * Reads the live amount field, so it is only usable after constructUI has run.
	 */
	public String getAmt() {
		return amt.getText().toString();
	}

	/**
	 * Returns the spinner's current selection as text.
	 */
	public String getCcy() {
		return ccy.getSelectedItem().toString();
	}

	/**
	 * Returns the phone exactly as typed, including the leading '+'.
	 */
	public String getClientPhone() {
		return clientPhone.getText().toString();
	}
}
