/*
 * Runs a two-step gold buy or sell screen: a prepare step where the user picks a debit and credit
 * card and types a gram count, then a confirm step that shows the details the task returned and
 * executes them. The stage field, set by the constructor, decides which of the two layouts
 * constructUI builds. In the prepare step a text watcher recomputes the UAH amount from the first
 * GoldRates entry on every keystroke, and Continue sends a new stage-1 Payment to BuySellGoldTask
 * through an AccessController. The confirm step reuses the passed Payment, sets its stage to 2 and
 * hands it to the same task.
 */
package ua.renlalix.goldpayments.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import ua.renlalix.goldpayments.R;
import ua.renlalix.goldpayments.model.GoldRates;
import ua.renlalix.goldpayments.model.Payment;
import ua.renlalix.goldpayments.task.BuySellGoldTask;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ETLayout;
import ua.renlalix.iapi.ui.Gradient;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

/**
 * The operType string (BUY or SELL) is read throughout to swap the card spinners, the rate used,
 * the header title and which confirm rows show grams.
 */
public class GoldBuySellWindow extends Window {

	/**
	 * Stage value for the input layout; it is the stage of the second and third constructors.
	 */
	public final static int PRP = 1;
	/**
	 * Stage value for the confirmation layout; only the Payment-only constructor selects it.
	 */
	public final static int CMT = 2;
	public final static String OPER_SELL = "SELL";
	public final static String OPER_BUY = "BUY";

	/**
	 * Label for the gram field, passed with eGram to the Validator calls so messages can refer to
	 * it.
	 */
	private TextView tGram;
	private TextView tAmtLabel;
	private EditText eGram;
	private TextView tAmt;
	private Spinner spCardsFrom;
	private Spinner spCardsTo;
	private TextView tCardFrom;
	private TextView tCardTo;
	/**
	 * Last UAH amount computed by calculateSumm, as a two-decimal string; it is not updated when
	 * the gram field is cleared.
	 */
	private String amount;

	private TextWatcher tw;

	/**
	 * Compared against OPER_BUY with equals, so anything other than "BUY" is handled as a sale.
	 */
	private String operType;
	private int stage;
	/**
	 * Only element 0 is read, so a prepare-stage window needs a non-empty list.
	 */
	private List<GoldRates> goldRates;

	/**
	 * Null when the window is opened through the operType constructor; it is read in the prepare
	 * stage only when isRetry is true.
	 */
	private Payment payment;

	/**
	 * When true, the prepare layout preselects the cards and gram count from the earlier payment.
	 */
	private boolean isRetry;

	/**
	 * Called by the watcher on every edit and once more on retry; an empty field resets the
	 * display to 0.00 UAH without touching amount.
	 */
	protected void calculateSumm(CharSequence s) {
		if (eGram != null) {
			if (s.length() > 0) {
				// BUY prices grams with getBuyRate and every other type with getSellRate, both
				// parsed from strings.
				double curRate = (operType.equals(OPER_BUY)) ? Double.valueOf(goldRates.get(0).getBuyRate())
						: Double.valueOf(goldRates.get(0).getSellRate());
				double gram = Double.valueOf(s.toString());
				// BigDecimal keeps the product exact before rounding half-up to cents, e.g. 5
				// grams at rate 1500.5 gives 7502.500, shown as 7502.50.
				this.amount = String.valueOf(BigDecimal.valueOf(gram).multiply(BigDecimal.valueOf(curRate)).setScale(2, BigDecimal.ROUND_HALF_UP));
				tAmt.setText(amount + " " + "UAH");
			} else {
				tAmt.setText("0.00" + " " + "UAH");
			}
		}
	}

	/**
	 * Opens the confirm stage for a Payment already returned by the task; goldRates stays null
	 * because the confirm layout does not price anything.
	 */
	public GoldBuySellWindow(Activity act, Window parent, Payment payment) {
		super(act, parent);
		stage = CMT;
		this.payment = payment;
		operType = payment.getOperType();
		isRetry = false;
	}

	/**
	 * Reopens the input stage for an earlier payment so its cards and grams can be prefilled when
	 * isRetry is true.
	 */
	public GoldBuySellWindow(Activity act, Window parent, Payment payment, List<GoldRates> goldRates, boolean isRetry) {
		super(act, parent);
		stage = PRP;
		this.payment = payment;
		operType = payment.getOperType();
		this.isRetry = isRetry;
		this.goldRates = goldRates;
	}

