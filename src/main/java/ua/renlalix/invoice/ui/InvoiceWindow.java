/*
 * Builds a form for sending an invoice request (recipient phone, amount, comment and receiving
 * card) and submits it as an operation. The phone can be typed, picked from contacts or scanned
 * from a QR code; both pickers start activities whose results come back through onActivityResult,
 * told apart by request code. constructUI must run before onActivityResult or sendInvoice, since
 * they use the input fields it creates. sendInvoice validates the fields, builds an InvoicePay,
 * cuts the card digits out of the selected spinner text, wraps the payment in InvoiceSendAR and
 * runs it through AccessController.
 */
package ua.renlalix.invoice.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.CaptureActivity;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.invoice.R;
import ua.renlalix.invoice.model.InvoicePay;
import ua.renlalix.invoice.operations.InvoiceSendOperation;
import ua.renlalix.invoice.requests.InvoiceSendAR;
import ua.renlalix.invoice.util.DecimalDigitsInputFilter;
import ua.renlalix.invoice.util.InvoiceUtil;

public class InvoiceWindow extends Window {

	/**
	 * Package-private; assigned in constructUI, and its selected item's text is parsed by getCard
	 * when sending.
	 */
	Spinner spCards;
	private EditText eDesc;
	private EditText eAmt;
	private EditText ePhone;
	/**
	 * Chooser built in chooseInvoiceWay; its item listener dismisses it through this field, which
	 * is assigned before show, so it is set by the time an item can be clicked.
	 */
	private AlertDialog dialog;

	/**
	 * Request code for the QR scanner; the contact picker uses 1, and every code other than this
	 * one is handled by the contacts branch of onActivityResult.
	 */
	private static final int GET_SCAN_RESULT = 99;

