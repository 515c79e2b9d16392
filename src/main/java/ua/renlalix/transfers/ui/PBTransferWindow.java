/*
 * Builds a scrollable form for sending money from one of the user's cards to a typed card number,
 * and turns a Continue tap into a payment request. constructUI lays out a source-card spinner, an
 * amount field limited by DecimalDigitsInputFilter, a currency spinner and a destination field.
 * When a Payment was passed in, constructUI also preselects and fills those controls from it. The
 * Continue button hands a Payment created during layout to clickContinue, which checks demo mode
 * and the fields, copies the form values and the stored id into it, and runs a PaySender through
 * AccessController.
 */
package ua.renlalix.transfers.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.transfers.R;
import ua.renlalix.transfers.model.Payment;
import ua.renlalix.transfers.task.PaySender;

public class PBTransferWindow extends Window
{
	private Spinner spFromCard;
	private Spinner spCcy;
	private EditText eToCard;
	private EditText eAmount;
	/**
	 * Taken from the Payment given to the second constructor; stays null otherwise and is copied
	 * into each outgoing payment.
	 */
	private String id;

	private TextView tToCard;
	private TextView tAmount;
	/**
	 * Optional payment whose values prefill the form in constructUI; when null the form starts
	 * empty.
	 */
	Payment payment;

	public PBTransferWindow(Activity act, Window parent) {
		super(act, parent);
	}

	public PBTransferWindow(Activity act, Window parent, Payment payment){
		super(act, parent);
		this.payment = payment;
		id=payment.getId();
	}

	public PBTransferWindow(Activity act, Window parent, String to, String amt) {
		super(act, parent);
	}

