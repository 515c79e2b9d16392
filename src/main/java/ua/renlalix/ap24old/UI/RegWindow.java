/*
 * Builds and checks the self-registration form in one of two modes chosen at construction. Login
 * mode asks for a phone login and a password typed twice. Confirm mode asks for an SMS code plus
 * either an INN or a passport series and number, depending on the stored bank code. constructUI
 * reads the bank code from preferences, creates only the active mode's fields, applies per-bank
 * length caps and wires the single button to doNext. doNext checks those fields and, when all
 * pass, starts a Registrator with either the login and password or a parameter map; the inactive
 * mode's fields stay null, so both methods branch on isConfirm the same way.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.HashMap;

import ua.renlalix.ap24old.dialog.DialogFactory;
import ua.renlalix.ap24old.tasks.Registrator;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.Validator;

public class RegWindow extends LoginWindowBased
{
	/**
	 * Login-mode inputs; they stay null when the window is built in confirm mode.
	 */
	private EditText etLogin;
	private EditText etPwd1;
	private EditText etPwd2;
	

	/**
	 * Confirm-mode request data, rebuilt on each attempt in doNext with bank and otp, then inn or
	 * serPass and numPass.
	 */
	private HashMap<String, String> params;
	/**
	 * False builds the login form, true the confirm form; only the second constructor can set it.
	 */
	private boolean isConfirm = false;
	/**
	 * Given to the first constructor; keeps its default 0 when the second constructor is used.
	 */
	private int country = 0;
	/**
	 * Confirm-mode widgets; each label TextView is handed to Validator together with its EditText.
	 */
	private EditText otpinput;
	private TextView totp, tlogin, tpass,tinn, tserPass, tnumPass, tsurname, tname, ename, tsecName, esecName;
	private EditText etInn, eserPass, enumPass, esurname;
	/**
	 * Bank code from the bank_data preferences, or null when none is stored; null goes to the
	 * passport branch because every comparison calls equals on the literal.
	 */
	private String bank;

	/**
	 * Whole-string patterns for doNext: the first matches a password made only of Latin or
	 * Cyrillic letters, the second one made only of digits.
	 */
	private String valPassLet = "[а-яА-Яa-zA-Z]{1,}";
	private String valPassNum = "[\\d]{1,}";
	/**
	 * The window's own reference to its parent, passed on to the result window shown for an
	 * UNKNOWN bank.
	 */
	private Window parent;
	/**
	 * Login-mode constructor: isConfirm stays false.
	 */
	public RegWindow(Activity act, Window parent, int country)
	{
		super(act, parent);
		this.country = country;
		this.parent = parent;
	}
	
	/**
	 * Becomes the confirm form when isConfirm is true; country stays 0.
	 */
	public RegWindow(Activity act, Window parent, boolean isConfirm)
	{
		super(act, parent);
		this.isConfirm = isConfirm;
		this.parent = parent;
	}

	@Override
	
	protected View constructUI()
	{
		ScrollView sv = new ScrollView(act);
		
		LinearLayout reg = new LinearLayout(act);
		reg.setOrientation(LinearLayout.VERTICAL);
		
		
		reg.addView(getHeader(act));
		
		// Two-column form table: labels in column 0, inputs in column 1, which may stretch or
		// shrink to fit the width.
		TableLayout tl2 = new TableLayout(act);
		tl2.setColumnStretchable(1, true);
		tl2.setColumnShrinkable(1, true);
		// Read on every build; the value decides which confirm fields appear and which length caps
		// they get.
		SharedPreferences settings = act.getSharedPreferences("bank_data", Context.MODE_PRIVATE);
		bank = settings.getString("bank_name", null);
		//Checking a country for registration
		if("UNKNOWN".equals(bank))
		{
			// Fully qualified so the library ResultWindow is used rather than the one in this
			// package; the form is still built and returned after it is shown.
			ua.renlalix.iapi.ui.ResultWindow rez = new ua.renlalix.iapi.ui.ResultWindow(act,parent , new LoginTransF(act).getS("Sorry, but you can not register yet in this country."), true);
			rez.show();
		}
		
		if(isConfirm)
		{
			TableRow tr3 = new TableRow(act);
			totp = new TextView(act);		
			totp.setGravity(Gravity.LEFT);  
			totp.setTextSize(16); 
			totp.setTextColor(Color.WHITE);
			totp.setTypeface(Typeface.create("Arial", Typeface.NORMAL));  
			totp.setPadding(5, 0, 5, 0);
			totp.setText(new LoginTransF(act).getS("Password from sms")+":");  
			tr3.addView(totp, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT); 
			
			otpinput = new EditText(act);
			// Caps the SMS code at 4 characters; doNext pairs this cap with a minimum length of 4.
			otpinput.setFilters(new InputFilter[]{
					new InputFilter.LengthFilter(4)
			});
			otpinput.setSingleLine(true);
			otpinput.setGravity(Gravity.FILL);
			otpinput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			tr3.addView(otpinput, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT); 
			tl2.addView(tr3, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			// PB and GE identify the user by INN; every other code, null included, gets passport
			// series and number fields.
			if("PB".equals(bank) || "GE".equals(bank))
			{
				TableRow tr9 = new TableRow(act);
				tr9.setPadding(0, 5, 0, 0);
				tinn = new TextView(act);		
				tinn.setGravity(Gravity.LEFT);  
				tinn.setTextColor(Color.WHITE);
				tinn.setTextSize(16); 
				tinn.setTypeface(Typeface.create("Arial", Typeface.NORMAL)); 
				tinn.setPadding(5, 0, 5, 0);
				tinn.setText(new LoginTransF(act).getS("INN")+":");
				tr9.addView(tinn, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				etInn = new EditText(act);
				etInn.setGravity(Gravity.FILL_HORIZONTAL);
				etInn.setSingleLine(true);
				
				etInn.setInputType(InputType.TYPE_CLASS_NUMBER);
				tr9.addView(etInn, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				tl2.addView(tr9, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				// Must run after etInn is created, since the method sets filters on fields that
				// already exist; in this branch only the INN cap applies.
				LimitingLengthOfTheFields();
			}else
			{
				//TABLE SERIES OF PASSPORT
				TableRow tr10 = new TableRow(act);
				tr10.setPadding(0, 5, 0, 0);
				tserPass = new TextView(act);		
				tserPass.setGravity(Gravity.LEFT);  
				tserPass.setTextColor(Color.WHITE);
				tserPass.setTextSize(16); 
				tserPass.setTypeface(Typeface.create("Arial", Typeface.NORMAL)); 
				tserPass.setPadding(5, 0, 5, 0);
				tserPass.setText(new LoginTransF(act).getS("Series of passport")+":");
				tr10.addView(tserPass, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				eserPass = new EditText(act);
				eserPass.setGravity(Gravity.FILL_HORIZONTAL);
				eserPass.setSingleLine(true);
				if("PB".equals(bank) || "GE".equals(bank))
					eserPass.setInputType(InputType.TYPE_CLASS_TEXT);
				else
					eserPass.setInputType(InputType.TYPE_CLASS_NUMBER);
				tr10.addView(eserPass, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				tl2.addView(tr10, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				
				
				//TABLE NUMBER OF PASSPORT
				TableRow tr9 = new TableRow(act);
				tr9.setPadding(0, 5, 0, 0);
				tnumPass = new TextView(act);		
				tnumPass.setGravity(Gravity.LEFT);  
				tnumPass.setTextColor(Color.WHITE); 
				tnumPass.setTextSize(16); 
				tnumPass.setTypeface(Typeface.create("Arial", Typeface.NORMAL)); 
				tnumPass.setPadding(5, 0, 5, 0);
				tnumPass.setText(new LoginTransF(act).getS("Number of passport")+":");
				tr9.addView(tnumPass, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				enumPass = new EditText(act);
				enumPass.setGravity(Gravity.FILL_HORIZONTAL);
				enumPass.setSingleLine(true);
				enumPass.setInputType(InputType.TYPE_CLASS_NUMBER);
				tr9.addView(enumPass, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				tl2.addView(tr9, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				
				// Runs after both passport fields exist; etInn is null here and bank is neither PB
				// nor GE, so the caps set are series 4 and number 6.
				LimitingLengthOfTheFields();
				
				if("UNKNOWN".equals(bank))
				{
					
				}
			}
		}else
		{
			
			TableRow tr6 = new TableRow(act);
			tr6.setPadding(0, 5, 0, 0);
			tlogin = new TextView(act);		
			tlogin.setGravity(Gravity.LEFT);  
			tlogin.setTextColor(Color.WHITE);
			tlogin.setTextSize(16); 
			tlogin.setTypeface(Typeface.create("Arial", Typeface.NORMAL)); 
			tlogin.setPadding(5, 0, 5, 0);
			tlogin.setText(new LoginTransF(act).getS("Login")+":");
			tr6.addView(tlogin, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			etLogin = new EditText(act);
			etLogin.setGravity(Gravity.FILL_HORIZONTAL);
			etLogin.setSingleLine(true);
			// Prefilled prefix; doNext treats a login equal to it as empty.
			etLogin.setText("+380");
			
			etLogin.setInputType(InputType.TYPE_CLASS_PHONE);
			tr6.addView(etLogin, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tl2.addView(tr6, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			
			TableRow tr7 = new TableRow(act);
			tpass = new TextView(act);		
			tpass.setGravity(Gravity.LEFT);  
			tpass.setTextSize(16); 
			tpass.setTextColor(Color.WHITE);
			tpass.setTypeface(Typeface.create("Arial", Typeface.NORMAL)); 
			tpass.setPadding(5, 0, 5, 0);
			tpass.setText(new LoginTransF(act).getS("Password")+":");
			tr7.addView(tpass, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT); 
			etPwd1 = new EditText(act);
			etPwd1.setSingleLine(true);
			etPwd1.setGravity(Gravity.FILL);
			// The transformation masks typed characters, and the input type keeps suggestions off.
			etPwd1.setTransformationMethod(new PasswordTransformationMethod());
			etPwd1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			tr7.addView(etPwd1, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tl2.addView(tr7, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			
			TableRow tr8 = new TableRow(act);
			TextView tpass2 = new TextView(act);		
			tpass2.setGravity(Gravity.LEFT);  
			tpass2.setTextSize(16); 
			tpass2.setTextColor(Color.WHITE);
			tpass2.setTypeface(Typeface.create("Arial", Typeface.NORMAL)); 
			tpass2.setPadding(5, 0, 5, 0);
			tpass2.setText(new LoginTransF(act).getS("Password again")+":");
			tr8.addView(tpass2, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT); 
			etPwd2 = new EditText(act);
			etPwd2.setSingleLine(true);
			etPwd2.setGravity(Gravity.FILL);
			etPwd2.setTransformationMethod(new PasswordTransformationMethod());
			etPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			tr8.addView(etPwd2, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			tl2.addView(tr8, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}
		
		reg.addView(tl2, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		TableLayout buttons = new TableLayout(act);
		buttons.setStretchAllColumns(true);
		TableRow trb = new TableRow(act);
		trb.setPadding(0, 0, 0, 5);
		Button rbutton = new Button(act);
		// The label key depends on the mode, but both modes call doNext on click.
		rbutton.setText(new LoginTransF(act).getS(isConfirm ? "Register":"Continue"));
		rbutton.setGravity(Gravity.CENTER);
		rbutton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				doNext();
			}
		});
		trb.addView(rbutton, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttons.addView(trb, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
	
		
		reg.addView(buttons, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		sv.addView(reg, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		return sv;
		
		
	}

	 /**
	  * Checks the active mode's fields in order and returns at the first failure, so a Registrator
	  * is created and executed only when every check of that mode passes.
	  */
	 private void doNext()
	{
		if(isConfirm)
		{	
					
			// The && chain short-circuits, so the length check runs only if the code is not empty.
			if(Validator.validateEmptyField(act, new Object[] { totp, otpinput }) && 
					Validator.validateMinLengthField(act, new Object[] { totp, otpinput }, 4) )
			{
				HideKeyboard.hideSoftKeyboard(act, otpinput);
				String otp = otpinput.getText().toString();
				// A new map per attempt, so nothing from an earlier failed attempt carries over;
				// bank may go in as a null value.
				params = new HashMap<String, String>();
				params.put("bank", bank);
				params.put("otp", otp);
				// Same bank split as in constructUI, so etInn exists exactly when this branch
				// runs.
				if("PB".equals(bank) || "GE".equals(bank))
				{
					if( Validator.validateEmptyField(act, new Object[] { tinn, etInn } )) 
					{
						// PB needs at least 10 characters and GE at least 11, the same numbers as
						// the caps in LimitingLengthOfTheFields, so only a full-length INN passes;
						// under PB a 9-digit INN stops here and a 10-digit one goes on.
						if("PB".equals(bank))
						{
							if(Validator.validateMinLengthField(act, new Object[] { tinn, etInn }, 10))
							{
								String inn = etInn.getText().toString();
								HideKeyboard.hideSoftKeyboard(act, etInn);
								params.put("inn", inn);
								new Registrator(act, this, params, false).execute();
							}	
						}else
						{
							if(Validator.validateMinLengthField(act, new Object[] { tinn, etInn }, 11))
							{
								String inn = etInn.getText().toString();
								HideKeyboard.hideSoftKeyboard(act, etInn);
								params.put("inn", inn);
								new Registrator(act, this, params, false).execute();
							}	
						}
						

					}
					
				
				}
				else
				{
					// Series needs at least 4 and number at least 6; with this branch's caps of 4
					// and 6 both must be typed in full, so a 5-digit number stops here.
					if( Validator.validateEmptyField(act, new Object[] { tserPass, eserPass } ) && 
							Validator.validateEmptyField(act, new Object[] { tnumPass, enumPass } ) &&
							Validator.validateMinLengthField(act, new Object[] { tserPass, eserPass },4)&&
							Validator.validateMinLengthField(act, new Object[] { tnumPass, enumPass },6))
					{
						String serPass = eserPass.getText().toString();
						params.put("serPass", serPass);
						String numPass = enumPass.getText().toString();
						params.put("numPass", numPass);
							
						new Registrator(act, this, params, false).execute();
					}
				}
				
			}
		}else
		{
			String login = etLogin.getText().toString();
			String pass1 = etPwd1.getText().toString();
			String pass2 = etPwd2.getText().toString();
			
			// A blank login, the bare +380 prefix or a blank first password stop here with one
			// alert before any Validator call.
			if(login.trim().equals("")||login.trim().equals("+380")||pass1.trim().equals(""))
			{
				DialogFactory.showAlertDialog(act, new LoginTransF(act).getS("All fields are required"));
				return;
			}
			// The phone check comes before any password rule; nothing more runs if it fails.
			if(Validator.validatePhone(act, etLogin))
			{
				
				if(Validator.validateMinLengthField(act, new Object[] { tpass, etPwd1 }, 6))
				{
					
					etPwd1.getText().toString().matches(valPassLet);
					etPwd1.getText().toString().matches(valPassNum);
					
					// Rejects a password of only letters, of only digits, or with any character
					// outside Latin and basic Cyrillic letters and digits: abc123 passes, abcdef
					// and 123456 fail the first two tests, abc12! fails the third.
					if(etPwd1.getText().toString().matches(valPassLet)||
							etPwd1.getText().toString().matches(valPassNum)||
							!etPwd1.getText().toString().matches("[а-яА-Яa-zA-Z0-9]{1,}"))
					{
						DialogFactory.showAlertDialog(act, new LoginTransF(act).getS("Your password must be at least 6 characters and must contain both letters and numbers at the same time. It is not recommended to use Russian, Ukrainian characters."));
						return ;
						
					}if(!pass1.equals(pass2))
					{
						DialogFactory.showAlertDialog(act, new LoginTransF(act).getS("Passwords are not identical"));
						return ;
					}
					// pass2 equals pass1 once the check above passes.
					new Registrator(login, pass2, act,this).execute();
				}
			}
		
		}
		
	}
	 
	 private boolean checkLet(String string)
	 {
		 boolean ch1 = false;
		 char[] ch = string.toCharArray();
		 for (int i = 0; i <ch.length; i++) {
			if(ch[i] == 'a'){
			}
		}
		 
		 return ch1;
	 }
	/*
	 * Limit the length of the input
	 */
	 private void LimitingLengthOfTheFields()
	 {
		 // Caps by bank: INN 11 for GE, else 10; passport number 7 for GE, else 6; series 2 for
		 // PB, 1 for GE, else 4. Any exception is caught, so a cap that cannot be set ends the
		 // method quietly and the UI build continues.
		 try {
			// etInn exists only in the PB/GE confirm form, so the passport form skips the INN cap.
			if(etInn != null){
				 if("GE".equals(bank)){
					 InputFilter[] FilterArray2=new InputFilter[1];
					 FilterArray2[0] = new InputFilter.LengthFilter(11);
					 etInn.setFilters(FilterArray2);
				 }else{
					 InputFilter[] FilterArray2=new InputFilter[1];
					 FilterArray2[0] = new InputFilter.LengthFilter(10);
					 etInn.setFilters(FilterArray2);
				 }
			 }
			 // The number and series caps below match the minimum lengths doNext asks for in the
			 // passport form.
			 if("GE".equals(bank)){
				 InputFilter[] FilterArray=new InputFilter[1];
				 FilterArray[0] = new InputFilter.LengthFilter(7);
				 enumPass.setFilters(FilterArray);
			 }else{
				 InputFilter[] FilterArray=new InputFilter[1];
				 FilterArray[0] = new InputFilter.LengthFilter(6);
				 enumPass.setFilters(FilterArray);
			 }
			 if("PB".equals(bank)){
				 InputFilter[] FilterArray1=new InputFilter[1];
				 FilterArray1[0] = new InputFilter.LengthFilter(2);
				 eserPass.setFilters(FilterArray1);
			}else if("GE".equals(bank)){
				 InputFilter[] FilterArray1=new InputFilter[1];
				 FilterArray1[0] = new InputFilter.LengthFilter(1);
				 eserPass.setFilters(FilterArray1);
			}else{
				InputFilter[] FilterArray1=new InputFilter[1];
				FilterArray1[0] = new InputFilter.LengthFilter(4);
				eserPass.setFilters(FilterArray1);
			}
		} catch (Exception e) {
		}
		 
		
	 }

}
