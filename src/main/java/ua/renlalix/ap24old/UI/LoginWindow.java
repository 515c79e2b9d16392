/*
 * Builds the login screen and drives sign-in: a login field, a phone row, a password field with a
 * show-password checkbox, register and enter buttons, and the extra menu from LoginWindowBased
 * below them. The login text picks the mode through checkHiddenPhone, which runs on every key
 * release and once at the end of constructUI: text starting with "+" hides the phone row and sets
 * UserData.bank to PB, and anything else shows it and sets LV. login() then validates according to
 * that bank and starts a Loginner, passing the phone only in LV mode.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import ua.renlalix.ap24old.tasks.Loginner;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.Validator;

/** ÎÊÍÎ "Âõîä â ñèñòåìó" */
public class LoginWindow extends LoginWindowBased{
	/**
	 * Widgets created in constructUI and read later by login and checkHiddenPhone, so neither of
	 * those may run before constructUI.
	 */
	private EditText eLogin;
	private TextView tName;
	private EditText ePwd;
	private TextView tPwd;
	private EditText ePhone;
	private TextView tPhone;


	
	
	/**
	 * Êîíñòðóêòîð
	 * @param act
	 * @param parent - ðîäèòåëüñêàÿ ôîðìà
	 */
	public LoginWindow(Activity act, Window parent, boolean showPhoneField) {
		super(act, parent);
	}


	/**
	 * The final call to checkHiddenPhone matters because getExtMenuTable, called earlier, sets
	 * UserData.bank to null, and checkHiddenPhone is what sets it again from the login text.
	 */
	protected View constructUI() {
		//óäàëÿåì âñå äàííûå ïî ñåññèè
		UserData.resetSession();
		
		ScrollView scroll = new ScrollView(act);
		LinearLayout main = new LinearLayout(act);
		main.setOrientation(LinearLayout.VERTICAL);
		main.addView(getHeader(act));
		
		
		TableLayout tb = new TableLayout(act);
		tb.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// Labels sit in column 0 and input fields in column 1, so letting column 1 stretch and
		// shrink gives the fields whatever width is left.
		tb.setColumnShrinkable(1, true);
		tb.setColumnStretchable(1, true);		
		tb.setPadding(0, 0, 5, 0);
		
		
		// òàáëèöà ñ äàííûìè äëÿ âõîäà â ñèñòåìó
		TableRow row = new TableRow(act);
		row.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		row.setPadding(0, 10, 0, 0);
		
		// íàäïèñü ëîãèí
		tName = new TextView(act);
			tName.setGravity(Gravity.LEFT);
			tName.setPadding(5, 5, 5, 0);
			tName.setText(new LoginTransF(act).getS("Login") + ": ");
		row.addView(tName);
		
			
		// ïîëå äëÿ ââîäà ëîãèíà
		eLogin = new EditText(act);
			eLogin.setGravity(Gravity.FILL_HORIZONTAL);
			eLogin.setSingleLine(true);
			// Re-checks the mode after typed keys so the phone row and UserData.bank follow the
			// login text; returning false lets the EditText still handle the key itself.
			eLogin.setOnKeyListener( new OnKeyListener(){
				@Override
				public boolean onKey(View target, int keycode, KeyEvent evnt) {			
					if(!"".equals(eLogin) && eLogin != null){
						// Only ACTION_UP is handled, so one key press triggers one check rather
						// than one for down and one for up.
						if(evnt.getAction() == KeyEvent.ACTION_UP) checkHiddenPhone();
					}
					return false;
				}
			});
		row.addView(eLogin);
		
		tb.addView(row);
		
		// phone number row
		row = new TableRow(act);
		row.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		row.setPadding(0, 5, 0, 0);
		
			tPhone = new TextView(act);
			tPhone.setGravity(Gravity.LEFT);
			tPhone.setPadding(5, 0, 5, 0);
			tPhone.setText(new LoginTransF(act).getS("Phone") + ": ");
		row.addView(tPhone);
	
		ePhone = new EditText(act);
		ePhone.setSingleLine(true);
		// Seeds the login field with "+380"; because that starts with "+", the closing
		// checkHiddenPhone call opens the screen in PB mode with the phone row hidden.
		eLogin.setText("+380");
		ePhone.setGravity(Gravity.FILL);
		ePhone.setInputType(InputType.TYPE_CLASS_PHONE);
		row.addView(ePhone);
		
		tb.addView(row);
		
		// íàäïèñü ïàðîëü
		row = new TableRow(act);
		row.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		row.setPadding(0, 5, 0, 0);
		
			tPwd = new TextView(act);
			tPwd.setGravity(Gravity.LEFT);
			tPwd.setPadding(5, 0, 5, 0);
			tPwd.setText(new LoginTransF(act).getS("Password") + ": ");
		row.addView(tPwd);
	
		// ïîëå äëÿ ââîäà ïàðîëÿ
		ePwd = new EditText(act);
		ePwd.setHint(new LoginTransF(act).getS("Static password"));
		ePwd.setSingleLine(true);
		ePwd.setGravity(Gravity.FILL);
		// Masks the password at start; CheckListener removes and restores this transformation when
		// the checkbox changes.
		ePwd.setTransformationMethod(new PasswordTransformationMethod());
		ePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);	
		