	public InvoiceWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Scan results are used only on RESULT_OK; a cancelled scan changes nothing, and the phone
		// field is filled only if validateTextPhone accepts the scanned text.
		if (requestCode == GET_SCAN_RESULT) {
			if (resultCode == Activity.RESULT_OK) {
				String resultScanning = data.getExtras().getString("SCAN_RESULT");
				Log.w("Attantion!!! Bar code data is", resultScanning.toString());
				if (Validator.validateTextPhone(act, resultScanning.toString())) {
					ePhone.setText(resultScanning.toString());
				}
			} 
		} else {
			// Reached for the contact picker's code 1 and any other code; resultCode is not
			// checked, so a pick returning null data does nothing, while non-null data without a
			// number ends in the error dialog.
			String phone = null;
			boolean isErr = false;
			if (data != null) {
				if (data.getExtras() != null) {
					// A "phone" extra is preferred; only when it is missing or empty is the
					// returned URI queried for the number column.
					phone = data.getExtras().getString("phone");
				}
				if (phone == null || phone.length() == 0) {
					Uri uri = data.getData();
					if (uri != null) {
						Cursor c = null;
						try {
							c = act.getContentResolver().query(uri, new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },null, null, null);
							if (c != null && c.moveToFirst()) {
								// Only the first row of the query result is read.
								phone = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));//results from  number column
							}
						} catch (Exception e) {
							e.printStackTrace();
							isErr = true;
						} finally {
							// The cursor is closed whether the query succeeded or threw.
							if(c != null)
								c.close();
						}
					}
				}
				// The error dialog covers both a failed query and a result with no usable number;
				// otherwise the number is passed through fillPhoneNumber before filling the field.
				if (!isErr && phone != null && phone.length() != 0) {
					phone = InvoiceUtil.fillPhoneNumber(phone);
					ePhone.setText(phone);

				} else {
					DialogFactory.showError(act, new TransF(act).getS("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application"), ePhone);
				}
			}
		}
	}

	@Override
	protected View constructUI() {
        // Builds, top to bottom inside a scroll view: header, phone labels with a Choose button,
        // phone field, amount row, comment and card section, and the Send button. It assigns
        // ePhone, eAmt, eDesc and spCards, which the other methods read.
        final ScrollView sw = new ScrollView(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		
		rez.addView(UIFactory.createSimpleHeader(
				act, new TransF(act).getS("Send invoice menu"), R.drawable.invioce, new TransF(act).getS("HelpInvoce")));
		TableLayout tblHist = new TableLayout(act);
		tblHist.setColumnStretchable(1, true);
		tblHist.setPadding(10, 15, 5, 0);
		TableRow trHList = new TableRow(act);
		TableLayout table2 = new TableLayout(act);
		TableRow tr21 = new TableRow(act);
		TextView t2 = new TextView(act);
		t2.setText(new TransF(act).getS("Phone number")+":");
		t2.setPadding(0, 0, 5, 0);
		t2.setWidth(130);
		t2.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tr21.addView(t2);
		
		table2.addView(tr21, TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
		TableRow tr22 = new TableRow(act);	
		TextView t3 = new TextView(act);
		// For Bank.MO the hint text uses a different translation key; the same switch picks the
		// currency hint for the amount.
		if(UserData.bank == Bank.MO){
			t3.setText(new TransF(act).getS("Recipient's phone numberR"));
		}else	
			t3.setText(new TransF(act).getS("Recipient's phone number"));
		t3.setTextSize(9);
		t3.setPadding(0, 0, 5, 5);
		t3.setWidth(130);
		t3.setTypeface(Typeface.DEFAULT_BOLD);
		t3.setTextColor(Color.parseColor("#78c10c"));
		tr22.addView(t3);
		
		table2.addView(tr22, TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
		trHList.addView(table2);
		
		LinearLayout lbtnChoice = new LinearLayout(act);
		lbtnChoice.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lbtnChoice.setLayoutParams(lp);
		Button btnChoice = new Button(act);
		btnChoice.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				chooseInvoiceWay();
			}
		});
		btnChoice.setText(new TransF(act).getS("Choose"));
		lbtnChoice.addView(btnChoice);
		trHList.addView(lbtnChoice, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);	
		tblHist.addView(trHList, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		rez.addView(tblHist, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		LinearLayout llPhone = new LinearLayout(act);
		llPhone.setPadding(10, 0, 5, 5);
		ePhone= new EditText(act);
		ePhone.setSingleLine(true);
		ePhone.setInputType(InputType.TYPE_CLASS_PHONE);
		ePhone.setWidth(LayoutParams.FILL_PARENT);
		// Typed or pasted phone numbers are capped at 14 characters.
		ePhone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(14)});
		llPhone.addView(ePhone, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);	
		rez.addView(llPhone, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		
        TableLayout tl = new TableLayout(act);
        tl.setColumnStretchable(1, true);
        tl.setPadding(10, 0, 5, 5);

        TableRow tr2 = new TableRow(act);
        LinearLayout ll2 = new LinearLayout(act);
        ll2.setOrientation(LinearLayout.VERTICAL);
		TextView t4 = new TextView(act);
		t4.setText(new TransF(act).getS("Invoice amount")+":");
		t4.setTextColor(Color.WHITE);
		t4.setTextSize(16);
		t4.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		t4.setWidth(130);		
		ll2.addView(t4);	
		
		TextView t5 = new TextView(act);
		if(UserData.bank == Bank.MO){
			t5.setText(new TransF(act).getS("From one RUB"));
		}else
			t5.setText(new TransF(act).getS("From one UAH"));
		t5.setTypeface(Typeface.DEFAULT_BOLD);
		t5.setTextColor(Color.parseColor("#78c10c"));
		t5.setTextSize(9);
		t5.setWidth(130);
		t5.setGravity(Gravity.LEFT);
		ll2.addView(t5);
			
		tr2.addView(ll2);
		eAmt = new EditText(act);
		eAmt.setSingleLine(true);		
		// The default 30.00 is above the 0.1 minimum checked in sendInvoice, so an untouched
		// amount passes that check.
		eAmt.setText("30.00");
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmt.setWidth(LayoutParams.FILL_PARENT);
		eAmt.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(2)});
		tr2.addView(eAmt, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);			
		tl.addView(tr2, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		LinearLayout llDesc = new LinearLayout(act);
		llDesc.setPadding(10, 0, 5, 5);
		llDesc.setOrientation(LinearLayout.VERTICAL);
		TextView tComment = new TextView(act);
		tComment.setText(new TransF(act).getS("Invoice comment")+":");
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
		t6.setWidth(130);
		t6.setGravity(Gravity.LEFT);
		llDesc.addView(t6);
		
		eDesc= new EditText(act);
		eDesc.setSingleLine(true);
		eDesc.setText("");
		eDesc.setHint(new TransF(act).getS("Enter comment"));
		eDesc.setLines(2);
		eDesc.setWidth(LayoutParams.FILL_PARENT);
		llDesc.addView(eDesc);
		
		TextView t= new TextView(act);
		t.setText(new TransF(act).getS("To card")+":");
		t.setTextColor(Color.WHITE);
		t.setTextSize(16);
		t.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		llDesc.addView(t);
		
		TextView t7 = new TextView(act);
		t7.setText(new TransF(act).getS("Card to receive funds"));
		t7.setTypeface(Typeface.DEFAULT_BOLD);
		t7.setTextColor(Color.parseColor("#78c10c"));
		t7.setTextSize(9);
		t7.setWidth(130);
		t7.setGravity(Gravity.LEFT);
		llDesc.addView(t7);
							
		// The card spinner's item text must contain "(*" followed by the card digits for getCard
		// to extract them.
		spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("To card"), 10005, true, false, true, true, true);
		llDesc.addView(spCards);
		
		// The amount table is added here, before llDesc, so it sits above the comment and card
		// section even though llDesc was filled first.
		rez.addView(tl);
		llDesc.addView(UIFactory.createImgLine(act));
		rez.addView(llDesc);
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(10, 0, 5, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttons.setLayoutParams(lparams);

		Button button = new Button(act);
		button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendInvoice();

			}
		});
		button.setText(new TransF(act).getS("Send"));
		buttons.addView(button, lparams);

		rez.addView(buttons);
		
		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Checks run in order: amount field, phone field, numeric parse, minimum amount, selected
	 * card; the first failure stops the send.
	 */
	private void sendInvoice() {
		HideKeyboard.hideSoftKeyboard(act);
		final String aphone = ePhone.getText().toString();
        final String aamt = eAmt.getText().toString();
        
        // A failed field check shows a toast; a false result from validatePhone below ends the
        // method with no message of its own.
        if (!Validator.validateEditField(act, new TransF(act).getS("Invalid amount"), eAmt)){
			Toast.makeText(act, new TransF(act).getS("Invalid amount"), Toast.LENGTH_SHORT).show();
		} else {
			if (Validator.validatePhone(act, ePhone)){
	    		double amount = 0;
	    		try {
	        	    // Text the field validator accepted can still fail to parse here; that case
	        	    // shows an alert and returns before building the payment.
	        	    amount = Double.parseDouble(eAmt.getText().toString());        	    
	        	} catch (Exception e) {
	        		alertMessage(new TransF(act).getS("Invalid amount"));
	    			e.printStackTrace();
	    			return;
	    		}
	    		// Amounts under 0.1 are rejected, e.g. "0.05" parses to 0.05 and fails, while
	    		// "0.10" passes.
	    		if (amount < 0.1)
	    			alertMessage(new TransF(act).getS("Invalid amount"));
	    		else {
	    			InvoicePay payment = new InvoicePay();
	    			// The amount is sent as the field's text, not as the parsed double.
	    			payment.setAmount(eAmt.getText().toString());
	    			payment.setPhone(ePhone.getText().toString());
	    			payment.setComment(eDesc.getText().toString());
	    			String selectedItem = (String) spCards.getSelectedItem();    			
	    			// With no selected card the message is shown in a dialog and nothing is sent.
	    			if (selectedItem == null) {
	    				alertMessage(new TransF(act).getS("No card to be debited"));
	    				return;
	    			}
	    			// getCard never throws here; its message argument would only matter if the
	    			// item were null, which was ruled out above.
	    			String card = getCard(selectedItem,new TransF(act).getS("No card to be debited"));
	    			payment.setCard(card);
	    			final InvoiceSendAR ar = new InvoiceSendAR("", payment);
	        		// The window itself is handed to the operation alongside the request.
	        		new AccessController( new InvoiceSendOperation(act, ar, this)).doOperation();
	    		}
			} 
		}
	}
	
	/**
	 * Returns the four characters after the first "(*". For "Visa (*1234)", indexOf gives 5, start
	 * is 7 and substring(7, 11) is "1234". Without the marker indexOf is -1, so start is 1 and
	 * characters 1 to 4 are returned; text too short for the substring throws, and "" is returned.
	 */
	private String getCard(Object selectedItem, String message) {
		String card = "";
		try {
			if (selectedItem == null)
			    throw new Exception(message);
			String sCard = selectedItem.toString();
			int start = sCard.indexOf("(*") + 2;
		
			card = sCard.substring(start, start + 4);
		} catch (Exception ex) {
			// Any failure is printed to standard error and the method falls through to return the
			// empty string.
			ex.printStackTrace(System.err);
		}
		return card;
	}


	/**
	 * On SDK levels above 8 a two-item chooser (contacts or QR scan) is shown; on older levels the
	 * scanner starts directly.
	 */
	private void chooseInvoiceWay() {
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle(new TransF(act).getS("Get number")+":");
		if (Build.VERSION.SDK_INT > 8) {
			String[] data = { new TransF(act).getS("From contacts"), new TransF(act).getS("Scan QR code")};
			// -1 leaves no item preselected, so any click is a real choice.
			builder.setSingleChoiceItems(data, -1,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							switch (which) {
							case 0:
								// The chooser is closed before the picker starts so it is gone
								// when the user returns.
								dialog.dismiss();
								// Asks for a phone item; the result returns with request code 1
								// and is handled by the contacts branch of onActivityResult.
								Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
								intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
								act.startActivityForResult(intent, 1);

								break;
							case 1:
								dialog.dismiss();
								Intent intent1 = new Intent(act, CaptureActivity.class);
								// The scanner is restricted to QR codes and given a translated
								// prompt; the result returns under GET_SCAN_RESULT.
								intent1.setAction("com.google.zxing.client.android.SCAN");
								intent1.putExtra("SCAN_FORMATS", BarcodeFormat.QR_CODE.toString());
								intent1.putExtra("scan_text", new TransF(act).getS("Place a barcode inside the viewfinder rectangle to scan it."));
								act.startActivityForResult(intent1,GET_SCAN_RESULT);
								break;
							}
						}
					});
			dialog = builder.create();
			dialog.show();
		} else {
			Intent intent1 = new Intent(act, CaptureActivity.class);
			intent1.setAction("com.google.zxing.client.android.SCAN");
			intent1.putExtra("SCAN_FORMATS", BarcodeFormat.QR_CODE.toString());
			intent1.putExtra("scan_text", new TransF(act).getS("Place a barcode inside the viewfinder rectangle to scan it."));
			act.startActivityForResult(intent1, GET_SCAN_RESULT);
		}

	}
	
	/**
	 * Shows an "Error" dialog with the given message and an OK button whose listener does nothing
	 * beyond the dialog closing; sendInvoice uses it for amount and card problems.
	 */
	public void alertMessage(String message) {
		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(act).create();
		alertDialog.setTitle(new TransF(act).getS("Error"));
		alertDialog.setMessage(message);
	    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		  });
		alertDialog.show();
	}

}