	/**
	 * Fresh input stage with no Payment, so isRetry must stay false here to keep the prefill code
	 * from reading payment.
	 */
	public GoldBuySellWindow(Activity act, Window parent, String operType, List<GoldRates> goldRates) {
		super(act, parent);
		this.operType = operType;
		stage = PRP;
		this.goldRates = goldRates;
		this.isRetry = false;
	}

	/**
	 * Chooses the layout once per construction from stage; PRP gives the input form and anything
	 * else gives the confirmation.
	 */
	@Override
	protected View constructUI() {
		return (stage == PRP) ? constractPRPWindow() : constractCMTWindow();
	}

	private View constractPRPWindow() {
		// The watcher is attached to eGram further down, after eGram is assigned, so
		// calculateSumm's null check passes once typing starts.
		tw = new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				calculateSumm(s);
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			public void afterTextChanged(Editable s) {}
		};

		// Created before the layout because the watcher and the retry prefill write to it.
		tAmt = new TextView(act);

		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));

		LinearLayout lay = getHeaderPRP();
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setBackgroundColor(Color.parseColor("#343434"));
		tCardFrom = new TextView(act);
		tCardFrom.setText(new TransF(act).getS("From card/account") + ":");
		tCardFrom.setTextColor(Color.WHITE);
		tCardFrom.setPadding(5, 5, 0, 5);
		tCardFrom.setTextSize(16);
		tCardFrom.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		lay.addView(tCardFrom);

		// The two getCardSpinner configurations swap sides by operType: for BUY the "XAU" call
		// fills the source list, for a sale it fills the destination list.
		if (operType.equals(OPER_BUY)) {
			spCardsFrom = UIFactory.getCardSpinner(act, new TransF(act).getS("From card/account"), null, false, true,
					false, false, true, null, "XAU");
		} else {
			spCardsFrom = UIFactory.getCardSpinner(act, new TransF(act).getS("From card/account"), 10001, true, false,
					false, true, true);
		}

		// The stored source card starts with one extra character, e.g. "*1234", which substring(1)
		// drops to compare with the four digits getCard pulls from each spinner label; the loop
		// does not break, so the last matching item is selected.
		if (isRetry) {
			for (int i = 0; i < spCardsFrom.getCount(); i++) {
				String retryCardNum = payment.getCardFrom().substring(1);
				String spinCardNum = getCard(spCardsFrom.getItemAtPosition(i), null);
				if (retryCardNum.equals(spinCardNum))
					spCardsFrom.setSelection(i);
			}
		}

		lay.addView(spCardsFrom, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		lay.addView(UIFactory.createImgLine(act));

		tCardTo = new TextView(act);
		tCardTo.setText(new TransF(act).getS("To card/account") + ":");
		tCardTo.setTextColor(Color.WHITE);
		tCardTo.setPadding(5, 5, 0, 5);
		tCardTo.setTextSize(16);
		tCardTo.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		lay.addView(tCardTo);

		if (operType.equals(OPER_BUY)) {
			spCardsTo = UIFactory.getCardSpinner(act, new TransF(act).getS("To card/account"), 10001, true, false,
					false, true, true);
		} else {
			spCardsTo = UIFactory.getCardSpinner(act, new TransF(act).getS("To card/account"), null, false, true,
					false, false, true, null, "XAU");
		}

		// A 14- or 16-character destination number is cut to its last four digits, e.g. 16
		// characters keep index 12 onward; any other length leaves the empty string.
		if (isRetry) {
			String retryCardNum = "";
			for (int i = 0; i < spCardsTo.getCount(); i++) {
				if (payment.getCardTo().length() == 14) {
					retryCardNum = payment.getCardTo().substring(10);
				} else if (payment.getCardTo().length() == 16) {
					retryCardNum = payment.getCardTo().substring(12);
				}

				String spinCardNum = getCard(spCardsTo.getItemAtPosition(i), null);

				if (retryCardNum.equals(spinCardNum))
					spCardsTo.setSelection(i);
			}
		}

		lay.addView(spCardsTo, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		lay.addView(UIFactory.createImgLine(act));

		// Both columns may stretch and shrink so the label and value share the row width.
		TableLayout tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 10);
		tbl.setColumnStretchable(1, true);
		tbl.setColumnShrinkable(1, true);
		tbl.setColumnStretchable(0, true);
		tbl.setColumnShrinkable(0, true);

		TableRow trGram = new TableRow(act);

		tGram = new TextView(act);
		tGram.setText(new TransF(act).getS("Grams"));
		tGram.setTextColor(Color.WHITE);
		tGram.setPadding(5, 0, 0, 5);
		tGram.setTextSize(16);
		tGram.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tGram.setGravity(Gravity.CENTER_VERTICAL);

		eGram = new EditText(act);
		// At most 7 characters, and the number-only input type rules out signs and decimal points,
		// so the text always parses as a whole gram count.
		eGram.setFilters(new InputFilter[] { (new InputFilter.LengthFilter(7)) });
		eGram.setInputType(InputType.TYPE_CLASS_NUMBER);
		eGram.setGravity(Gravity.CENTER_VERTICAL);
		eGram.addTextChangedListener(tw);

		trGram.addView(tGram, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		trGram.addView(eGram, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		TableRow trAmount = new TableRow(act);

		tAmtLabel = new TextView(act);
		tAmtLabel.setText(new TransF(act).getS("Amount"));
		tAmtLabel.setTextColor(Color.WHITE);
		tAmtLabel.setPadding(5, 0, 0, 5);
		tAmtLabel.setTextSize(16);
		tAmtLabel.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		tAmt.setText("0.00 UAH");
		tAmt.setTextColor(Color.WHITE);
		tAmt.setPadding(5, 0, 0, 5);
		tAmt.setTextSize(16);
		tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		// setText already fires the watcher; the explicit call repeats the same calculation on the
		// same text.
		if (isRetry) {
			eGram.setText(payment.getAmt());
			calculateSumm(eGram.getText().toString());
		}

		trAmount.addView(tAmtLabel, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		trAmount.addView(tAmt, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		tbl.addView(trGram);

		tbl.addView(trAmount);

		lay.addView(tbl);

		lay.addView(UIFactory.createImgLine(act));

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttons.setLayoutParams(lp);

		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				clickContinuePRP();
			}
		});

		button.setText(new TransF(act).getS("Continue"));
		// Continue starts disabled when either spinner has no selection or shows the translated
		// "No card in this currency" placeholder; this is checked once, not when the selection
		// changes later.
		if (spCardsFrom.getSelectedItem() == null || spCardsTo.getSelectedItem() == null) {
			button.setEnabled(false);
		} else if (spCardsFrom.getSelectedItem().toString().equals(new TransF(act).getS("No card in this currency"))
				|| spCardsTo.getSelectedItem().toString().equals(new TransF(act).getS("No card in this currency"))) {
			button.setEnabled(false);
		}
		buttons.addView(button);
		lay.addView(buttons);

		lay.addView(UIFactory.createImgLine(act));

		lay.addView(UIFactory.createImgLine(act));

		sw.addView(lay);

		return sw;
	}

	/**
	 * Builds a read-only summary of the payment: sender rows, then receiver rows, then an Execute
	 * button.
	 */
	private View constractCMTWindow() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		rez.setBackgroundColor(Color.parseColor("#343434"));

		View header = getTransferHeader();
		rez.addView(header);

		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));
		ll.setPadding(10, 0, 10, 0);

		// The XAU amount sits on the debit side (amt_a) for BUY and on the credit side (amt_b)
		// otherwise; a non-empty value must contain "XAU" for the substring to work, and an empty
		// one counts as 0.
		String unciiSt = null;
		if (operType.equals(OPER_BUY)) {
			if (!"".equals(payment.getAmt_a())) {
				unciiSt = payment.getAmt_a().substring(0, payment.getAmt_a().indexOf("XAU"));
			}
		} else {
			if (!"".equals(payment.getAmt_b())) {
				unciiSt = payment.getAmt_b().substring(0, payment.getAmt_b().indexOf("XAU"));
			}
		}

		double unciiD = (unciiSt != null) ? Double.valueOf(unciiSt) : 0;
		// Ounces to grams (31.1 g each, as in GoldRates), rounded half-up to 2 places, e.g. "0.0965XAU"
		// gives 3.00.
		String gramSt = String.valueOf(new BigDecimal(unciiD * 31.1).setScale(2, BigDecimal.ROUND_HALF_UP));

		// This local TableLayout only shares its name with the watcher field.
		TableLayout tw = new TableLayout(act);

		tw.setColumnShrinkable(0, true);
		tw.setColumnStretchable(1, true);

		tw.addView(getCommTableRow(act, new TransF(act).getS("Sender") + ":", payment.getFio_a(), true));
		tw.addView(getCommTableRow(act, new TransF(act).getS("From card/account") + ":", "*" + payment.getCardFrom(),
				false));
		// On the XAU side the converted gram figure replaces the raw amount; the other side shows
		// the server string as given.
		if (operType.equals(OPER_BUY)) {
			tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", gramSt + " XAU", false));
		} else {
			tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", payment.getAmt_a(), false));
		}
		tw.addView(getCommTableRow(act, new TransF(act).getS("Commission") + ":", payment.getComis_a(), false));

		tw.addView(getCommTableRow(act, new TransF(act).getS("Receiver") + ":", payment.getFio_b(), true));

		// A bare four-digit destination gets the same "*" prefix the source card always gets;
		// longer values are shown as they are.
		String cardTo = "";
		if (payment.getCardTo().length() == 4) {
			cardTo = "*" + payment.getCardTo();
		} else {
			cardTo = payment.getCardTo();
		}

		tw.addView(getCommTableRow(act, new TransF(act).getS("To card/account") + ":", cardTo, false));
		if (operType.equals(OPER_SELL)) {
			tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", gramSt + " XAU", false));
		} else {
			tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", payment.getAmt_b(), false));
		}
		tw.addView(getCommTableRow(act, new TransF(act).getS("Commission") + ":", payment.getComis_b(), false));

		ll.addView(tw);

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttons.setLayoutParams(lp);

		Button save = new Button(act);

		save.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				clickContinueCMT();
			}
		});
		save.setText(new TransF(act).getS("Execute"));
		buttons.addView(save);

		int displayHeight = act.getWindowManager().getDefaultDisplay().getHeight();
		// Integer division makes this about 55% of the display, e.g. 400 px gives 400 - 4 * 45 =
		// 220.
		int height = displayHeight - (displayHeight / 100) * 45;

		// Screens shorter than 480 px wrap the details in an ETLayout of that height with up and
		// down arrow images; taller screens add them directly.
		if (displayHeight < 480) {
			ETLayout etl = new ETLayout(act, ll, height, R.drawable.arrow_up, R.drawable.arrow_down);
			rez.addView(etl, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		} else {
			rez.addView(ll, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}

		rez.addView(buttons);
		sw.addView(rez, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		return sw;
	}

	/**
	 * Header for the confirm stage: a gradient table row with the gold icon and a title, framed by
	 * header lines above and below.
	 */
	private View getTransferHeader() {
		LinearLayout head = new LinearLayout(act);
		head.setOrientation(LinearLayout.VERTICAL);

		TableLayout t = new TableLayout(act);
		t.setColumnStretchable(2, true);
		t.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// Gradient from black to the screen's #343434 background, made partly transparent.
		t.setBackgroundDrawable(new Gradient(new int[] { Color.parseColor("#000000"), Color.parseColor("#343434") }, 0).SetTransparency(10));

		t.addView(UIFactory.createHeaderLine(act));

		TableRow tr = new TableRow(act);

		ImageView phone = new ImageView(act);
		phone.setPadding(10, 10, 0, 5);

		phone.setImageResource(R.drawable.gold_icon);
		tr.addView(phone);

		TextView text1 = new TextView(act);
		text1.setTextSize(16);
		text1.setTextColor(Color.WHITE);
		text1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		// BUY gets the "Sale gold" title and any other type "Buy gold", matching getHeaderPRP.
		if (operType.equals(OPER_BUY))
			text1.setText(new TransF(act).getS("Sale gold"));
		else
			text1.setText(new TransF(act).getS("Buy gold"));
		text1.setPadding(10, 10, 0, 0);
		text1.setGravity(Gravity.CENTER_VERTICAL);
		tr.addView(text1);

		t.addView(tr);

		head.addView(t);

		head.addView(UIFactory.createHeaderLine(act));

		return head;
	}

	/**
	 * Builds a two-cell label and value row; header rows get larger top padding (10 instead of 5)
	 * and bold text in both cells.
	 */
	private TableRow getCommTableRow(Activity act, String name, String value, boolean isHeader) {
		TableRow tr = new TableRow(act);
		tr.setPadding(0, (isHeader) ? 10 : 5, 0, 0);
		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setTextColor(Color.WHITE);
		if (isHeader)
			tw1.setTypeface(Typeface.DEFAULT_BOLD);
		tr.addView(tw1, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setPadding(5, 0, 0, 0);
		// A null or empty value leaves the second cell blank and the label at its natural width;
		// otherwise the value is trimmed and the label fixed at 130.
		if (value != null && value.length() > 0) {
			tw2.setText(value.trim());
			tw1.setWidth(130);
		}
		if (isHeader)
			tw2.setTypeface(Typeface.DEFAULT_BOLD);
		tw2.setTextColor(Color.WHITE);
		tr.addView(tw2, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		return tr;
	}

	/**
	 * Prepare-stage header; the title follows the same BUY-to-"Sale gold" mapping as
	 * getTransferHeader.
	 */
	private LinearLayout getHeaderPRP() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		if (operType.equals(OPER_BUY)) {
			rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Sale gold"), R.drawable.gold_icon, new TransF(
					act).getS("help_gold")));
		} else {
			rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Buy gold"), R.drawable.gold_icon, new TransF(
					act).getS("help_gold")));
		}
		return rez;
	}

	/**
	 * Demo mode stops with a message; otherwise the gram field must be filled and at least 1.0
	 * before any card is read.
	 */
	private void clickContinuePRP() {
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, this, new TransF(act).getS("Operation is not allowed in demo mode"), true);
			rw.show();
		} else if (Validator.validateEmptyField(act, new Object[] { tGram, eGram })
				&& Validator.validateMinValueField(act, new Object[] { tGram, eGram }, 1.0, new TransF(act).getS("Grams"))) {
			HideKeyboard.hideSoftKeyboard(act);

			String aselectedItem = (String) spCardsFrom.getSelectedItem();
			String acard = getCard(aselectedItem, new TransF(act).getS("No card/account to be debited"));

			String gram = eGram.getText().toString();

			String bselectedItem = (String) spCardsTo.getSelectedItem();
			String bcard = getCard(bselectedItem, new TransF(act).getS("No card/account to be credited"));

			// Put out the data
			Payment pay = new Payment();
			// Stage 1 marks this as the prepare request; the confirm step sends the returned
			// Payment back with stage 2.
			pay.setStage(1);
			pay.setCardFrom(acard);
			pay.setCardTo(bcard);
			pay.setGram(gram);
			pay.setAmtCcy("XAU");
			// Any operType other than BUY is sent as SELL.
			if (operType.equals(OPER_BUY)) {
				pay.setOperType(OPER_BUY);
			} else {
				pay.setOperType(OPER_SELL);
			}

			// The task runs through AccessController.doOperation rather than being started here
			// directly.
			BuySellGoldTask bsgt = new BuySellGoldTask(act, this, pay);
			AccessController controller = new AccessController(bsgt);
			controller.doOperation();
		}
	}

	/**
	 * Sends the payment shown on screen, unchanged apart from its stage, so the executed values
	 * match what was confirmed.
	 */
	private void clickContinueCMT() {
		payment.setStage(2);
		BuySellGoldTask bsgt = new BuySellGoldTask(act, this, payment);
		AccessController controller = new AccessController(bsgt);
		controller.doOperation();
	}

	/**
	 * Returns the four characters after "(*" in a spinner label, e.g. "Card (*1234)" gives "1234",
	 * and returns "" on any failure.
	 */
	private String getCard(Object aselectedItem, String message) {
		String acard = "";
		try {
			// A null item is turned into an exception carrying the caller's message so it goes
			// through the same catch block and is printed.
			if (aselectedItem == null) {
				throw new Exception(message);
			}
			String sacard = aselectedItem.toString();
			// If "(*" is absent, indexOf gives -1 and start becomes 1, so the four characters
			// after the first are taken instead.
			int start = sacard.indexOf("(*") + 2;
			acard = sacard.substring(start, start + 4);
		} catch (Exception ex) {
			// Failures are only printed; callers receive the empty string and carry on with it.
			ex.printStackTrace(System.err);
		}
		return acard;
	}

}
