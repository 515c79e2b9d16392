/*
 * Shows the details of one archived payment as a table of label and value rows inside a scroll
 * view. constructUI adds the header, stops with a notice when the payment has no amount, and
 * otherwise adds rows through getCommTableRow, grouped by divider lines. The four-argument
 * overload supplies white as the value colour. A row whose value is null or empty carries only its
 * label.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.communal.R;
import ua.renlalix.communal.model.CommunalArchPayment;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CommunalArchWindow extends Window {
	private CommunalArchPayment payment;
	private Window parent;
	
	public CommunalArchWindow(CommunalArchPayment payment, Activity act, Window parent) {
		super(act, parent);
		this.payment = payment;
		this.parent = parent;
	}

	@Override
	protected View constructUI() {
		// The scroll view is the returned root; ll0 inside it holds the header and then either the
		// notice or the table.
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout ll0 = new LinearLayout(act);
		ll0.setOrientation(LinearLayout.VERTICAL);
		ll0.setBackgroundColor(Color.parseColor("#343434"));
		ll0.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments for utilities"), R.drawable.home_white, null));
                
		// Without an amount only the notice is shown; the table below is not built.
		if(payment.getAmt() == null){
                    TextView t = new TextView(act);
                    t.setPadding(0, 10, 0, 10);
                    t.setGravity(Gravity.CENTER);
                    t.setText(new TransF(act).getS("No data"));
                    ll0.addView(t);
                    sw.addView(ll0);
                    return sw;
                }	
                
		// ll is attached to ll0 only as the last step, so if a getter or a row throws, the screen
		// shows the header alone.
		try {
			LinearLayout ll = new LinearLayout(act);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setBackgroundColor(Color.parseColor("#343434"));
			ll.setPadding(10, 0, 10, 0);

			TableLayout tl = new TableLayout(act);
			// Label column 0 stretches and value column 1 may shrink, so a long value such as an
			// account number wraps instead of pushing the row off screen.
			tl.setColumnShrinkable(1, true);
			tl.setColumnStretchable(0, true);
			tl.setPadding(0, 0, 0, 10);
			// Head row: the date alone in bold. The empty value means the row has no second cell
			// and the label has no fixed width.
			tl.addView(getCommTableRow(act, payment.getDateStr(), "", true));
			View line0 = UIFactory.createImgLine(act);
			line0.setPadding(0, 5, 0, 0);
			tl.addView(line0);
			
			tl.addView(getCommTableRow(act, new TransF(act).getS("receipt") + "№", payment.getBill_num(), false));
			View line10 = UIFactory.createImgLine(act);
			line10.setPadding(0, 5, 0, 0);
			tl.addView(line10);
			
			// Status "wt" shows the Success text in green; any other status shows Error in the red
			// tone.
			tl.addView(getCommTableRow(act,new TransF(act).getS("Status") + ":", "wt".equals(payment.getStatus())?new TransF(act).getS("Success"):new TransF(act).getS("Error"),"wt".equals(payment.getStatus())?Color.GREEN:Color.parseColor("#e55050"), false));
			View line1 = UIFactory.createImgLine(act);
			line1.setPadding(0, 5, 0, 0);
			tl.addView(line1);
			
			tl.addView(getCommTableRow(act, new TransF(act).getS("From card") + ":", payment.getFrom_card(), false));
			// The amount is non-null here because of the check above; the commission is not
			// checked, and a null one prints as "null UAH".
			tl.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", payment.getAmt() + " UAH", false));
			tl.addView(getCommTableRow(act, new TransF(act).getS("Commission") + ":", payment.getComission() + " UAH", false));

			View line2 = UIFactory.createImgLine(act);
			line2.setPadding(0, 5, 0, 0);
			tl.addView(line2);
			
			tl.addView(getCommTableRow(act, new TransF(act).getS("Recipient name") + ":", payment.getRec_name(), false));
			tl.addView(getCommTableRow(act, new TransF(act).getS("Details of payment") + ":", payment.getPay_dest(), false));
			tl.addView(getCommTableRow(act, new TransF(act).getS("Recipient OKPO") + ":", payment.getRec_okpo(), false));
			tl.addView(getCommTableRow(act, new TransF(act).getS("MFI recipient's bank") + ":", payment.getRec_mfo(), false));
			tl.addView(getCommTableRow(act, new TransF(act).getS("Recipient's account") + ":", payment.getRec_acc(), false));

			
			View line3 = UIFactory.createImgLine(act);
			line3.setPadding(0, 5, 0, 0);
			tl.addView(line3);
			
			tl.addView(getCommTableRow(act, new TransF(act).getS("Payer") + ":", payment.getU_name(), false));
			
			ll.addView(tl);
			
			ll0.addView(ll);
		} catch (Exception e) {
			e.printStackTrace();
		}
 
		sw.addView(ll0);
		return sw;
	}
	
	
	
	/**
	 * Overload for rows whose value text is white.
	 */
	private TableRow getCommTableRow(Activity act, String name, String value, boolean isHead){
		return getCommTableRow(act, name, value, Color.WHITE, isHead);
	}
	/**
	 * The label gets a 130 px width only when a value follows, so a lone label such as the head
	 * date can spread across the row. Example: value "  123 " gives a second cell showing "123";
	 * value "" or null gives a one-cell row; value " " has length 1, so its cell is added with
	 * empty text.
	 */
	private TableRow getCommTableRow(Activity act, String name, String value, int color, boolean isHead){
		
		TableRow tr = new TableRow(act);
		tr.setPadding(0, 5, 0, 0);

		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setPadding(0, 0, 5, 0);
		tw1.setTextColor(Color.WHITE);
		// Bold replaces the Arial typeface set above rather than adding to it; the value cell
		// below does the same.
		if(isHead)
			tw1.setTypeface(Typeface.DEFAULT_BOLD);
		if(value != null && value.length()>0)
			tw1.setWidth(130);
		tr.addView(tw1, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		
		
		if(value != null && value.length()>0){
			TextView tw2 = new TextView(act);
			tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tw2.setTextSize(16);
                        tw2.setTextColor(color);
			tw2.setText(value.trim());
			if(isHead)
				tw2.setTypeface(Typeface.DEFAULT_BOLD);
	                tr.addView(tw2, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		}
		
		return tr;
	}
}
