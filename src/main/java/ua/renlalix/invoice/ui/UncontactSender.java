/*
 * Builds a scrollable form for sending an invoice to a phone number and then submits it.
 * constructUI creates the phone, amount, comment and card-spinner widgets and stores them in
 * fields that sendInvoice and onActivityResult read later, so constructUI must run before either
 * of them. The Scan button starts the ZXing capture activity with request code 99, and a scanned
 * text that passes validation replaces the phone field. On Send, sendInvoice validates the fields,
 * rejects amounts below 0.1 and takes a four-character card suffix from the spinner label through
 * getCard. It then hands an InvoicePay, wrapped in InvoiceSendAR, to an AccessController that runs
 * InvoiceSendOperation.
 */
package ua.renlalix.invoice.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.CaptureActivity;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.invoice.R;
import ua.renlalix.invoice.model.InvoicePay;
import ua.renlalix.invoice.operations.InvoiceSendOperation;
import ua.renlalix.invoice.requests.InvoiceSendAR;
import ua.renlalix.invoice.util.DecimalDigitsInputFilter;

public class UncontactSender extends Window {
	/**
	 * Input widgets created in constructUI; they stay null until the UI has been built.
	 */
	private EditText ePhone;
	private EditText eAmt;
	private EditText eDesc;
	/**
	 * Starting phone text from the caller. constructUI copies it into ePhone, and it is not
	 * updated when the user edits the field or scans a code.
	 */
	private String phone;
	private AlertDialog dialog;
	Spinner spCards;
	/**
	 * Request code passed to startActivityForResult in chooseInvoiceWay and matched in
	 * onActivityResult; results with any other code are ignored.
	 */
	private final static int GET_SCAN_RESULT = 99;

