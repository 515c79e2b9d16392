/*
 * Builds the two-step screen that configures accepting payments: the user picks a card or an entry
 * from UserData.yurAccounts to be credited, enters an e-mail and optionally an activation code,
 * then presses Save. In registration mode Save only checks the e-mail and starts IPAYTask 8.
 * Otherwise step 1 copies the choices into the User, starts IPAYTask 10 without OTP checking, and
 * opens a new SettingsWindow at step 2 with that same User. Step 2 locks the account and e-mail,
 * adds an SMS code field, and its Save starts IPAYTask 10 with OTP checking. getType and getNum
 * parse back the spinner labels that getCardList builds.
 */
package ua.renlalix.ipay.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Account;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.ipay.IPayPlugin;
import ua.renlalix.ipay.R;
import ua.renlalix.ipay.models.User;
import ua.renlalix.ipay.tasks.IPAYTask;

public class SettingsWindow extends Window{
	private CheckBox active;
	private EditText eactive;
	private Spinner spAccs;
	/**
	 * True in registration mode: the spinner starts with no preselection from the user, the
	 * activation section is always shown, and Save takes the IPAYTask 8 path.
	 */
	private boolean isReg = false;
	private List<Card> cards;
	/**
	 * Cards followed by UserData.yurAccounts, in that order; spinner positions depend on cards
	 * coming first.
	 */
	private ArrayList<Object> accounts;
	private EditText email;
	private TextView temail;
	private EditText eOtp;
	/**
	 * 1 for the initial form, 2 for the verification form; the OTP row exists only on 2, the
	 * activation field only on 1.
	 */
	private int step;
	/**
	 * Carries the chosen pay number, e-mail and IMEI from step 1 into the step 2 window and into
	 * IPAYTask 10.
	 */
	private User user;

	public SettingsWindow(Activity act,Window parent,List<Card> cards,boolean isReg,User user, int step) {
		super(act, parent);
		this.cards = cards;
		this.isReg = isReg;
		this.step = step;
		// A missing user becomes an empty User, so constructUI can call getPayNumber and getEmail
		// without null checks.
		if(user==null){
			this.user = new User();
		}else{
			this.user = user;
		}
	}
	
