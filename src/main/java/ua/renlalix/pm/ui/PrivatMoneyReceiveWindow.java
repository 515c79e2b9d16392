/*
 * Shows a form for receiving a transfer onto one of the user's cards and hands the filled PMTrans
 * to a PMTask. constructUI builds the views and keeps the inputs in fields, which receive reads
 * when the button is tapped, so constructUI must run first. receive validates in a fixed order and
 * stops at the first failure. On success it writes the card's last four digits, control number,
 * amount, currency and first and last names into the PMTrans given to the constructor. It then
 * runs a PMTask with code 5 through an AccessController.
 */
package ua.renlalix.pm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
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

import java.util.Arrays;
import java.util.List;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.pm.R;
import ua.renlalix.pm.model.PMTrans;
import ua.renlalix.pm.tasks.PMTask;

public class PrivatMoneyReceiveWindow extends Window {
	/**
	 * The caller's transaction object, not a copy; receive writes the form values into it before
	 * handing it to the task.
	 */
	private PMTrans pmt;
	private Spinner spCards;
	private EditText etControl;
	/**
	 * Kept as a field because receive passes this label together with etAmt to Validator.
	 */
	private TextView tamt;
	private EditText etAmt;
	private Spinner spCcy;
	private EditText etSName;
	private EditText etFName;
	/**
	 * Used by receive only as the view for hiding the soft keyboard.
	 */
	private EditText etMName;
	
	public PrivatMoneyReceiveWindow(Activity act, Window parent, PMTrans pmt) {
		super(act, parent);
		this.pmt = pmt;
	}
	
	@Override
    protected View constructUI() {  
        
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
		
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Receipt of transfer"), R.drawable.earth, new TransF(act).getS("pm_receive")));

        LinearLayout ll = new LinearLayout(act);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(Color.parseColor("#343434"));
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll.setPadding(10,0,10,0);

        TextView tcard = new TextView(act);
        tcard.setText(new TransF(act).getS("To card")+":");
        tcard.setTextColor(Color.WHITE);
        tcard.setPadding(5, 5, 0, 5);
        tcard.setTextSize(16);
        tcard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        ll.addView(tcard);
        
        // receive parses the selected item's toString for the card's last four digits, so its
        // label must contain "(*" followed by those four characters.
        spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("To card"), null, true, false, true, false, true);        
        
        ll.addView(spCards);

        TextView tcontrol = new TextView(act);
        tcontrol.setText(new TransF(act).getS("Control number")+":");
        tcontrol.setTextColor(Color.WHITE);
        tcontrol.setGravity(Gravity.CENTER_HORIZONTAL);
        // setWidth takes pixels, so the label width does not scale with screen density.
        tcontrol.setWidth(150);
        tcontrol.setTextSize(16);
        tcontrol.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        ll.addView(tcontrol);
        
        etControl = new EditText(act);
        etControl.setSingleLine();
        ll.addView(etControl);

        TableLayout tl1 = new TableLayout(act);
        tl1.setPadding(0, 10, 0, 10);
        tl1.setColumnStretchable(1, true);

        TableRow tr2 = new TableRow(act);
        tamt = new TextView(act);
        tamt.setText(new TransF(act).getS("Amount")+":");
        tamt.setTextColor(Color.WHITE);
        tamt.setGravity(Gravity.CENTER_HORIZONTAL);
        tamt.setWidth(150);
        tamt.setTextSize(16);
        tamt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr2.addView(tamt);
        
        etAmt = new EditText(act);
        // The number class with the decimal flag lets a decimal point through; with no signed
        // flag, no minus sign can be typed.
        etAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etAmt.setSingleLine();
        tr2.addView(etAmt);
        tl1.addView(tr2);
        
        TableRow tr3 = new TableRow(act);
        TextView tccy = new TextView(act);
        tccy.setText(new TransF(act).getS("Currency")+":");
        tccy.setTextColor(Color.WHITE);
        tccy.setGravity(Gravity.CENTER_HORIZONTAL);
        tccy.setWidth(150);
        tccy.setTextSize(16);
        tccy.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr3.addView(tccy);
        
