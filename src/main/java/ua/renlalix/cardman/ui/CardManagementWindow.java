/*
 * Shows the form for one card operation and submits it, with the operation string given at
 * construction choosing the fields. The lock, unlock, reissue and PIN operations get a comment
 * box, the limit operation gets an amount and a date picker, and the internet-limit operation gets
 * an amount, a free/paid choice, a paying-card spinner and a Facebook like button. constructUI
 * stores these views in fields that clickExecute reads later, so the form must be built before
 * submitting. clickExecute validates the input, takes the last four card digits from the spinner
 * text, and runs a CardMenegementOper through an AccessController.
 */
package ua.renlalix.cardman.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import ua.renlalix.cardman.R;
import ua.renlalix.cardman.tasks.CardMenegementOper;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.FacebookUtils;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class CardManagementWindow extends Window {
	
	public static final String OPER_LOCK ="lock";
	public static final String OPER_UNLOCK ="unlock";
	public static final String OPER_REEM ="reem";
	public static final String OPER_UNPIN ="unpin";
	public static final String CHANGE_LIMIT ="limit";
	public static final String CHANGE_INET_LIMIT ="inet_limit";
	
	/**
	 * Holds one of the six constants above; each branch compares against them with equals, so an
	 * unknown value falls through to the comment form and an empty header.
	 */
	private String oper;
	private Button btnDate;
	/**
	 * Stays null until the user picks a date that is today or later; clickExecute refuses the
	 * limit operation while it is null.
	 */
	private Date date;
	private EditText eLimit;
	private EditText etComment;
	private TextView tLimit;
	private TextView tComment;
	private Spinner spCards;
	private TextView tCard2;
	private CardManagementWindow cmw;
	private Spinner spCards2;
	private RadioGroup rgShare;
	/**
	 * Uses the dd.MM.yyyy pattern both to show the chosen date and to produce the text
	 * chechIsDateNotPast reads at fixed positions, so the two must keep the same layout.
	 */
	private SimpleDateFormat dateFormat;
	
	public CardManagementWindow(Activity act, Window parent,String oper) {
		super(act, parent);
		dateFormat = new SimpleDateFormat("dd.MM.yyyy");
		this.oper=oper;
	};

	protected View constructUI(){
		cmw = this;
		// Both buttons are created before the layout and declared final so the radio listener and
		// the visibility switch further down can toggle them.
		final Button buttonNext = new Button(act);	//Button "Execute"
		final ImageButton buttonFacebook = new ImageButton(act);	// Facebook "Like" button (for Internet Limit)
		ScrollView sw=new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		
		rez.addView(UIFactory.createSimpleHeader(act, getHeaderMsg(), R.drawable.ic_card, new TransF(act).getS("card_management")));
		
		// Card
		TextView tCard = new TextView(act);
		tCard.setText(new TransF(act).getS("Card")+":");
		tCard.setTextColor(Color.WHITE);
		tCard.setPadding(5, 5, 0, 5);
		tCard.setTextSize(16);
		tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		
		rez.addView(tCard);
		
		spCards=UIFactory.getCardSpinner(act, new TransF(act).getS("Card"), 7001, false, false,false,false,true);
		rez.addView(spCards);
		
		rez.addView(UIFactory.createImgLine(act));
		
		//Comment
		if(!CHANGE_LIMIT.equals(oper) && !CHANGE_INET_LIMIT.equals(oper)){
			tComment =new TextView(act);
			tComment.setText(new TransF(act).getS("Comment")+":");
			tComment.setTextColor(Color.WHITE);
			tComment.setPadding(5, 10, 0, 5);
			tComment.setTextSize(16);
			tComment.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			
			rez.addView(tComment);
			
			etComment =new EditText(act);
			etComment.setMaxLines(3);
			etComment.setMinLines(3);
			etComment.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			// Caps the comment at 255 characters as it is typed.
			etComment.setFilters(new InputFilter[] {new InputFilter.LengthFilter(255)});
			rez.addView(etComment);
		}
		//Limit
		else{
			tLimit = new TextView(act);
			tLimit.setText(new TransF(act).getS("Set a limit")+" ("+new TransF(act).getS("UAH")+"):");
			tLimit.setPadding(5, 0, 5, 5);
			tLimit.setTextSize(16);
			tLimit.setGravity(Gravity.CENTER_VERTICAL);
			tLimit.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			LinearLayout llLimit = new LinearLayout(act);
			llLimit.setPadding(0, 5, 0, 5);
			llLimit.setOrientation(LinearLayout.HORIZONTAL);
			llLimit.addView(tLimit,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.FILL_PARENT);
			eLimit = new EditText(act);
			// Accepts digits with an optional decimal point.
			eLimit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			eLimit.setSingleLine(true);
			llLimit.addView(eLimit, ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
			rez.addView(llLimit);
		//Date
			if(!CHANGE_INET_LIMIT.equals(oper)){
				LinearLayout llDate = new LinearLayout(act);
				llDate.setPadding(0, 5, 0, 5);
				llDate.setOrientation(LinearLayout.HORIZONTAL);
				
				TextView tDate = new TextView(act);
				tDate.setWidth(165);
				tDate.setPadding(5, 0, 0, 0);
				tDate.setGravity(Gravity.FILL_VERTICAL);
				tDate.setTextSize(16);
				tDate.setText(new TransF(act).getS("Limit date")+":");
				tDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				llDate.addView(tDate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.FILL_PARENT);
				btnDate = new Button(act);
				btnDate.setTextSize(16);
				btnDate.setText(new TransF(act).getS("Set"));
				btnDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				btnDate.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Calendar cal = Calendar.getInstance();
					    // The picker opens on today's date.
					    DatePickerDialog dateDialog = new DatePickerDialog(act, new DatePickerDialog.OnDateSetListener() {
							
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear,
									int dayOfMonth) {
								// DatePicker reports zero-based months, which GregorianCalendar
								// also expects, so the values pass straight through.
								GregorianCalendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
								Date dateCheck = null;
								dateCheck = cal.getTime();
								// A date earlier than today opens an error alert and leaves any
								// earlier choice and the button text as they were; today itself is
								// accepted.
								if(!chechIsDateNotPast(dateFormat.format(dateCheck))){
									alertMessage(new TransF(act).getS("Limit date can't be less than now!"));
								}
								else{
									date = cal.getTime();
									btnDate.setText(dateFormat.format(date));
								}
							}
						}, cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
						dateDialog.show();
					}
				});
				llDate.addView(btnDate, ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				rez.addView(llDate);
			}
			else
			{
				rgShare = new RadioGroup(act);
				
				// Создаем кнопки
				RadioButton rbShare1 = new RadioButton(act);
				// Ids 1 and 2 are the values that the listener, the initial visibility switch and
				// clickExecute all branch on.
				rbShare1.setId(1);
				rbShare1.setText(new TransF(act).getS("Free"));
				rgShare.addView(rbShare1,0);
				RadioButton rbShare2 = new RadioButton(act);
				rbShare2.setId(2);
				rbShare2.setText(new TransF(act).getS("Pay 1 UAH"));
				rgShare.addView(rbShare2,1);
				// Free is preselected before the listener is attached, so the listener does not
				// fire for it; the switch after the Facebook button sets the matching visibility.
				rgShare.check(1);
				// Создаем слушатель нажатий
				RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Free shows only the like button; paid hides it and shows the paying-card
						// label, its spinner and the Execute button.
						switch (checkedId) {
						case 1:
							buttonFacebook.setVisibility(View.VISIBLE);
							tCard2.setVisibility(View.GONE);
							spCards2.setVisibility(View.GONE);
							buttonNext.setVisibility(View.GONE);
							break;
						case 2:
							buttonFacebook.setVisibility(View.GONE);
							tCard2.setVisibility(View.VISIBLE);
							spCards2.setVisibility(View.VISIBLE);
							buttonNext.setVisibility(View.VISIBLE);
							break;

						default:
							break;
						}
						
					}	
				};
				rgShare.setOnCheckedChangeListener(onCheckedChangeListener);
				rez.addView(rgShare);
				
		

				//CardsList activated
				tCard2 = new TextView(act);
				tCard2.setText(new TransF(act).getS("Pay from card")+":");
				tCard2.setTextColor(Color.WHITE);
				tCard2.setPadding(5, 5, 0, 5);
				tCard2.setTextSize(16);
				tCard2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				rez.addView(tCard2);
				spCards2=UIFactory.getCardSpinner(act, new TransF(act).getS("Card"), 7001, false, false,false,false,true);
				rez.addView(spCards2);
			}
		}
		rez.addView(UIFactory.createImgLine(act));
		
		//Execute
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 10, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setBackgroundColor(Color.parseColor("#343434"));
		buttonNext.setGravity(Gravity.CENTER);
		buttonNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				clickExecute();				
			}
		});
		buttonNext.setText(new TransF(act).getS("Execute"));
		buttons.addView(buttonNext);
		
		//Facebook
		if(CHANGE_INET_LIMIT.equals(oper)){
			LinearLayout llFacebook = new LinearLayout(act);
			
		buttonFacebook.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		buttonFacebook.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.facebook_button));
		buttonFacebook.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
				// The like is sent only when the limit field passes the empty check, because a
				// successful like submits the form through clickExecute.
				if(Validator.validateEmptyField(act, new Object[] {tLimit,eLimit})){
					Log.v("onClick - ", "Like Facebook");
					try {
						FacebookUtils.getInstance(act).sendLike(new FacebookUtils.OnComletedRequestListener() {
							
							@Override
							public void onCompleted(String facebookResult) {
								System.err.println("WARNING!!!"+facebookResult);
								// Execute only when the response text contains an id field. Any
								// other response only produces log output; an exception from
								// sendLike is reported in an alert.
								if(facebookResult.contains("{\"id\":\"")){
									clickExecute();
								}
							}
						});
						}
						 catch (Exception e) {
							 e.printStackTrace();
							 // Shows the exception message after the translated error word only
							 // when the message is non-null.
							 alertMessage(new TransF(act).getS("Error") + (e.getMessage() != null ? ": " + e.getMessage() : ""));
						 }
				}
			}
		});
		llFacebook.addView(buttonFacebook);
		llFacebook.setGravity(Gravity.CENTER);
		buttons.addView(llFacebook);
		// Starts in free mode, since id 1 is checked, so Execute is hidden until the user switches
		// to paid.
		switch (rgShare.getCheckedRadioButtonId()) {
		case 1:
			buttonFacebook.setVisibility(View.VISIBLE);
			tCard2.setVisibility(View.GONE);
			spCards2.setVisibility(View.GONE);
			buttonNext.setVisibility(View.GONE);
			break;
		case 2:
			buttonFacebook.setVisibility(View.GONE);
			tCard2.setVisibility(View.VISIBLE);
			spCards2.setVisibility(View.VISIBLE);
			buttonNext.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
		
		}
		
		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));
		sw.addView(rez);
		
		return sw;
	}
	
	/**
	 * Maps the operation to its translated title, or an empty title for an unknown operation.
	 */
	private String getHeaderMsg(){
		if(OPER_LOCK.equals(oper)){
			return new TransF(act).getS("Block card");
		}else if(OPER_UNLOCK.equals(oper)){
			return new TransF(act).getS("Unblock card");
		}else if(OPER_REEM.equals(oper)){
			return new TransF(act).getS("Reissue card");
		}else if(OPER_UNPIN.equals(oper)){
			return new TransF(act).getS("Remove PIN lock");
		}else if(CHANGE_LIMIT.equals(oper)){
			return new TransF(act).getS("Change limit");
		}else if(CHANGE_INET_LIMIT.equals(oper)){
			return new TransF(act).getS("Change internet limit");
		}else{
			return "";
		}
	}
	/**
	 * In demo mode it only shows a result window and submits nothing.
	 */
	public void clickExecute()
	{
		if(PluginManager.getInstance().isDemo()){			
			ResultWindow rw = new ResultWindow(act, this,  new TransF(act).getS("Operation is not allowed in demo mode"), false);
			rw.show();
		}
		else{
			// Because && binds tighter than ||, this blocks submission when reissue has an empty
			// comment or when either limit operation has an empty amount; lock, unlock and PIN
			// removal go ahead even with an empty comment.
			if(!(OPER_REEM.equals(oper) && !Validator.validateEmptyField(act, new Object[] {tComment,etComment}) 
					|| (CHANGE_LIMIT.equals(oper) || CHANGE_INET_LIMIT.equals(oper)) && !Validator.validateEmptyField(act, new Object[] {tLimit,eLimit}))){
						
				String comment = "";
				String sum ="";
				String dateStr = "";
				String cardA ="";
						
				if(!CHANGE_LIMIT.equals(oper) && !CHANGE_INET_LIMIT.equals(oper))
				{
					comment = etComment.getText().toString();
				}
				else
				{
					sum = eLimit.getText().toString();
					if(!CHANGE_INET_LIMIT.equals(oper))
					{
						// This local pattern shadows the field of the same name but uses the same
						// layout.
						String dateFormat="dd.MM.yyyy";
						SimpleDateFormat format = new SimpleDateFormat(dateFormat);
						if(date==null)
						{
							Toast.makeText(act, new TransF(act).getS("Select duration of the limit"), Toast.LENGTH_LONG).show();
							return;
						}
						dateStr = format.format(date);
					}
					else
					{
						if(spCards2.getSelectedItem()==null)
						{
							Toast.makeText(act, new TransF(act).getS("No card to be debited"), Toast.LENGTH_SHORT).show();
							return;
						}
						String selCardStrA =(	String)spCards2.getSelectedItem();
						// Takes the four characters after "(*" in the text cut at the last ")":
						// the item "Card (*1234) UAH" becomes "Card (*1234)", then start lands on
						// "1", giving "1234"; the text must hold "(*" followed by four characters.
						String cardprom=selCardStrA.substring(0,selCardStrA.lastIndexOf(")")+1);
						int startA=cardprom.indexOf("(*")+2;
						cardA=cardprom.substring(startA,startA+4);
					}
				}
				String selCardStr =(	String)spCards.getSelectedItem();
				String card=selCardStr.substring(0,selCardStr.lastIndexOf(")")+1);
				int start=card.indexOf("(*")+2;
				final String cardnum=card.substring(start,start+4);
				// Non-internet operations send an empty last argument, with sum and date empty for
				// the comment operations and comment empty for the limit operation.
				if(!CHANGE_INET_LIMIT.equals(oper)){
					AccessController ac = new AccessController(new CardMenegementOper(act, CardManagementWindow.this, cardnum, oper, comment, sum, dateStr,cardA,""));
					ac.doOperation();
				}
				else{
					// The free option sends "1" and the paid option sends "0" as the last
					// argument.
					switch (rgShare.getCheckedRadioButtonId()) {
					case 1:
						//Free
						AccessController ac = new AccessController(new CardMenegementOper(act, CardManagementWindow.this, cardnum, oper, comment, sum, dateStr, cardA,"1"));
						ac.doOperation();
						break;
					case 2:
						//1 UAH
						AccessController ac2 = new AccessController(new CardMenegementOper(act, CardManagementWindow.this, cardnum, oper, comment, sum, dateStr, cardA,"0"));
						ac2.doOperation();
						break;

					default:
						break;
					}
				}
				}
		}
	}
	
	public Spinner getCardSpinner(){
		return spCards;
	}
	/**
	 * Returns null for the limit operations, which never build the comment box.
	 */
	public EditText getEtComment(){
		return etComment;
	}
	/**
	 * Reads day, month and year from dd.MM.yyyy text at fixed positions and compares them with
	 * today, year first, then month, then day. Calendar months are zero-based, hence the +1. It
	 * returns true for today or any later date, and false when the text names an earlier day, for
	 * example the previous day of the current month.
	 */
	public boolean chechIsDateNotPast(String date){
				
		Calendar c = Calendar.getInstance();
		int calYear = c.get(Calendar.YEAR);
		int calMonth = c.get(Calendar.MONTH) + 1;
		int calDay = c.get(Calendar.DAY_OF_MONTH);
		
		String dateDay = date.substring(0, 2);
		String dateMonth = date.substring(3, 5);
		String dateYear = date.substring(6, date.length());
		
		return !((Integer.parseInt(dateYear) < calYear) || 
				(Integer.parseInt(dateYear) == calYear && Integer.parseInt(dateMonth) < calMonth) || 
				(Integer.parseInt(dateYear) == calYear && Integer.parseInt(dateMonth) == calMonth && Integer.parseInt(dateDay) < calDay));
	}
	
	/**
	 * Shows a modal alert titled with the translated word for error; its OK button only dismisses
	 * the dialog.
	 */
	public void alertMessage(String message){
		
		AlertDialog alertDialog = new AlertDialog.Builder(act).create();
		alertDialog.setTitle(new TransF(act).getS("Error"));
		alertDialog.setMessage(message);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});

		alertDialog.show();
	}
}
