/*
 * Collects a login, a number of points and a source card, prices the points on the client and
 * starts the prepare step of the payment. A TextWatcher on the points field keeps the read-only
 * amount label at points times VK_COST followed by " RUR"; clickContinue later reads the number
 * back out of that label. After validation it builds a VKPayment and runs a PAY VKOperation
 * through AccessController. On success, that operation opens VKPayComissionWindow with this window
 * as parent. In demo mode only a result message is shown and nothing is sent.
 */
package ua.renlalix.vk.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.vk.R;
import ua.renlalix.vk.model.VKPayment;
import ua.renlalix.vk.tasks.VKOperation;
import ua.renlalix.vk.texts.HelpT;

/**
 * VK acceptance payment informations window
 */
public class VKPayWindow extends Window
{
	/**
	 * Price of one point in RUR; for example, 5 points give an amount of 35 RUR.
	 */
	private static final int VK_COST = 7;
	
	/**
	 * These labels are passed to Validator alongside their input fields in clickContinue.
	 */
	private TextView tLogin, tPoint, tAmt;
	
	private EditText eLogin;
	private EditText ePoint;
	/**
	 * A read-only label, not an input; its text is always a number followed by " RUR", which
	 * clickContinue depends on.
	 */
	private TextView eAmt;
	
	private Spinner spCards;
	
	public VKPayWindow(Activity act, Window parent)
	{
		super(act, parent);
	}
	
	@Override
	protected View constructUI()
	{
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("VKontakte"), R.drawable.vk, new HelpT(act).getS("vk_pay")));
		
		//Login, points, amount---------------------
		TableLayout tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 0);
		tbl.setColumnStretchable(1, true);
		
		//Login
		TableRow trLogin = new TableRow(act);
		tLogin = new TextView(act); 
		tLogin.setText(new TransF(act).getS("Login") + ":");
		tLogin.setTextColor(Color.WHITE);
		tLogin.setWidth(110);
		tLogin.setPadding(5, 0, 0, 5);
		tLogin.setGravity(Gravity.FILL_VERTICAL);
		tLogin.setTextSize(16);
		tLogin.setTypeface( Typeface.create("Arial", Typeface.NORMAL));
		trLogin.addView(tLogin, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		eLogin = new EditText(act);
		eLogin.setSingleLine(true);
		trLogin.addView(eLogin);
		tbl.addView(trLogin);
		
		//Points
		TableRow trPoint = new TableRow(act);
		tPoint = new TextView(act);
		tPoint.setText(new TransF(act).getS("VK points") + ":");
		tPoint.setTextColor(Color.WHITE);
		tPoint.setWidth(110);
		tPoint.setPadding(5, 0, 0, 5);
		tPoint.setGravity(Gravity.FILL_VERTICAL);
		tPoint.setTextSize(16);
		tPoint.setTypeface( Typeface.create("Arial", Typeface.NORMAL));
		trPoint.addView(tPoint, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		ePoint = new EditText(act);
		ePoint.setSingleLine(true);
		// At most 8 digits, so the largest amount is 99999999 * 7 = 699999993, which still fits in
		// an int when the watcher multiplies.
		ePoint.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
		ePoint.addTextChangedListener(ePointWatcher);
		ePoint.setInputType(InputType.TYPE_CLASS_NUMBER);
		trPoint.addView(ePoint);
		tbl.addView(trPoint);
		
		//Amount
		TableRow trAmt = new TableRow(act);
		tAmt = new TextView(act);
		tAmt.setText(new TransF(act).getS("Amount") + ":");
		tAmt.setTextColor(Color.WHITE);
		tAmt.setWidth(110);
		tAmt.setPadding(5, 0, 0, 0);
		tAmt.setTextSize(16);
		tAmt.setTypeface( Typeface.create("Arial", Typeface.NORMAL));
		trAmt.addView(tAmt, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		eAmt = new TextView(act);
		eAmt.setWidth(LayoutParams.FILL_PARENT);
		eAmt.setTextSize(16);
		// Starts in the same "N RUR" form the watcher writes, so the amount text can be parsed
		// even if no points were typed.
		eAmt.setText("0 RUR");
		eAmt.setTextColor(Color.WHITE);
		eAmt.setPadding(5, 0, 0, 0);
		trAmt.addView(eAmt);
		tbl.addView(trAmt);
		
		rez.addView(tbl);
		
		//Image line
		rez.addView(UIFactory.createImgLine(act));
		
		//Card
		TextView tCard = new TextView(act);
		tCard.setText(new TransF(act).getS("From card") + ":");
		tCard.setTextColor(Color.WHITE);
		tCard.setPadding(5, 5, 0, 5);
		tCard.setTextSize(16);
		tCard.setTypeface( Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tCard);
		spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), 
				Integer.valueOf(10001), true, false, false, true, true);
		rez.addView(spCards, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		//Image line
		rez.addView(UIFactory.createImgLine(act));
		
		//Buttons
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams buttlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		buttons.setLayoutParams(buttlp);
		
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				clickContinue();
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		buttons.addView(button);
		
		rez.addView(buttons);

		rez.addView(UIFactory.createImgLine(act));
		
		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Continue button action: sends request to server and shows commission window
	 * 
	 */
	private void clickContinue()
	{
		// Demo mode shows a message over the parent window and never builds or sends a payment.
		if(PluginManager.getInstance().isDemo())
		{
			ResultWindow rw = new ResultWindow(act, getParent(), 
					new TransF(act).getS("Operation is not allowed in demo mode"), true);
			rw.show();
		}
		else
		{
			// Both checks return early without sending anything: the login and points must be
			// non-empty, and points must be at least 1.
			if(!Validator.validateEmptyField(act, new View[]{tLogin, eLogin, tPoint, ePoint}))
			{
				return;
			}
			if(!Validator.validateMinValueField(act, new Object[] {tPoint, ePoint}, 1D, ""))
			{
				return;
			}
			
			HideKeyboard.hideSoftKeyboard(act);
			
			VKPayment payment = new VKPayment();
			payment.setLogin(eLogin.getText().toString());
			String stramt = eAmt.getText().toString();
			// Cuts the number before the " RUR" suffix; for example, "35 RUR" becomes "35". The
			// suffix must be present, or indexOf gives -1 and substring throws.
			payment.setAmt(stramt.substring(0, stramt.indexOf(" RUR")).trim());
			// The selected spinner item is passed to PaymentUtil together with a translated
			// no-card message.
			payment.setCard(PaymentUtil.getCardNum(act, spCards.getSelectedItem(), new TransF(act).getS("No card to be debited")));
			
			new AccessController(new VKOperation(VKOperation.PAY, act, this, payment)).doOperation();
		}
	}
	
	//Points count changed action
	private final TextWatcher ePointWatcher = new TextWatcher()
	{
		public void beforeTextChanged(CharSequence s, int start, int count, int after){}
		
		// Recomputes the amount on every edit of the points field; for example, typing 12 sets the
		// label to 84 RUR.
		public void onTextChanged(CharSequence text, int start, int before, int count)
		{
			if(text.length() > 0)
			{
				// Parsing relies on the number input type and the 8-character filter keeping the
				// text to digits that fit an int.
				int pouints = Integer.parseInt(text.toString());
				eAmt.setText(String.valueOf(pouints * VK_COST) + " RUR");
			} 
			else 
			{
				// An emptied field resets the amount to 0 RUR instead of parsing an empty string.
				eAmt.setText("0 RUR");
			}
		}
		
		public void afterTextChanged(Editable s){}
	};
}
