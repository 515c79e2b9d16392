/*
 * Collects the amount and the two cards for one currency exchange, shows its value in the base
 * currency as the user types, and submits a stage 1 Payment. The integer btnType picks the
 * direction: 0 debits a base-currency card, credits a card in the rate's currency and converts at
 * the sale rate; any other value does the reverse at the buy rate. constructUI builds the fields
 * and spinners and wires the TextWatcher, which writes the converted total into a read-only field.
 * clickContinue validates, reads the card digits through getCard and hands the Payment to
 * PaySender via AccessController.
 */
package ua.renlalix.ap24old.currency.exchange.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.math.BigDecimal;

import ua.renlalix.ap24old.currency.exchange.R;
import ua.renlalix.ap24old.currency.exchange.models.CurrencyRates;
import ua.renlalix.ap24old.currency.exchange.models.Payment;
import ua.renlalix.ap24old.currency.exchange.tasks.PaySender;
import ua.renlalix.ap24old.currency.exchange.texts.HelpT;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class CreateCurrencyExchange extends Window {
	
	/**
	 * Read-only output written only by the TextWatcher; the user cannot focus or edit it.
	 */
	private EditText eAmountInUah; // scrivere in uah
	private TextView tAmount;
	private EditText eAmount;
	private Spinner spFromCard;
	private Spinner spToCard;
	private CurrencyRates currencyRate;
	/**
	 * Currency of the credited card, chosen in constructUI from btnType.
	 */
	private String ccyB;
	/**
	 * 0 means buying the rate's currency, any other value selling it; CurrencyExchangeWindow
	 * passes its BTN_BUY and BTN_SELL constants.
	 */
	private int btnType;

	public CreateCurrencyExchange (Activity act, Window parent, CurrencyRates currencyRate, int btnType) {
		super(act, parent);
		this.currencyRate = currencyRate;
		this.btnType = btnType;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		sw.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));
		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		ll.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Currency exchange"), R.drawable.curr_exch, new HelpT(act).getS("curr_exch")));
		
		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		tl.setColumnShrinkable(0, true);

		TableRow tr2 = new TableRow(act);
		tr2.setPadding(0, 10, 0, 0);
		String operation;
		if (btnType == 0) operation = " for buying";
		else operation = " for selling";
		tAmount = new TextView(act);
		// The label names the rate's currency in brackets and adds a translated buying or selling
		// suffix chosen from btnType.
		tAmount.setText(new TransF(act).getS("Amount") + "(" + currencyRate.getCcy() + ")" + new TransF(act).getS(operation) + ":");
		tAmount.setPadding(5, 0, 5, 0);
		tAmount.setTextColor(Color.WHITE);
		tAmount.setGravity(Gravity.CENTER_VERTICAL);
		tAmount.setTextSize(16);
		tAmount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr2.addView(tAmount, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		eAmount = new EditText(act);
		// The listener is attached before eAmountInUah is created, which is why the watcher checks
		// that field for null.
		eAmount.addTextChangedListener(tw);
		eAmount.setPadding(5, 5, 5, 5);
		eAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmount.setSingleLine();
		// Input is limited to 9 characters in total, decimal point included.
		eAmount.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
		tr2.addView(eAmount);
		tl.addView(tr2);
		
		TableRow trAmountInUah = new TableRow(act);
		trAmountInUah.setPadding(0, 10, 0, 0);
		TextView tAmountInUah = new TextView(act);
		tAmountInUah.setText(new TransF(act).getS("Amount") + new TransF(act).getS(" in ") + currencyRate.getBaseCcy() + ":");
		tAmountInUah.setPadding(5, 5, 5, 5);
		tAmountInUah.setTextColor(Color.WHITE);
		tAmountInUah.setTextSize(16);
		tAmountInUah.setGravity(Gravity.CENTER_VERTICAL);
		tAmountInUah.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAmountInUah.addView(tAmountInUah, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		eAmountInUah = new EditText(act);
		eAmountInUah.setPadding(5, 5, 5, 5);
		// Disabled and unfocusable, so only the watcher changes this value.
		eAmountInUah.setEnabled(false);
		eAmountInUah.setFocusable(false);
		eAmountInUah.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmountInUah.setSingleLine();
		trAmountInUah.addView(eAmountInUah);
		tl.addView(trAmountInUah);
		
		ll.addView(tl);
		
		// This local tw hides the TextWatcher field from here to the end of the method; the field
		// was already attached to eAmount above.
		TextView tw = new TextView(act);
		tw.setText(new TransF(act).getS("From card") + ":");
		tw.setPadding(5, 15, 5, 10);
		tw.setTextColor(Color.WHITE);
		tw.setTextSize(16);
		tw.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll.addView(tw);
		
		String ccyA;
		// Buying debits a card in the base currency; selling debits a card in the rate's currency.
		if (btnType == 0) ccyA = currencyRate.getBaseCcy();
		else ccyA = currencyRate.getCcy();
		spFromCard = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, true, false, true, null, ccyA);
		ll.addView(spFromCard);
		
		TextView tToCard = new TextView(act);
		tToCard.setPadding(5, 10, 5, 10);
		tToCard.setText(new TransF(act).getS("To card") + ":");
		tToCard.setTextColor(Color.WHITE);
		tToCard.setWidth(100);
		tToCard.setTextSize(16);
		tToCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll.addView(tToCard);
		
		// The credited card's currency is always the opposite of the debited one.
		if (btnType == 0) ccyB = currencyRate.getCcy();
		else ccyB = currencyRate.getBaseCcy();
		spToCard = UIFactory.getCardSpinner(act, new TransF(act).getS("To card"), null, false, false, false, false, true, null, ccyB);
		ll.addView(spToCard);
		
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 10, 20, 0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		Button save = new Button(act);
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickContinue();
            }
        });
        save.setText(new TransF(act).getS("Continue"));
        
        buttons.addView(save);
        
        // Continue stays disabled when either spinner shows the translated no-card placeholder, so
        // no exchange can start without a card in each currency; this check runs only once, when
        // the view is built.
        if ((spFromCard.getSelectedItem().toString().equals(new TransF(act).getS("No card in this currency")) || spToCard.getSelectedItem().toString().equals(new TransF(act).getS("No card in this currency")))) {
        	save.setEnabled(false);
        }
        ll.addView(buttons);
        sw.addView(ll);
		return sw;
	}
	
	private void clickContinue() {
		// Demo mode shows a message and returns before any validation or Payment is built.
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, this, new TransF(act).getS("Operation is not allowed in demo mode"), true);
			rw.show();
			return;
		}
		// The amount must be non-empty and pass the minimum-value check with a limit of 1; both
		// checks receive the label and the field together.
		if (Validator.validateEmptyField(act, new Object[] {tAmount, eAmount }) && Validator.validateMinValueField(act, new Object[] {tAmount, eAmount }, 1, new TransF(act).getS(""))) {
			HideKeyboard.hideSoftKeyboard(act);
			String aselectedItem = (String) spFromCard.getSelectedItem();
			// If the spinner has no selection, getCard returns an empty string rather than
			// failing.
			String acard = getCard(aselectedItem, new TransF(act).getS("No card to be debited"));

			String amts = eAmount.getText().toString();
			
			String bselectedItem = (String) spToCard.getSelectedItem();
			String bcard = getCard(bselectedItem, new TransF(act).getS("No card to be credited"));
			
			Payment pay = new Payment();
			// Stage 1 marks the entry step; ComissionWindow sets stage 2 on the Payment it
			// confirms.
			pay.setStage(1);
			pay.setFrom(acard);
			
			pay.setTo(bcard);
			// The amount is stored as the raw typed text, not the converted base-currency value.
			pay.setAmt(amts);
            // Currency is always the rate's own currency, whatever the direction.
            pay.setCcy(currencyRate.getCcy());
            new AccessController(new PaySender(act, this, pay)).doOperation();
		}
	}
	
	// extracts the four card digits that follow "(*" in the spinner item
	private String getCard(Object aselectedItem, String message) {
		String acard = "";
		try {
			if(aselectedItem == null) {
				// A missing selection throws with the caller's message, which is only printed to
				// standard error; the method then returns an empty string.
				throw new Exception(message);
			}
			String sacard = aselectedItem.toString();
			// For Card (*1234), indexOf gives 5, start is 7 and substring(7, 11) yields 1234; when
			// the label has no (* marker, indexOf returns -1, so start is 1 and characters 1 to 4
			// of the label are taken.
			int start = sacard.indexOf("(*")+2;
			// A label too short for four characters after start throws
			// StringIndexOutOfBoundsException, caught below, so the result stays empty.
			acard = sacard.substring(start, start+4);
		}
		catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return acard;
	}
	
	private final TextWatcher tw = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	if (eAmountInUah != null) {
        		if( s.length() > 0) {
        			// A lone point is rewritten to 0. and the cursor moved to the end; setText
        			// fires this watcher again with the new text before the outer call continues.
        			if (s.toString().equals(".")) {
        				s= "0"+ s;
        				eAmount.setText(s);
        				eAmount.setSelection(s.length());
        			}
        			double ammount = Double.valueOf(s.toString());
        			double curRate;
        			// Buying converts at the sale rate and selling at the buy rate; e.g. 100 at a
        			// rate of 27.5 gives 2750.00 after rounding half up to two decimals.
        			if (btnType == 0) curRate = Double.valueOf(currencyRate.getSale());
        			else curRate = Double.valueOf(currencyRate.getBuy());
        			eAmountInUah.setText(String.valueOf(BigDecimal.valueOf(ammount).multiply(BigDecimal.valueOf(curRate)).setScale(2, BigDecimal.ROUND_HALF_UP)));
        		} else {
        			// An empty amount shows 0.0, not the two-decimal form a computed value has.
        			eAmountInUah.setText("0.0");
        		}
        	}
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override public void afterTextChanged(Editable s) {}
    };
}
