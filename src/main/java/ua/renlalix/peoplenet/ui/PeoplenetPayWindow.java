/*
 * Builds and runs a mobile top-up form. The user enters a phone number, or an 8-digit contract
 * number after ticking a checkbox, plus an amount of at least 10 UAH and a card source; the form
 * then becomes a PeoplenetPayAR that an AccessController runs as a PayOperation. constructUI picks
 * the card source from the login state and IapiConnector.getSlevel(): either a saved-card spinner
 * or a typed card form from IPayUtilsFacade, whose views fillValues copies into this window's
 * fields. Continue runs clickContinue, then Pay, which checks the fields in order and stops with a
 * toast or dialog at the first failure. The flags isCardAdded and flagSelectedAcc, set during UI
 * building and by the checkbox, decide which card fields and which number pattern Pay uses.
 */
package ua.renlalix.peoplenet.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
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

import java.util.HashMap;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.IPayUtilsFacade;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.peoplenet.R;
import ua.renlalix.peoplenet.opers.PayOperation;
import ua.renlalix.peoplenet.request.PeoplenetPayAR;
import ua.renlalix.peoplenet.texts.HelpT;

public class PeoplenetPayWindow extends Window{

	private TextView tContract;
	private EditText eContract;
	private CheckBox chAcc;
	private TableRow trAccount;
	private TextView tAccount;
	private EditText eAccount;
	private TextView tAmt;
	private EditText eAmt;

	private TableLayout tbl;
	private LinearLayout rez;
	private Spinner spCards;
	private EditText eCard;
	private TextView tCard; 
	private TextView tExpdate; 
	private EditText eXpmm; 
	private EditText eXpyy; 
	private TextView tCvv; 
	private EditText eCvv;
	/**
	 * Created in constructUI; it supplies the typed card form and later receives that form's
	 * activity result in onActivityResult.
	 */
	private IPayUtilsFacade iPayUF;
	/**
	 * True when the typed card form is on screen instead of a spinner; Pay reads it to choose
	 * between the typed fields and spCards.
	 */
	private boolean isCardAdded;

    /**
     * Whole-string pattern for String.matches: either digits with a 1–2 digit decimal part
     * ("12.5", "12.50") or digits only ("12"). The second branch also matches an empty string, so
     * empty input has to be stopped earlier by validateEmptyField.
     */
    private String sumMatch = "\\d+(\\.\\d{1,2})|(\\d*)";
    /**
     * Contract numbers must be exactly 8 digits, e.g. "12345678"; this pattern is used only while
     * flagSelectedAcc is true.
     */
    private String contractMatch = "\\d{8}";
    /**
     * A phone number is the "+38092" prefix that eContract is prefilled with, followed by exactly
     * 7 digits: 13 characters in all, within the 16-character limit set in
     * LimitingLengthOfTheFields.
     */
    private String telephoneMatch="\\+38092\\d{7}";
	private final int PAY_FAST = 1;
	private final int LONG_PAY = 2;
	private View[] viewValidator;
	
	/**
	 * Kept so Pay can pass it to PayOperation along with the success message.
	 */
	private Window parent;
	
	private PeoplenetPayAR ar;
	private Button button;
	/**
	 * True while the contract checkbox is ticked; IsRegularFieldValid then checks contractMatch
	 * instead of telephoneMatch.
	 */
	private boolean flagSelectedAcc;
	

	public PeoplenetPayWindow(Activity act, Window parent) {
		super(act,parent);
		this.parent = parent;
		flagSelectedAcc = false;
	}

