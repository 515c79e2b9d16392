/*
 * Collects a transfer from one of the user's cards to a phone number and, once the input passes
 * validation, opens ComissionWindow to confirm it. constructUI builds the form and stores the
 * source-card spinner, amount field, currency spinner and phone field in members that
 * clickContinue reads later, so the UI must be built before a click is handled. One Payment of
 * type 2 at stage 1 is created per constructUI and captured by the Continue button, so repeated
 * presses overwrite the same object. In demo mode no validation runs and only a notice is shown.
 */
package ua.renlalix.transfers.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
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
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.transfers.R;
import ua.renlalix.transfers.model.Payment;

public class LQTransferWindow extends Window {

	/**
	 * Assigned only in constructUI; clickContinue reads them, and the label views are passed to
	 * the validators together with their fields.
	 */
	private Spinner spFromCard;
	private Spinner spCcy;
	private EditText eAmount;
	private EditText ePhone;
	private TextView tPhone;
	private TextView tAmount;

	public LQTransferWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		sw.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));
		ll.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		ll.addView(UIFactory.createSimpleHeader(act,
				new TransF(act).getS("To LiqPay account"), R.drawable.ic_liqpay, null));

		TextView tw = new TextView(act);
		tw.setText(new TransF(act).getS("From card") + ":");
		tw.setPadding(0, 15, 0, 10);
		tw.setTextColor(Color.WHITE);
		tw.setTextSize(16f);
		tw.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll.addView(tw);

		spFromCard = UIFactory.getCardSpinner(act,
				new TransF(act).getS("From card"), null, true, false, true, false, true);
		ll.addView(spFromCard);

		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		TableRow tr2 = new TableRow(act);
		tr2.setPadding(0, 10, 0, 0);
		LinearLayout ll2 = new LinearLayout(act);
		ll2.setOrientation(LinearLayout.VERTICAL);
		tAmount = new TextView(act);
		tAmount.setText(new TransF(act).getS("Amount") + ":");
		tAmount.setWidth(100);
		tAmount.setTextColor(Color.WHITE);
		tAmount.setTextSize(16f);
		tAmount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll2.addView(tAmount);

		TextView t5 = new TextView(act);
		// The hint matches the 0.05 minimum checked in clickContinue.
		t5.setText(new TransF(act).getS("From 0.05") );
		t5.setTextColor(Color.WHITE);
		t5.setTextSize(9f);
		t5.setWidth(130);
		t5.setGravity(Gravity.LEFT);

		ll2.addView(t5);


		tr2.addView(ll2);
		eAmount = new EditText(act);
		eAmount.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The LengthFilter caps the amount at 10 characters, separator included; no limit on
		// decimal places is applied here.
		eAmount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		eAmount.setSingleLine(true);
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
		// Choices come from UserData.getCurrencies(); the selected item's text feeds both the
		// minimum-value check and the payment.
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, UserData.getCurrencies());
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spCcy.setAdapter(aa);
		spCcy.setPrompt(new TransF(act).getS("Currency") + ":");
		tr1.addView(spCcy);
		tl.addView(tr1);

		TableRow tr5 = new TableRow(act);
		tr5.setPadding(0, 10, 0, 10);
		tPhone = new TextView(act);
		tPhone.setText(new TransF(act).getS("To phone") + ":");
		tPhone.setTextColor(Color.WHITE);
		tPhone.setWidth(100);
		tPhone.setTextSize(16f);
		tPhone.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr5.addView(tPhone);
		ePhone = new EditText(act);
		// Starts with the "+380" prefix; the whole text, prefix included, goes into the payment.
		ePhone.setText("+380");
		ePhone.setSingleLine(true);
		ePhone.setInputType(InputType.TYPE_CLASS_PHONE);
		ePhone.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		tr5.addView(ePhone);
		tl.addView(tr5);

		ll.addView(tl);

		// Created once per constructUI call; the listener captures this instance, so every
		// Continue press overwrites its from, to, amount and currency rather than making a new
		// payment.
		final Payment pay = new Payment();
		pay.setType(2);
		pay.setStage(1);

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 10, 20, 0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickContinue(pay);
			}
		});
		save.setText(new TransF(act).getS("Continue"));
		buttons.addView(save);

		ll.addView(buttons);

		sw.addView(ll);

		return sw;
	}

	/**
	 * The checks run left to right joined by &&, so the first failure stops the rest: non-empty
	 * amount, non-empty phone, amount at least 0.05 in the selected currency, then phone format.
	 */
	private void clickContinue(final Payment pay) {
		if (PluginManager.getInstance().isDemo()) {
			// The demo notice gets getParent() as its parent, while the no-card notice below gets
			// this window.
			ResultWindow rw = new ResultWindow(act, getParent(), new TransF(act)
					.getS("Operation is not allowed in demo mode"), true);
			rw.show();
		} else if (Validator.validateEmptyField(act, new Object[] { tAmount,
				eAmount })
				&& Validator.validateEmptyField(act, new Object[] { tPhone,
						ePhone })
				&& Validator.validateMinValueField(act, new Object[] {
						tAmount, eAmount }, 0.05, spCcy.getSelectedItem()
						.toString()) && Validator.validatePhone(act, ePhone)) {
			HideKeyboard.hideSoftKeyboard(act);
			String aselectedItem = (String) spFromCard.getSelectedItem();
			// getCard returns an empty string when no card is selected, and the payment stops there
			// with a message.
			String acard = getCard(aselectedItem, new TransF(act).getS("No card to be debited"));
			if (acard.length() == 0) {
				ResultWindow rw = new ResultWindow(act, this, new TransF(act)
						.getS("No card to be debited"), true);
				rw.show();
				return;
			}
			// Amount and phone are stored as raw text; nothing is trimmed or parsed here.
			String amts = eAmount.getText().toString();
			String phone = ePhone.getText().toString();
			String ccy = spCcy.getSelectedItem().toString();
			pay.setFrom(acard);
			pay.setTo(phone);
			pay.setAmt(amts);
			pay.setCcy(ccy);
			// This window becomes the parent, so ComissionWindow.pay() reaches this window's own
			// parent through parent.getParent().
			ComissionWindow window = new ComissionWindow(act, this, pay);
			window.show();
		}
	}

	/**
	 * Returns the four characters after the first "(*" in the item's text, e.g. "Card (*1234) UAH"
	 * gives "1234". A null item throws with the given message, which is only printed; that and any
	 * out-of-range substring are caught, and the empty string is returned.
	 */
	private String getCard(Object aselectedItem, String message) {
		String acard = "";
		try {
			if (aselectedItem == null) throw new Exception(message);
			String sacard = aselectedItem.toString();
			int start = sacard.indexOf("(*");
			acard = sacard.substring(start + 2,  start + 2 + 4);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return acard;
	}

}
