/*
 * Shows the server's answer to the prepare step and lets the user confirm it. The table is filled
 * from a VKPayment that VKPayPrpAR has already populated: the user id, name and link from the
 * response, the requested amount in RUR, and the equivalent amount and commission in the currency
 * the server returned. Pressing Pay runs a PAY_CMT VKOperation through AccessController with this
 * window as parent. On success, VKOperation opens its result window over this window's parent.
 */
package ua.renlalix.vk.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.vk.R;
import ua.renlalix.vk.model.VKPayment;
import ua.renlalix.vk.tasks.VKOperation;

/**
 * VK payment acceptance window
 */
public class VKPayComissionWindow extends Window
{
	/**
	 * Populated before this window is built; every value shown must be non-null because createRow
	 * trims it.
	 */
	private VKPayment payment;
	
	/**
	 * Constructor
	 * @param payment - payment model
	 * @param act - act 
	 * @param parent - parent window
	 */
	public VKPayComissionWindow(VKPayment payment, Activity act, Window parent)
	{
		super(act, parent);
		
		this.payment = payment;
	}
	
	@Override
	protected View constructUI()
	{
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		TableLayout tbl = new TableLayout(act);
		// Column 0 holds the labels and may shrink; column 1 holds the values and takes the
		// remaining width.
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);
		tbl.setPadding(0, 0, 0, 10);

		tbl.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("VKontakte"), R.drawable.vk, null));
		
		tbl.addView(createRow(new TransF(act).getS("User ID"), 		payment.getUserId()));
		tbl.addView(createRow(new TransF(act).getS("User"), 		payment.getName()));
		tbl.addView(createRow(new TransF(act).getS("User link"), 	payment.getLink()));
		tbl.addView(createRow(new TransF(act).getS("Amount"), 		payment.getAmt() + " RUR"));
		// Eqamt and cms share the eqccy currency, while amt is always labelled RUR as it was
		// computed on the previous window.
		tbl.addView(createRow(new TransF(act).getS("Amount debt"), 	payment.getEqamt() + " " + payment.getEqccy()));
		tbl.addView(createRow(new TransF(act).getS("Commission"), 	payment.getCms() + " " + payment.getEqccy()));
		rez.addView(tbl);
		
		rez.addView(UIFactory.createImgLine(act));
		
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams buttlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		buttons.setLayoutParams(buttlp);
		
		Button btnSend = new Button(act);
		btnSend.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				pay();
			}
		});
		btnSend.setText(new TransF(act).getS("Pay"));
		buttons.addView(btnSend);
		
		rez.addView(buttons);

		rez.addView(UIFactory.createImgLine(act));
		
		sw.addView(rez);
		return sw;
	}

	/**
	 * Initiates sending request to server
	 */
	private void pay() {
		HideKeyboard.hideSoftKeyboard(act);
		// The confirm request sends an empty body, so the payment data travels only with the
		// earlier prepare request.
		new AccessController(new VKOperation(VKOperation.PAY_CMT, act,this)).doOperation();
	}
	
	/**
	 * Table row creation
	 * @param name
	 * @param value
	 * @return - row
	 */
	private TableRow createRow(String name, String value)
	{
		TableRow tr = new TableRow(act);
		tr.setPadding(0, 5, 0, 0);

		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setWidth(140);
		tw1.setTextColor(Color.WHITE);
		tr.addView(tw1, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setPadding(5, 0, 0, 0);
		tw2.setText(value.trim());
		tw2.setTextColor(Color.WHITE);
		
		if (value.contains("http://")){
			Linkify.addLinks(tw2, Linkify.WEB_URLS);
		}
		
		tr.addView(tw2, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		return tr;
	}

}
