/*
 * Builds a payment screen where the user picks a source card, enters an amount, currency and
 * destination card number, and presses a button to submit. constructUI creates the views and keeps
 * the spinners and fields in instance fields that clickContinue later reads, so the UI must be
 * built before any click. When a Payment is passed in, its currency, destination and amount
 * prefill the form, and the two text fields are locked. clickContinue checks demo mode and field
 * validity, cuts the chosen card label down to four digits through getCard, and hands a
 * PushLiqPayment request to an AccessController.
 */
package ua.renlalix.pm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.pm.model.Payment;
import ua.renlalix.pm.operations.PushLiqOperation;
import ua.renlalix.pm.requests.PushLiqPayment;
import ua.renlalix.pushmessaging.R;

public class PushPayment extends Window {

	/**
	 * Set only by the three-argument constructor; when it is null, constructUI leaves the form
	 * blank and editable.
	 */
	Payment payment;
	
	private Spinner spCcy, spFromCard;
	
	private EditText eAmount, eToCard;
	
	private TextView tAmount, tToCard;

	/**
	 * Copied from the payment and passed to both the request and the operation; it stays null when
	 * the two-argument constructor is used.
	 */
	private String id;
	
	public PushPayment(Activity act,Window w,Payment payment) {
		super(act, w);
		this.payment = payment;
		this.id = payment.getId();
	}
	
	/**
	 * Leaves payment and id null, so the screen starts as an empty, editable form.
	 */
	public PushPayment(Activity act,Window w) {
		super(act, w);
	}

