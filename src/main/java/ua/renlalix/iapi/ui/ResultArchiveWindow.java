/*
 * Result screen shown after a payment operation. On error it shows one message, taken from the
 * PaymentOperation when one was given and otherwise from the message string. On success it shows a
 * confirmation text, Back and To Archive buttons and a Facebook like button. When RegularManager
 * is active for a pay operation, it also shows a button that opens RegularPaymentWindow with the
 * stored regular XML.
 */
package ua.renlalix.iapi.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.R;
import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.model.RegularPaymentsModel;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.FacebookUtils;
import ua.renlalix.iapi.util.UIFactory;

public class ResultArchiveWindow extends Window {
	/**
	 * Shown only on error and only when operation is null.
	 */
	private String message;
	private boolean mErr;
	/**
	 * -1 means no explicit gravity, and constructUI then centres the error text horizontally. Only
	 * the constructor that takes a gravity changes it.
	 */
	private int gravity=-1;
	/**
	 * Set only by the PaymentOperation constructor. When present, its result message is shown
	 * instead of message.
	 */
	private PaymentOperation operation;

	/**
	 * Passes the background task and its parameters to Window instead of a previous window;
	 * gravity stays -1.
	 */
	public ResultArchiveWindow(Activity act, AsyncTask backTask, Object[] backTaskParams, String message, boolean err) {
		super(act, backTask, backTaskParams);
		this.message = message;
		mErr = err;
	}
		
	public ResultArchiveWindow(Activity act, Window previousWindow, String message, int gravity, boolean err) {
		super(act, previousWindow);
		this.message = message;
		this.gravity=gravity;
		mErr = err;
	}	
	
	public ResultArchiveWindow(Activity act, Window previousWindow, String message, boolean err) {
		super(act, previousWindow);
		this.message = message;
		mErr = err;
	}
	
	public ResultArchiveWindow(Activity act, Window previousWindow, PaymentOperation operation, boolean err) {
		super(act, previousWindow);
		this.operation= operation;
		mErr = err;
	}
	
	@Override
	protected View constructUI() {	
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(TableLayout.VERTICAL);

		// The header uses the same translated "Operation Result" text as both its title and its
		// help text.
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Operation Result"), R.drawable.check_white, new TransF(act).getS("Operation Result")));

		new TransF(act).getS("Operation complete");
		
		// The two branches exclude each other: an error shows only the message under the header,
		// with no navigation buttons.
		if (mErr) {
			TextView t = new TextView(act);
			if(operation!=null) 
				t.setText(operation.getOperResultMsg());
			else
				t.setText(message);
			t.setTextColor(Color.WHITE);
			t.setPadding(0, 20, 0, 0);
			t.setGravity(gravity==-1?Gravity.CENTER_HORIZONTAL:gravity);
			rez.addView(t);
		}
		 
 
		
		if(!mErr){
		
		TableLayout tw = new TableLayout(act);  
 
		tw.setClickable(true); 
		tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tw.setColumnStretchable(0, true);
		tw.setColumnStretchable(1, false);
		tw.setColumnStretchable(2, true);
		tw.setColumnShrinkable(0, false);
		tw.setColumnShrinkable(2, false);
		tw.setPadding(5, 5, 5, 5);
		 
		
		// ----------------------
		TextView tResultData = new TextView(act);
		
		// The success text is a translation key with an embedded newline. It is shown bold and
		// centred at size 16.
		tResultData.setText(new TransF(act).getS("Payment sent for processing.\nYou can find it in the archive"));
		tResultData.setTextSize(16);
		tResultData.setGravity(Gravity.CENTER);	 
		tResultData.setTypeface(Typeface.DEFAULT_BOLD);
		tw.addView(tResultData);
		
		TableRow tr1 = new TableRow(act);
		tr1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		tr1.setPadding(0, 20, 0, 0);	
		tr1.setGravity(Gravity.CENTER_HORIZONTAL);
 
		
 
		rez.addView(tw);
		
		RelativeLayout bottomLayer = new RelativeLayout(act);
		bottomLayer.setPadding(0, 10, 0, 5);		
		bottomLayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bottomLayer.setGravity(Gravity.CENTER_HORIZONTAL);
		
		LinearLayout bottomButtonsLayer = new LinearLayout(act);
		bottomButtonsLayer.setOrientation(LinearLayout.HORIZONTAL);
		bottomButtonsLayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bottomButtonsLayer.setPadding(5, 5, 5, 5); 
		
		Button payButton = new Button(act);
		// Both buttons have width 0 and weight 1, and the spacer has weight 0.1, so the row splits
		// by weight. Each button gets 1/2.1 ≈ 48% of the width and the gap about 5%.
		payButton.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1));
		payButton.setText(new TransF(act).getS("Back"));
		payButton.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				PluginManager pm = PluginManager.getInstance();				 
				// Back does not return to the previous window; it shows the login module's
				// post-login window.
				Window win = pm.getLoginModule().getPostLoginWindow();
				win.show();
			}
		});		 
		bottomButtonsLayer.addView(payButton);
		
		TextView emptyView = new TextView(act);
		emptyView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
		bottomButtonsLayer.addView(emptyView);
 
		Button cancelButton = new Button(act);
		cancelButton.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1));
		cancelButton.setText(new TransF(act).getS("To Archive"));
		cancelButton.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				PluginManager pm = PluginManager.getInstance();		
				// Opens the first plugin registered with the ARCHIVE type, so at least one must
				// exist.
				pm.enterPlugin(pm.getPluginsByType(PluginType.ARCHIVE).get(0));
			}
		});		 

		bottomButtonsLayer.addView(cancelButton);

		bottomLayer.addView(bottomButtonsLayer);
		
		rez.addView(bottomLayer);
 
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 25, 20, 0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setGravity(Gravity.CENTER);			
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 5, 0, 5); 
		
		Button button = new Button(act);			 
		button.setGravity(Gravity.CENTER);
		// The button has no text; its look comes entirely from the facebook_button drawable.
		button.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.facebook_button));
		button.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				Log.v("onClick - ", "Like Facebook");
				 
				FacebookUtils fb = FacebookUtils.getInstance(act);
				// Errors from sendLike are printed and otherwise ignored, so the screen stays as
				// it is.
				try {
					fb.sendLike();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		
		});

		buttons.addView(button, lp);
		// -----------------------------------------------------------
		
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp2.setMargins(0, 5, 0, 5); 
		 
		// This row is added to the screen only when RegularManager is active and the operation was
		// a payment.
		LinearLayout buttonsRegularLine = new LinearLayout(act);
		buttonsRegularLine.setPadding(5, 5, 5, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setGravity(Gravity.CENTER);		
		
		Button regularButton = new Button(act);
		regularButton.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1));
		regularButton.setText(new TransF(act).getS("Make a regular payment"));
		regularButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				RegularPaymentsModel model = new RegularPaymentsModel();
				// The new model carries the regular XML stored in RegularManager, and the current
				// window becomes the form's previous window.
				model.setPayXml(RegularManager.getInstance().getRegularXml().toString());
				Window regularWindow = new RegularPaymentWindow(act, PluginManager.getInstance().getCurrWindow(), model);
				regularWindow.show();
			}
		});

		buttonsRegularLine.addView(regularButton, lp2);
		
		// -----------------------------------------------------------
		if (RegularManager.getInstance().isActive()&& RegularManager.getInstance().isPayOperation()) 
		rez.addView(buttonsRegularLine);
		// The like button column is always added in the success case, centred, with 5 px margins
		// above and below the button.
		rez.addView(buttons);
		}
		return rez;
	}
}
