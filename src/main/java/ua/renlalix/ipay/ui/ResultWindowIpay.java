/*
 * Shows the outcome of a completed payment: the amount with its currency and the transaction id,
 * followed by three tappable rows. The sign row opens SignWindow for the same transaction id. The
 * back row shows the window three levels up the parent chain. The next-payment row checks the
 * reader through the current plugin, then either opens a fresh ReadWindow under the nearest menu
 * window or shows the insert-reader dialog. The constructor only stores values, and everything
 * visible is built in constructUI.
 */
package ua.renlalix.ipay.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ipay.IPayPlugin;
import ua.renlalix.ipay.R;
import ua.renlalix.ipay.dialog.DialogFactory;

public class ResultWindowIpay extends Window {
	
	/**
	 * Shown in green on the result screen and handed to SignWindow when the sign row is tapped.
	 */
	private String transactionId;
	private String amount;
	private String ccy;
	
	public ResultWindowIpay(Activity act, Window parent, String transactionId, String amount, String ccy) {
		super(act, parent);
		this.transactionId = transactionId;
		this.amount = amount;
		this.ccy = ccy;
	}

	@Override
	protected View constructUI() {
		ScrollView sv = new ScrollView(act);
		sv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		sv.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Operation result"), R.drawable.check_white, null));
		ll.setBackgroundColor(Color.parseColor("#343434"));		
		LinearLayout lltext = new LinearLayout(act);
		lltext.setPadding(0, 10, 0, 0);
		lltext.setOrientation(LinearLayout.HORIZONTAL);
		lltext.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView trez = new TextView(act);
		trez.setText(new TransF(act).getS("Payment for"));
		trez.setTextSize(16);
		trez.setTextColor(Color.WHITE);
		trez.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		// The label and the amount sit side by side in one horizontal, centred line.
		lltext.addView(trez, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
		TextView trez1 = new TextView(act);
		// For example, an amount of 25.00 with ccy EUR renders as "25.00 EUR " in the accent green
		// next to the translated label.
		trez1.setText(amount + " " + ccy + " ");
		trez1.setTextSize(16);
		trez1.setTextColor(Color.parseColor("#78c10c"));
		trez1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		lltext.addView(trez1, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.addView(lltext);
		LinearLayout lltext2 = new LinearLayout(act);
		lltext2.setOrientation(LinearLayout.HORIZONTAL);
		lltext2.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView trez2 = new TextView(act);
		trez2.setText(new TransF(act).getS("carried out successfully."));
		trez2.setTextSize(16);
		trez2.setTextColor(Color.WHITE);
		trez2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		lltext2.addView(trez2);
		ll.addView(lltext2);
		LinearLayout lltext3 = new LinearLayout(act);
		lltext3.setOrientation(LinearLayout.HORIZONTAL);
		lltext3.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView trez3 = new TextView(act);
		trez3.setText(new TransF(act).getS("The ID of the payment") + ": ");
		trez3.setTextSize(16);
		trez3.setTextColor(Color.WHITE);
		trez3.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		lltext3.addView(trez3, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TextView trez4 = new TextView(act);
		trez4.setText(transactionId);
		trez4.setTextSize(16);
		trez4.setTextColor(Color.parseColor("#78c10c"));
		trez4.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		lltext3.addView(trez4, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.addView(lltext3);
		// Column 1 holds each row's text, so stretching it pushes the arrow icons to the right
		// edge.
		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);		
		tl.setPadding(0, 30, 0, 0);
		tl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));
		
		// UIFactory separator lines go above and below each of the three rows that follow.
		tl.addView(UIFactory.createImgLine(act));
		
		TableRow tr3 = new TableRow(act);
		tr3.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tr3.setPadding(0, 5, 0, 5);
		tr3.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// The window current at tap time becomes the parent of the signing window.
				SignWindow window = new SignWindow(act, PluginManager.getInstance().getCurrWindow(), transactionId);
				window.show();
			}
		});
		
		ImageView sign = new ImageView(act);
		sign.setPadding(5, 5, 0, 5);
		sign.setImageResource(R.drawable.sign);
		tr3.addView(sign);
		
		TextView tsign = new TextView(act);
		tsign.setGravity(Gravity.LEFT);
		tsign.setTextSize(16);
		tsign.setTextColor(Color.WHITE);
		tsign.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tsign.setText(new TransF(act).getS("To sign a payment"));
		tsign.setPadding(10, 10, 0, 0);		
		tr3.addView(tsign);
		
		ImageView go3 = new ImageView(act);		
		go3.setImageResource(R.drawable.arrow);
		go3.setPadding(0, 10, 10, 0);
		tr3.addView(go3);
		
		tl.addView(tr3);
		tl.addView(UIFactory.createImgLine(act));
		
		TableRow tr4 = new TableRow(act);
		tr4.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tr4.setPadding(0, 5, 0, 5);
		tr4.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Goes up exactly three parents and shows that window. For example, if this
				// window's parent is P1, P1's parent is P2 and P2's parent is P3, then P3 is
				// shown. If any of the three is missing, this throws NullPointerException.
				getParent().getParent().getParent().show();
			}
		});
		
		ImageView dntsign = new ImageView(act);
		dntsign.setPadding(5, 5, 0, 5);
		dntsign.setImageResource(R.drawable.cancel_white);
		tr4.addView(dntsign);
		
		TextView tdntsign = new TextView(act);
		tdntsign.setGravity(Gravity.LEFT);
		tdntsign.setTextSize(16);
		tdntsign.setTextColor(Color.WHITE);
		tdntsign.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tdntsign.setText(new TransF(act).getS("Back"));
		tdntsign.setPadding(10, 10, 0, 0);		
		tr4.addView(tdntsign);
		
		ImageView go4 = new ImageView(act);		
		go4.setImageResource(R.drawable.arrow);
		go4.setPadding(0, 10, 10, 0);
		tr4.addView(go4);
		
		tl.addView(tr4);
		tl.addView(UIFactory.createImgLine(act));
		
		TableRow tr1 = new TableRow(act);
		tr1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tr1.setPadding(0, 5, 0, 5);
		tr1.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// The cast assumes the current plugin is an IPayPlugin; any other plugin type
				// throws ClassCastException here.
				IPayPlugin plugin = (IPayPlugin)PluginManager.getInstance().getCurrPlugin();
				if (plugin.isReaderConnected(act)) {
					Window win = PluginManager.getInstance().getCurrWindow();
					// Walks up from the current window until its parent is an IPAYMenuWindow or it
					// has no parent. Example: for the chain Current, A, Menu, win moves from
					// Current to A and stops because A's parent is Menu. With no menu ancestor,
					// the loop stops at the root, and the new ReadWindow gets a null parent.
					while (!(win.getParent() instanceof IPAYMenuWindow) && win.getParent() != null) {
						win = win.getParent();
					}					
					// Parenting the new reader window to the menu, not to this window, keeps the
					// finished payment's screens out of its parent chain.
					ReadWindow window = new ReadWindow(act, win.getParent(), ReadWindow.TYPE_RECEIVE);
					window.show();
				} else {
					// Without a connected reader no window opens, and only the dialog is shown.
					DialogFactory.insertReaderDialog(act);
				}
			}
		});
		
		ImageView payAgain = new ImageView(act);
		payAgain.setPadding(5, 5, 0, 5);
		payAgain.setImageResource(R.drawable.card);
		tr1.addView(payAgain);
		
		TextView tpayAgain = new TextView(act);
		tpayAgain.setGravity(Gravity.LEFT);
		tpayAgain.setTextSize(16);
		tpayAgain.setTextColor(Color.WHITE);
		tpayAgain.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tpayAgain.setText(new TransF(act).getS("The next payment"));
		tpayAgain.setPadding(10, 10, 0, 0);		
		tr1.addView(tpayAgain);
		
		ImageView go1 = new ImageView(act);		
		go1.setImageResource(R.drawable.arrow);
		go1.setPadding(0, 10, 10, 0);
		tr1.addView(go1);
		
		tl.addView(tr1);
		tl.addView(UIFactory.createImgLine(act));
		
		ll.addView(tl);
		sv.addView(ll);
		return sv;
	}
}
