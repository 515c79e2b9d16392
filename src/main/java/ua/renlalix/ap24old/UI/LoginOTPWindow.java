/*
 * Builds the verification-code step for a given login. The screen has a read-only login row, a
 * dark block holding the code field with an SMS hint, and an Enter button. Pressing Enter calls
 * checkOTP, which reads the code, hides the keyboard and starts a Loginner with both the login and
 * the code. No window is passed to that Loginner.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.ap24old.tasks.Loginner;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;

public class LoginOTPWindow extends LoginWindowBased {

	private EditText eOTP;
	private String login;
	
	public LoginOTPWindow(Activity act, Window parent, String pLogin) {
		super(act, parent);
		this.login = pLogin;
	}

	@Override
	protected View constructUI() {

		ScrollView sw = new ScrollView(act);
		sw.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		
		rez.addView(this.getHeader(act));

		TableLayout tw = new TableLayout(act);

		tw.setPadding(10, 5, 5, 0);
		tw.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Column 0 holds the fixed-width label, and column 1 with the login field stretches.
		tw.setColumnStretchable(1, true);

		TableRow tr0 = new TableRow(act);

		TextView t0 = new TextView(act);
		t0.setText(new LoginTransF(act).getS("Login")+": ");
		// setWidth takes pixels, so the label is 100 pixels wide whatever the screen density.
		t0.setWidth(100);
		tr0.addView(t0);

		EditText linput = new EditText(act);
		linput.setSingleLine(true);
		linput.setEnabled(false);
		linput.setGravity(Gravity.FILL_HORIZONTAL);
		linput.setText(login);
		linput.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		tr0.addView(linput);

		tw.addView(tr0);

		rez.addView(tw);

		TableLayout tw2 = new TableLayout(act);

		// The darker background sets the code block apart from the login row above it.
		tw2.setBackgroundColor(Color.parseColor("#343434"));
		tw2.setPadding(10, 0, 5, 0);
		tw2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// As in the login row, column 1 with the code field takes the remaining width.
		tw2.setColumnStretchable(1, true);

		TableRow tr1 = new TableRow(act);

		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView t1 = new TextView(act);
		t1.setText(new LoginTransF(act).getS("Verification code")+": ");
		t1.setGravity(Gravity.LEFT);
		ll.addView(t1);

		TextView t2 = new TextView(act);
		// The hint uses a smaller white font under the caption, and the right padding keeps it
		// clear of the input.
		t2.setTextSize(10);
		t2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		t2.setTextColor(Color.WHITE);
		t2.setText(new LoginTransF(act).getS("The code sent to you in SMS message"));
		t2.setGravity(Gravity.LEFT);
		t2.setPadding(0, 0, 10, 0);
		ll.addView(t2);

		tr1.addView(ll);

		eOTP = new EditText(act);
		eOTP.setSingleLine(true);
		eOTP.setGravity(Gravity.FILL_HORIZONTAL);
		// The phone input type brings up a dial-pad style keyboard for typing the code.
		eOTP.setInputType(InputType.TYPE_CLASS_PHONE);
		eOTP.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		tr1.addView(eOTP);

		tw2.addView(tr1);

		rez.addView(tw2);

		LinearLayout lll = new LinearLayout(act);
		lll.setPadding(20, 5, 20, 5);

		Button lbutton = new Button(act);
		lbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				LoginOTPWindow.this.checkOTP();
			}
		});
		lbutton.setText(new LoginTransF(act).getS("Enter"));

		lll.addView(lbutton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		rez.addView(lll);
		// A separator image line closes the screen below the button.
		rez.addView(UIFactory.createImgLine(act));
		
		sw.addView(rez);
		
		return sw;

	}
	
	/**
	 * The code is read exactly as typed, so empty text is passed on unchanged.
	 */
	private void checkOTP(){
		String otp = eOTP.getText().toString();
		HideKeyboard.hideSoftKeyboard(act, eOTP);
		// Both the login and the code are sent, and the window argument is null, unlike the
		// password screen, which passes itself.
		new Loginner(
				login,
				otp,
				1,
				act,
				(Window)null,
				true, null).execute();
	}

	
}
