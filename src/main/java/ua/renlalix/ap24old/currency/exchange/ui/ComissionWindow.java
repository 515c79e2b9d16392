/*
 * Renders a confirmation screen for a currency exchange payment and submits it when the user taps
 * Pay. constructUI stacks a titled header from getTransferHeader, a two-column table of payer and
 * recipient details built row by row by getCommTableRow, and a Pay button, all inside a dark
 * scroll view. Building the view marks the shared Payment as stage 2. pay() sets that stage again
 * and hands the same Payment to PayOper through AccessController, passing the grandparent window
 * rather than the window that opened this one.
 */
package ua.renlalix.ap24old.currency.exchange.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.ap24old.currency.exchange.R;
import ua.renlalix.ap24old.currency.exchange.models.Payment;
import ua.renlalix.ap24old.currency.exchange.tasks.PayOper;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ETLayout;
import ua.renlalix.iapi.ui.Gradient;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class ComissionWindow extends Window {
	
	/**
	 * Payment shown and then submitted; the constructor stores the reference it was given, so
	 * stage changes made here land on the caller's object.
	 */
	private Payment pay;
	/**
	 * Kept so pay() can reach parent.getParent(), the window two levels up, which PayOper
	 * receives.
	 */
	private Window parent;

	public ComissionWindow(Activity act, Window parent, Payment pay) {
		super(act, parent);
		this.pay = pay;
		this.parent = parent;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        
		LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(getTransferHeader());
        
        LinearLayout ll = new LinearLayout(act);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(Color.parseColor("#343434"));
        ll.setPadding(10, 0, 10, 0);

        TableLayout tw = new TableLayout(act);
        // Column 0 holds labels and may shrink; column 1 holds values and takes the remaining
        // width.
        tw.setColumnShrinkable(0, true);
        tw.setColumnStretchable(1, true);
        
        // The first row of each block is a bold header row with extra top padding; the payer's
        // card is always shown as a star followed by the stored card fragment.
        tw.addView(getCommTableRow(act, new TransF(act).getS("Payer") + ":", pay.getFio_a(), true));
        tw.addView(getCommTableRow(act, new TransF(act).getS("Card") + ":", "*" + pay.getFrom(), false));
        tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", pay.getAmt_a(), false));
        tw.addView(getCommTableRow(act, new TransF(act).getS("Commission") + ":", pay.getCom_a(), false));

        tw.addView(getCommTableRow(act, new TransF(act).getS("Recipient") + ":", pay.getFio_b(), true));
        // The recipient card gets a leading star only when it is exactly four characters, e.g.
        // 1234 shows as *1234, while a value of any other length is shown unchanged.
        tw.addView(getCommTableRow(act, new TransF(act).getS("Card") + ":", pay.getTo().length() == 4 ? "*" + pay.getTo() : pay.getTo(), false));
        tw.addView(getCommTableRow(act, new TransF(act).getS("Amount") + ":", pay.getAmt_b(), false));
        tw.addView(getCommTableRow(act, new TransF(act).getS("Commission") + ":", pay.getCom_b(), false));
        
        ll.addView(tw);
        // Stage 2 is set as soon as the confirmation is built, before the user taps Pay.
        pay.setStage(2);
        
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
		Button save = new Button(act);
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	pay();
            }
        });
        save.setText(new TransF(act).getS("Pay"));
        
        buttons.addView(save);
        
    	int displayHeight = act.getWindowManager().getDefaultDisplay().getHeight();
        // Integer division: for a 320-pixel display, 320 / 100 = 3, times 45 is 135, leaving a
        // height of 185 for the details block.
        int height = displayHeight - (displayHeight / 100 * 45);
        // small screens get a scrollable layout with arrow buttons
        if (displayHeight < 480) {
        	ETLayout etl = new ETLayout(act, ll, height, R.drawable.arrow_up, R.drawable.arrow_down);
        	rez.addView(etl, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else
			rez.addView(ll, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rez.addView(buttons);
    	
    	sw.addView(rez, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return sw;
	}

	private void pay() {
		// Re-applies stage 2 right before submission; PayOper receives this same Payment object
		// together with the grandparent window.
		pay.setStage(2);
		new AccessController(new PayOper(act, parent.getParent(), pay)).doOperation();
	}

	private TableRow getCommTableRow(Activity act, String name, String value, boolean isHeader) {
        TableRow tr = new TableRow(act);
		// Header rows get 10 pixels of top padding and normal rows 5, which visually separates the
		// payer block from the recipient block.
		tr.setPadding(0, isHeader ? 10 : 5, 0, 0);
        
		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setTextColor(Color.WHITE);
		// This replaces the Arial typeface set above, so header labels use the default bold face.
		if (isHeader) tw1.setTypeface(Typeface.DEFAULT_BOLD);
		tr.addView(tw1, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setPadding(5, 0, 0, 0);
		// A null or empty value leaves the value cell blank and the label without a fixed width;
		// otherwise the value is trimmed and the label is pinned to 130 pixels.
		if (value != null && value.length() > 0) {
			tw2.setText(value.trim());
			tw1.setWidth(130);
		}
		if (isHeader) tw2.setTypeface(Typeface.DEFAULT_BOLD);
		tw2.setTextColor(Color.WHITE);

		tr.addView(tw2, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		return tr;
	}

    private View getTransferHeader() {
        LinearLayout head = new LinearLayout(act);
        head.setOrientation(LinearLayout.VERTICAL);

        TableLayout table = new TableLayout(act);
        table.setColumnStretchable(2, true);
        table.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // Background is a gradient from black to the screen's dark grey, with a transparency of 10
        // applied through Gradient.
        table.setBackgroundDrawable(new Gradient(new int[]{Color.parseColor("#000000"),
                Color.parseColor("#343434")}, 0).SetTransparency(10));

        // Header lines frame the icon and title row above and below.
        table.addView(UIFactory.createHeaderLine(act));

        TableRow tr = new TableRow(act);
        ImageView phone = new ImageView(act);
        phone.setPadding(10, 10, 0, 5);
        phone.setImageResource(R.drawable.curr_exch);
        tr.addView(phone);

        TextView text1 = new TextView(act);
        text1.setTextSize(16);
        text1.setTextColor(Color.WHITE);
        text1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        text1.setText(new TransF(act).getS("Currency exchange"));
        text1.setPadding(10, 10, 0, 0);

        tr.addView(text1);

        table.addView(tr);

        head.addView(table);
        head.addView(UIFactory.createHeaderLine(act));
        return head;
    }
    
}