	@Override
	protected View constructUI() {
		// Reset before the branches below, so only a branch that embeds the typed card form leaves
		// it true.
		isCardAdded=false;
		ScrollView sw = new ScrollView(act);
		iPayUF = new IPayUtilsFacade(act);
		rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act,new TransF(act).getS("Payments PEOPLENET"),R.drawable.icon,new HelpT(act).getS("pay_freshtel")));
		
		tbl = new TableLayout(act);
		tbl.setPadding(0 , 10, 0, 0);
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);
		TableRow trContract = new TableRow(act);
		
		tContract = new TextView(act);
		tContract.setText(new TransF(act).getS("Telephone number")+":");
		tContract.setPadding(5,0,0,5);
		tContract.setGravity(Gravity.FILL_VERTICAL);
		tContract.setTextSize(16);
        tContract.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trContract.addView(tContract, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
        eContract = new EditText(act);
        eContract.setInputType(InputType.TYPE_CLASS_NUMBER);
        eContract.setSingleLine(true); 
        eContract.setText("+38092");
        trContract.addView(eContract,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		tbl.addView(trContract, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// Must run after tbl, tContract and eContract exist, because the checkbox listener
		// rewrites those two fields and any checkbox row goes into tbl directly below the phone
		// row.
		AddAccAndTelephoneLayout();
		
		trAccount = new TableRow(act);
		
		tAccount = new TextView(act);
		tAccount.setText(new TransF(act).getS("Personal account")+":");
		tAccount.setPadding(5,0,0,5);
		tAccount.setGravity(Gravity.FILL_VERTICAL);
		tAccount.setTextSize(16);
        tAccount.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAccount.addView(tAccount, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		

		eAccount = new EditText(act);
		eAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        
		eAccount.setSingleLine(true);
		
        trAccount.addView(eAccount,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		tbl.addView(trAccount, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The account row is built and added but hidden with GONE, so it takes no space in the
		// table.
		trAccount.setVisibility(View.GONE);
	
		TableRow trAmt = new TableRow(act);
		
		tAmt = new TextView(act);
		tAmt.setText(new TransF(act).getS("Pay")+" ("+new TransF(act).getS("UAH")+"):");
		tAmt.setPadding(5,0,5,5);
		tAmt.setGravity(Gravity.FILL_VERTICAL);
		tAmt.setTextSize(16);
        tAmt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAmt.addView(tAmt, LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);


		eAmt = new EditText(act);
		// The two flags have no bits in common, so adding them equals OR-ing them; the keyboard
		// then allows a decimal point for amounts like "10.50".
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL);
        eAmt.setSingleLine(true);
		trAmt.addView(eAmt);

		tbl.addView(trAmt);

        TextView tFromTen = new TextView(act);
        tFromTen.setText(new TransF(act).getS("From ten hryvnia"));
        tFromTen.setTextColor(Color.WHITE);
        tFromTen.setTextSize(9);
        tFromTen.setWidth(130);
        tFromTen.setPadding(5, 0, 5, 5);
        tFromTen.setGravity(Gravity.LEFT);
        tbl.addView(tFromTen);

        tbl.addView(UIFactory.createImgLine(act));

		
		// There are three card-source cases. Logged in at level 0 uses the attached-card spinner,
		// or the typed form if that spinner is empty. Logged in at any other level always uses the
		// general card spinner. Not logged in always uses the typed form.
		if(UserData.login != null && !"".equals(UserData.login) && IapiConnector.getSlevel()==0){
			spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("From card"), false);
			
		 
			 // With at least one attached card the spinner is shown; with none, the typed form is
			 // embedded and isCardAdded tells Pay to read the typed fields.
			 if (spCards.getCount() >= 1) {
				tCard = new TextView(act);
				tCard.setText(new TransF(act).getS("From card")+":");
				tCard.setPadding(5, 5, 0, 5);
				tCard.setTextSize(16);
				tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				rez.addView(tbl);
				rez.addView(tCard);
				rez.addView(spCards,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				 
				 tbl.addView(iPayUF.getPaymentFormView(), LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				 // Points tCard, eCard and the other card fields at the facade's views, so
				 // validateAddedCard and Pay read what the user types there.
				 fillValues();
				 rez.addView(tbl);
				 isCardAdded=true;
			}
		}else if(UserData.login != null && !"".equals(UserData.login)){
			spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false,true,true);
			tCard = new TextView(act);
			tCard.setText(new TransF(act).getS("From card")+":");
			tCard.setTextColor(Color.WHITE);
			tCard.setPadding(5, 5, 0, 5);
			tCard.setTextSize(16);
	        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	        rez.addView(tbl);
			rez.addView(tCard);
			rez.addView(spCards,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		}else{
			tbl.addView(iPayUF.getPaymentFormView(),LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			fillValues();
			rez.addView(tbl);
			isCardAdded=true;
		}
		rez.addView(UIFactory.createImgLine(act));
		
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		button = new Button(act);
		button.setGravity(Gravity.CENTER);
		
		// All parts are true in only one case: logged in at a level other than 0 with an empty
		// general spinner. For example, level 2 with no cards disables Continue. In the level-0
		// branch the level test fails, and when not logged in spCards stays null.
		if (spCards!=null&&(UserData.login==null || "".equals(UserData.login) || IapiConnector.getSlevel()!=0)
				&& spCards.getCount()<1) {
			button.setEnabled(false);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickContinue();
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		button.setTextSize(16);
		
		buttons.addView(button);
		rez.addView(buttons);
		
		sw.addView(rez);
		// Applied last, once eAmt and eContract exist; setFilters replaces any filters those
		// fields already had.
		LimitingLengthOfTheFields();
		return sw;
	}
	
	/**
	 * True exactly when IapiConnector.getSlevel() is 0; Pay uses it to send the "o_send2phone"
	 * action instead of "send2phone".
	 */
	private Boolean isUserNotAuth() {
		return IapiConnector.getSlevel() == 0;
	}

	/**
	 * Appends a card-number row, limited to 16 digits, to tbl and returns tbl itself rather than
	 * the new row. It also sets isCardAdded, so Pay reads eCard.
	 */
	private View getNormalCardMenuItem() {

		isCardAdded = true;
				
		TableRow trCard = new TableRow(act);
		tCard = new TextView(act);
		tCard.setPadding(5,0,0,5);
		tCard.setText(new TransF(act).getS("Card number")+":");
		tCard.setTextColor(Color.WHITE);
		tCard.setTextSize(16);
        tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trCard.addView(tCard);
		
		eCard = new EditText(act);
		eCard.setSingleLine(true); 
		eCard.setInputType(InputType.TYPE_CLASS_NUMBER);
		// focus moves on to the expiry month field (id 802)
		eCard.setNextFocusDownId(802);
		eCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
		trCard.addView(eCard,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		tbl.addView(trCard);
		return tbl;
	}

	/**
	 * Builds a separate table holding expiry month and year fields (ids 802 and 803, 2 characters
	 * each) and a masked 3-digit CVV field, and stores them in the window's card fields; the
	 * caller has to add the returned table to the layout.
	 */
	private View getExDateAndCvvMenuItems() {
		
		TableLayout tblOtherMenu = new TableLayout(act);
		tblOtherMenu.setPadding(5, 0, 0, 5);
		tblOtherMenu.setColumnStretchable(0, true);
		tblOtherMenu.setColumnShrinkable(0, true);
		TableRow trExpdate = new TableRow(act);
		
		TableLayout tblExpdateText = new TableLayout(act);
		tblExpdateText.setColumnStretchable(0, true);
		TableRow trExpdateText1 = new TableRow(act);
		tExpdate = new TextView(act);
		tExpdate.setText(new TransF(act).getS("Expiry Date")+":");
		tExpdate.setTextColor(Color.WHITE);
		tExpdate.setTextSize(16);
        tExpdate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trExpdateText1.addView(tExpdate);
        tblExpdateText.addView(trExpdateText1);
        
        TableRow trExpdateText2 = new TableRow(act);
        TextView tExpdateDesc = new TextView(act);
        tExpdateDesc.setText(new TransF(act).getS("Input format: MMYY, eg 0312"));
        tExpdateDesc.setTextColor(Color.WHITE);
        tExpdateDesc.setTextSize(9);
		tExpdateDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trExpdateText2.addView(tExpdateDesc);
		tblExpdateText.addView(trExpdateText2);
		
        trExpdate.addView(tblExpdateText);
        
        TableLayout tExpd = new TableLayout(act);
        TableRow trExpd = new TableRow(act);
        eXpmm = new EditText(act);
        eXpmm.setId(802);
        eXpmm.setHint("MM");
        eXpmm.setSingleLine(true); 
        eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpmm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        // Focus runs from card number to month (802) and then to year (803), so the user can step
        // through the expiry date.
        eXpmm.setNextFocusDownId(803);
        trExpd.addView(eXpmm,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        

        eXpyy = new EditText(act);
        eXpyy.setId(803);
        eXpyy.setHint(new TransF(act).getS("YY"));
        eXpyy.setSingleLine(true);
        eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
        eXpyy.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        trExpd.addView(eXpyy,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        tExpd.addView(trExpd,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        trExpdate.addView(tExpd,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        
		tblOtherMenu.addView(trExpdate,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		TableRow trCvv = new TableRow(act);
		TableLayout tblCvvText = new TableLayout(act);
		tblCvvText.setColumnShrinkable(0, true);
		TableRow trCvvText1 = new TableRow(act);
		tCvv = new TextView(act);
		tCvv.setText("CVV/CVV2:");
		trCvvText1.addView(tCvv);
		tblCvvText.addView(trCvvText1);
		
		TableRow trCvvText2 = new TableRow(act);
		TextView tCvvDesc = new TextView(act);
		tCvvDesc.setText(new TransF(act).getS("The three-digit code located on back of card"));
        tCvvDesc.setTextSize(9);
        trCvvText2.addView(tCvvDesc);
        tblCvvText.addView(trCvvText2);
		
        trCvv.addView(tblCvvText, LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		eCvv = new EditText(act);
		eCvv.setSingleLine(true); 
		// Masking hides the CVV while it is typed, and NO_SUGGESTIONS keeps the digits out of
		// keyboard suggestions.
		eCvv.setTransformationMethod(new PasswordTransformationMethod());
		eCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		eCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
		trCvv.addView(eCvv,LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		tblOtherMenu.addView(trCvv);
		return tblOtherMenu;
	}

	/**
	 * The listener is always attached, but the checkbox appears only when the user is logged in at
	 * a level above 0. Otherwise it can never be ticked and the form stays in phone mode with
	 * flagSelectedAcc false.
	 */
	private void AddAccAndTelephoneLayout() {	
		
		chAcc=new CheckBox(act);
		chAcc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Unticking restores the phone label and refills the "+38092" prefix; ticking
				// clears the field, since a contract number has no prefix.
				if(isChecked==false){
		            tContract.setText(new TransF(act).getS("Telephone number")+":");
					flagSelectedAcc=false;
	            	eContract.setText("+38092");
				}
				else{
				    tContract.setText(new TransF(act).getS("Contract number")+":");
				    flagSelectedAcc=true;
				    eContract.setText("");
				}
			}
		});
		if(IapiConnector.getSlevel() > 0 && UserData.login != null && !"".equals(UserData.login))
		{
			TableRow trTelephone = new TableRow(act);	
			TextView lableCheck = new TextView(act);
			lableCheck.setText(new TransF(act).getS("Personal account")+":");
			lableCheck.setPadding(5,0,0,5);
			lableCheck.setGravity(Gravity.FILL_VERTICAL);
			lableCheck.setTextSize(16);
			lableCheck.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			trTelephone.addView(lableCheck, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			
			trTelephone.addView(chAcc, LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			tbl.addView(trTelephone, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
	}
	
	
	private void clickContinue() {
		
		// In demo mode no validation or request happens; the user only sees a result window with
		// the refusal text.
		if(PluginManager.getInstance().isDemo()){
			ResultWindow rw = new ResultWindow(act, getParent(), 
					new TransF(act).getS("Operation is not allowed in demo mode"), true);
			rw.show();
		}else{
			try {
				// The fields are passed as label–field pairs. Any exception thrown in Pay, such as
				// a failed number parse, is caught below and shown as the wrong-value toast.
				if (Validator.validateEmptyField(act, new View[]
				                                 { tContract, eContract, tAmt, eAmt })) {
					Pay();
				}			
			} catch (Exception e) {
				Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
			}
		}	
	}
	
	/**
	 * Validators are chained with &&, so checking stops at the first failure. The month check runs
	 * only after every length check passes: for example, "13" has the required 2 characters but
	 * falls outside 1 to 12, so an error dialog appears and the result is false.
	 */
	private Boolean validateAddedCard(){
		Boolean b = true;
		if (Validator.validateEmptyField(act,
				new Object[]{tCard, eCard, tExpdate,
				eXpmm, tExpdate, eXpyy,
				tCvv, eCvv})
				&& Validator.validateCard(act, eCard)
				&& Validator.validateMinLengthField(act,
						new View[]{tExpdate, eXpmm, tExpdate, eXpyy}, 2)
				&& Validator.validateMinLengthField(act,
						new View[]{tCvv, eCvv}, 3)){
			int month = Integer.valueOf(eXpmm.getText().toString());
			if (month < 1 || month > 12) {
			    Validator.getErrorDialog(act, new TransF(act).getS("Wrong month field value"));
			    b = false;
			}
		}else{
			b = false;
		}
		return b;
	}
	
	private void Pay() {
		 // The braces are unbalanced: the else before the last toast belongs to the sumMatch
		 // check, and the final else belongs to this IsRegularFieldValid check, which covers a bad
		 // amount or number.
		 if (IsRegularFieldValid())
			 
		       if (eAmt.getText().toString().matches(sumMatch)){
			    	// For example, "9.99" matches the pattern but parses to less than 10 and gets
			    	// the minimum-sum toast; "10" or "10.00" goes on.
			    	if(Double.parseDouble(eAmt.getText().toString()) >= 10){
			    		
				        // The keyboard is hidden before the operation starts.
				        HideKeyboard.hideSoftKeyboard(act);
				        
						if (isCardAdded){
							if (validateAddedCard()) {
								// The action name depends only on the security level; the amount,
								// number and typed card details are passed as entered.
								if(isUserNotAuth()){
									ar = new PeoplenetPayAR("o_send2phone", eAmt.getText().toString(), eContract.getText().toString(), 
								    		eCard.getText().toString(), eXpmm.getText().toString(), eXpyy.getText().toString(), eCvv.getText().toString());
								}else{
									ar = new PeoplenetPayAR("send2phone", eAmt.getText().toString(), eContract.getText().toString(), 
								    		eCard.getText().toString(), eXpmm.getText().toString(), eXpyy.getText().toString(), eCvv.getText().toString());
								}
								// The request is wrapped in a PayOperation with the success
								// message and parent, then run through
								// AccessController.doOperation.
								new AccessController(new PayOperation(act, ar, new TransF(act).getS("Payment sent for processing.\nYou can find it in the archive"), parent)).doOperation();
							}
						}else{
							// With a spinner, the card number comes from the selected item through
							// PaymentUtil.getCardNum, with "" as its third argument.
							if(isUserNotAuth()){
								ar = new PeoplenetPayAR("o_send2phone", eAmt.getText().toString(), eContract.getText().toString(), 
												PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""));
							}else{
								ar = new PeoplenetPayAR("send2phone", eAmt.getText().toString(), eContract.getText().toString(), 
										PaymentUtil.getCardNum(act, spCards.getSelectedItem(), ""));	
							}
							new AccessController(new PayOperation(act, ar, new TransF(act).getS("Payment sent for processing.\nYou can find it in the archive"), parent)).doOperation();
						}
			    	} else{
						Toast.makeText(act, new TransF(act).getS("Sum cannot be less than 10 UAH"), Toast.LENGTH_LONG).show();
					}

					
			    	
			}else{
				Toast.makeText(act, new TransF(act).getS("Wrong pay field value"), Toast.LENGTH_LONG).show();
			}

	     else {
				Toast.makeText(act, new TransF(act).getS("Wrong account or phone field value"), Toast.LENGTH_LONG).show();
			}

	}
	
	/**
	 * True only when the amount matches sumMatch and the number matches the current mode's
	 * pattern. With flagSelectedAcc set, "12345678" passes. Without it, "+380921234567" passes and
	 * "12345678" fails.
	 */
	private boolean IsRegularFieldValid() {
		boolean result = false;
		if ((eAmt.getText().toString().matches(sumMatch))
				&& (((this.flagSelectedAcc) && (eContract.getText().toString()
						.matches(contractMatch))) || ((!this.flagSelectedAcc) && (eContract
						.getText().toString().matches(telephoneMatch))))) {
			result = true;
		}
		return result;
	}
	
	/**
	 * Caps the amount at 8 characters, e.g. "99999.99", and the number field at 16 characters.
	 */
	private void LimitingLengthOfTheFields(){		
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(8);
		eAmt.setFilters(FilterArray);
        InputFilter[] FilterArray1 = new InputFilter[1];
        FilterArray1[0] = new InputFilter.LengthFilter(16);
		eContract.setFilters(FilterArray1);
	}
	
	/**
	 * Takes the typed card form's views from the facade's map by key; any key missing from the map
	 * leaves the matching field null.
	 */
	private void fillValues(){
	    HashMap<String,View> hm = iPayUF.getValues();
        tCard = (TextView) hm.get("tCard");
        eCard = (EditText) hm.get("eCard");
        tExpdate = (TextView) hm.get("tExpdate"); 
        eXpmm = (EditText) hm.get("eXpmm"); 
        eXpyy = (EditText) hm.get("eXpyy"); 
        tCvv = (TextView) hm.get("tCvv"); 
        eCvv = (EditText) hm.get("eCvv");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Only a successful result for request code 55 goes to the facade; every other result is
		// ignored here, and super always runs.
		if ((resultCode==Activity.RESULT_OK)&&(requestCode==55)){
			iPayUF.catchiPayResult(data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
