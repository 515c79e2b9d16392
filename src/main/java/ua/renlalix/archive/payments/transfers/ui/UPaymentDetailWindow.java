/*
 * Builds a scrollable, dark-backed detail screen for one payment as a two-column table of label
 * and value rows, split into groups by image lines. constructUI reads the payment's date, status,
 * source, card, amount, recipient data and details; the status code and the payment type pick both
 * the status text and its color. Regular payments also get a next-pay date and a button whose
 * click calls startOrStopRegularPay, which sends the opposite state for the payment's reference
 * through an AccessController. Every row comes from getCommTableRow, whose short overload passes
 * -1 as the value color.
 */
package ua.renlalix.archive.payments.transfers.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.archive.payments.statements.R;
import ua.renlalix.archive.payments.transfers.request.StartOrStopRegularPayAR;
import ua.renlalix.archive.payments.transfers.tasks.StartOrStopRegularPayGetter;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.uapay.model.UPayment;

public class UPaymentDetailWindow extends Window{

	/**
	 * Read both when the UI is built and when the regular-pay button is clicked.
	 */
	private UPayment payment;
	/**
	 * Also passed to super, and kept so that the state-change getter receives this window's
	 * parent.
	 */
	private Window parent;
	
	public UPaymentDetailWindow(UPayment payment, Activity act, Window parent) {
		super(act, parent);
		this.payment= payment;
		this.parent= parent;
	}

