/*
 * Shows a confirmation screen after a payment is submitted: the shared payment header, a fixed
 * message and two stacked buttons. The Back button returns to the window passed in as parent by
 * calling its show method, and the second button is wired to archiveClick.
 */
package ua.renlalix.wm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ua.renlalix.R;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class WMResultWindow extends Window {
	
	/**
	 * Kept so returnClick can reopen the previous screen; it must be non-null, or pressing Back
	 * throws a NullPointerException.
	 */
	Window parent;

	public WMResultWindow(Activity act, Window parent) {
		super(act, parent);
		this.parent=parent;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payment data"), R.drawable.wm, null));
		
		rez.setPadding(0, 0, 0, 0);
		
		// The message TextView is a direct child of the TableLayout, so it fills a whole row and
		// its centered gravity centers the text across the screen width.
		TableLayout tw = new TableLayout(act);
		tw.setClickable(true);
		tw.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		tw.setColumnStretchable(1, true);
		tw.setColumnShrinkable(0, true);
		tw.setPadding(0, 5, 0, 5);
		
		TextView tResultData = new TextView(act);
		tResultData.setText("Payment sent for processing.\nYou can find it in the archive");
		tResultData.setTextSize(16);
		tResultData.setGravity(Gravity.CENTER);
		tResultData.setTypeface(Typeface.DEFAULT_BOLD);
		tw.addView(tResultData);
		
		// Each button sits in its own padded vertical LinearLayout that fills the width, so the
		// Back and archive buttons appear one above the other below the message.
		LinearLayout buttonsRules = new LinearLayout(act);
		buttonsRules.setPadding(5, 5, 5, 5);
		buttonsRules.setOrientation(LinearLayout.VERTICAL);
		buttonsRules.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		Button rulesButton = new Button(act);
		rulesButton.setGravity(Gravity.CENTER);
		rulesButton.setPadding(0, 5, 0, 5);
		rulesButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				returnClick();
			}
		});
		rulesButton.setText(new TransF(act).getS("Back"));
		buttonsRules.addView(rulesButton);
		
		LinearLayout buttonArc = new LinearLayout(act);
		buttonArc.setPadding(5, 5, 5, 5);
		buttonArc.setOrientation(LinearLayout.VERTICAL);
		buttonArc.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		Button arcButton = new Button(act);
		arcButton.setGravity(Gravity.CENTER);
		arcButton.setPadding(0, 5, 0, 5);
		arcButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				archiveClick();
			}
		});
		arcButton.setText(new TransF(act).getS("To archive"));
		buttonArc.addView(arcButton);
		
		rez.addView(tw);
		rez.addView(buttonsRules);
		rez.addView(buttonArc);
		
		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Goes back by calling show on the stored parent window; nothing else is done with this window
	 * here.
	 */
	public void returnClick() {
		
		parent.show();
	}
	
	public void archiveClick() {
		
	}
}