		row.addView(ePwd);
		
		tb.addView(row);
		
		
		TableLayout tbl = new TableLayout(act);
	    tbl.setColumnStretchable(0, true);
	    tbl.setColumnShrinkable(1, true);
				    
	    TableRow row1 = new TableRow(act);
	      
	    	// "Check box". Ïîêàçàòü ïàðîëü.
		    final CheckBox checkPass = new CheckBox(act);
		    checkPass.setText(new LoginTransF(act).getS("Show password"));
		    
		    // Ïåðåõîä â ðåæèì îòîáðàæåíèÿ ïàðîëÿ.
		    CheckListener checkListener = new CheckListener(ePwd); 
		    checkPass.setOnCheckedChangeListener(checkListener);	    
		row1.addView(checkPass);		
		tbl.addView(row1);
		tb.addView(tbl);
		
		
		
		main.addView(tb);
		
		
		TableLayout lButtons = new TableLayout(act);
			lButtons.setStretchAllColumns(true);
			lButtons.setShrinkAllColumns(true);
		
		row = new TableRow(act);
		row.setPadding(0, 0, 0, 5);	

		 LinearLayout butLayout = new LinearLayout(act);
		 butLayout.setPadding(5, 0, 5, 0);
			// "Ðåãèñòðàöèÿ"
			Button rbutton = new Button(act);
			rbutton.setText(new LoginTransF(act).getS("Register"));
	        rbutton.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					RegWindow rw = new RegWindow(LoginWindow.this.act,LoginWindow.this,false);
		            rw.show();
				}
			});
	        butLayout.addView(rbutton, LayoutParams.FILL_PARENT,
	                                 LayoutParams.WRAP_CONTENT);
		row.addView(butLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
			// êíîïêà "Âõîä"
			Button lbutton = new Button(act);
			lbutton.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					login();
				}
			});
			lbutton.setText(new LoginTransF(act).getS("Enter"));
		row.addView(lbutton, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		
		lButtons.addView(row);		
		main.addView(lButtons);

		
		// "äåìîâåðñèÿ" è "äîïîëíèòåëüíûå ìåíþ"
		main.addView(getExtMenuTable());
		scroll.addView(main);
		
		//î÷èùàåì ðåôåðåíñû íà áàíê
		SharedPreferences preferences = act.getSharedPreferences(
				"bank_data", Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
		// Putting null for bank_name removes the key, so NeedDataRegWindow later reads null there
		// and builds only the name fields until a bank is stored again.
		editor.putString("bank_name", null);
        editor.commit();
        
        checkHiddenPhone();
        
		return scroll;
	}
	
	
	
	
	/**
	 * Äîïîëíèòåëüíîå îôîðìëåíèå äëÿ ïóíêòîâ ìåíþ
	 */
	@Override
	protected void prepareMenu(List<OptionMenuItem> menuitems) {
		
	}
	
		/**
	 * Âõîä â ñèñòåìó
	 */
	private void login() {
		// Removes every space from the login and writes it back before validating, e.g. "+380 50
		// 111" becomes "+38050111", so both the checks and the value sent use the compact text.
		eLogin.setText(eLogin.getText().toString().replace(" ", ""));
		//Äëÿ ëàòâèèêåîâ
		if(UserData.bank == Bank.LV){
			// In LV mode a "+" anywhere in the login is refused with a toast; checkHiddenPhone
			// switches to PB when "+" is the first character, so this catches cases such as
			// "ab+c".
			if(eLogin.getText().toString().contains("+"))
				Toast.makeText(act, (new TransF(act)).getS("Field \"Login\" conteins invalid char(s) - '+'."), Toast.LENGTH_SHORT).show();
			else{
				//ÂÍÈÌÀÍÈÅ: ïðîâåðÿòü âñå ïîëÿ ðåãíóëÿðêîé íå òîëüêî çàïîëíåííîñòü íî è ôîðìó
				if(Validator.validatePhone(act, ePhone) && 
				   Validator.validateEmptyField(act, new Object[]{tName,eLogin,tPwd,ePwd,tPhone,ePhone}) && 
				   Validator.validateEmptyField(act, new Object[]{tName,eLogin,tPwd,ePwd})){ 
				       // The phone field must pass the phone check and the fields must be filled;
				       // the phone is then sent along with login and password.
				       String login = eLogin.getText().toString();
				       // The login is stored in UserData before the task starts, so it is set
				       // whatever the request's outcome.
				       UserData.login = login;
				       String pass = ePwd.getText().toString();
				       String phone = ePhone.getText().toString();
				       HideKeyboard.hideSoftKeyboard(act, ePwd);
				       new Loginner(login, pass, 3, act, this, true, phone).execute();	
				}
		    }
			
			//Äëÿ Ïðî÷èõ
		}else{
		    // For any bank other than LV, the login field itself is validated as a phone number,
		    // matching the phone keyboard checkHiddenPhone gives it in PB mode.
		    if(Validator.validatePhone(act, eLogin) && 
				Validator.validateEmptyField(act, new Object[]{tName,eLogin,tPwd,ePwd}) && 
				Validator.validateEmptyField(act, new Object[]{tPwd,ePwd}))
			{
				       String login = eLogin.getText().toString();
				       UserData.login = login;
				       String pass = ePwd.getText().toString();
				       HideKeyboard.hideSoftKeyboard(act, ePwd);
				       // No phone is passed in this position; the LV path passes the phone field's
				       // text here.
				       new Loginner(login, pass, 3, act, this, true, null).execute();	
			}
	    }
	}
	    

	
	//Ñêðûâàåì ê÷ åñëè ïèøåòñÿ -> !+380 
	private void checkHiddenPhone(){
		// A leading "+" selects PB: phone keyboard for the login, phone label and field removed
		// from the layout with GONE, and UserData.bank set to PB. Empty or any other text selects
		// LV.
		if(!"".equals(eLogin.getText().toString()) && eLogin.getText().toString().startsWith("+")){
			eLogin.setInputType(InputType.TYPE_CLASS_PHONE);
			tPhone.setVisibility(View.GONE);
			ePhone.setVisibility(View.GONE);
			UserData.bank = Bank.PB;
		}else{
			ePhone.setHint((new TransF(act)).getS("For Paritate Banka's"));
			eLogin.setInputType(InputType.TYPE_CLASS_TEXT);
			tPhone.setVisibility(View.VISIBLE);
			ePhone.setVisibility(View.VISIBLE);
			UserData.bank = Bank.LV;
			
			// "+371" is written only into an empty phone field, so re-running this check on each
			// key never overwrites what the user typed.
			if("".equals(ePhone.getText().toString()))ePhone.setText("+371");
			
		}
	}
}