	@Override
	protected View constructUI()
	{
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		sw.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));
		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		ll.addView(UIFactory.createSimpleHeader(act,new TransF(act).getS("On another card"),R.drawable.ic_alien,null));

		TextView tw = new TextView(act);
		tw.setText(new TransF(act).getS("From card") + ":");
		tw.setPadding(0, 15, 0, 10);
		tw.setTextColor(Color.WHITE);
		tw.setTextSize(16f);
		tw.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll.addView(tw);

		spFromCard = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, true, false, true);
		ll.addView(spFromCard);

		TableLayout tl = new TableLayout(act);
		// Column 1 holds the inputs, so stretching it lets the fields take the width left after
		// the 100-pixel labels.
		tl.setColumnStretchable(1, true);

		TableRow tr2 = new TableRow(act);
		tr2.setPadding(0, 10, 0, 0);

		tAmount = new TextView(act);
		tAmount.setText(new TransF(act).getS("Amount") + ":");
		tAmount.setWidth(100);
		tAmount.setTextColor(Color.WHITE);
		tAmount.setTextSize(16f);
		tAmount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr2.addView(tAmount);

		eAmount = new EditText(act);
		// A decimal number keypad (number | decimal); the phone keypad let '+', '-' or '#' through.
		eAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmount.setSingleLine(true);
		eAmount.setWidth(-1);
		// Keeps the integer part to at most 7 digits and the fraction to 2 digits; see
		// DecimalDigitsInputFilter for the exact cases.
		eAmount.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(2) });
		tr2.addView(eAmount);

		tl.addView(tr2);

		TableRow tr1 = new TableRow(act);
		tr1.setPadding(0, 10, 0, 10);

		TextView tw1 = new TextView(act);
		tw1.setText(new TransF(act).getS("Currency") + ":");
		tw1.setTextColor(Color.WHITE);
		tw1.setWidth(100);
		tw1.setTextSize(16f);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		tr1.addView(tw1);

		spCcy = new Spinner(act);
		// Currency entries come from UserData; the selected entry's toString is later sent as the
		// currency.
		ArrayAdapter aa = new ArrayAdapter(act, android.R.layout.simple_spinner_item, UserData.getCurrencies());

		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spCcy.setAdapter(aa);
		spCcy.setPrompt(new TransF(act).getS("Currency") + ":");

		tr1.addView(spCcy);

		tl.addView(tr1);

		TableRow tr4 = new TableRow(act);
		tr4.setPadding(0, 10, 0, 10);

		tToCard = new TextView(act);
		tToCard.setText(new TransF(act).getS("To card") + ":");
		tToCard.setTextColor(Color.WHITE);
		tToCard.setWidth(100);
		tToCard.setTextSize(16f);
		tToCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		tr4.addView(tToCard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		eToCard = new EditText(act);
		eToCard.setInputType(InputType.TYPE_CLASS_NUMBER);
		eToCard.setSingleLine(true);
		eToCard.setWidth(-1);

		tr4.addView(eToCard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		tl.addView(tr4);

		ll.addView(tl);

		// One Payment is created per constructUI call and shared by every Continue tap, so each
		// tap overwrites its fields before sending; type and stage are fixed at 1 here.
		final Payment pay = new Payment();
		pay.setType(1);
		pay.setStage(1);

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 10, 20, 0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				clickContinue(pay);
			}
		});
		save.setText(new TransF(act).getS("Continue"));

		buttons.addView(save);

		ll.addView(buttons);

		sw.addView(ll);

		// Prefill picks the first source card whose label contains the stored from value and the
		// first currency containing the stored code; if nothing matches, the spinner keeps its
		// default selection.
		if(payment!=null){
			for (int i = 0; i < spFromCard.getAdapter().getCount(); i++){
				// These casts require both spinner adapters to hold String items.
				String spinnerItem = (String) spFromCard.getItemAtPosition(i);
				if (spinnerItem.contains(payment.getFrom())){
					spFromCard.setSelection(i);
					break;
				}
			}
			for (int i = 0; i < spCcy.getAdapter().getCount(); i++){
				String spinnerItem = (String) spCcy.getItemAtPosition(i);
				if (spinnerItem.contains(payment.getCcy())){
					spCcy.setSelection(i);
					break;
				}
			}
			eToCard.setText(payment.getTo());
			eAmount.setText(payment.getAmt());
			return sw;
		}

		return sw;
	}

	/**
	 * Order matters: demo mode is refused first, then the amount and destination must be non-empty
	 * and the destination must pass validateCard; only after that is an empty source-card list
	 * reported as an error.
	 */
	private void clickContinue(Payment pay) {
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, this,
					new TransF(act).getS("Operation is not allowed in demo mode"), true);
			rw.show();
		} else if (Validator.validateEmptyField(act,
				new Object[] { tAmount, eAmount })
				&& Validator.validateEmptyField(act,
						new Object[] { tToCard, eToCard })
				&& Validator.validateCard(act, eToCard)) {
			if (this.spFromCard.getCount() == 0) {
				ResultWindow rw = new ResultWindow(act, this,
						new TransF(act)
								.getS("Error. Please try again later"), true);
				rw.show();
			} else if (!this.eAmount.getText().toString().equals(".")
					&& !this.eAmount.getText().toString().equals("0")) {
				// Reached only when the amount is neither "." nor "0"; for exactly those two texts
				// the tap does nothing and shows no message.
				HideKeyboard.hideSoftKeyboard(act);
				String selectedItem = (String) spFromCard
						.getSelectedItem();
				// Only the four characters after "(*" in the spinner label are sent as the source
				// card.
				String fromCard = getCard(selectedItem,
						new TransF(act)
								.getS("No card to be debited"));
				String amount = this.eAmount.getText().toString();
				String toCard = this.eToCard.getText().toString();
				String ccy = this.spCcy.getSelectedItem().toString();

				pay.setFrom(fromCard);
				pay.setTo(toCard);
				pay.setAmt(amount);
				pay.setCcy(ccy);
				// id is null unless the window was opened with a Payment.
				pay.setId(id);

				// The send runs through AccessController.doOperation, using a PaySender built on
				// this window and the filled Payment.
				new AccessController(new PaySender(act, this,
						pay)).doOperation();
			}
		}
	}

	/**
	 * Returns the four characters right after "(*" in the item's text, so "Visa (*1234)" gives
	 * "1234". A null item, or text too short for the substring, throws an exception that is caught
	 * and printed to stderr, and the method then returns an empty string.
	 */
	private String getCard(Object selectedItem, String message) {
		String cardNumber = "";
		try {
			if (selectedItem == null) {
				throw new Exception(message);
			}

			String selectedText = selectedItem.toString();
			int start = selectedText.indexOf("(*") + 2;
			cardNumber = selectedText.substring(start, start + 4);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return cardNumber;
	}

	/**
	 * Amount-field filter that finds the first '.' or ',' in the current text and then keeps an
	 * edit by returning null or drops it by returning an empty string.
	 */
	public class DecimalDigitsInputFilter implements InputFilter {

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			// Index of the first '.' or ',' in the current text, or -1 if there is none.
			int dotPos = -1;
			int len = dest.length();
			for (int i = 0; i < len; i++) {
				char c = dest.charAt(i);
				if (c == '.' || c == ',') {
					dotPos = i;
					break;
				}
			}
			// With no separator, an edit starting at 7 or later is refused unless it only deletes
			// or brings a separator. With 7 digits, appending a digit starts at 7 and is refused.
			if (dotPos < 0) { // no any decimal symbol in current string
				if (dstart >= 7) {
					if (end - start == 0 || source.toString().contains(".")
							|| source.toString().contains(",")) {
						return null; // return null to accept the input
					} else {
						// the integer part is limited to 7 digits, so
						// return an empty string to reject the change
						return "";
					}
				}
				// return null to accept the input
				return null;
			}

			// With a separator present, an edit ending after it is refused once the separator and
			// the digits after it exceed decimalDigits characters. For "12.34" (len 5, dotPos 2, 3
			// > 2) a digit typed after the point is refused; for "12.3" (2 > 2 is false) it is
			// accepted, giving "12.34".
			if (dotPos > 0 && dend > dotPos && len - dotPos > decimalDigits) {
				return ""; // reject the input
			}
			return null; // return null to accept the input
		}

		/**
		 * Maximum number of digits after the separator; the amount field passes 2.
		 */
		private final int decimalDigits;

		/**
		 * Constructor.
		 * 
		 * @param decimalDigits
		 *            maximum decimal digits
		 */
		public DecimalDigitsInputFilter(int decimalDigits) {
			super();
			this.decimalDigits = decimalDigits;
		}
	}
}
