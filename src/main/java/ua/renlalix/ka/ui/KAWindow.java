/*
 * Builds a scrollable flight-search form (countries, cities, direct/return flags, ticket class,
 * dates, a nearby-dates range and passenger counts) and turns it into a search request. Choosing a
 * country in either spinner calls fillFrom or fillTo, which run a GetCitiesOperation through an
 * AccessController. fillCitiesAdapterFrom and fillCitiesAdapterTo turn the static city lists into
 * dropdown suggestions. Widget listeners write into shared fields (direct, isTwoWay, classFlight,
 * the counters and the date strings). seacrhClick snapshots those fields with saveFormState,
 * validates them, and sends a SearchOperation; onRequestReady then opens KASearchResults. The
 * static countries list must be filled before constructUI runs, and a non-null saved_state makes
 * constructUI restore the previous form instead of using defaults.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.City;
import ua.renlalix.ka.models.Country;
import ua.renlalix.ka.models.KAConsts;
import ua.renlalix.ka.models.searchSavedState;
import ua.renlalix.ka.opers.GetCitiesOperation;
import ua.renlalix.ka.opers.SearchOperation;
import ua.renlalix.ka.requests.GetAirplaneAR;
import ua.renlalix.ka.requests.GetCitiesAR;
import ua.renlalix.ka.requests.SearchAR;

public class KAWindow extends Window {
	
	/**
	 * Starts empty and is attached to both city fields when they are created, so they have an
	 * adapter before any city list arrives; fillCitiesAdapterFrom and fillCitiesAdapterTo later
	 * replace it.
	 */
	private ArrayAdapter<String> fromAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
	
	/**
	 * These widgets belong to this instance. Each constructUI call replaces the widgets, and the
	 * listeners and validation always read whatever was stored last.
	 */
	private Spinner spCountryFrom;
	private Spinner spCountryTo;
	private AutoCompleteTextView citiFromText;
	private AutoCompleteTextView citiToText;
	
	/**
	 * Shared by every instance. constructUI and both country listeners iterate it without a null
	 * check, so it must already be loaded when the form is built.
	 */
	public static List<Country> countries;
	/**
	 * Read by fillCitiesAdapterFrom and validateCityExisting. fillCitiesAdapterFrom may make
	 * citiesTo point at this same list object, so the arrival city is then matched against the
	 * departure list.
	 */
	public static List<City> citiesFrom;
	public static List<City> citiesTo;
	
	/**
	 * Replaced on every fillFrom or fillTo call, so it only holds the most recent city request.
	 */
	GetCitiesAR citiesAR;
	GetAirplaneAR airplaneAR;
	SearchAR searchAR;
	
	EditText focusText;
	
    TextView arrVal, adtVal, cnnVal, infVal, oldVal;
    Button buttonPl;

    private Button btnDate;
	private TextView tPlaceFrom;
	private TextView tFromCountry;
	private TextView tFromCity;
	private TextView tPlaceTo;
	private TextView tToCountry;
	private TextView tToCity;
	private TextView tTicketsAll;
    
	private Button btnRetDate;
	private TextView tTicketClass;
	private Spinner spTicketClass;
	TableRow trRetDate;
	
	
	/**
	 * Departure and return dates as yyyy-MM-dd strings. They are what the search request and the
	 * saved state carry, while the Date fields below only seed the pickers and the return-date
	 * lower bound.
	 */
	private String depDate;
	private String arrDate;
	
    /**
     * date is the departure day used to open the departure picker, as the lower bound in
     * chechIsDateLessThanFirst, and as the null check in validateDate; dateArr seeds the return
     * picker.
     */
    private Date date;
    private Date dateArr;
    
    /**
     * Null on the first build. saveFormState replaces it before each search, and a later
     * constructUI on this instance restores every widget from it.
     */
    searchSavedState saved_state;
    
    /* nearby dates range */
    private int arroundValue = 0;
    
    /* values of children passangers */
    private int childrenValue = 0;
    
    /* values of infants passangers */
    private int infantsValue = 0;
    
    /* values of adult passangers */
    private int oldValue = 1;
    
    /* checkboxes */
    CheckBox checkDeirect;
    CheckBox checkReturn;
    
    /* checkboxes states */
    private String direct;
    /**
     * Flag string produced by KAConsts.flType from the return checkbox; restoring treats "y" as a
     * return trip and hides the return-date row otherwise.
     */
    private String isTwoWay;
    
    /* selected cities codes */
    private String cityCodeTo, cityCodeFrom;
    
    /**
     * The fixed yyyy-MM-dd layout is relied on by chechIsDateNotPast and chechIsDateLessThanFirst,
     * which cut year, month and day out at character offsets 0-4, 5-7 and 8-10.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    
	public KAWindow(Activity act, Window parent) {
		super(act, parent);
	}
	
	/* fill citics from adapter with data from KA server */
	public void fillCitiesAdapterFrom(Activity act) {
		// Wraps the current citiesFrom as an array, so later changes to the list do not show up
		// until this method runs again.
		ArrayAdapter adapterCitiesFrom = new ArrayAdapter<City>(act, android.R.layout.simple_dropdown_item_1line, citiesFrom.toArray(new City[0]));
		adapterCitiesFrom.setDropDownViewResource(R.layout.spinner_item);
		citiFromText.setAdapter(adapterCitiesFrom);
		// The two spinners share one country list, so equal positions mean the same country. The
		// arrival field then reuses the departure adapter, and citiesTo becomes the same list
		// object as citiesFrom.
		if(spCountryFrom.getSelectedItemPosition() == spCountryTo.getSelectedItemPosition()) {
			citiToText.setAdapter(adapterCitiesFrom);
			citiesTo = new ArrayList<City>(citiesFrom.size());
			citiesTo = citiesFrom;
		}
	}
	
	/* fill citics to adapter with data from KA server */
	public void fillCitiesAdapterTo(Activity act) {
		// Replaces the arrival field's adapter with the current citiesTo. A later
		// fillCitiesAdapterFrom call with equal countries can overwrite it again.
		ArrayAdapter adapterCitiesTo = new ArrayAdapter<City>(act, android.R.layout.simple_dropdown_item_1line, citiesTo.toArray(new City[0]));
		adapterCitiesTo.setDropDownViewResource(R.layout.spinner_item);
		citiToText.setAdapter(adapterCitiesTo);
	}
	
	/* receive departure cities list from KA server for selected country */
	public void fillFrom(String country) {
        // The direction tag "from" goes both into the request and into the operation, along with
        // this window. The operation is run right away through AccessController.
        citiesAR = new GetCitiesAR("ka_cityes", country, "from");
        new AccessController(new GetCitiesOperation(act, citiesAR, this, "from")).doOperation();
	}
	
	/* receive arrival cities list from KA server for selected country */
	public void fillTo(String country) {
		// Same as fillFrom, but tagged "to" for the arrival side.
		citiesAR = new GetCitiesAR("ka_cityes", country, "to");
        new AccessController(new GetCitiesOperation(act, citiesAR, this, "to")).doOperation();
	}

	@Override
	protected View constructUI() {
		
		// Defaults are reset on every build. Restored values or widget listeners overwrite them
		// later, so a search sends these values only if nothing else changed them.
		direct = "0";
		classFlight = "first";
		isTwoWay = KAConsts.flType.get(true);
		
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        LinearLayout rez = new LinearLayout(act);
        rez.setFocusableInTouchMode(true);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Buy air ticket"), R.drawable.kiy_avia, new TransF(act).getS("Specify the place of departure and arrivel")));
	
		TableLayout tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 0);
		tbl.setFocusableInTouchMode(true);
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);
		tbl.setColumnShrinkable(1, true);
		 
		TableRow trFromCountry = new TableRow(act);
		tPlaceFrom = new TextView(act);
		tPlaceFrom.setTextColor(Color.WHITE);
		tPlaceFrom.setWidth(140);
		tPlaceFrom.setPadding(5, 0, 0, 5);
		tPlaceFrom.setGravity(Gravity.CENTER_HORIZONTAL);
		tPlaceFrom.setTextSize(16);
		tPlaceFrom.setText(new TransF(act).getS("Place from") + ":");
		tPlaceFrom.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tbl.addView(tPlaceFrom, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		tFromCountry = new TextView(act);
		tFromCountry.setTextColor(Color.WHITE);
		tFromCountry.setWidth(140);
		tFromCountry.setPadding(5, 0, 0, 5);
		tFromCountry.setGravity(Gravity.FILL_VERTICAL);
		tFromCountry.setTextSize(16);
		tFromCountry.setText(new TransF(act).getS("From country") + ":");
		tFromCountry.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tbl.addView(tFromCountry, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
        spCountryFrom = new Spinner(act);
        spCountryFrom.setPrompt(new TransF(act).getS("From country"));
        
        // Without saved state, the default departure country is found by name. The name depends on
        // whether UserData.bank is Bank.MO. The last matching index wins, and index 0 is used when
        // no name matches.
        int uIndex = 0;
        if(saved_state == null) {
        	String defCntry;
        	for(int i = 0; i < countries.size(); i++) {
        		if(UserData.bank == Bank.MO)
        			defCntry = "\u0420\u043e\u0441\u0441\u0438\u044f";
        		else
        			defCntry = "\u0423\u043a\u0440\u0430\u0438\u043d\u0430";
        		
        		if(countries.get(i).getName().equals(defCntry))
        			uIndex = i;
        	}
        	ArrayAdapter adapterCountriesFrom = new ArrayAdapter<Country>(act, android.R.layout.simple_spinner_item, countries.toArray(new Country[0]));
            adapterCountriesFrom.setDropDownViewResource(R.layout.spinner_item);
            spCountryFrom.setAdapter(adapterCountriesFrom);
            spCountryFrom.setSelection(uIndex);
        } else {
        	uIndex = saved_state.getSavedCountryFromIdx();
        	
        	ArrayAdapter adapterCountriesFrom = new ArrayAdapter<Country>(act, android.R.layout.simple_spinner_item, countries.toArray(new Country[0]));
            adapterCountriesFrom.setDropDownViewResource(R.layout.spinner_item);
            spCountryFrom.setAdapter(adapterCountriesFrom);
            spCountryFrom.setSelection(uIndex);
        }
        
        // Looks up the selected Country in countries to get its code. If no element is equal, the
        // code stays empty and fillFrom is still called with it. The departure city field stays
        // disabled until this listener runs.
        spCountryFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int indx, long id) {
				String countryCodeName = "";
				Country tmCountry = (Country) spCountryFrom.getSelectedItem();
				for(Country country : countries) {
					if(tmCountry.equals(country)) {
						countryCodeName = country.getCode();
					}
				}
				
				fillFrom(countryCodeName);
				citiFromText.setEnabled(true);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        });
        
        tbl.addView(spCountryFrom, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        tbl.addView(trFromCountry);
        
        TableRow trFromCity = new TableRow(act);
        tFromCity = new TextView(act);
    	tFromCity.setTextColor(Color.WHITE);
    	tFromCity.setWidth(140);
    	tFromCity.setPadding(5, 0, 0, 5);
    	tFromCity.setGravity(Gravity.FILL_VERTICAL);
    	tFromCity.setTextSize(16);
		tFromCity.setText(new TransF(act).getS("From city") + ":");
		tFromCity.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tbl.addView(tFromCity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		citiFromText = new AutoCompleteTextView(act);
		citiFromText.setHint(new TransF(act).getS("Departure city"));
        citiFromText.setAdapter(fromAdapter);
        // AutoCompleteTextView treats a threshold below 1 as 1, so suggestions appear after the
        // first typed character.
        citiFromText.setThreshold(0);
        citiFromText.setSingleLine();
        citiFromText.setEnabled(false);
        citiFromText.setWidth(RelativeLayout.LayoutParams.FILL_PARENT);
        citiFromText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Every touch wipes the field, including text restored from saved state. Returning false
        // lets the field still handle the touch, for focus and the cursor.
        citiFromText.setOnTouchListener(new
        		OnTouchListener()	{
        			public boolean onTouch(View v, MotionEvent event)	{
        				citiFromText.setText(""); return false;
        				}
        			}
        		);

		tbl.addView(citiFromText);
		tbl.addView(trFromCity);
		tbl.addView(UIFactory.createImgLine(act));
        
		tPlaceTo = new TextView(act);
		tPlaceTo.setTextColor(Color.WHITE);
		tPlaceTo.setWidth(140);
		tPlaceTo.setPadding(5, 10, 0, 5);
		tPlaceTo.setGravity(Gravity.CENTER_HORIZONTAL);
		tPlaceTo.setTextSize(16);
		tPlaceTo.setText(new TransF(act).getS("Place to") + ":");
		tPlaceTo.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tbl.addView(tPlaceTo, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        
        TableRow trToCountry = new TableRow(act);
        tToCountry = new TextView(act);
        tToCountry.setTextColor(Color.WHITE);
        tToCountry.setWidth(140);
        tToCountry.setPadding(5, 0, 0, 5);
        tToCountry.setGravity(Gravity.FILL_VERTICAL);
        tToCountry.setTextSize(16);
		tToCountry.setText(new TransF(act).getS("To country") + ":");
		tToCountry.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        tbl.addView(tToCountry, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        
        spCountryTo = new Spinner(act);
        spCountryTo.setPrompt(new TransF(act).getS("To country"));
        
        // The default arrival country is a single fixed name, whatever the bank; it falls back to
        // index 0 when absent.
        if(saved_state == null) {
        	uIndex = 0;
        	for(int i = 0; i < countries.size(); i++) {
        		if(countries.get(i).getName().equals("\u0423\u043a\u0440\u0430\u0438\u043d\u0430"))
        			uIndex = i;
        	}
        	ArrayAdapter adapterCountriesTo = new ArrayAdapter<Country>(act, android.R.layout.simple_spinner_item, countries.toArray(new Country[0]));
            adapterCountriesTo.setDropDownViewResource(R.layout.spinner_item);
            spCountryTo.setAdapter(adapterCountriesTo);
            spCountryTo.setSelection(uIndex);
        } else {
        	uIndex = saved_state.getSavedCountryToIdx();
        	ArrayAdapter adapterCountriesTo = new ArrayAdapter<Country>(act, android.R.layout.simple_spinner_item, countries.toArray(new Country[0]));
            adapterCountriesTo.setDropDownViewResource(R.layout.spinner_item);
            spCountryTo.setAdapter(adapterCountriesTo);
            spCountryTo.setSelection(uIndex);
        }
        
        // Mirrors the departure listener, but enables the arrival field before starting the city
        // request.
        spCountryTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int indx, long id) {
				String countryCodeName = "";
				Country tmCountry = (Country) spCountryTo.getSelectedItem();
				for(Country country : countries) {
					if(country.equals(tmCountry)) {
						countryCodeName = country.getCode();
					}
				}
				
				citiToText.setEnabled(true);
				fillTo(countryCodeName);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        });
        
        tbl.addView(spCountryTo, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        tbl.addView(trToCountry);
        
        TableRow trToCity = new TableRow(act);
        tToCity = new TextView(act);
    	tToCity.setTextColor(Color.WHITE);
    	tToCity.setWidth(140);
    	tToCity.setPadding(5, 0, 0, 5);
    	tToCity.setGravity(Gravity.FILL_VERTICAL);
    	tToCity.setTextSize(16);
		tToCity.setText(new TransF(act).getS("To city") + ":");
		tToCity.setTypeface(Typeface.create("Arial", Typeface.BOLD));
    	tbl.addView(tToCity, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		
		citiToText = new AutoCompleteTextView(act);
		citiToText.setHint(new TransF(act).getS("Arrival city"));
		// Starts with the same empty shared adapter as the departure field until
		// fillCitiesAdapterTo or a same-country fillCitiesAdapterFrom replaces it.
		citiToText.setAdapter(fromAdapter);
		citiToText.setThreshold(0);
		citiToText.setSingleLine();
		citiToText.setEnabled(false);
		citiToText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        citiToText.setWidth(RelativeLayout.LayoutParams.FILL_PARENT);
        citiToText.setOnTouchListener(new	OnTouchListener()	{
        	public boolean onTouch(View v, MotionEvent event)	{
    citiToText.setText(""); return false;
    } }
    );
		
		tbl.addView(citiToText);
        tbl.addView(trToCity);

        /* restore editor state */
        if(saved_state != null) {
        	// Restored city names are only text. The codes are worked out again by
        	// validateCityExisting at search time.
        	citiToText.setText(saved_state.getCityTo());
        	citiFromText.setText(saved_state.getCityFrom());
        }
  
        /* table row check variable for direct flight */
		checkDeirect = new CheckBox(act);
		checkDeirect.setTypeface(Typeface.DEFAULT_BOLD);
		checkDeirect.setText(new TransF(act).getS("Direct flight"));
		if(saved_state != null) {
			// Both branches copy the saved flag into direct; only the value "1" checks the box.
			if(saved_state.getIsDirect().equals("1")) {
				direct = saved_state.getIsDirect();
				Log.v("LoadState", saved_state.getIsDirect());
				checkDeirect.setChecked(true);
			} else {
				direct = saved_state.getIsDirect();
				Log.v("LoadState", saved_state.getIsDirect());
				checkDeirect.setChecked(false);
			}
		} else 
			checkDeirect.setChecked(direct.equals("1"));
		
		// The listener is attached after the initial setChecked, so the initial state does not
		// trigger it; direct was set explicitly above instead.
		checkDeirect.setOnCheckedChangeListener(new directCheckListener());
        tbl.addView(checkDeirect);
        
		checkReturn = new CheckBox(act);
		checkReturn.setTypeface(Typeface.DEFAULT_BOLD);
		checkReturn.setText(new TransF(act).getS("Return ticket"));
		
		if(saved_state != null) {
			if(saved_state.getIsTwoWay().equals("y")) {
				isTwoWay = saved_state.getIsTwoWay();
				Log.v("LoadState - two way = ", saved_state.getIsTwoWay());
				checkReturn.setChecked(true);
			} else {
				isTwoWay = saved_state.getIsTwoWay();
				Log.v("LoadState - two way =", saved_state.getIsTwoWay());
				checkReturn.setChecked(false);
				trRetDate.setVisibility(View.GONE);
			}
		} else
			checkReturn.setChecked(true);
		
		checkReturn.setOnCheckedChangeListener(new returnCheckListener());
        tbl.addView(checkReturn);
	        
		tbl.addView(UIFactory.createImgLine(act));
        
        tTicketClass = new TextView(act);
    	tTicketClass.setTextColor(Color.WHITE);
    	tTicketClass.setWidth(165);
    	tTicketClass.setPadding(0, 10, 0, 10);
    	tTicketClass.setGravity(Gravity.CENTER_HORIZONTAL);
    	tTicketClass.setTextSize(16);
    	tTicketClass.setText(new TransF(act).getS("Ticket class") + ":");
    	tTicketClass.setTypeface(Typeface.create("Arial", Typeface.BOLD));
    	tbl.addView(tTicketClass, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
    
    	spTicketClass = new Spinner(act);
		// The position in this array is the index passed to KAConsts.classType and stored by
		// saveFormState, so the order must match that mapping.
		String[] tickClass = new String[3];
		tickClass[0] = new TransF(act).getS("First class");
		tickClass[1] = new TransF(act).getS("Business class");
		tickClass[2] = new TransF(act).getS("Economy class");
		
		ArrayAdapter<String> aatickClass = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, tickClass);
		aatickClass.setDropDownViewResource(R.layout.spinner_item);
        spTicketClass.setAdapter(aatickClass);
        spTicketClass.setPadding(5, 0, 5, 5);
        spTicketClass.setPrompt(new TransF(act).getS("Ticket class"));
        // Economy, index 2, is the default selection.
        spTicketClass.setSelection(2);
        spTicketClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int indx, long id) {
				classFlight = KAConsts.classType.get(indx);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
        
        if(saved_state != null) {
        	// Restores the class by saved position after the listener is attached, so the listener
        	// can update classFlight for it.
        	spTicketClass.setSelection(saved_state.getClassflight());
        }
   
        tbl.addView(spTicketClass, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        tbl.addView(UIFactory.createImgLine(act));
		
        /* table row date variable */
        TableLayout tblDate = new TableLayout(act);
        tblDate.setColumnStretchable(1, true);
		TableRow trDate = new TableRow(act);
        TextView tDate = new TextView(act);
        tDate.setTextColor(Color.WHITE);
        tDate.setWidth(165);
        tDate.setPadding(5, 0, 0, 0);
        tDate.setGravity(Gravity.FILL_VERTICAL);
        tDate.setTextSize(16);
        tDate.setText(new TransF(act).getS("Departure date") + ":");
        tDate.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        trDate.addView(tDate, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        
        btnDate = new Button(act);
        btnDate.setTextSize(16);
        if(saved_state != null) {
        	// The saved yyyy-MM-dd string goes into depDate and onto the button unchanged.
        	depDate = saved_state.getDate();
        	btnDate.setText(saved_state.getDate());
        } else {
        	// Default departure is a week from today. GregorianCalendar(year, month, day) drops
        	// the time of day, and Calendar.add rolls over month ends; for example, the 28th of a
        	// 30-day month becomes the 5th of the next month.
        	Calendar cal_cur = Calendar.getInstance();
        	cal_cur.add(Calendar.DAY_OF_MONTH, 7);
        	date = new GregorianCalendar(cal_cur.get(Calendar.YEAR), cal_cur.get(Calendar.MONTH), cal_cur.get(Calendar.DAY_OF_MONTH)).getTime();
        	depDate = dateFormat.format(date);
        	btnDate.setText(dateFormat.format(date));
        }
        
        btnDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        
        /* show date dialog calendar to user */
        btnDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				/* date picker dialog */
				Calendar c = Calendar.getInstance();
				// The picker opens on the current departure Date.
				c.setTime(date);
	            DatePickerDialog dateDialog = new DatePickerDialog(act, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker picker, int year, int month, int day) {
						GregorianCalendar cal;
						// DatePicker months are 0-based like Calendar's, so they go straight into
						// GregorianCalendar. The result is formatted and checked as a yyyy-MM-dd
						// string.
						cal = new GregorianCalendar(year, month, day);
						if(!chechIsDateNotPast(dateFormat.format(cal.getTime()))) 
							alertMessage(new TransF(act).getS("Date can not be less than the current!"));
						else {
							// On a valid choice the return date is always reset to seven days
							// after the new departure. This replaces any return date chosen
							// earlier and keeps the return no earlier than the departure.
							date = cal.getTime();
			                depDate = dateFormat.format(date);
			                btnDate.setText(dateFormat.format(date));
			                cal.add(Calendar.DAY_OF_MONTH, 7);
			                arrDate = dateFormat.format(cal.getTime());
			                btnRetDate.setText(dateFormat.format(cal.getTime()));
			                dateArr = cal.getTime();
						}
					}
	            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				
                dateDialog.show();
			}
        });

		trDate.addView(btnDate);
		trDate.setPadding(0, 5, 0, 5);
		tbl.addView(trDate);
		
		// Stored in a field because returnCheckListener shows and hides this row.
		trRetDate = new TableRow(act);
		TextView tRetDate = new TextView(act);
        tRetDate.setTextColor(Color.WHITE);
        tRetDate.setWidth(165);
        tRetDate.setPadding(5, 0, 0, 0);
        tRetDate.setGravity(Gravity.FILL_VERTICAL);
        tRetDate.setTextSize(16);
        tRetDate.setText(new TransF(act).getS("Return date") + ":");
        tRetDate.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        trRetDate.addView(tRetDate, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        
        btnRetDate = new Button(act);
        btnRetDate.setTextSize(16);
        if(saved_state != null) {
        	// Restores the return string and hides the row when the saved trip is not a return
        	// trip ("y").
        	arrDate = saved_state.getDateRet();
        	btnRetDate.setText(saved_state.getDateRet());
        	
        	if(!saved_state.getIsTwoWay().equals("y")) {
        		trRetDate.setVisibility(View.GONE);
        	}
        	
        } else {
        	// Without saved state the row is visible to match the checked return box, and the
        	// return date defaults to two weeks from today, one week after the default departure.
        	trRetDate.setVisibility(View.VISIBLE);
        	Calendar cal_cur = Calendar.getInstance();
        	cal_cur.add(Calendar.DAY_OF_MONTH, 14);
        	dateArr = new GregorianCalendar(cal_cur.get(Calendar.YEAR), cal_cur.get(Calendar.MONTH), cal_cur.get(Calendar.DAY_OF_MONTH)).getTime();
        	arrDate = dateFormat.format(dateArr);
	        btnRetDate.setText(dateFormat.format(dateArr));
        }
        
        btnRetDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        
        /* show date dialog calendar to user */
        btnRetDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				/* date picker dialog */
				Calendar c = Calendar.getInstance();
				// The return picker opens on the current return Date.
				c.setTime(dateArr);
	            DatePickerDialog dateDialog = new DatePickerDialog(act, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker picker, int year, int month, int day) {
						GregorianCalendar cal;
						cal = new GregorianCalendar(year, month, day);
						// Two checks, in order: not before today, then not before the departure
						// date held in the date field; only the first failing check shows its
						// message.
						if(!chechIsDateNotPast(dateFormat.format(cal.getTime()))) 
							alertMessage(new TransF(act).getS("Date can not be less than the current!"));
						else if(!chechIsDateLessThanFirst(dateFormat.format(cal.getTime())))
							alertMessage(new TransF(act).getS("Date of return can not be less than the departure date!"));
						else {
							dateArr = cal.getTime();
			                arrDate = dateFormat.format(dateArr);
			                btnRetDate.setText(dateFormat.format(dateArr));
						}
					}
	            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dateDialog.show();
			}
        });

		trRetDate.addView(btnRetDate);
		trRetDate.setPadding(0, 5, 0, 5);
		tbl.addView(trRetDate);
        tbl.addView(UIFactory.createImgLine(act));
		
	    LinearLayout arroundLayout = new LinearLayout(act);
	    arroundLayout.setPadding(5, 5, 0, 5);
	    arroundLayout.setOrientation(LinearLayout.HORIZONTAL);
	    arroundLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    
	    LinearLayout rightLay = new LinearLayout(act);
	    rightLay.setOrientation(LinearLayout.HORIZONTAL);
	    rightLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    rightLay.setGravity(Gravity.RIGHT);
	
	    TextView tNear = new TextView(act);
	    tNear.setTextColor(Color.WHITE);
	    tNear.setPadding(0, 5, 10, 5);
	    tNear.setGravity(Gravity.LEFT);
	    tNear.setTextSize(16);
	    tNear.setText(new TransF(act).getS("Nearby dates") + ":");
	    tNear.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    arroundLayout.addView(tNear);
	
		Button buttonMin = new Button(act);
		
		buttonMin.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View view) {
				// Lower bound of the nearby-dates range is 0. Moving focus off the arrival field
				// keeps its dropdown from staying open while counters change.
				if (arroundValue != 0) {
					arroundValue--;
					arrVal.setText(Integer.toString(arroundValue));
					citiToText.clearFocus();
				}
			}
		});
	
		buttonMin.setFocusable(true);
		buttonMin.setText("-");
		buttonMin.setTextColor(Color.BLACK);
		buttonMin.setShadowLayer(0, 0, 0, Color.rgb(44, 44, 44));
		buttonMin.setBackgroundResource(R.drawable.btn_cust);
		buttonMin.setMinimumWidth(30);
		rightLay.addView(buttonMin);
		
		arrVal = new TextView(act);
		
		arrVal.setTextColor(Color.parseColor("#78c10c"));
		arrVal.setMinimumWidth(30);
		arrVal.setGravity(Gravity.CENTER);
		arrVal.setTextSize(16);
		
		if(saved_state != null) {
			// The saved value was written with Integer.toString, so parseInt gives back the same
			// number for both the label and the counter.
			arrVal.setText(saved_state.getArroundRates());
			arroundValue = Integer.parseInt(saved_state.getArroundRates());
		} else
			arrVal.setText("0");
		
		arrVal.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		rightLay.addView(arrVal);
	
		buttonPl = new Button(act);
		
		buttonPl.setFocusable(true);
		buttonPl.setMinimumWidth(30);
		buttonPl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Takes focus first so the arrival field loses it. The range is capped at 3.
				buttonPl.requestFocus();
				if (arroundValue != 3) {
					arroundValue++;
					arrVal.setText(Integer.toString(arroundValue));
					citiToText.clearFocus();
				}
			}
		});
	
		buttonPl.setText("+");
		buttonPl.setShadowLayer(0, 0, 0, Color.rgb(44, 44, 44));
		buttonPl.setTextColor(Color.BLACK);
		buttonPl.setBackgroundResource(R.drawable.btn_cust);
		rightLay.addView(buttonPl);
	    arroundLayout.addView(rightLay);
		
		tbl.addView(arroundLayout);
		tbl.addView(UIFactory.createImgLine(act));
	
		rez.addView(tbl);
		
		/* number of ticket widget */
	    tTicketsAll = new TextView(act);
	    tTicketsAll.setGravity(Gravity.CENTER_HORIZONTAL);
	    tTicketsAll.setPadding(5, 5, 5, 5);
	    tTicketsAll.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    tTicketsAll.setText(new TransF(act).getS("Tickets count") + ": ");
	    // Added to tbl after tbl is already inside rez; it still appears, below the nearby-dates
	    // row.
	    tbl.addView(tTicketsAll);
	    
	    /* poeple count table layout */
	    LinearLayout oldLayout = new LinearLayout(act);
	    oldLayout.setPadding(5, 5, 0, 5);
	    oldLayout.setOrientation(LinearLayout.HORIZONTAL);
	    oldLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	
	    LinearLayout oldRightLay = new LinearLayout(act);
	    oldRightLay.setOrientation(LinearLayout.HORIZONTAL);
	    oldRightLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    oldRightLay.setGravity(Gravity.RIGHT);
	
	    TextView tOld = new TextView(act);
	    tOld.setPadding(0, 5, 10, 5);
	    tOld.setGravity(Gravity.LEFT);
	    tOld.setTextColor(Color.parseColor("#78c10c"));
	    tOld.setTextSize(16);
	    tOld.setText(new TransF(act).getS("Adults") + ":");
	    tOld.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    oldLayout.addView(tOld);

	    Button buttonOldMin = new Button(act);
		
		buttonOldMin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// At least one adult is kept, so the count never drops to 0.
				if (oldValue > 1) {
					oldValue--;
					oldVal.setText(Integer.toString(oldValue));
					citiToText.clearFocus();
				}
			}
		});
	
		buttonOldMin.setText("-");
		buttonOldMin.setFocusable(true);
		buttonOldMin.setShadowLayer(0, 0, 0, Color.rgb(44, 44, 44));
		buttonOldMin.setTextColor(Color.BLACK);
		buttonOldMin.setBackgroundResource(R.drawable.btn_cust);
		buttonOldMin.setMinimumWidth(30);
		oldRightLay.addView(buttonOldMin);
		
		oldVal = new TextView(act);
		
		oldVal.setTextColor(Color.parseColor("#78c10c"));
		oldVal.setMinimumWidth(30);
		oldVal.setGravity(Gravity.CENTER);
		oldVal.setTextSize(16);
		oldVal.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		
		if(saved_state != null) {
			oldVal.setText(saved_state.getAdtVal());
			// Restores the adult count as both label text and counter so the buttons keep their
			// bounds from the restored value.
			oldValue = Integer.parseInt(saved_state.getAdtVal());
		} else
			oldVal.setText("1");
		
		oldRightLay.addView(oldVal);
		
		Button buttonOldPl = new Button(act);
		
		buttonOldPl.setMinimumWidth(30);
		buttonOldPl.setShadowLayer(0, 0, 0, Color.rgb(44, 44, 44));
		buttonOldPl.setFocusable(true);
		buttonOldPl.setTextColor(Color.BLACK);
		buttonOldPl.setBackgroundResource(R.drawable.btn_cust);
		buttonOldPl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
			
				// Upper bound of five adults.
				if (oldValue < 5) {
					oldValue++;
					oldVal.setText(Integer.toString(oldValue));
					citiToText.clearFocus();
				}
			}
		});
		buttonOldPl.setText("+");
		oldRightLay.addView(buttonOldPl);
		
		oldLayout.addView(oldRightLay);
		
		tbl.addView(oldLayout);
		
		/* children layout info */
	    LinearLayout cnnLayout = new LinearLayout(act);
	    cnnLayout.setPadding(5, 5, 0, 5);
	    cnnLayout.setOrientation(LinearLayout.HORIZONTAL);
	    cnnLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	
	    LinearLayout cnnRightLay = new LinearLayout(act);
	    cnnRightLay.setOrientation(LinearLayout.HORIZONTAL);
	    cnnRightLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    cnnRightLay.setGravity(Gravity.RIGHT);
	
	    TextView tCnn = new TextView(act);
	    tCnn.setPadding(0, 5, 10, 5);
	    tCnn.setGravity(Gravity.LEFT);
	    tCnn.setTextSize(16);
	    tCnn.setTextColor(Color.parseColor("#78c10c"));
	    tCnn.setText(new TransF(act).getS("Children") + ":");
	    tCnn.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    cnnLayout.addView(tCnn);
	
		Button buttonCnnMin = new Button(act);
		
		buttonCnnMin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Children and infant buttons only show a toast, so childrenValue and infantsValue
				// stay at 0 or at their restored value.
				showComingSoon();
			}
		});
		
		buttonCnnMin.setTextColor(Color.BLACK);
	    buttonCnnMin.setShadowLayer(0, 0, 0, Color.rgb(44, 44, 44));
	    buttonCnnMin.setFocusable(true);
		buttonCnnMin.setText("-");
		buttonCnnMin.setBackgroundResource(R.drawable.btn_cust);
		buttonCnnMin.setMinimumWidth(30);
		cnnRightLay.addView(buttonCnnMin);
		
	    cnnVal = new TextView(act);
	    
	    cnnVal.setTextColor(Color.parseColor("#78c10c"));
	    cnnVal.setMinimumWidth(30);
	    cnnVal.setGravity(Gravity.CENTER);
	    cnnVal.setTextSize(16);
	    adtVal = new TextView(act);
	    
	    if(saved_state != null) {
			cnnVal.setText(saved_state.getCnnVal());
			// Restored like the adult count, even though the buttons cannot change it.
			childrenValue = Integer.parseInt(saved_state.getCnnVal());
		} else
			cnnVal.setText("0");
	    
	    cnnVal.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    cnnRightLay.addView(cnnVal);
		
	    Button buttonCnnPl = new Button(act);
	    
	    buttonCnnPl.setMinimumWidth(30);
	    buttonCnnPl.setFocusable(true);
	    buttonCnnPl.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				
				showComingSoon();
			}
		});
		
		buttonCnnPl.setText("+");
		buttonCnnPl.setShadowLayer(0, 0, 0, Color.rgb(44, 44, 44));
		buttonCnnPl.setTextColor(Color.BLACK);
		buttonCnnPl.setBackgroundResource(R.drawable.btn_cust);
		cnnRightLay.addView(buttonCnnPl);
		
		cnnLayout.addView(cnnRightLay);
		
		tbl.addView(cnnLayout);
		
		/* infants layout data */
	    LinearLayout infLayout = new LinearLayout(act);
	    infLayout.setPadding(5, 5, 0, 5);
	    infLayout.setOrientation(LinearLayout.HORIZONTAL);
	    infLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	
	    LinearLayout infRightLay = new LinearLayout(act);
	    infRightLay.setOrientation(LinearLayout.HORIZONTAL);
	    infRightLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	    infRightLay.setGravity(Gravity.RIGHT);
	
	    TextView tInf = new TextView(act);
	    tInf.setPadding(0, 5, 10, 5);
	    tInf.setGravity(Gravity.LEFT);
	    tInf.setTextColor(Color.parseColor("#78c10c"));
	    tInf.setTextSize(16);
	    tInf.setText(new TransF(act).getS("Infants") + ":");
	    tInf.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    infLayout.addView(tInf);
	
		Button buttonInfMin = new Button(act);

		buttonInfMin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				showComingSoon();
			}
		});
		
		buttonInfMin.setText("-");
		buttonInfMin.setShadowLayer(0, 0, 0, Color.rgb(44, 44, 44));
		buttonInfMin.setFocusable(true);
		buttonInfMin.setTextColor(Color.BLACK);
		buttonInfMin.setBackgroundResource(R.drawable.btn_cust);
		buttonInfMin.setMinimumWidth(30);
		infRightLay.addView(buttonInfMin);
		
	    infVal = new TextView(act);
	    
	    infVal.setTextColor(Color.parseColor("#78c10c"));
	    infVal.setMinimumWidth(30);
	    infVal.setGravity(Gravity.CENTER);
	    infVal.setTextSize(16);
	    infVal.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    
	    if(saved_state != null) {
			infVal.setText(saved_state.getInfVal());
			// Restored like the children count; infantsValue can only come from saved state.
			infantsValue = Integer.parseInt(saved_state.getInfVal());
		} else
			infVal.setText("0");
	    
	    infRightLay.addView(infVal);
	
		Button buttonInfPl = new Button(act);
		
		buttonInfPl.setMinimumWidth(30);
		buttonInfPl.setShadowLayer(0, 0, 0, Color.rgb(44, 44, 44));
		buttonInfPl.setFocusable(true);
		buttonInfPl.setTextColor(Color.BLACK);
		buttonInfPl.setBackgroundResource(R.drawable.btn_cust);
		buttonInfPl.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				showComingSoon();
			}
		});
		buttonInfPl.setText("+");
		infRightLay.addView(buttonInfPl);
		
		infLayout.addView(infRightLay);
		tbl.addView(infLayout);
		tbl.addView(UIFactory.createImgLine(act));
	
		/* add buttons UI action */
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(5, 5, 5, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Builds no request itself; everything goes through seacrhClick.
				seacrhClick();
			}
		});

		button.setText(new TransF(act).getS("Search"));
		buttons.addView(button);
		rez.addView(buttons);
		sw.addView(rez);
	
		return sw;
	}
	
	/* search button click */
	public void seacrhClick() {
		// State is saved before validation, so even a rejected search keeps the form values for
		// the next build and for the results window.
		saveFormState();
		// The && stops early: validateDate only runs, and only shows its alert, when
		// validateParams passed. validateParams also fills cityCodeFrom and cityCodeTo, which the
		// request uses.
		if(validateParams() && validateDate()) {
			// The arguments are positional. Their order must match the SearchAR constructor,
			// with the return date and two-way flag last.
			searchAR = new SearchAR("ka_search",
			        		 			Integer.toString(arroundValue),
			        		 			depDate,
			        		 			direct,
			        		 			classFlight,
			        		 			Integer.toString(oldValue),
			        		 			Integer.toString(childrenValue),
			        		 			Integer.toString(infantsValue),
			        		 			cityCodeFrom,
			        		 			cityCodeTo,
			        		 			citiFromText.getText().toString(),
			        		 			citiToText.getText().toString(),
			        		 			arrDate,
			        		 			isTwoWay);
			
			// Runs the search the same way the city requests run; onRequestReady is the method
			// that opens the results.
			new AccessController(new SearchOperation(act, searchAR, this)).doOperation();
		}
	}
	
	/* fill inputed values and check validation */
	public boolean validateParams(){
		// Each later check is skipped once one fails, so only the first problem is reported:
		// departure empty, arrival empty, then unknown or identical cities.
		boolean flag = Validator.validateEditField(act, new TransF(act).getS("Direction from isn't choosed"), citiFromText);
		
		flag = flag && Validator.validateEditField(act, new TransF(act).getS("Direction to isn't choosed"), citiToText);
	
		flag = flag && validateCityExisting();
		
		return flag;

	}
	
	/**
	 * Matches typed names to cities by exact, case-sensitive comparison after trimming both sides;
	 * for example, "A " matches a city named "A". The first match supplies the code. It returns
	 * true only when both names match and the codes differ.
	 */
	private boolean validateCityExisting() {   
		boolean flag = false;
		boolean isFromExists = false, isToExists = false;
		String cityFrom_ch = citiFromText.getText().toString();
	    String cityTo_ch = citiToText.getText().toString();
	    
	    City ct;
	    
	    // Searches citiesFrom, which must already be loaded; fillFrom is what requests it.
	    for(Iterator i$ = citiesFrom.iterator(); i$.hasNext();) {
	    	ct = (City) i$.next();
	    	if(!ct.getName().trim().equals(cityFrom_ch.trim()))
	    		continue;
	    	isFromExists = true;
	    	cityCodeFrom = ct.getCode();
	    	break;
	    }
	
	    // Searches citiesTo, which may be the very list used above when both countries are the
	    // same.
	    for(Iterator i$ = citiesTo.iterator(); i$.hasNext();) {
	    	ct = (City) i$.next();
	    	if(!ct.getName().trim().equals(cityTo_ch.trim()))
	    		continue;
	    	isToExists = true;
	    	cityCodeTo = ct.getCode();
	    	break;
	    }
	
	    if(isFromExists && isToExists) {
	    	// Identical codes mean the same city was typed on both sides; the same message is
	    	// shown as for an unknown city, and the result stays false.
	    	if(cityCodeFrom.equals(cityCodeTo)) {
	            ResultWindow rw = new ResultWindow(act,
	            							   this, 
	            							   new TransF(act).getS("This direction isn't avaiable"), 
	            							   true);
	            rw.show();
	            
	    	} else 
	    		flag = true;
	    
	    } else {
			// Hides the soft keyboard first so the message window is not covered.
			HideKeyboard.hideSoftKeyboard(act);
	        ResultWindow rw = new ResultWindow(act,
	        								   this, 
	        								   new TransF(act).getS("This direction isn't avaiable"), 
	        								   true);
		    rw.show();
	    }
	    
	    return flag;
	}
	
	/* check validation date and inputed value */
	private boolean validateDate() {
		boolean flag = true;
		// Fails only when no departure Date is set. Otherwise depDate is taken again from the
		// button text, which shows the same yyyy-MM-dd string.
		if (date == null || date.equals("")) {
			alertMessage(new TransF(act).getS("Department date is missing"));
			flag = false;
		} else
			depDate = btnDate.getText().toString();
		
		return flag;
	}
	
	/* show search results */
	public void onRequestReady() {
		// Hands the state saved at search time to the results window.
		KASearchResults window = new KASearchResults(act,this, saved_state);
		window.show();
	}
	
	/* alert message dialog */
	public void alertMessage(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setTitle(new TransF(act).getS("Error"));
        alertDialog.setMessage(message);
        // The OK listener does nothing; the dialog closes on its own when the button is pressed.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
	}
	
	/* saving form state before search */
	public void saveFormState() {
		// Built in a local variable with the same name as the field, and stored in the field only
		// at the end, so the field never holds a half-filled state.
		searchSavedState saved_state = new searchSavedState();
		saved_state.setDate(depDate);
		saved_state.setDateRet(arrDate);
		saved_state.setCountryTo(spCountryTo.getSelectedItem().toString());
		saved_state.setCountryFrom(spCountryFrom.getSelectedItem().toString());
		saved_state.setCityFrom(citiFromText.getText().toString());
		saved_state.setCityTo(citiToText.getText().toString());
		saved_state.setArroundRates(Integer.toString(arroundValue));
		saved_state.setAdtVal(Integer.toString(oldValue));
		saved_state.setCnnVal(Integer.toString(childrenValue));
		saved_state.setInfVal(Integer.toString(infantsValue));
		Log.v("SaveState", direct);
		saved_state.setIsDirect(direct);
		saved_state.setIsTwoWay(isTwoWay);
		// The class and both countries are saved as spinner positions, which is what constructUI
		// uses to restore them.
		saved_state.setClassflight(spTicketClass.getSelectedItemPosition());
		saved_state.setSavedCountryFromIdx(spCountryFrom.getSelectedItemPosition());
		saved_state.setSavedCountryToIdx(spCountryTo.getSelectedItemPosition());
		
		this.saved_state = saved_state;
	}
	
	public void restoreFormState() {
		if(saved_state != null) {
			
		}
		
	}
	
	/**
	 * Keeps direct in step with the checkbox by mapping the boolean through KAConsts.flightType.
	 */
	protected class directCheckListener implements CompoundButton.OnCheckedChangeListener
	{
		public directCheckListener() {
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			direct = KAConsts.flightType.get(isChecked);
		}
	}
	
	/**
	 * Keeps isTwoWay in step with the return checkbox and shows or hides the return-date row. GONE
	 * also removes the row's space from the table.
	 */
	protected class returnCheckListener implements CompoundButton.OnCheckedChangeListener {
		public returnCheckListener() {
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			isTwoWay = KAConsts.flType.get(isChecked);
			if(isChecked) {
				trRetDate.setVisibility(View.VISIBLE);
			}
			else {
				trRetDate.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Parses a yyyy-MM-dd string by fixed offsets and returns true when it is today or later.
	 * Calendar months are 0-based, so 1 is added to compare with the string's 1-based month.
	 */
	public boolean chechIsDateNotPast(String date) {
		Calendar c = Calendar.getInstance();
		String dateYear, dateMonth, dateDay;
		int calYear, calMonth, calDay;
		Log.v("Date", date);
		calYear = c.get(Calendar.YEAR);
		calMonth = c.get(Calendar.MONTH) + 1;
		calDay = c.get(Calendar.DAY_OF_MONTH);
		
		dateYear = date.substring(0, 4); dateMonth = date.substring(5, 7);
		dateDay = date.substring(8, 10);
		
		// Compares year, then month, then day. With today in year Y, month 6, day 15: Y-06-15 and
		// Y-07-01 pass; Y-06-14 fails on the day; anything in year Y+1 passes because the later
		// clauses only apply when the year is equal.
		return Integer.parseInt(dateYear) >= calYear && (!(Integer.parseInt(dateYear) == calYear) || Integer.parseInt(dateMonth) >= calMonth) && (!(Integer.parseInt(dateYear) == calYear && Integer.parseInt(dateMonth) == calMonth) || Integer.parseInt(dateDay) >= calDay);
	}
	
	/**
	 * Same field-by-field comparison as chechIsDateNotPast, but against the departure Date in the
	 * date field rather than today. It returns true when the argument is on or after the
	 * departure, so a same-day return is accepted.
	 */
	public boolean chechIsDateLessThanFirst(String date_in ) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		String dateYear, dateMonth, dateDay;
		int calYear, calMonth, calDay;
		Log.v("Date", date_in);
		calYear = c.get(Calendar.YEAR);
		calMonth = c.get(Calendar.MONTH) + 1;
		calDay = c.get(Calendar.DAY_OF_MONTH);
		dateYear = date_in.substring(0, 4); dateMonth = date_in.substring(5, 7);
		dateDay = date_in.substring(8, 10);
		
		return Integer.parseInt(dateYear) >= calYear && (!(Integer.parseInt(dateYear) == calYear) || Integer.parseInt(dateMonth) >= calMonth) && (!(Integer.parseInt(dateYear) == calYear && Integer.parseInt(dateMonth) == calMonth) || Integer.parseInt(dateDay) >= calDay);
		
	}
	
	/**
	 * Short toast used by the children and infant counter buttons.
	 */
	public void showComingSoon() {
		Toast.makeText(act, new TransF(act).getS("Coming soon"), Toast.LENGTH_SHORT).show();;
	}
	
	/* ticket class flight */
    private String classFlight;
}