        spCcy = new Spinner(act);
        // The chosen code is copied as text into the PMTrans currency; the list has three items,
        // so a selection always exists.
        String[] cds = {"UAH", "USD", "EUR"};
        @SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act,android.R.layout.simple_spinner_item,(List)Arrays.asList(cds));
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);      
		spCcy.setAdapter(aa);
		spCcy.setPrompt(new TransF(act).getS("Currency") + ":");

        tr3.addView(spCcy);
        tl1.addView(tr3);

        TableRow tr4 = new TableRow(act);
        TextView tsname = new TextView(act);
        tsname.setText(new TransF(act).getS("Surname")+":");
        tsname.setTextColor(Color.WHITE);
        tsname.setGravity(Gravity.CENTER_HORIZONTAL);
        tsname.setWidth(150);
        tsname.setTextSize(16);
        tsname.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr4.addView(tsname);
        
        etSName = new EditText(act);
        etSName.setSingleLine();
        tr4.addView(etSName);
        tl1.addView(tr4);
        
        TableRow tr5 = new TableRow(act);
        TextView tfname = new TextView(act);
        tfname.setText(new TransF(act).getS("Name")+":");
        tfname.setTextColor(Color.WHITE);
        tfname.setGravity(Gravity.CENTER_HORIZONTAL);
        tfname.setWidth(150);
        tfname.setTextSize(16);
        tfname.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr5.addView(tfname);
        
        etFName = new EditText(act);
        etFName .setSingleLine();
        tr5.addView(etFName );
        tl1.addView(tr5);
        
        TableRow tr6 = new TableRow(act);
        TextView tmname = new TextView(act);
        tmname.setText(new TransF(act).getS("Middle name")+":");
        tmname.setTextColor(Color.WHITE);
        tmname.setGravity(Gravity.CENTER_HORIZONTAL);
        tmname.setWidth(150);
        tmname.setTextSize(16);
        tmname.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr6.addView(tmname);
        
        etMName = new EditText(act);
        etMName.setSingleLine();
        tr6.addView(etMName);
        tl1.addView(tr6);
        
        ll.addView(tl1);
		
	    LinearLayout buttons = new LinearLayout(act);
	    buttons.setPadding(20, 5, 20, 5);
	    buttons.setOrientation(LinearLayout.VERTICAL);
	    buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    
	    Button receive = new Button(act);
	    // The only path into receive; nothing is submitted until this button is tapped.
	    receive.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				receive();
			}
		});
	    receive.setText(new TransF(act).getS("Receive"));
	    buttons.addView(receive);
	    
	    ll.addView(buttons);
		
	    rez.addView(ll);
	    sw.addView(rez);
        return sw;
    }

	private void receive() {
		// Nothing else happens unless the Validator check on the amount label and field returns
		// true.
		if (Validator.validateEmptyField(act, new Object[] { tamt, etAmt })) {
			HideKeyboard.hideSoftKeyboard(act, etMName);
			String amt = etAmt.getText().toString();
			String lname = etSName.getText().toString();
			String fname = etFName.getText().toString();
			// Checks run in order and stop at the first failure: amount, last name, first name,
			// then card. For example, with amount "10" and an empty surname, only "Enter last
			// name" shows, pointing at etSName.
			if (amt.equals("")) {
				DialogFactory.showError(act, new TransF(act).getS("Enter amount"), etAmt);
			} else if (lname.equals("")) {
				DialogFactory.showError(act, new TransF(act).getS("Enter last name"), etSName);
			} else if (fname.equals("")) {
				DialogFactory.showError(act, new TransF(act).getS("Enter first name"), etFName);
			} else if (spCards.getSelectedItem() == null) {
				DialogFactory.showError(act, new TransF(act).getS("No card to be credited"), spCards);
			} else {
				// An empty card spinner was refused above, so the selection is not null here.
				String card = spCards.getSelectedItem().toString();
				// the last four digits follow "(*" in the card label
				int start = card.indexOf("(*")+2;
				// Example: for "Visa (*1234)" indexOf gives 5, start is 7 and substring(7, 11)
				// yields "1234". Without "(*" indexOf is -1, so start is 1 and characters 1 to 4
				// are taken. A label too short for start + 4 makes substring throw
				// StringIndexOutOfBoundsException.
				String num = card.substring(start, start + 4);
				// The control number is taken as typed, with no check of its own.
				String contrnum = etControl.getText().toString();
				String ccy = spCcy.getSelectedItem().toString();
				// Each setter writes into the shared pmt, so the caller's object holds these
				// values after this call.
				pmt.setCard(num);
				pmt.setContrnum(contrnum);
				pmt.setAmt(amt);
				pmt.setCcy(ccy);
				pmt.setName(fname);
				pmt.setLname(lname);
				// Code 5 here, where the menu's send action uses 2; this window is passed to the
				// task as its window.
				new AccessController(new PMTask(act, 5, pmt, this)).doOperation();
			}
		}
	}
}