	@Override
	protected View constructUI() {

		ScrollView sw = new ScrollView(act);
	    sw.setBackgroundColor(Color.parseColor("#343434"));
	    sw.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

	    LinearLayout ll = new LinearLayout(act);
	    ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));
		ll.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

	    ll.addView(UIFactory.createSimpleHeader(act, 
	    		new TransF(act).getS("Оплата счета"), R.drawable.ic_alien, new TransF(act).getS("Оплата счета")));

		TextView tw = new TextView(act);

		tw.setText(new TransF(act).getS("С карты") + ":");
		tw.setPadding(0, 15, 0, 10);
		tw.setTextColor(Color.WHITE);
		tw.setTextSize(16);
		tw.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ll.addView(tw);
		
		// choose card from
		spFromCard = UIFactory.getCardSpinner(act, new TransF(act).getS("С карты"), null, true, false, true, false, true);
		ll.addView(spFromCard);
		

		TableLayout tl = new TableLayout(act);
		
		// Column 1 holds the input widgets, so stretching it lets the fields take the width left
		// over after the 100-pixel labels.
		tl.setColumnStretchable(1, true);

		TableRow tr2 = new TableRow(act);
		tr2.setPadding(0, 10, 0, 0);
		// amount field
		tAmount = new TextView(act);
		tAmount.setText(new TransF(act).getS("Сумма") + ":");
		tAmount.setWidth(100);
		tAmount.setTextColor(Color.WHITE);
		tAmount.setTextSize(16);
		tAmount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr2.addView(tAmount);
		
		eAmount = new EditText(act);
		// Opens a numeric keyboard that allows a decimal separator; the text is still passed to
		// the request as typed, without being parsed.
		eAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmount.setSingleLine(true);
		eAmount.setWidth(LayoutParams.FILL_PARENT);
		
		
		tr2.addView(eAmount);
		tl.addView(tr2);

		// choose Ccy
		TableRow tr1 = new TableRow(act);
		tr1.setPadding(0, 10, 0, 10);
		// ccy text
		TextView tw1 = new TextView(act);
		
		tw1.setText(new TransF(act).getS("Валюта") + ":");
		tw1.setTextColor(Color.WHITE);
		tw1.setWidth(100);
		tw1.setTextSize(16);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		
		tr1.addView(tw1);
		spCcy = new Spinner(act);
		
		ArrayAdapter<String> adapter;
		
		// The currency list has exactly one entry, chosen by the bank in UserData: RUB for Bank.MO
		// and UAH for any other value, so the spinner offers no real choice.
		if (UserData.bank == Bank.MO)
			adapter = new ArrayAdapter<String>(this.act, android.R.layout.simple_spinner_item, new String[]{"RUB"});

		else adapter = new ArrayAdapter<String>(this.act, android.R.layout.simple_spinner_item, new String[]{"UAH"});
			
			if (adapter != null) {
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spCcy.setAdapter(adapter);
				spCcy.setPrompt(new TransF(act).getS("Валюта") + ":");

				tr1.addView(spCcy);
			}
			tl.addView(tr1);
		
		
		
		// to
		TableRow tr4 = new TableRow(this.act);
		tr4.setPadding(0, 10, 0, 10);
		// to text
		tToCard = new TextView(act);
		tToCard.setText(new TransF(act).getS("На карту") + ":");
		tToCard.setTextColor(Color.WHITE);
		tToCard.setWidth(100);
		tToCard.setTextSize(16);
		tToCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		
		tr4.addView(tToCard, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		eToCard = new EditText(this.act);
		eToCard.setInputType(InputType.TYPE_CLASS_NUMBER);
		eToCard.setSingleLine(true);
		eToCard.setWidth(LayoutParams.FILL_PARENT);
		
		tr4.addView(eToCard, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		tl.addView(tr4);

		
		ll.addView(tl);
		final Payment pay = new Payment();
		pay.setType(1);
		pay.setStage(1);
		
		LinearLayout buttons = new LinearLayout(this.act);
		
		buttons.setPadding(20,10,20,0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				clickContinue(pay);
				
			}
		});
		save.setText(new TransF(act).getS("Продолжить"));
		buttons.addView(save);
		ll.addView(buttons);
		
		sw.addView(ll);
		// Prefill runs after all views exist; the loop selects the first currency entry whose text
		// contains the payment's currency and keeps the default selection if none matches.
		if (payment != null) {
			for (int i=0; i< spCcy.getAdapter().getCount(); i++){  
				String spinnerItem = (String) spCcy.getItemAtPosition(i);
				if (spinnerItem.contains(payment.getCcy())){
					spCcy.setSelection(i);
					break;
				}
			}
			eToCard.setText(payment.getTo());
			// The destination and amount come from the payment and are locked, so the user only
			// picks the source card and confirms.
			eToCard.setEnabled(false);
			eAmount.setText(payment.getAmt());
			eAmount.setEnabled(false);
		}
		
		return sw;
	}

	private void clickContinue(Payment pay) {
		// In demo mode a message window is shown and the method returns before any validation or
		// request.
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, this,
					new TransF(act).getS("Операция не не разрешена в демо режиме!"), true);
			rw.show();
			return;
		}
		// The checks run left to right: empty amount, then empty destination, then the card format
		// of the destination; on the first failure the method returns without sending anything.
		if (!Validator.validateEmptyField(act, new Object[]{tAmount, eAmount})
				|| !Validator.validateEmptyField(act, new Object[]{tToCard, eToCard})
				|| !Validator.validateCard(act, eToCard)) {
			return;
		}
		// An empty source-card spinner means there is no card to pay from, so an error window is
		// shown instead of building a request.
		if (spFromCard.getCount() == 0) {
			ResultWindow rw = new ResultWindow(act, this,
					new TransF(act).getS("Ошибка, попробуйте позже"), true);
			rw.show();
			return;
		}
		HideKeyboard.hideSoftKeyboard(act);
		// The selected item is cast to String, so the card spinner's entries must be strings for
		// this step to work.
		String fromCardObj = (String) spFromCard.getSelectedItem();
		String selcard = getCard(fromCardObj, new TransF(act).getS("Нет карты для оплаты"));
		String amount = eAmount.getText().toString();
		String card = eToCard.getText().toString();
		String ccy = spCcy.getSelectedItem().toString();
		PushLiqPayment request = new PushLiqPayment(selcard, card, amount, ccy, id);
		
		// The request is not sent here directly; AccessController runs the PushLiqOperation, which
		// also receives this window, the activity and the id.
		new AccessController(new PushLiqOperation(request, this, act, id)).doOperation();
		
	}
	
	/**
	 * Takes the four characters after the first "(*" in the card label: for "Card (*1234)", i = 5
	 * + 2 = 7 and substring(7, 11) gives "1234". A null label throws with msg; that exception, or
	 * one from a label that is too short, is caught and printed, so the method returns an empty
	 * string instead of failing.
	 */
	private String getCard(Object fromCardObj, String msg) {
		String selcard = "";
		try {
			if (fromCardObj == null) {
				throw new Exception(msg);
			}
			String temp_s = fromCardObj.toString();
			int i = temp_s.indexOf("(*") + 2;
			selcard = temp_s.substring(i, i + 4);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return selcard;
	}
}
