/*
 * Builds the form for opening a Deposilka. The form has a currency spinner with an interest-rate
 * label, a start amount, a card to debit, and a growing table of chosen cards. cardItems holds the
 * chosen card names. Adding or removing a card rebuilds the table, refills the add-card spinner
 * with the cards not yet chosen, and turns the open button on or off. The open button stays
 * disabled until the table has at least one card. When pressed, it checks the amount, builds a
 * Deposilka from every field and passes it to a DepositsOperation.
 */
package ua.renlalix.dep.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.dep.R;
import ua.renlalix.dep.model.Deposilka;
import ua.renlalix.dep.model.DepositType;
import ua.renlalix.dep.tasks.DepositsOperation;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class DeposilkaWindow extends Window {

	/**
	 * Kept as a field because openDeposilka passes this label to the empty-field validator along
	 * with eAmt.
	 */
	private TextView tAmount;
	private EditText eAmt;
	/**
	 * Rate label under the currency spinner, rewritten by the spinner's selection listener.
	 */
	private TextView tPerc;
	private Spinner spCur;
	private Spinner spCards;
	private Spinner spAddCard;
	private TableLayout tblCards;
	private Button btnAddCard;
	private Button btnOpen;
	/**
	 * Stored so that addCardToTable can scroll it to the bottom after the card table grows.
	 */
	private ScrollView sw;
	private DepositType depositType;
	/**
	 * Names the user may add, read once in the constructor; loadCardTbl offers only those not
	 * already in cardItems.
	 */
	private String[] activeCards;
	/**
	 * Card names chosen for the table, in the order they were added, with no duplicates because
	 * addCardToTable checks before adding.
	 */
	private ArrayList<String> cardItems = new ArrayList<String>();
	
	/**
	 * Display-only rate strings: the UAH one is shown for the currency code "UAH" and the other
	 * for any other code.
	 */
	private static final String irUAH = "10%";
	private static final String irOther = "6%";
	
	public DeposilkaWindow(Activity act, Window parent, DepositType depositType) {
		super(act, parent);
		this.depositType = depositType;
		activeCards = UserData.getCardNames(true, true, false, true, true);
	}

	@Override
	protected View constructUI()
	{	
		// The header and the whole form sit inside this scroll view, so the header scrolls away
		// with the content.
		sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Deposilka"), R.drawable.cards_white, new TransF(act).getS("deposilka")));
		rez.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		TableLayout tblCur = new TableLayout(act);
		tblCur.setPadding(0, 5, 0, 5);
		tblCur.setColumnStretchable(0, true);
		TableRow trCur = new TableRow(act);
		LinearLayout llCur = new LinearLayout(act);
		llCur.setOrientation(LinearLayout.VERTICAL);
		TextView tCur = new TextView(act);
		tCur.setText(new TransF(act).getS("Currency")+":");
		tCur.setTextColor(Color.WHITE);
		tCur.setPadding(5, 0, 0, 0);
		tCur.setGravity(Gravity.CENTER_VERTICAL);
		tCur.setTextSize(16);
		tCur.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		llCur.addView(tCur);
		tPerc = new TextView(act);
		// Starts with the UAH rate whatever the first currency is; the selection listener below
		// replaces it when an item is selected.
		tPerc.setText(new TransF(act).getS("Interest rate")+" "+irUAH);
		tPerc.setTextColor(Color.WHITE);
		tPerc.setPadding(5, 0, 0, 5);
		tPerc.setGravity(Gravity.CENTER_VERTICAL);
		tPerc.setTextSize(12);
		tPerc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		llCur.addView(tPerc);
		trCur.addView(llCur);
		spCur = new Spinner(act);
		final String[] cds = UserData.getCurrencies();
        ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
                android.R.layout.simple_spinner_item, cds);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCur.setAdapter(aa);
        spCur.setSelection(0);
        spCur.setPrompt(new TransF(act).getS("Currency"));
        spCur.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int indx, long arg3) {
				// Chooses the label text from the selected code, e.g. "UAH" gives "Interest rate
				// 10%" and any other code gives the 6% text.
				if (cds[indx].equals("UAH")) {
					tPerc.setText(new TransF(act).getS("Interest rate") +" "+ irUAH);
				} else {
					tPerc.setText(new TransF(act).getS("Interest rate") +" "+ irOther);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
        trCur.addView(spCur);
        tblCur.addView(trCur, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        rez.addView(tblCur);
        
        // AMOUNT
        TableLayout tblAmount = new TableLayout(act);
        tblAmount.setColumnStretchable(1, true);
        TableRow trAmount = new TableRow(act);
        LinearLayout llAmt = new LinearLayout(act);
        llAmt.setOrientation(LinearLayout.VERTICAL);
		tAmount = new TextView(act);
	    tAmount.setText(new TransF(act).getS("Start amount")+":");
	    tAmount.setTextColor(Color.WHITE);
	    tAmount.setWidth(170);
	    tAmount.setPadding(5, 0, 0, 5);
	    tAmount.setGravity(Gravity.CENTER_VERTICAL);
	    tAmount.setTextSize(16);
	    tAmount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    llAmt.addView(tAmount);
	    TextView tAmountDesc = new TextView(act);
	    tAmountDesc.setText(new TransF(act).getS("Minimum of 1 unit"));
	    tAmountDesc.setTextColor(Color.WHITE);
	    tAmountDesc.setWidth(170);
	    tAmountDesc.setPadding(5, 0, 0, 5);
	    tAmountDesc.setGravity(Gravity.CENTER_VERTICAL);
	    tAmountDesc.setTextSize(12);
	    tAmountDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    llAmt.addView(tAmountDesc);
	    trAmount.addView(llAmt);
	    eAmt = new EditText(act);
	    eAmt.setSingleLine(true);
	    eAmt.setWidth(LayoutParams.FILL_PARENT);
	    // Decimal number input, so a value like 2.50 can be typed; openDeposilka still checks that
	    // it parses and is at least 1.
	    eAmt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
	    trAmount.addView(eAmt, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    tblAmount.addView(trAmount, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    rez.addView(tblAmount);
	    rez.addView(UIFactory.createImgLine(act));
	    
	    // CARDS
	    TextView tCard = new TextView(act);
	    tCard.setText(new TransF(act).getS("Card to be debited the start amount")+":");
	    tCard.setTextColor(Color.WHITE);
	    tCard.setPadding(5, 5, 0, 5);
	    tCard.setTextSize(16);
	    tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    rez.addView(tCard);
	    // The card flags here match the ones passed to UserData.getCardNames in the constructor,
	    // so this spinner and the add-card list come from the same set of cards.
	    spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("Card to be debited the start amount"), null, true, true, false, true, true);
	    rez.addView(spCards);
	    rez.addView(UIFactory.createImgLine(act));
	    
	    // cards table
	    TextView tCards = new TextView(act);
	    tCards.setText(new TransF(act).getS("Cards, which will be connected to moneybox")+":");
	    tCards.setTextColor(Color.WHITE);
	    tCards.setPadding(5, 5, 0, 5);
	    tCards.setTextSize(16);
	    tCards.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    rez.addView(tCards);
	    tblCards = new TableLayout(act);
	    tblCards.setBackgroundColor(Color.GRAY);
	    // Column 0 holds the card name and may shrink; column 1 holds the delete icon.
	    tblCards.setColumnShrinkable(0, true);
	    tblCards.setColumnStretchable(1, true);
	    rez.addView(tblCards);
	    // This spinner's first contents come from UIFactory; after the first add or remove,
	    // loadCardTbl replaces its adapter.
	    spAddCard = UIFactory.getCardSpinner(act, new TransF(act).getS("Add card"), null, true, true, false, true, true);
	    rez.addView(spAddCard);
	    rez.addView(UIFactory.createImgLine(act));
	    
	    // buttons
	    TableLayout tblBtns = new TableLayout(act);
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(2, 5, 0, 5);
        tblBtns.setPadding(5, 5, 5, 5);
        tblBtns.setColumnShrinkable(0, true);
        tblBtns.setColumnStretchable(1, true);
        tblBtns.setLayoutParams(lp);
        TableRow trBtns = new TableRow(act);
        btnAddCard = new Button(act);
        btnAddCard.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        btnAddCard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				addCardToTable((String) spAddCard.getSelectedItem());
			}
		});
        btnAddCard.setText(new TransF(act).getS("Add card"));
        trBtns.addView(btnAddCard);
        LinearLayout llbtnOpen = new LinearLayout(act);
	    llbtnOpen.setPadding(2, 0, 0, 0);
        btnOpen = new Button(act);
        btnOpen.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        btnOpen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openDeposilka();
			}
		});
        btnOpen.setText(new TransF(act).getS("Pay"));
        // Disabled until checkEnableBtn sees at least one card in cardItems.
        btnOpen.setEnabled(false);
        llbtnOpen.addView(btnOpen, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        trBtns.addView(llbtnOpen, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tblBtns.addView(trBtns);
        rez.addView(tblBtns);
        rez.addView(UIFactory.createImgLine(act));
	    
		sw.addView(rez);
		return sw;
	}

	private void openDeposilka() {
		// The label is passed with the field so the validator can point to which field is empty.
		boolean valid = Validator.validateEmptyField(act, new Object[]{tAmount, eAmt});
	    if (valid) {
	    	Double amt = Double.valueOf(0.0);
	    	try {
	    		// Text that does not parse, such as "abc", shows the minimum-amount toast and
	    		// stops before the range check.
	    		amt = Double.parseDouble(eAmt.getText().toString());
	    	} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(act, new TransF(act).getS("Minimum of 1 unit"), Toast.LENGTH_LONG).show();
				return;
			}
	    	
	    	// Values below one are refused, e.g. 0.5 shows the toast and sends nothing; 1 and
	    	// above go on.
	    	if (amt < 1) {
	    		Toast.makeText(act, new TransF(act).getS("Minimum of 1 unit"), Toast.LENGTH_LONG).show();
	    	} else { 
	    		Deposilka deposilka = new Deposilka();
	    		// The amount is sent as the typed text, not the parsed double.
	    		deposilka.setAmt(eAmt.getText().toString());
	    		deposilka.setCard(PaymentUtil.getCardNum(act, spCards.getSelectedItem(), new TransF(act).getS("No card to be debited")));
	    		deposilka.setCcy(spCur.getSelectedItem().toString());
	    		String[] cards = new String[cardItems.size()];
	    		String card;
	    		// Turns each chosen card name into a card number, in the same order as cardItems.
	    		for (int i = 0; i < cardItems.size(); i++) {
	    			card = cardItems.get(i);
					cards[i] = PaymentUtil.getCardNum(act, card, new TransF(act).getS("No card to be debited"));
				}
	    		deposilka.setCards(cards);
	    		
	    		// This window becomes the parent of the result or error window that the operation
	    		// opens.
	    		new AccessController(new DepositsOperation(act, DepositsOperation.OPEN_DEPOSILKA, this, deposilka)).doOperation();
	    	}
	    }
	}

	private void loadCardTbl() {
		// Clears the old rows first because the table is rebuilt from cardItems on every change.
		tblCards.removeAllViewsInLayout();
		if (!cardItems.isEmpty()) {
			tblCards.setVisibility(View.VISIBLE);
			// Each row's delete icon captures its own card name, so a click removes exactly that
			// entry.
			for (final String card : cardItems) {
				TableRow tr = new TableRow(act);
		        tr.setBackgroundColor(Color.parseColor("#343434"));
		        TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(
		        		LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		        trParams.setMargins(1, 1, 1, 1);
		        tr.setLayoutParams(trParams);
		        TextView tv = new TextView(act);
		        tv.setText(card);
		        tv.setTextColor(Color.WHITE);
		        tv.setPadding(5, 5, 0, 5);
		        tv.setTextSize(16);
		        tv.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		        tr.addView(tv);
		        ImageView im = new ImageView(act);
		        im.setImageResource(android.R.drawable.ic_delete);
		        im.setPadding(0, 0, 5, 0);
		        im.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						removeCardFromTable(card);
					}
				});
		        tr.addView(im);
		        tblCards.addView(tr);
			}
		} else {
			// With no chosen cards the grey table is hidden rather than shown empty.
			tblCards.setVisibility(View.GONE);
		}
		// Offers only the cards not yet chosen. Example: activeCards A, B, C with B chosen gives A
		// and C.
		List<String> list = new ArrayList<String>();
		for(String s: activeCards)
		{
		    if(!cardItems.contains(s))
		    {
		        list.add(s);
		    }
		}
		if (!list.isEmpty()) {
			ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
	                android.R.layout.simple_spinner_item, list);
	        aa.setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
	        spAddCard.setAdapter(aa);
	        spAddCard.setVisibility(View.VISIBLE);
	        btnAddCard.setEnabled(true);
		} else {
			// Once every active card has been chosen, the spinner is hidden and the add button
			// disabled; removing a card brings them back.
			spAddCard.setVisibility(View.GONE);
			btnAddCard.setEnabled(false);
		}
	}

	private void addCardToTable(String card) {
		// Picking a card already in the table changes nothing, but the table is still rebuilt.
		if (!cardItems.contains(card))
			cardItems.add(card);
		loadCardTbl();
		checkEnableBtn();
		// The scroll is posted so that it runs after the new rows have been laid out, letting the
		// view reach the real bottom.
		sw.post(new Runnable() {

			@Override
			public void run() {
				sw.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}
	
	private void removeCardFromTable(String card) {
		cardItems.remove(card);
		loadCardTbl();
		checkEnableBtn();
	}

	/**
	 * Keeps the open button in step with cardItems; it must run after every add or remove.
	 */
	private void checkEnableBtn() {
		if (cardItems.isEmpty())
    		btnOpen.setEnabled(false);
        else
        	btnOpen.setEnabled(true);
	}
}
