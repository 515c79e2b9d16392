/*
 * Collects one passenger's details on a scrollable form and appends the result to the parent
 * booking window's passenger list. Either constructor stores the parent and flight; the client
 * variant also rewrites the client's two date strings to dd.MM.yyyy and uses them to prefill the
 * form. constructUI builds the views, limits typing through input filters built on the is*
 * character checks, and wires two date pickers that keep their choices as formatted strings in
 * birthdayDate and docElapsed. The Add button builds a Passenger, checks per-type counts against
 * the parent's flight, runs validateParams, and only then adds the passenger and shows the parent
 * again. The parent must be a KABookPassengers, because the Add handler casts it to that type.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.Client;
import ua.renlalix.ka.models.Flight;
import ua.renlalix.ka.models.KAConsts;
import ua.renlalix.ka.models.Passenger;

public class KAPassengerAdd extends Window {
	/**
	 * These widgets are fields, not locals, because the Add handler and validateParams read them
	 * after constructUI has returned.
	 */
	Button btnDate;
	Button btnDocElapsedDate;
	EditText eFamEdit;
	EditText eNameEdit;
	EditText eSurnameEdit;
	EditText eEmail;
	EditText ePhone;
	EditText eDocNum;

	/**
	 * Every date string in this class uses this pattern; chechIsDateNotFuture and
	 * chechIsDateNotPast cut the string at fixed positions and depend on it.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
	/**
	 * Each holds the last Date picked in its dialog; only the formatted strings reach the
	 * Passenger.
	 */
	private Date dateBirthday;
	private Date date;
	
	/**
	 * "1" marks the passenger as the contact, "0" marks a non-contact; constructUI resets it to
	 * "1" and the Add handler may lower it.
	 */
	private String isContact; 
	/**
	 * Both stay null until a date picker sets them or the client constructor fills them;
	 * validateDate rejects null or empty values before any parsing.
	 */
	private String birthdayDate;
	private String docElapsed;
	/**
	 * Replaced by a fresh Passenger on each Add press.
	 */
	Passenger pas;

	/**
	 * Each string is the full set of characters the matching is* method accepts: Latin letters
	 * only, Latin letters and digits, the same plus @ . - _ +, and '+' with digits.
	 */
	private String englishAbet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private String docAbet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
	private String mailAbet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890@.-_+";
	private String numsAbet = "+1234567890";
	
	/**
	 * Linear scan of englishAbet; a space, hyphen, apostrophe or any non-Latin letter returns
	 * false.
	 */
	public boolean isEnglish(char x){
		for (int i =0; i < englishAbet.length(); i++){
			if( englishAbet.charAt(i) == x){
				return true; 
			}
		}	
			return false; 
  	} 
	
	
	public boolean isMail(char x){
		for (int i =0; i < mailAbet.length(); i++){
			if( mailAbet.charAt(i) == x){
				return true; 
			}
		}	
			return false; 
  	} 
	
	
	/**
	 * '+' is accepted at any position, not only first, because the check looks at one character at
	 * a time.
	 */
	public boolean isNum(char x){
		for (int i=0; i < numsAbet.length(); i++){
			if (numsAbet.charAt(i) == x){
				return true; 
			}
		}
		return false; 
	}
	
	
	/**
	 * Letters and digits only, so a document number typed with a space or dash is refused by
	 * filterDoc.
	 */
	public boolean isDocNum(char x){
			for (int i=0; i < docAbet.length(); i++){
				if (docAbet.charAt(i) == x){
					return true; 
				}
			}
			return false; 
		}
	
	
	
	Flight flight;
	Client cl;

	/**
	 * Without a client, birthdayDate and docElapsed start null, so the user has to pick both dates
	 * before validateDate passes.
	 */
	public KAPassengerAdd(Activity act, Window parent, Flight flight) {
		super(act, parent);
		this.parent = parent;
		this.flight = flight;
	}

	public KAPassengerAdd(Activity act, Window parent, Flight flight, Client cl) {
		super(act, parent);
		this.parent = parent;
		this.flight = flight;
		this.cl = cl;
		
		// Rewrites the client's own fields in place. The birth date keeps its year, while the DDS
		// value gets 20 added to its year and becomes the document expiry date. Both results are
		// also copied into the fields that validateDate reads.
		cl.setDB(convertDate(cl.getDB(), false));
		birthdayDate = cl.getDB();
		
		cl.setDDS(convertDate(cl.getDDS(), true));
		docElapsed = cl.getDDS();
	}

	/**
	 * Cast to KABookPassengers in the Add handler to reach its passenger list, counters and
	 * flight.
	 */
	Window parent;

	@Override
	protected View constructUI() {
		// Set again on every build, so each new form starts by proposing its passenger as the
		// contact.
		isContact = "1";
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Passenger info"), R.drawable.kiy_avia, null));
		rez.setPadding(0, 0, 0, 0);

		// The ScrollView is the view returned; rez is added into it at the end, so the whole form
		// scrolls.
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));

		LinearLayout passengerLay = new LinearLayout(act);
		passengerLay.setOrientation(LinearLayout.VERTICAL);
		TableLayout tl2 = new TableLayout(act);
		tl2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// Column 1 holds the edit fields, so stretching and shrinking it gives them the width the
		// labels leave free.
		tl2.setColumnStretchable(1, true);
		tl2.setColumnShrinkable(1, true);
		tl2.setPadding(0, 0, 5, 0);

		TextView tPassengersInfo = new TextView(act);
		tPassengersInfo.setGravity(Gravity.LEFT);
		tPassengersInfo.setPadding(0, 10, 0, 0);
		tPassengersInfo.setTypeface(Typeface.DEFAULT_BOLD);
		tPassengersInfo.setGravity(Gravity.CENTER_HORIZONTAL);
		tPassengersInfo.setText(new TransF(act).getS("Personal info")+ ":");
		tl2.addView(tPassengersInfo); 

		TextView tNote = new TextView(act);
		tNote.setGravity(Gravity.LEFT);
		tNote.setTextColor(Color.parseColor("#78c10c")); 
		tNote.setGravity(Gravity.CENTER_HORIZONTAL); 
		tNote.setPadding(1,1,5,10); 
		tNote.setTextSize(12); 
		tNote.setText(new TransF(act).getS("(Latin)"));
		tl2.addView(tNote);

		TableRow tr0 = new TableRow(act);
		tr0.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr0.setPadding(0, 10, 0, 0);
		TextView tPassangerType = new TextView(act);
		tPassangerType.setGravity(Gravity.LEFT);
		tPassangerType.setPadding(5, 0, 5, 0);
		tPassangerType.setTypeface(Typeface.DEFAULT_BOLD);
		tPassangerType.setText(new TransF(act).getS("Passenger type") +":");
		tr0.addView(tPassangerType);
		Spinner spPassngerType = new Spinner(act);
		// Only "Adult" is offered, so this spinner's selected position is 0 and the Add handler
		// always uses KAConsts.passengerType at index 0.
		List<String> list = new ArrayList<String>(); 
		list.add(new TransF(act).getS("Adult"));
		ArrayAdapter tcClass = new ArrayAdapter(act, android.R.layout.simple_spinner_item, list.toArray());
		tcClass.setDropDownViewResource(R.layout.spinner_item);
		spPassngerType.setAdapter(tcClass);
		spPassngerType.setPadding(5, 0, 5, 5);
		spPassngerType.setPrompt(new TransF(act).getS("Passenger type"));
		spPassngerType.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
		tr0.addView(spPassngerType);
		tr0.setGravity(Gravity.FILL_HORIZONTAL);
		tl2.addView(tr0);

		// Returning "" drops the whole inserted chunk if any character in it is outside the
		// alphabet, and returning null keeps the input unchanged. For example, pasting "Ann1"
		// inserts nothing at all, not "Ann". The other three filters follow the same rule with
		// their own checks.
		InputFilter filterEnglish = new InputFilter() {
		       public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		    	   for (int i = start; i < end; i++) {
		              if (!isEnglish(source.charAt(i))){
		            	  return "";			           	                    
		              }
				   
		        } return null; 
		    }
		};
		
		InputFilter filterNum= new InputFilter() {
		       public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		    	   for (int i = start; i < end; i++) {
		              if (!isNum(source.charAt(i))){
		            	  return "";			           	                    
		              }
				   
		        } return null; 
		    }
		};
		
		InputFilter filterDoc= new InputFilter() {
		       public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		    	   for (int i = start; i < end; i++) {
		              if (!isDocNum(source.charAt(i))){
		            	  return "";			           	                    
		              }
				   
		        } return null; 
		    }
		};
		
		InputFilter filterMail= new InputFilter() {
		       public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		    	   for (int i = start; i < end; i++) {
		              if (!isMail(source.charAt(i))){
		            	  return "";			           	                    
		              }
				   
		        } return null; 
		    }
		};
		
		TableRow tr1 = new TableRow(act);
		tr1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr1.setPadding(0, 0, 0, 0);
		TextView tFam = new TextView(act);
		tFam.setGravity(Gravity.LEFT);
		tFam.setPadding(5, 5, 5, 0);
		tFam.setTypeface(Typeface.DEFAULT_BOLD);
		tFam.setText(new TransF(act).getS("First name") + ":");
		tr1.addView(tFam);
		eFamEdit = new EditText(act);
		eFamEdit.setGravity(Gravity.FILL_HORIZONTAL);
		eFamEdit.setSingleLine(true);
		
		// Prefilled before setFilters below; TextView applies only the filters present when
		// setText runs, so the client's text is not passed through filterEnglish.
		if (cl!=null)
			eFamEdit.setText(cl.getRuLName());
		
		eFamEdit.setFilters(new InputFilter[] { filterEnglish });
		
		tr1.addView(eFamEdit);
		tl2.addView(tr1);

		TableRow tr2 = new TableRow(act);
		tr2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr2.setPadding(0, 10, 0, 0);
		TextView tName = new TextView(act);
		tName.setGravity(Gravity.LEFT);
		tName.setPadding(5, 5, 5, 0);
		tName.setTypeface(Typeface.DEFAULT_BOLD);
		tName.setText(new TransF(act).getS("Second name") + ":");
		tr2.addView(tName);
		eNameEdit = new EditText(act);
		eNameEdit.setGravity(Gravity.FILL_HORIZONTAL);
		eNameEdit.setSingleLine(true);
		
		if (cl!=null)
			eNameEdit.setText(cl.getRuFName());
		
		eNameEdit.setFilters(new InputFilter[] { filterEnglish });
		tr2.addView(eNameEdit);
		tl2.addView(tr2);

		TableRow trSurname = new TableRow(act);
		trSurname.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		trSurname.setPadding(0, 10, 0, 0);
		TextView tSurname = new TextView(act);
		tSurname.setGravity(Gravity.LEFT);
		tSurname.setPadding(5, 5, 5, 0);
		tSurname.setTypeface(Typeface.DEFAULT_BOLD);
		tSurname.setText(new TransF(act).getS("Middle name") + ":");
		trSurname.addView(tSurname);
		eSurnameEdit = new EditText(act);
		eSurnameEdit.setGravity(Gravity.FILL_HORIZONTAL);
		eSurnameEdit.setSingleLine(true);
		
		if (cl!=null)
			eSurnameEdit.setText(cl.getRuMName());
		
		eSurnameEdit.setFilters(new InputFilter[] { filterEnglish });
		trSurname.addView(eSurnameEdit);
		tl2.addView(trSurname);

		TableRow trGender = new TableRow(act);
		trGender.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		trGender.setPadding(0, 10, 0, 0);
		TextView tPassangerGender = new TextView(act);
		tPassangerGender.setGravity(Gravity.LEFT);
		tPassangerGender.setPadding(5, 0, 5, 0);
		tPassangerGender.setText(new TransF(act).getS("Gender") + ":");
		tPassangerGender.setTypeface(Typeface.DEFAULT_BOLD);
		trGender.addView(tPassangerGender);
		Spinner spPassengerGender = new Spinner(act);
		String[] genderType = new String[] { new TransF(act).getS("Male"), new TransF(act).getS("Female") };
		ArrayAdapter aGenderType = new ArrayAdapter(act, android.R.layout.simple_spinner_item, genderType);
		aGenderType.setDropDownViewResource(R.layout.spinner_item);
		spPassengerGender.setAdapter(aGenderType);
		spPassengerGender.setPadding(5, 0, 5, 5);
		spPassengerGender.setPrompt(new TransF(act).getS("Gender"));
		spPassengerGender.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
		trGender.addView(spPassengerGender);
		tl2.addView(trGender);
		
		// Client sex "M" selects Male at index 0 and any other value selects Female; the Add
		// handler maps this index through KAConsts.passengerGender.
		if (cl!=null){
			if (cl.getSex().equals("M"))
				spPassengerGender.setSelection(0);
			else spPassengerGender.setSelection(1);
		}
		
		
		TableLayout tblDate = new TableLayout(act); 
		tblDate.setColumnStretchable(1, true);
		
		TableRow trDate = new TableRow(act);
		trDate.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		trDate.setPadding(0, 5, 0, 5);
		TextView tDate = new TextView(act);
		tDate.setTextColor(Color.WHITE); 
		// Fixed pixel width, so this label and the document date label line up in their separate
		// tables.
		tDate.setWidth(165); 
		tDate.setPadding(5, 0, 0, 0);
		tDate.setGravity(Gravity.FILL_VERTICAL);
		tDate.setTextSize(16); 
		tDate.setTypeface(Typeface.DEFAULT_BOLD);
		tDate.setText(new TransF(act).getS("Day of birth") + ":");
		trDate.addView(tDate);
		btnDate = new Button(act);
		btnDate.setTextSize(16); 
		
		if (cl!=null)
			btnDate.setText(cl.getDB());
		else btnDate.setText(new TransF(act).getS("Set"));
		
		btnDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		btnDate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The picker opens on today's date, not on any date already chosen.
				Calendar cal = Calendar.getInstance();

				DatePickerDialog dateDialog = new DatePickerDialog(act, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker arg0, int selectedYear, int selectedMonth, int selectedDay) {
						// DatePicker gives a zero-based month, the same convention
						// GregorianCalendar expects, so the value passes through unchanged.
						GregorianCalendar cal = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
						dateBirthday = cal.getTime();
						// This string, not dateBirthday, is what validateDate checks and the Add
						// handler stores in the Passenger.
						birthdayDate = dateFormat.format(dateBirthday);
						btnDate.setText(dateFormat.format(dateBirthday));
					}
				}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				dateDialog.show();
			}
		});
		trDate.addView(btnDate);
		tblDate.addView(trDate); 
		tl2.addView(tblDate);
			
		tl2.addView(UIFactory.createImgLine(act));

		TextView tPassengersContacts = new TextView(act);
		tPassengersContacts.setGravity(Gravity.LEFT);
		tPassengersContacts.setPadding(0, 10, 0, 10);
		tPassengersContacts.setGravity(Gravity.CENTER_HORIZONTAL);
		tPassengersContacts.setTypeface(Typeface.DEFAULT_BOLD);
		tPassengersContacts.setText(new TransF(act).getS("Contact info") + ":");
		tl2.addView(tPassengersContacts);

		TableRow tr4 = new TableRow(act);
		tr4.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr4.setPadding(0, 5, 0, 0);
		TextView tPhone = new TextView(act);
		tPhone.setGravity(Gravity.LEFT);
		tPhone.setPadding(5, 0, 5, 0);
		tPhone.setTypeface(Typeface.DEFAULT_BOLD);
		tPhone.setText(new TransF(act).getS("Phone") + ":");
		tr4.addView(tPhone);
		ePhone = new EditText(act);
		ePhone.setSingleLine(true);
		ePhone.setGravity(Gravity.FILL);
		ePhone.setInputType(InputType.TYPE_CLASS_PHONE);
		// The filter is installed before the client phone is set here, so that prefilled text does
		// go through filterNum.
		ePhone.setFilters(new InputFilter[]{filterNum});
		
		if (cl!=null)
			ePhone.setText(cl.getPhoneM());
		tr4.addView(ePhone);
		tl2.addView(tr4);

		TableRow trPhoneType = new TableRow(act);
		trPhoneType.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		trPhoneType.setPadding(0, 10, 0, 0);
		TextView tPhoneType = new TextView(act);
		tPhoneType.setGravity(Gravity.LEFT);
		tPhoneType.setPadding(5, 0, 5, 0);
		tPhoneType.setTypeface(Typeface.DEFAULT_BOLD);
		tPhoneType.setText(new TransF(act).getS("Type") + ":");
		trPhoneType.addView(tPhoneType);
		Spinner spPhoneType = new Spinner(act);
		String[] phoneType = new String[] { new TransF(act).getS("Work"), new TransF(act).getS("Home"),
				new TransF(act).getS("Mobile") };
		ArrayAdapter aPhoneType = new ArrayAdapter(act, android.R.layout.simple_spinner_item, phoneType);
		aPhoneType.setDropDownViewResource(R.layout.spinner_item);
		spPhoneType.setAdapter(aPhoneType);
		spPhoneType.setPadding(5, 0, 5, 5);
		// Mobile is preselected to match the field, which was prefilled with the client's mobile
		// number.
		spPhoneType.setSelection(2);
		spPhoneType.setPrompt(new TransF(act).getS("Phone type"));
		spPhoneType.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

				// When a client is given, choosing a phone type replaces the phone text with that
				// client's number for the type: Work, Home or Mobile by position. Without a client
				// the field is left as typed.
				if (cl!=null){
					
					switch (position){
					
					case 0:
						ePhone.setText(cl.getPhoneW());
						break;
					case 1:
						ePhone.setText(cl.getPhoneH());
						break;
					case 2:
						ePhone.setText(cl.getPhoneM());
						break;
					}
					
				}
			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
		trPhoneType.addView(spPhoneType);
		tl2.addView(trPhoneType);

		TableRow tr5 = new TableRow(act);
		tr5.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr5.setPadding(0, 5, 0, 0);
		TextView temail = new TextView(act);
		temail.setGravity(Gravity.LEFT);
		temail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS); 
		temail.setPadding(5, 0, 5, 0);
		temail.setText("E-mail:");
		temail.setTypeface(Typeface.DEFAULT_BOLD);
		tr5.addView(temail);
		eEmail = new EditText(act);
		eEmail.setSingleLine(true);
		eEmail.setGravity(Gravity.FILL);
		eEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS); 
		eEmail.setFilters(new InputFilter[]{filterMail});
		tr5.addView(eEmail);
		tl2.addView(tr5);
		
		
		tl2.addView(UIFactory.createImgLine(act));

		TextView tDocuments = new TextView(act);
		tDocuments.setGravity(Gravity.LEFT);
		tDocuments.setPadding(0, 10, 0, 10);
		tDocuments.setGravity(Gravity.CENTER_HORIZONTAL);
		tDocuments.setTypeface(Typeface.DEFAULT_BOLD);		
		tDocuments.setText(new TransF(act).getS("Documents") + ":");
		tl2.addView(tDocuments);

		TableRow tr7 = new TableRow(act);
		tr7.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr7.setPadding(0, 10, 0, 0);
		TextView tDocType = new TextView(act);
		tDocType.setGravity(Gravity.LEFT);
		tDocType.setTypeface(Typeface.DEFAULT_BOLD);
		tDocType.setText(new TransF(act).getS("Type") + ":");
		tl2.addView(tDocType);
		Spinner spDocType = new Spinner(act);
		// The order here must match KAConsts.documentTypes, because the Add handler looks a code
		// up by the selected position.
		String[] docType = new String[] { new TransF(act).getS("Passport"), new TransF(act).getS("Alien's passport"),
				new TransF(act).getS("The civil passport"), new TransF(act).getS("Document replacing the passport"), new TransF(act).getS("Military ID"), new TransF(act).getS("Refugee passport"), new TransF(act).getS("The document for crossing the border") };
		ArrayAdapter aDocType = new ArrayAdapter(act, android.R.layout.simple_spinner_item, docType);
		aDocType.setDropDownViewResource(R.layout.spinner_item);
		spDocType.setAdapter(aDocType);
		spDocType.setPrompt(new TransF(act).getS("Type"));
		spDocType.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
		tl2.addView(spDocType);

			
		TableRow trNat = new TableRow(act);
		trNat.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		trNat.setPadding(0, 10, 0, 0);
		TextView tNatType = new TextView(act);
		tNatType.setGravity(Gravity.LEFT);
		tNatType.setTypeface(Typeface.DEFAULT_BOLD);
		tNatType.setText(new TransF(act).getS("Nationality") + ":");
		tl2.addView(tNatType);
		Spinner spNatType = new Spinner(act);
		// Position 0 maps to "UA" and position 1 to "RU" in the Add handler's switch, so the order
		// here must stay in step with it.
		String[] natType = new String[] {new TransF(act).getS("Ukrainian"), new TransF(act).getS("Russian") };
		ArrayAdapter aNatType = new ArrayAdapter(act, android.R.layout.simple_spinner_item, natType);
		aNatType.setDropDownViewResource(R.layout.spinner_item);
		spNatType.setAdapter(aNatType);
		spNatType.setPrompt(new TransF(act).getS("Nationality"));		
		spNatType.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			}
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
		tl2.addView(spNatType);
		
		
		
		TableRow tr8 = new TableRow(act);
		tr8.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr8.setPadding(0, 5, 0, 0);
		TextView tdocNum = new TextView(act);
		tdocNum.setGravity(Gravity.LEFT);
		tdocNum.setPadding(5, 0, 5, 0);
		tdocNum.setTypeface(Typeface.DEFAULT_BOLD);
		tdocNum.setText(new TransF(act).getS("Number") + ":");
		tr8.addView(tdocNum);
		eDocNum = new EditText(act);
		eDocNum.setSingleLine(true);
		eDocNum.setGravity(Gravity.FILL);
		eDocNum.setInputType(InputType.TYPE_CLASS_TEXT); 
		
		eDocNum.setFilters(new InputFilter[]{filterDoc});
		
		if (cl!=null)
			eDocNum.setText(cl.getDSer()+cl.getDNum());
		
		tr8.addView(eDocNum);
		tl2.addView(tr8);

		
		TableLayout tblDocDate = new TableLayout(act); 
		tblDocDate.setColumnStretchable(1, true);
		
		TableRow tr9 = new TableRow(act);
		tr9.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr9.setPadding(0, 5, 0, 5);
		TextView tDocElapsedDate = new TextView(act);
		tDocElapsedDate.setTextColor(Color.WHITE); 
		tDocElapsedDate.setWidth(165); 
		tDocElapsedDate.setPadding(5, 0, 0, 0);
		tDocElapsedDate.setGravity(Gravity.FILL_VERTICAL);
		tDocElapsedDate.setTextSize(16); 
		tDocElapsedDate.setText(new TransF(act).getS("Doc elapsed time") + ":");
		tDocElapsedDate.setTypeface(Typeface.DEFAULT_BOLD);
		tr9.addView(tDocElapsedDate);
		btnDocElapsedDate = new Button(act);
		btnDocElapsedDate.setTextSize(16); 
		
		if (cl!=null)
			btnDocElapsedDate.setText(cl.getDDS());
		else btnDocElapsedDate.setText(new TransF(act).getS("Set"));
		
		btnDocElapsedDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		btnDocElapsedDate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();

				DatePickerDialog dateDialog = new DatePickerDialog(act, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker arg0, int selectedYear, int selectedMonth, int selectedDay) {
						GregorianCalendar cal = new GregorianCalendar(selectedYear, selectedMonth, selectedDay);
						// Stores the chosen expiry as a dd.MM.yyyy string in docElapsed, which
						// validateDate later requires to be today or later.
						date = cal.getTime();
						docElapsed = dateFormat.format(date);
						btnDocElapsedDate.setText(dateFormat.format(date));
					}
				}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				dateDialog.show();
			}
		});

		tr9.addView(btnDocElapsedDate);
		tblDocDate.addView(tr9); 
		tl2.addView(tblDocDate);		
		tl2.addView(UIFactory.createImgLine(act));
		
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(5, 5, 0, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A new Passenger is built on each press, so a press that fails a check leaves
				// nothing half-added in the parent's list.
				pas = new Passenger();		
				
			
				// The passenger number is one past the current list size; with two passengers
				// already listed, the new one is "3".
				int num_pas = ((KABookPassengers) parent).passengers.size() + 1;
				pas.setPassNum(Integer.toString(num_pas));
				
				pas.setIsContact(isContact);  
				// This temporarily holds the shown text; the same field is overwritten with the
				// KAConsts.passengerType code after the count check, and setPassTypeText keeps the
				// text.
				pas.setPassType(spPassngerType.getSelectedItem().toString());
				
				pas.setFirstName(eFamEdit.getText().toString());
				pas.setSecondName(eNameEdit.getText().toString());
				pas.setMiddleName(eSurnameEdit.getText().toString());
				
				// Nationality and document country code are set together from the same spinner
				// position.
				switch(spNatType.getSelectedItemPosition()){
				case 0:
					pas.setNationality("UA");
					pas.setDocCountryCode("UA");
					break;
				case 1:
					pas.setNationality("RU");
					pas.setDocCountryCode("RU");
					break;
				}
				
				pas.seteMail(eEmail.getText().toString());
				pas.setPhoneNum(ePhone.getText().toString());
				pas.setPassTypeText(spPassngerType.getSelectedItem().toString());
				
				pas.setGenderType(KAConsts.passengerGender.get(spPassengerGender.getSelectedItemPosition()));
				
				// Mobile (2) is folded to index 0 before the lookup, so Work and Mobile both give
				// KAConsts.phoneType at 0, and Home gives the entry at 1.
				int pos = spPhoneType.getSelectedItemPosition();
				if (pos == 2)
				pos = 0; 
				pas.setPhoneType(KAConsts.phoneType.get(pos));
				
				// Each branch compares the parent's current count for that type with the limit
				// parsed from the flight. For example, a flight adult limit of "2" with adtPas
				// already at 2 shows the alert and returns without adding anything.
				switch (spPassngerType.getSelectedItemPosition()) {
				case 0:
					if (((KABookPassengers) parent).adtPas >= Integer.parseInt(((KABookPassengers) parent).flight.getAdtPas())){
						alertMessage(new TransF(act).getS("Adults more than was indicated in the search!"));
						return;
					}
					break;
				case 1:
					if (((KABookPassengers) parent).cnnPas >= Integer.parseInt(((KABookPassengers) parent).flight.getCnnPas())){
						alertMessage(new TransF(act).getS("Children more than was indicated in the search!"));
						return;
					}
					
					break;
				case 2:
					if (((KABookPassengers) parent).infPas >= Integer.parseInt(((KABookPassengers) parent).flight.getInfPas())){	
						alertMessage(new TransF(act).getS("Infants more than was indicated in the search!"));
						return;
					}
					break;
				}
				
				pas.setPassType(KAConsts.passengerType.get(spPassngerType.getSelectedItemPosition()));
				
				// These are the strings from the date pickers or from the client constructor;
				// validateParams below checks them through validateDate.
				pas.setDocElapsedTime(docElapsed);
				pas.setDateOfBirth(birthdayDate);
				pas.setDocType(KAConsts.documentTypes.get(spDocType.getSelectedItemPosition()));
				pas.setDocNum(eDocNum.getText().toString());
			
				// only one passenger is the contact: the new one is not if a contact already exists
				for (Passenger pas_ex : ((KABookPassengers) parent).passengers){
					
					if (pas_ex.getIsContact().equals("1")){
						pas.setIsContact("0"); 
						break;
					}
				}
				
				
				
				// The passenger is added only after every check passes; the parent's
				// validateParams then runs on the grown list before the parent is shown again.
				if (validateParams(pas)) {
					
					// Marks whether the passenger came from a stored client (true) or was typed by
					// hand (false).
					if (cl!=null) 
						pas.setMyTicket(true);
					else pas.setMyTicket(false);
					
					((KABookPassengers) parent).passengers.add(pas);
					((KABookPassengers) parent).validateParams();

					// The keyboard is hidden before switching, so it does not stay open over the
					// parent window.
					HideKeyboard.hideSoftKeyboard(act);
					parent.show();
				}
			}
		});
		button.setText(new TransF(act).getS("Add"));
		button.setTypeface(Typeface.DEFAULT_BOLD);
		buttons.addView(button);
		tl2.addView(buttons);
		rez.addView(tl2);
		sw.addView(rez);
		return sw;
	}

	/**
	 * The checks are joined with &&, so they run in order: names, contact fields, e-mail format,
	 * document number, then dates. The first one that returns false stops the chain, so later
	 * checks do not run. The pas argument is not read here; the checks use the form widgets and
	 * the date strings.
	 */
	public boolean validateParams(Passenger pas) {
		
		return (Validator.validateEditField(act, new TransF(act).getS("Check your personal information"),
				new Object[] { eFamEdit, eNameEdit, eSurnameEdit })
				&& Validator.validateEditField(act, new TransF(act).getS("Check your contact information"),
						new Object[] { eEmail, ePhone }) && (Validator.validateEmail(act, eEmail))
				&& Validator.validateEditField(act, new TransF(act).getS("Check your document number"), new Object[] { eDocNum }) && validateDate());

	}


	/**
	 * Null and empty strings are rejected first because the date checks cut the string with
	 * substring, and an empty string would throw there. The expiry date is checked before the
	 * birthday, so only one alert appears per press.
	 */
	private boolean validateDate() {
		
		if ((docElapsed == null) || (docElapsed.equals(""))){
			
			alertMessage(new TransF(act).getS("Doc elapsed date is missing")); 
			return false; 
		}
		
		if (!chechIsDateNotPast(docElapsed)){
			alertMessage(new TransF(act).getS("You can't use expired document!")); 
			return false; 
		}
		
		
		
		if ((birthdayDate == null) || (birthdayDate.equals(""))){
			alertMessage(new TransF(act).getS("Birthday date is missing")); 
			return false; 
		}
		
		if (!chechIsDateNotFuture(birthdayDate)){
			alertMessage(new TransF(act).getS("Birthday date can't be greater than today!"));
			return false; 
		}
		
		
		
		return true; 
	}
	
	
	
	/**
	 * Returns false only when the date is after today. Years are compared first, then months
	 * within the same year, then days within the same month. A date equal to today returns true.
	 */
	public boolean chechIsDateNotFuture(String date_x){
		
		Calendar c = Calendar.getInstance();
		
		int calYear = c.get(Calendar.YEAR);
		// Calendar months are zero-based, so 1 is added to compare with the one-based month in the
		// string.
		int calMonth = c.get(Calendar.MONTH) + 1;
		int calDay = c.get(Calendar.DAY_OF_MONTH); 
	
		// The positions assume dd.MM.yyyy: day at 0-1, month at 3-4, and the year from 6 to the
		// end.
		String dateDay = date_x.substring(0, 2); 
		String dateMonth = date_x.substring(3, 5); 
		String dateYear = date_x.substring(6, date_x.length()); 
		
		if (Integer.parseInt(dateYear) > calYear) return false; 
		if (Integer.parseInt(dateYear) == calYear)
			if (Integer.parseInt(dateMonth) > calMonth)
				return false; 
		
		if (Integer.parseInt(dateYear) == calYear)
			if (Integer.parseInt(dateMonth) == calMonth)		
				if (Integer.parseInt(dateDay) > calDay)
					return false; 
		
		
		return true; 
	}
	
	
	
	public String convertDate(String dateIn, boolean isYear){
		
		dateIn.replace('-', '.');	
		
		// input like 1990-07-15, output dd.MM.yyyy; isYear adds 20 years

		String dateYear = dateIn.substring(0, 4) ; 
		// Splitting by position needs a four-digit year first and one-character separators at 4
		// and 7; any separator character works because those positions are skipped.
		String dateMonth = dateIn.substring(5, 7); 
		String dateDay = dateIn.substring(8, dateIn.length()); 
		
		// With isYear, a year field of 1995 becomes 2015 before day, month and year are joined
		// with dots.
		if (isYear){
			int newYear = Integer.parseInt(dateYear) + 20; 
			dateYear = Integer.toString(newYear); 	
		}
		
		dateIn = dateDay + "." + dateMonth + "." + dateYear; 
		return dateIn; 
	}
	

	/**
	 * This mirrors chechIsDateNotFuture with the comparisons reversed: it returns false only for a
	 * date before today, so a document expiring today still passes.
	 */
	public boolean chechIsDateNotPast(String date){
		
		
		Calendar c = Calendar.getInstance();
		
		int calYear = c.get(Calendar.YEAR);
		int calMonth = c.get(Calendar.MONTH) + 1;
		int calDay = c.get(Calendar.DAY_OF_MONTH); 
	
		String dateDay = date.substring(0, 2); 
		String dateMonth = date.substring(3, 5); 
		String dateYear = date.substring(6, date.length()); 
		
		if (Integer.parseInt(dateYear) < calYear) return false; 
		if (Integer.parseInt(dateYear) == calYear)
			if (Integer.parseInt(dateMonth) < calMonth)
				return false; 
		
		if (Integer.parseInt(dateYear) == calYear)
			if (Integer.parseInt(dateMonth) == calMonth)		
				if (Integer.parseInt(dateDay) < calDay)
					return false; 
		
		
		return true; 
	}
	
	
	/**
	 * Shows a modal error with a translated title. The OK handler is empty and the button only
	 * closes the dialog. show() does not block, so callers return right after calling this.
	 */
	public void alertMessage(String message){
		AlertDialog alertDialog = new AlertDialog.Builder(act).create();  
		alertDialog.setTitle(new TransF(act).getS("Error")); 
		alertDialog.setMessage(message); 
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		alertDialog.show(); 
	
	}
	
}
