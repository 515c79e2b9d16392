/*
 * Lists either the active or the inactive deposits from the given list, depending on the active
 * flag. A first scan decides between two outcomes: a centred "empty" message, or a scrolling table
 * with one row per matching deposit. Each row shows the deposit's name, its state and an arrow,
 * and a tap opens DepositDetailWindow for that deposit.
 */
package ua.renlalix.dep.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import ua.renlalix.dep.R;
import ua.renlalix.dep.model.Deposit;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class DepositsWindow extends Window {

 	private ArrayList<Deposit> deposits;
	/**
	 * When true, only active deposits are listed; when false, only inactive ones.
	 */
	private boolean active;
 	
	public DepositsWindow(Activity act, Window parent,
			ArrayList<Deposit> deposits, boolean active) {
		super(act, parent);
		this.deposits = deposits;
		this.active = active;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
 		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Deposits"), 
				R.drawable.cards_white, new TransF(act).getS("deposits")));
 		
 		ScrollView sw = new ScrollView(act);
 		TableLayout tw = new TableLayout(act);
 		tw.setColumnShrinkable(0, true);
 		tw.setColumnStretchable(1, true);
 		tw.setPadding(10, 5, 10, 5);
 		
 		// The message is shown when no deposit matches the active flag.
 		boolean hasMatch = false;
 		// The loop stops at the first matching deposit, since a single match is enough to build
 		// the table.
 		for (Deposit dep : deposits) {
 			if (dep.isActive() == active) {
 				hasMatch = true;
 				break;
 			}
 		}
 		if (!hasMatch) {
 			LinearLayout ll = new LinearLayout(act);
 			ll.setOrientation(LinearLayout.VERTICAL);
 			ll.setBackgroundColor(Color.parseColor("#343434"));
 			ll.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
 			
 	 		TextView ctv1 = new TextView(act);
 			ctv1.setPadding(0, 5, 0, 5);
 			ctv1.setGravity(Gravity.CENTER_HORIZONTAL);
 			ctv1.setText(new TransF(act).getS("Deposit List is empty"));
 	 		ctv1.setTextColor(Color.WHITE);
 	 		ctv1.setTextSize(16);
 	 		ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
 			ll.addView(ctv1);
  			// In this branch the message goes straight into rez, and the scroll view and table are
  			// never attached.
  			rez.addView(ll);
 		}
 		else {
 			for (int i = 0; i < deposits.size(); i++) {
				// The per-iteration final copy lets each row's click listener open its own deposit
				// rather than the last one in the list.
				final Deposit d = deposits.get(i);
				// This condition is the same as d.isActive() == active. For example, with active
				// false, a deposit whose isActive() is false gets a row and an active one is
				// skipped.
				if ((active && d.isActive()) || (!active && !d.isActive())) {
					TableRow tr = new TableRow(act);
					tr.setGravity(Gravity.CENTER_VERTICAL);
					tr.setPadding(0, 5, 0, 5);
					tr.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							DepositDetailWindow ddw = new DepositDetailWindow(act, DepositsWindow.this, d);
							ddw.show();
						}
					});
					TextView ctv1 = new TextView(act);
	 				ctv1.setPadding(5, 5, 0, 5);
	 				ctv1.setText(d.getName());
	 		 		ctv1.setTextColor(Color.WHITE);
	 		 		ctv1.setTextSize(16);
	 		 		ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	 				tr.addView(ctv1);
					TextView ctv2 = new TextView(act);
					ctv2.setPadding(5, 5, 0, 5);
	 				ctv2.setText(d.getState());
	 		 		ctv2.setTextColor(Color.WHITE);
	 		 		ctv2.setTextSize(16);
	 		 		ctv2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	 				tr.addView(ctv2);
	
					ImageView go1 = new ImageView(act);
					go1.setImageResource(R.drawable.arrow);
					go1.setPadding(10, 10, 5, 0);
					tr.addView(go1);
						
					tw.addView(tr);
					// Every listed deposit is followed by a separator line, including the last
					// one.
					tw.addView(UIFactory.createImgLine(act));					
				}
 			}
 			// The scroll view is attached only when at least one deposit matched.
 			sw.addView(tw);
 			rez.addView(sw);
 		}
 		
 		return rez;
	}
}
