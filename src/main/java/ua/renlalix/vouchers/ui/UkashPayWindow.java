/*
 * Builds a Ukash voucher payment screen in one of two modes and sends the payment request. With no
 * info model, the screen has a card spinner and a nominal spinner so the user can choose what to
 * pay. With an info model, it shows that model's name, nominal, total with commission and card as
 * read-only green text. Both modes end with the same Pay button. Its click runs createPayment,
 * which builds a UkashPayAR from the spinner choices or from the info model and passes it to
 * UkashPayGetter through AccessController.
 */
package ua.renlalix.vouchers.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.skype.R;
import ua.renlalix.vouchers.model.PayUkashModel;
import ua.renlalix.vouchers.model.UkashInfoModel;
import ua.renlalix.vouchers.request.UkashPayAR;
import ua.renlalix.vouchers.tasks.UkashPayGetter;

public class UkashPayWindow extends Window {


	private Activity act;
	private Window parent;
	private Spinner spAmt;
	private Spinner spCards;
	private Button bContinue;
	/**
	 * Holds the request built by the latest createPayment call; each click replaces it.
	 */
	private UkashPayAR ar;
	private TextView tCards;
	private TextView tAmt;
	private TableLayout tbl;
	
	/**
	 * Selects the mode: null means the user picks amount and card, and non-null means the screen
	 * confirms this model's values and pays with its inner model.
	 */
	private UkashInfoModel modelInfo;
	
	/**
	 * Leaves modelInfo null, so windows built this way always show the selection layout.
	 */
	public UkashPayWindow(Activity act, Window parent) {
		super(act, parent);
		this.act = act;
		this.parent = parent;
	}
	
	private boolean isTest;
	/**
	 * A non-null _infoModel makes constructUI build the confirmation layout instead of the
	 * spinners.
	 */
	public UkashPayWindow(Activity act, Window parent,boolean _isTest,UkashInfoModel _infoModel) {
		super(act, parent);
		this.act = act;
		this.parent = parent;
		this.isTest = _isTest;
		modelInfo = _infoModel;
	}


	/**
	 * The table is created before the branch because constructPayWindow adds the nominal row to
	 * it, while the confirmation branch builds its own table and never attaches tbl.
	 */
	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments UKASH"), R.drawable.ic_ukash, new TransF(act).getS("Payments UKASH")));

		tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 0);
		// Column 0 holds labels and may shrink, while column 1 holds values or the spinner and
		// takes the remaining width.
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);
		
		if(modelInfo == null)
			constructPayWindow(rez);
		else
			constructComissWindow(rez);

		
		return rez;
	}


	/**
	 * Adds views top to bottom: card label, card spinner, divider line, nominal table, Pay button.
	 * This order is the on-screen order.
	 */
	private void constructPayWindow(LinearLayout rez) {
		tCards = new TextView(act);
		tCards.setText(new TransF(act).getS("From card") + ":");
		tCards.setPadding(5, 0, 0, 5);
		tCards.setGravity(Gravity.FILL_VERTICAL);
		tCards.setTextSize(16);
		tCards.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		// Full width, height wrapped to the content.
		rez.addView(tCards, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// createPayment later turns the selected item's text into a card number with
		// PaymentUtil.getCardNum.
		spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);
		rez.addView(spCards, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rez.addView(UIFactory.createHeaderLine(act));
		
		tbl.addView(getSpinnerNominal(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rez.addView(tbl, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		rez.addView(getButtonContinue());
	}
	
	/**
	 * Shows each value from modelInfo beside a translated label. The nominal has " EUR" appended,
	 * and the commission total and card are shown as given.
	 */
	private void constructComissWindow(LinearLayout rez) {
		TextView tFio = new TextView(act);
		tFio.setText(new TransF(act).getS("FIO")+ ":");
		tFio.setPadding(5, 0, 0, 5);
		tFio.setTextSize(16);
		tFio.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tFio, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		TextView tFioModel = new TextView(act);
		tFioModel.setPadding(5, 0, 0, 5);
		tFioModel.setTextSize(16);
		tFioModel.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tFioModel.setTextColor(Color.parseColor("#78c10c"));
		tFioModel.setText(modelInfo.getFio());
		rez.addView(tFioModel, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		TableLayout tblcomiss = new TableLayout(act);
		tblcomiss.setPadding(5, 0, 0, 5);
		tblcomiss.setColumnShrinkable(0, true);
		tblcomiss.setColumnStretchable(1, true);
	
		
		TableRow trNomial = new TableRow(act);
		TextView tNominalLable = new TextView(act);
		tNominalLable.setPadding(5, 0, 0, 5);
		tNominalLable.setTextSize(16);
		tNominalLable.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tNominalLable.setText(new TransF(act).getS("Nominal") + ":");
		trNomial.addView(tNominalLable, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		TextView tNominal = new TextView(act);
		tNominal.setPadding(5, 0, 0, 5);
		tNominal.setTextSize(16);
		tNominal.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tNominal.setTextColor(Color.parseColor("#78c10c"));
		tNominal.setText(modelInfo.getNominal() + " EUR");
		trNomial.addView(tNominal, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		tblcomiss.addView(trNomial);
		
		
		TableRow trAmt = new TableRow(act);
		TextView tAmtLable = new TextView(act);
		tAmtLable.setPadding(5, 0, 0, 5);
		tAmtLable.setTextSize(16);
		tAmtLable.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tAmtLable.setText(new TransF(act).getS("WitchComiss") + ":");
		trAmt.addView(tAmtLable, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		TextView tAmt = new TextView(act);
		tAmt.setPadding(5, 0, 0, 5);
		tAmt.setTextSize(16);
		tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tAmt.setTextColor(Color.parseColor("#78c10c"));
		tAmt.setText(modelInfo.getWitch_comiss());
		trAmt.addView(tAmt, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		tblcomiss.addView(trAmt);
		
		TableRow trCard = new TableRow(act);
		TextView tCardLable = new TextView(act);
		tCardLable.setPadding(5, 0, 0, 5);
		tCardLable.setTextSize(16);
		tCardLable.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tCardLable.setText(new TransF(act).getS("From card") + ":");
		trCard.addView(tCardLable, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		TextView tCard = new TextView(act);
		tCard.setPadding(5, 0, 0, 5);
		tCard.setTextSize(16);
		tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tCard.setTextColor(Color.parseColor("#78c10c"));
		tCard.setText(modelInfo.getCard());
		trCard.addView(tCard, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		tblcomiss.addView(trCard);
		
		rez.addView(tblcomiss, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rez.addView(UIFactory.createHeaderLine(act));

		rez.addView(getButtonContinue(),LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		new PayUkashModel();
		// Sets the model's show-result flag every time this layout is built, after the views are
		// filled.
		modelInfo.setShowResult(true);
		
	}


	private View getSpinnerNominal() {
		TableRow trAmt = new TableRow(act);
		
		tAmt = new TextView(act);
		tAmt.setText(new TransF(act).getS("Nominal") + ":");
		tAmt.setPadding(5, 0, 0, 5);
		tAmt.setTextSize(16);
		tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAmt.addView(tAmt, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);	
		
		spAmt = new Spinner(act);
		// Each entry must be a number, a space, then the currency, because createPayment keeps
		// only the text before the first space. For example, "50 EUR" is sent as "50".
		String[] amtArray = { "10 EUR", "20 EUR", "50 EUR", "100 EUR" };
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, amtArray);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
		spAmt.setAdapter(spinnerArrayAdapter);
		
		spAmt.setPadding(10, 0, 0, 0);
		trAmt.addView(spAmt);

		return trAmt;
	}
	/**
	 * Both modes call this, so bContinue always refers to the button from the latest call. The
	 * wrapper layout supplies the padding around the button.
	 */
	private View getButtonContinue() {
		
		LinearLayout llbtn = new LinearLayout(act);
		llbtn.setPadding(10, 10, 10, 0);
		
		bContinue = new Button(act);
		bContinue.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		bContinue.setGravity(Gravity.CENTER); 
		bContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				createPayment();
			}
		});
		bContinue.setText(new TransF(act).getS("Pay"));
		llbtn.addView(bContinue, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		return llbtn;
	}

	/**
	 * The branch mirrors constructUI. With no info model, the request is built from the spinners.
	 * Otherwise the request reuses the model held inside modelInfo.
	 */
	private void createPayment() {
		if(modelInfo == null)
		{
			PayUkashModel model = new PayUkashModel();
			String strAmt = spAmt.getSelectedItem().toString();
			String amount;
			// indexOf finds the space in every entry of amtArray, so the substring never gets a
			// negative end index.
			amount = strAmt.substring(0,strAmt.indexOf(" "));
			model.setAmt(amount);
			String card = PaymentUtil.getCardNum(act, spCards.getSelectedItem().toString(), "");
			model.setCard(card);
			// The selection path sends IsTest 1, and the confirmation path sends 0 on the info
			// model's own model.
			model.setIsTest(1);
			ar = new UkashPayAR(model);
		}
		else
		{
			modelInfo.getModel().setIsTest(0);
			ar = new UkashPayAR(modelInfo.getModel());
			
		}
		// The getter gets the request, a translated "Result" title and the parent window, and
		// doOperation runs it through AccessController.
		new AccessController(new UkashPayGetter(act, ar, new TransF(act).getS("Result"),parent)).doOperation();		
		
		
	}
}