	@Override
	protected View constructUI() {
		LinearLayout root = new LinearLayout(act);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.parseColor("#343434"));
		root.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Configure accept payments"), R.drawable.check_white, null));
		
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);	
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		// On step 1 eOtp stays null, and save then sends an empty code.
		if(step==2){
			TableLayout tw2 = new TableLayout(act); 
			tw2.setBackgroundColor(Color.parseColor("#343434"));
			tw2.setPadding(10, 5, 10, 0);
			tw2.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			tw2.setColumnStretchable(1, true);
			
			TableRow tr1 = new TableRow(act);
			
			LinearLayout ll = new LinearLayout(act);
			ll.setOrientation(LinearLayout.VERTICAL);
			
			TextView totp1 = new TextView(act);
			totp1.setTextSize(16);
			totp1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			totp1.setTextColor(Color.WHITE);
			totp1.setText(new TransF(act).getS("Verification code")+": ");
			totp1.setGravity(Gravity.LEFT);
			ll.addView(totp1);
			
			TextView totp2 = new TextView(act);
			totp2.setTextSize(10);
			totp2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			totp2.setTextColor(Color.WHITE);
			totp2.setText(new TransF(act).getS("The code sent to you in SMS message")+": ");
			totp2.setGravity(Gravity.LEFT);
			totp2.setPadding(0, 0, 10, 0);
			ll.addView(totp2);
			
			tr1.addView(ll);
			
			eOtp = new EditText(act);
			eOtp.setSingleLine(true);
			eOtp.setGravity(Gravity.FILL_HORIZONTAL);
			eOtp.setInputType(InputType.TYPE_CLASS_NUMBER);
			eOtp.setWidth(70);
			tr1.addView(eOtp);
			tw2.addView(tr1);
			rez.addView(tw2);
			rez.addView(UIFactory.createImgLine(act));
		}
		TextView tCard = new TextView(act);
		tCard.setText(new TransF(act).getS("Compensation")+":");
		tCard.setTextColor(Color.WHITE);
		tCard.setPadding(5, 5, 0, 5);
		tCard.setTextSize(16);
		tCard.setTypeface(Typeface
				.create("Arial", Typeface.NORMAL));
		rez.addView(tCard);	
		
		List<Account> yurAcc = UserData.yurAccounts;
		accounts = new ArrayList<Object>();
		accounts.addAll(cards);
		accounts.addAll(yurAcc);
		// Outside registration the spinner is preselected from the saved pay number.
		spAccs = getCardList(act, accounts, new TransF(act).getS("Compensation"), isReg ? null : user.getPayNumber() );
		// Locked on step 2 so the account chosen on step 1 cannot change while the code is
		// verified.
		if(step == 2){
			spAccs.setEnabled(false);
		}
		
		// Overrides getCardList's choice: pos counts only non-LIQPAY cards, which matches spinner
		// positions because cards come before accounts and LIQPAY cards get no entry; the last
		// card whose number ends the pay number wins, and accounts are not checked here.
		if(user.getPayNumber() != null){
			int pos = 0;
			for(int i=0;i<cards.size();i++){
				if("LIQPAY".equals(cards.get(i).getType())){
					continue;
				}
				if(user.getPayNumber().endsWith(cards.get(i).getNum())){
					spAccs.setSelection(pos);
				}
				pos++;
			}
		}else{
			// With no saved number the second entry is chosen when there are at least two, e.g. 3
			// entries give index 1 and 1 entry gives index 0.
			spAccs.setSelection(Math.min(1, spAccs.getCount() - 1));
		}
		
		rez.addView(spAccs);
		
		TableLayout tl = new TableLayout(act); 
		tl.setColumnStretchable(1, true);
		tl.setColumnShrinkable(0, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));
		
		TableRow tr8 = new TableRow(act);
		tr8.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr8.setPadding(0, 5, 0, 5);
			temail = new TextView(act);
			temail.setTextSize(16);
			temail.setTypeface(Typeface
					.create("Arial", Typeface.NORMAL));
			temail.setTextColor(Color.WHITE);
			temail.setText("E-mail: ");
			temail.setGravity(Gravity.LEFT);
		tr8.addView(temail);
			
			email = new EditText(act);
			email.setSingleLine(true);
			email.setGravity(Gravity.FILL_HORIZONTAL);
			email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			if(user.getEmail()!=null){
				email.setText(user.getEmail());
			}
			email.setEnabled(true);
			// On step 2 the e-mail is read-only because step 1 already stored it in user.
			if(step == 2){
				email.setEnabled(false);
			}
				
			if(user!=null && user.getEmail()!=null){
				email.setText(user.getEmail());
			}
		tr8.addView(email);
		tl.addView(tr8);
		
		rez.addView(tl);
		
		
		active = new CheckBox(act);
		// Shown during registration or while the plugin session marks ipay_active as no; otherwise
		// the box stays unchecked, so save reports it as false.
		if(isReg||((IPayPlugin) PluginManager.getInstance().getCurrPlugin()).ipaySessData.get("ipay_active").equals("no")){	
			
			TableLayout tlactiv = new TableLayout(act); 
			tlactiv.setPadding(10, 0, 10, 0);
			tlactiv.setColumnStretchable(1, true);
			tlactiv.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			tlactiv.setBackgroundColor(Color.parseColor("#343434"));
			
			
			TableRow tractiv1 = new TableRow(act);
			tractiv1.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			
			// The listener reads the eactive field when the box is toggled, after constructUI has
			// assigned it below, so creating eactive later still works.
			active.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						eactive.setVisibility(View.VISIBLE);
						
					}else{
						eactive.setVisibility(View.GONE);
					}
				}
			});
			// Checkbox and label are placed only on step 1; on step 2 the row stays empty.
			if(step == 1){
				tractiv1.addView(active);
			}
			

			
			TextView tactive = new TextView(act);
			tactive.setTextSize(16);
			tactive.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tactive.setTextColor(Color.WHITE);
			tactive.setText(new TransF(act).getS("Enter activation code"));
			if(step ==1){
				tractiv1.addView(tactive);
			}
			tlactiv.addView(tractiv1);
			
			rez.addView(tlactiv);
		}else{
			active.setChecked(false);
		}
		
		
		LinearLayout llactive = new LinearLayout(act);
		llactive.setOrientation(LinearLayout.VERTICAL);
		llactive.setGravity(Gravity.CENTER_HORIZONTAL);
		eactive = new EditText(act);
		eactive.setSingleLine(true);
		// Hidden until the box is checked, and added to the layout only on step 1.
		eactive.setVisibility(View.GONE);
		
		if(step == 1){
			llactive.addView(eactive, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		}

		// Step 2 always reports the activation box as unchecked to IPAYTask 10.
		if(step == 2){
			active.setChecked(false);
		}
		
		
		rez.addView(llactive);

		
		LinearLayout lll = new LinearLayout(act);
		lll.setPadding(10, 10, 10, 0);
		
			Button lbutton = new Button(act);
			lbutton.setTextSize(16);
			lbutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// Registration checks only the e-mail format and starts task 8 with the IMEI
					// and an empty second argument; no user fields are stored.
					if(isReg){
						if(!Validator.validateEmail(act,email)){
							return;
						}
						IPAYTask task = new IPAYTask(8,act,PluginManager.getInstance().getCurrWindow(),true); 
						task.execute(PhoneUtil.getImei(act),"");
					}else{
						if(step == 1){
							// A spinner with no entries stops here with a toast.
							if(spAccs.getSelectedItem() == null){
								Toast.makeText(act, new TransF(act).getS("No card/account to be credited"), Toast.LENGTH_SHORT).show();
								return;
							}
							String imei = PhoneUtil.getImei(act);
							// The IMEI is stored only when PhoneUtil returns one; otherwise any
							// earlier value stays.
							if(imei!=null){
								user.setImei(imei);
							}
							
							user.setEmail(email.getText().toString());
							// Labels show only the last four digits, so cards are matched on those
							// to recover the full number; if several cards share them, the last
							// wins. Example: label Visa (*2222) UAH matches a card ending 2222.
							for(int i=0;i<cards.size();i++){
								if(spAccs.getSelectedItem().toString().contains(cards.get(i).getNum().substring(cards.get(i).getNum().length()-4))){
									user.setPayNumber(cards.get(i).getNum());
								}
							}
							// An account label holds the whole number, so getNum gives the full
							// value and replaces any card match.
							if("account".equals(getType())){
								user.setPayNumber(getNum());
							}
							
							// Sends the step 1 data without OTP checking, then opens step 2 over
							// the current window with the same User, so its fields carry over.
							save(false);
							SettingsWindow sw = new SettingsWindow(act,PluginManager.getInstance().getCurrWindow(),cards,false,user,2);
							sw.show();
						}else{
							// Step 2 sends the same request with OTP checking on and the entered
							// SMS code.
							save(true);
						}
					}
				}
				
			});
			lbutton.setText(new TransF(act).getS("Save"));
			lll.addView(lbutton, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		rez.addView(lll);
		
		sw.addView(rez);
		
		root.addView(sw);
		return root;
	}

	/**
	 * Starts IPAYTask 10 with, in order: IMEI, the raw activation field text, checkOtp and the
	 * checkbox state as true/false strings, the OTP text or empty when no OTP field exists, and
	 * the User.
	 */
	private void save(boolean checkOtp) {
		IPAYTask task = new IPAYTask(10,act,this,true); 
		task.execute(PhoneUtil.getImei(act),eactive.getText().toString(),String.valueOf(checkOtp),String.valueOf(active.isChecked()),(eOtp == null) ? "" : eOtp.getText().toString(),user);
	}

	
	
	/**
	 * LIQPAY cards get no label. Card labels read "name (*last four digits) ccy", account labels "num ccy".
	 * Only the first match sets selectindx.
	 */
	public Spinner getCardList(Activity act,ArrayList acconts,String prompt,String selected){
		Spinner list = new Spinner(act);
		ArrayList<String> strs = new ArrayList<String>();
		int selectindx = 0;
		for(int i = 0;i<acconts.size();i++){
			Object obj = acconts.get(i);
			// Objects that are neither Card nor Account are skipped. Example: a card named Visa
			// ending 2222 in UAH becomes Visa (*2222) UAH; a card matches when selected ends with
			// its full number, an account only when the trimmed selected equals its number.
			if(obj instanceof Card){
				Card card = (Card)obj;
				if(!"LIQPAY".equals(card.getType())){
					strs.add(card.getName()+" (*"+card.getNum().substring(card.getNum().length()-4)+") "+card.getCcy());
					if(selected!=null && selected.length()>0 && selectindx==0 && selected.trim().endsWith(card.getNum()))
							selectindx = strs.size() - 1;
				}
			}
			else if(obj instanceof Account){
					Account acc = (Account)obj;
					strs.add(acc.getNum()+" "+acc.getCcy());
					if(selected!=null && selected.length()>0 && selectindx==0 && selected.trim().equals(acc.getNum()))
						selectindx = strs.size() - 1;
			}
		}
		
		String[] cds = strs.toArray(new String[strs.size()]);
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act,android.R.layout.simple_spinner_item,cds);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		list.setAdapter(aa);
		list.setPrompt(prompt);
		// When nothing matches, selectindx stays 0 and the first entry is shown.
		list.setSelection(selectindx);
		return list;
	}
	
	/**
	 * Requires a selected entry; only card labels contain the (* marker, so anything without it
	 * counts as an account.
	 */
	public String getType(){
		return spAccs.getSelectedItem().toString().indexOf("(*") != -1 ? "card" : "account";
	}
	
	/**
	 * Example: Visa (*2222) UAH gives 2222, and 26001234 UAH gives 26001234.
	 */
	public String getNum(){
		String s = null;
		String scard = spAccs.getSelectedItem().toString().trim();
		// card entries carry the number as "(*NNNN)", accounts start with the number
		if(scard.indexOf("(*") != -1){
			int start = scard.indexOf("(*") + 2;
			s = scard.substring(start, start + 4);
		}else{
			s = scard.substring(0, scard.indexOf(" "));
		}
		return s;
	}
	
	public String getEmail(){
		return email.getText().toString();
	}
	
	/**
	 * An unchecked box yields an empty code, whatever the field holds.
	 */
	public String getActCode(){
		return active.isChecked() ? eactive.getText().toString() : "";
	}

}