	/**
	 * @param act
	 *            активити
	 * @param parent
	 *            родительское окно
	 * @param phone
	 *            контекстная информация
	 */
	public UncontactSender(Activity act, Window parent, String phone) {
		super(act, parent);
		this.phone = phone;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == GET_SCAN_RESULT && resultCode == Activity.RESULT_OK) {
			// The capture activity returns the decoded text under the SCAN_RESULT extra. Only
			// results with this request code and RESULT_OK get this far.
			String resultScanning = intent.getExtras().getString("SCAN_RESULT");
			Log.w("Attantion!!! Bar code data is", resultScanning.toString());
			// When phone validation fails, the current contents of ePhone are left unchanged.
			if (Validator.validateTextPhone(act, resultScanning.toString())) {
				ePhone.setText(resultScanning.toString());
			}
		}
	}

	@Override
	protected View constructUI() {

		ScrollView sw = new ScrollView(act);

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		// The header uses the same label text twice, once as the title and once as the
		// description, with the QR drawable.
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Uncontact"),
				 R.drawable.qr,
				new TransF(act)
						.getS("Uncontact")));
		TableLayout tblHist = new TableLayout(act);
		// Column 1 stretches, so the Scan button column takes up the width left over beside the
		// phone labels in column 0.
		tblHist.setColumnStretchable(1, true);
		tblHist.setPadding(10, 15, 5, 0);



		TableRow trHList = new TableRow(act);


		TableLayout table2 = new TableLayout(act);
		{
			TableRow tr21 = new TableRow(act);
			TextView t2 = new TextView(act);
			t2.setText(new TransF(act).getS("Phone number") + ":");
			t2.setPadding(0, 0, 5, 0);
			t2.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tr21.addView(t2);
			table2.addView(tr21, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);

			TableRow tr22 = new TableRow(act);
	        TextView t3 = new TextView(act);
			// The hint text depends on UserData.bank; Bank.MO has its own text key.
			if (UserData.bank == Bank.MO) {
				t3.setText(new TransF(act).getS("Recipient's phone numberR"));

			} else {
				t3.setText(new TransF(act).getS("Recipient's phone number"));
			}
			t3.setTextSize(9);

			t3.setPadding(0, 0, 5, 5);
			t3.setTypeface(Typeface.DEFAULT_BOLD);
			t3.setTextColor(Color.parseColor("#78c10c"));

		    tr22.addView(t3);
		    table2.addView(tr22, LayoutParams.FILL_PARENT,
		    		LayoutParams.WRAP_CONTENT);
		}

		trHList.addView(table2);

		LinearLayout lbtnChoice = new LinearLayout(act);
		lbtnChoice.setOrientation(LinearLayout.VERTICAL);
		lbtnChoice.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		Button btnChoice = new Button(act);
		btnChoice.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				chooseInvoiceWay();

			}
		});

		btnChoice.setText(new TransF(act)
				.getS("Scan"));

		lbtnChoice.addView(btnChoice);

		trHList.addView(lbtnChoice, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		tblHist.addView(trHList, LayoutParams.FILL_PARENT,
				 LayoutParams.WRAP_CONTENT);

		rez.addView(tblHist, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);


		LinearLayout llPhone = new LinearLayout(act);
		llPhone.setPadding(10, 0, 5, 5);
		ePhone = new EditText(act);
		ePhone.setSingleLine(true);
		ePhone.setInputType(InputType.TYPE_CLASS_PHONE);
		ePhone.setWidth(LayoutParams.FILL_PARENT);
		// Input is capped at 14 characters. The filter also applies to setText, so a longer
		// pre-filled or scanned phone is truncated.
		ePhone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(14) });

		// Pre-fills the field with the constructor's phone, which UncontactStarter sets to the
		// scanned text when it opens this window.
		ePhone.setText(phone);

		llPhone.addView(ePhone, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		rez.addView(llPhone, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		tl.setPadding(10, 0, 5, 5);

		{
			TableRow tr2 = new TableRow(act);
			LinearLayout ll2 = new LinearLayout(act);
			ll2.setOrientation(LinearLayout.VERTICAL);
			TextView t4 = new TextView(act);
			t4.setText(new TransF(act).getS("Invoice amount") + ":");
			t4.setTextColor(Color.WHITE);
			t4.setTextSize(16);
			t4.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			ll2.addView(t4);
			TextView t5 = new TextView(act);

			// The minimum-amount hint also depends on UserData.bank: Bank.MO gets the RUB key and
			// every other bank gets the UAH key.
			if (UserData.bank == Bank.MO) {
				t5.setText(new TransF(act).getS("From one RUB"));
			} else {
				t5.setText(new TransF(act).getS("From one UAH"));

			}
			t5.setTypeface(Typeface.DEFAULT_BOLD);
			t5.setTextColor(Color.parseColor("#78c10c"));
			t5.setTextSize(9);
			t5.setGravity(Gravity.LEFT);
			ll2.addView(t5);

			tr2.addView(ll2);
			eAmt = new EditText(act);
			eAmt.setSingleLine(true);

			// Starts at 30.00. Input is limited to the decimal number keyboard and
			// DecimalDigitsInputFilter with argument 2.
			eAmt.setText("30.00");
			eAmt.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			eAmt.setWidth(LayoutParams.FILL_PARENT);
			eAmt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(2) });

			tr2.addView(eAmt, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);



			tl.addView(tr2, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}



		{
			LinearLayout llDesc = new LinearLayout(act);
			llDesc.setPadding(10, 0, 5, 5);
			llDesc.setOrientation(LinearLayout.VERTICAL);

			TextView tComment = new TextView(act);
			tComment.setText(new TransF(act).getS("Invoice comment") + ":");
			tComment.setTextColor(Color.WHITE);
			tComment.setTextSize(16);
			tComment.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tComment.setWidth(130);
			llDesc.addView(tComment);

			TextView t6 = new TextView(act);
			t6.setText(new TransF(act).getS("Invoice note"));
			t6.setTypeface(Typeface.DEFAULT_BOLD);
			t6.setTextColor(Color.parseColor("#78c10c"));
			t6.setTextSize(9);
			t6.setGravity(Gravity.LEFT);
			llDesc.addView(t6);

			eDesc = new EditText(act);
			eDesc.setSingleLine(true);
			eDesc.setText("");

			eDesc.setHint(new TransF(act).getS("Enter comment"));
			eDesc.setLines(2);

			eDesc.setWidth(LayoutParams.FILL_PARENT);

			llDesc.addView(eDesc);


				TextView t = new TextView(act);
				t.setText(new TransF(act).getS("To card") + ":");
				t.setTextColor(Color.WHITE);
				t.setTextSize(16);
				t.setTypeface(Typeface.create("Arial", Typeface.BOLD));
				llDesc.addView(t);

				TextView t7 = new TextView(act);
				t7.setText(new TransF(act).getS("Card to receive funds"));
				t7.setTypeface(Typeface.DEFAULT_BOLD);
				t7.setTextColor(Color.parseColor("#78c10c"));
				t7.setTextSize(9);
				t7.setGravity(Gravity.LEFT);
				llDesc.addView(t7);

				// Card selector from UIFactory. Its selected item is cast to String in
				// sendInvoice, and getCard parses that text for the "(*" marker.
				spCards = UIFactory.getCardSpinner(act, new TransF(act)
						.getS("To card"), Integer.valueOf(10005), true, false,
						true, true, true);
				llDesc.addView(spCards);


			// The amount table is added to rez here, before llDesc, so the amount row sits above
			// the comment and card block.
			rez.addView(tl);
			llDesc.addView(UIFactory.createImgLine(act));
			rez.addView(llDesc);
		}

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(10, 0, 5, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		buttons.setLayoutParams(lp);


			Button button = new Button(act);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					sendInvoice();

				}
			});
			button.setText(new TransF(act).getS("Send"));
			buttons.addView(button, lp);
		rez.addView(buttons);

		sw.addView(rez);
		return sw;
	}

	private void sendInvoice() {
		HideKeyboard.hideSoftKeyboard(act);
		String busPhone = ePhone.getText().toString();
		String amt = eAmt.getText().toString();

		// Both validators must pass. Because && short-circuits, the phone check runs only after
		// the amount field passes.
		if (Validator.validateEditField(act,
				new TransF(act).getS("Invalid amount"), eAmt)
				&& Validator.validatePhone(act, ePhone)) {
			try {
				// Enforces a floor of 0.1. For example, "0.05" parses to 0.05, which is below 0.1
				// and is rejected, while "0.10" passes. Text that does not parse, such as ".",
				// throws and gets the same alert.
				double db = Double.parseDouble(eAmt.getText().toString());
				if (db < 0.1) {
					alertMessage(new TransF(act).getS("Invalid amount"));

					return;
				}
			} catch (Exception e) {
				alertMessage(new TransF(act).getS("Invalid amount"));

				e.printStackTrace();
				return;
			}

			InvoicePay payment = new InvoicePay();

			// The amount is sent as the raw field text, not the parsed double, so "30.00" stays
			// "30.00".
			payment.setAmount(eAmt.getText().toString());
			payment.setPhone(ePhone.getText().toString());
			payment.setComment(eDesc.getText().toString());
			// A null selection gets through the cast and is rejected inside getCard.
			String aselectedItem = (String) spCards.getSelectedItem();

			String acard = getCard(
					aselectedItem,
					new TransF(act).getS("No card to be debited"));

			// getCard has already shown the alert when it returns null, so this line only stops
			// the send.
			if (acard == null)
				return;

			payment.setCard(acard);

			// This window is passed to InvoiceSendOperation along with the request, and
			// AccessController.doOperation starts the operation.
			InvoiceSendAR ar = new InvoiceSendAR("", payment);
			new AccessController(new InvoiceSendOperation(act, ar, this))
					.doOperation();

		}
	}

	/**
	 * Returns the four characters after the first "(*" in the label. For "Card (*1234)", idx is 5
	 * and start is 7, which gives "1234". A null item, a missing marker, or fewer than four
	 * characters after the marker (substring throws) all reach the catch, which shows message and
	 * returns null.
	 */
	private String getCard(Object aselectedItem, String message) {

		String acard = "";
		try {
			if (aselectedItem == null)
				throw new Exception(message);

			String sacard = aselectedItem.toString();
			int idx = sacard.indexOf("(*");
			if (idx < 0)
				throw new Exception(message);
			int start = idx + 2;
			acard = sacard.substring(start, start + 4);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			alertMessage(message);
			return null;
		}

		return acard;

	}
	/**
	 * Opens the ZXing CaptureActivity for QR codes only, with a translated viewfinder prompt. The
	 * result is checked in onActivityResult against GET_SCAN_RESULT.
	 */
	private void chooseInvoiceWay() {
		Intent intent = new Intent(act, CaptureActivity.class);
		intent.setAction("com.google.zxing.client.android.SCAN");
		intent.putExtra("SCAN_FORMATS", BarcodeFormat.QR_CODE.toString());
		intent.putExtra("scan_text", new  TransF(act).getS("Place a barcode inside the viewfinder rectangle to scan it."));
		act.startActivityForResult(intent, GET_SCAN_RESULT);
	}

	/**
	 * Shows an error dialog titled with the Error text, and its OK button only closes it.
	 * sendInvoice and getCard use it for amount and card errors.
	 */
	public void alertMessage(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(act).create();
		alertDialog.setTitle(new TransF(act).getS("Error"));
		alertDialog.setMessage(message);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.show();
	}
}
