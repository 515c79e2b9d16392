/*
 * Builds the login screen for a login that is already known and a static password. The login
 * appears in a disabled field beside an "Other" button, which opens a fresh LoginWindow for
 * choosing another login. Below it are a password field and a show-password checkbox. The Enter
 * button checks that the password is not empty, hides the keyboard and starts a Loginner with the
 * password and this window. The header and the extended menu at the bottom come from
 * LoginWindowBased.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Date;

import ua.renlalix.ap24old.tasks.Loginner;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.Validator;

public class LoginChPassWindow extends LoginWindowBased {
	private EditText ePwd;
	private TextView tPwd;
	private String login;
	
	public LoginChPassWindow(Activity act, Window parent, String pLogin) {
		super(act, parent);
		login = pLogin;
	}

	@Override
	protected View constructUI() {

		ScrollView sv = new ScrollView(act);

		// Each time the UI is built, the current time is written to shared UserData as the start
		// time.
		UserData.timeStart = new Date().getTime();
		
		LinearLayout loginLayout = new LinearLayout(act);
		loginLayout.setOrientation(LinearLayout.VERTICAL);
		loginLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		loginLayout.addView(this.getHeader(act));
		
		
		TableLayout tl2 = new TableLayout(act);
		// Column 0 holds labels at their natural width, and column 1 stretches to take the rest of
		// the row.
		tl2.setColumnStretchable(1, true);
		tl2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		
		TableRow tr6 = new TableRow(act);
		tr6.setPadding(0, 10, 0, 5);
		
		
		TextView t0 = new TextView(act);
		t0.setGravity(Gravity.LEFT);
		t0.setPadding(5, 9, 0, 0);
		t0.setText(new LoginTransF(act).getS("Login")+": ");
		tr6.addView(t0);
		
		
		TableLayout tblLogin = new TableLayout(act);
		tblLogin.setOrientation(TableRow.HORIZONTAL);
		// In the nested table, column 0 holds the login field and stretches, so the "Other" button
		// keeps its natural width.
		tblLogin.setColumnStretchable(0, true);

		TableRow trLogin = new TableRow(act);
		EditText linput = new EditText(act);
		// The login cannot be edited here; the only way to change it is the "Other" button.
		linput.setEnabled(false);
		linput.setSingleLine(true);

		linput.setText(login);
		trLogin.addView(linput);
		
		Button btnChoice = new Button(act);
		btnChoice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The new window gets no parent, and this window is not closed here.
				LoginWindow lw = new LoginWindow(act, null, false);
				lw.show();
			}
		});
		btnChoice.setText(new LoginTransF(act).getS("Other"));
		// A zero radius with zero offsets and colour removes the text shadow.
		btnChoice.setShadowLayer(0, 0, 0, 0);

		trLogin.addView(btnChoice);

		tblLogin.addView(trLogin);
		
		tr6.addView(tblLogin);
		
		tl2.addView(tr6);
		
		
		
		TableRow tr7 = new TableRow(act);

		tPwd = new TextView(act);
		tPwd.setGravity(Gravity.LEFT);
		tPwd.setPadding(5, 5, 5, 0);
		tPwd.setText(new LoginTransF(act).getS("Password")+": ");
		tr7.addView(tPwd);

		ePwd = new EditText(act);
		ePwd.setHint(new LoginTransF(act).getS("Static password"));
		ePwd.setSingleLine(true);
		ePwd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// The transformation masks the typed characters, and the no-suggestions flag keeps the
		// password out of keyboard suggestions.
		ePwd.setTransformationMethod(new PasswordTransformationMethod());
		ePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		tr7.addView(ePwd);

		tl2.addView(tr7);

		
		// show pass

		TableLayout tl3 = new TableLayout(act);

		// Column 0 stretches and column 1 may shrink, so the checkbox row fits the screen width.
		tl3.setColumnStretchable(0, true);
		tl3.setColumnShrinkable(1, true);

		TableRow tr8 = new TableRow(act);

		CheckBox checkPass = new CheckBox(act);
		checkPass.setText(new LoginTransF(act).getS("Show password"));
		// The listener receives the password field so it can act on that field when the box is
		// toggled.
		checkPass.setOnCheckedChangeListener(new CheckListener(ePwd));

		tr8.addView(checkPass);

		tl3.addView(tr8);

		tl2.addView(tl3);

		
		
		
		LinearLayout ll = new LinearLayout(act);

		ll.setPadding(20, 5, 20, 5);

		Button lbutton = new Button(act);
		lbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The label and field are passed as a pair, and login starts only when
				// validateEmptyField returns true.
				if (Validator.validateEmptyField(act,
						new Object[] { tPwd, ePwd })) {
					HideKeyboard.hideSoftKeyboard(act, ePwd);
					// The text is read at click time, after the keyboard has been hidden.
					String pass = ePwd.getText().toString();
					// A null login is passed with this window as the window argument; the login
					// shown in the disabled field is not sent from here.
					new Loginner(null, pass, 2, act,
							LoginChPassWindow.this, true, null).execute();
				}
			}
		});
		lbutton.setText(new LoginTransF(act).getS("Enter"));
		lbutton.setGravity(Gravity.CENTER);
		
		ll.addView(lbutton, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		tl2.addView(ll);
		
		
		loginLayout.addView(tl2);

		
		// The extended menu table from the base class is appended after the login form.
		loginLayout.addView(this.getExtMenuTable());
		
		sv.addView(loginLayout);
		
		return sv;
	}

	
}