	@Override
	protected View constructUI() {

		ScrollView scrl= new ScrollView(act);
		scrl.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout main = new LinearLayout(act);
		main.setOrientation(LinearLayout.VERTICAL);
		main.setBackgroundColor(Color.parseColor("#343434"));
		
		main.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Archive"), R.drawable.archive,  new TransF(act).getS("upayment_archive")));
		
		LinearLayout top= new LinearLayout(act);
		top.setOrientation(LinearLayout.VERTICAL);
		top.setBackgroundColor(Color.parseColor("#343434"));
		top.setPadding(10, 0, 10, 0);
		
		TableLayout table= new TableLayout(act);
		// Labels in column 0 stretch while values in column 1 may shrink, so a long value wraps
		// instead of widening the table.
		table.setColumnShrinkable(1, true);
		table.setColumnStretchable(0, true);
		table.setPadding(0, 0, 0, 10);
		
		// The date is a bold header row; its empty value makes getCommTableRow build a single-cell
		// row with no fixed label width.
		table.addView(getCommTableRow(act, payment.getDateStr(), "", true));
		View v= UIFactory.createImgLine(act);
		v.setPadding(0, 5, 0, 0);
		table.addView(v);

		String status= "";
		int c= Color.GREEN;
		if("ok".equals(payment.getStatus())){
			status= new TransF(act).getS("Success"); 
		}else if("wt".equals(payment.getStatus())){
		  	status= new TransF(act).getS("In processing"); 
		}else{
			status= new TransF(act).getS("Error");
		}				
		// For REGULAR payments this replaces the text chosen above: "w" shows Stopped and any
		// other code shows Prepare, so a regular payment with "ok" reads Prepare.
		if(payment.getType().equals("REGULAR")){
			if(payment.getStatus().equals("w"))
				status= new TransF(act).getS("Stopped");
			else
				status= new TransF(act).getS("Prepare");
		}
		if("ok".equals(payment.getStatus())){
			c= Color.GREEN;
		}else if("wt".equals(payment.getStatus())){
			 c= Color.YELLOW;
		}else{
			c= Color.parseColor("#e55050");
		}
		// Regular payments are always gray, whatever color the status code gave.
		if(payment.getType().equals("REGULAR")){
			c= Color.GRAY;
		}
		table.addView(getCommTableRow(act, new TransF(act).getS("Status") + ":", status, c, false));
		v= UIFactory.createImgLine(act);
		v.setPadding(0, 5, 0, 0);
		table.addView(v);
		
		// Source "1" and "2" get named sources; any other value, null included, falls to Other
		// source.
		String sourcePayment= "1".equals(payment.getSource()) ? new TransF(act).getS("Mobile applications") : "2".equals(payment.getSource()) ? new TransF(act).getS("Pivat24 Web") : new TransF(act).getS("Other source");
		table.addView(getCommTableRow(act, new TransF(act).getS("Source") + ":", sourcePayment, false));
		v= UIFactory.createImgLine(act);
		v.setPadding(0, 5, 0, 0);
		table.addView(v);
		
		table.addView(getCommTableRow(act, new TransF(act).getS("From card") + ":", payment.getCard(), false));
		table.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", payment.getAmount()+" "+payment.getCcy(), false));
		v= UIFactory.createImgLine(act);
		v.setPadding(0, 5, 0, 0);
		table.addView(v);
		
		table.addView(getCommTableRow(act, new TransF(act).getS("Recipient name") + ":", payment.getRecName(), false));
		// Bank and identifier rows appear only for non-regular payments; UserData.bank being
		// Bank.MO only swaps the labels, the same two getters fill the values.
		if (!payment.getType().equals("REGULAR")) {
			if(UserData.bank == Bank.MO){
				table.addView(getCommTableRow(act, new TransF(act).getS("PIN recipient's bank") + ":", payment.getRecOkpo(), false));
				table.addView(getCommTableRow(act, new TransF(act).getS("Recipient BIC") + ":", payment.getRecMfo(), false));
			}else{
				table.addView(getCommTableRow(act, new TransF(act).getS("Recipient OKPO") + ":", payment.getRecOkpo(), false));
				table.addView(getCommTableRow(act, new TransF(act).getS("MFI recipient's bank") + ":", payment.getRecMfo(), false));
			}
			
		}
		// Accounts longer than five characters are shown whole; a shorter one such as "1234"
		// becomes " *1234", which the trim in getCommTableRow turns into "*1234".
		if(payment.getRecAcc().length() > 5)
			table.addView(getCommTableRow(act, new TransF(act).getS("Recipient's account") + ":", payment.getRecAcc(), false));			
		else
			table.addView(getCommTableRow(act, new TransF(act).getS("Recipient's account") + ":", " *" + payment.getRecAcc(), false));	
		v= UIFactory.createImgLine(act);
		v.setPadding(0, 5, 0, 0);
		table.addView(v);
		
		table.addView(getCommTableRow(act, new TransF(act).getS("Details of payment") + ":", payment.getDetails(), false));
		
		if (payment.getType().equals("REGULAR")) {
			table.addView(getCommTableRow(act, new TransF(act).getS("Date next pay") + ":", payment.getNextDateRegularPay(), false));
			v= UIFactory.createImgLine(act);
			v.setPadding(0, 5, 0, 0);
			table.addView(v);

			LinearLayout buttonLl= new LinearLayout(act);
			buttonLl.setPadding(5, 10, 5, 10);
			Button button= new Button(act);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v){
					startOrStopRegularPay();
				}
			});
			buttonLl.addView(button, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);	
			// The button text matches the toggle in startOrStopRegularPay: a stopped "w" payment
			// offers Start, any other offers Stop.
			if (payment.getStatus().equals("w"))
				button.setText(new TransF(act).getS("Start regular pay"));
			else
				button.setText(new TransF(act).getS("Stop regular pay"));
			table.addView(buttonLl, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			v= UIFactory.createImgLine(act);
			v.setPadding(0, 5, 0, 0);
			table.addView(v);	
		}
		
		top.addView(table);

		main.addView(top);
		scrl.addView(main);
		return scrl;
	}
	
	/**
	 * The value color -1 is the ARGB int 0xFFFFFFFF, the same as Color.WHITE.
	 */
	private TableRow getCommTableRow(Activity act, String name, String val, boolean header){
		return getCommTableRow(act, name, val, -1, header);
	}
	
	private void startOrStopRegularPay(){
		// a stopped ("w") regular payment is resumed, any other one is stopped
		String status= payment.getStatus().equals("w") ? "p" : "w";
		// The request carries the action name, the new state and the payment reference; for a
		// payment now in "w" the state sent is "p".
		StartOrStopRegularPayAR startOrStopRegularPayAR= new StartOrStopRegularPayAR("regular_set_state", status, payment.getRef());
		// The request goes to a getter built with this activity and the parent window, and
		// AccessController's doOperation starts it.
		new AccessController(new StartOrStopRegularPayGetter(act, parent, startOrStopRegularPayAR)).doOperation();
	}
	
	/**
	 * Builds one row: a white label cell and, only when val is non-empty, a second cell with the
	 * trimmed value in the given color; header makes both cells bold.
	 */
	private TableRow getCommTableRow(Activity act, String name, String val, int color, boolean header){
		TableRow tr= new TableRow(act);
		tr.setPadding(0, 5, 0, 0);
		
		TextView tv= new TextView(act);
		tv.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tv.setTextSize(16);
		tv.setText(name);
		tv.setPadding(0, 0, 5, 0);
		tv.setTextColor(Color.WHITE);
		if(header)
			tv.setTypeface(Typeface.DEFAULT_BOLD);
		// The label gets a fixed width of 130 only when a value cell follows; a label alone keeps
		// its natural width.
		if(val != null && val.length() > 0)
			tv.setWidth(130);
		tr.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		if(val != null && val.length() > 0){
			tv= new TextView(act);
			tv.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tv.setTextSize(16);
			tv.setText(val.trim());
			tv.setTextColor(color);
			if(header)
				tv.setTypeface(Typeface.DEFAULT_BOLD);
			tr.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		}
		return tr;
		
	}
	
	

}
