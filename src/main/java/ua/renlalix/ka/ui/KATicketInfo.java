/*
 * Builds a scrollable, read-only summary of one Flight and, when requested, a Book button that
 * passes the flight on to passenger entry. constructUI stacks each label and its value as rows of
 * one TableLayout. It switches between single-segment and multi-segment wording, adds transfer
 * airports for multi-segment one-way tickets and departure and return dates for two-way ones, then
 * adds class, flight time and the overall departure and arrival times. The flight and the button
 * flag are fixed by the constructor, and bookClick hands on the same flight the screen displays.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.Flight;
import ua.renlalix.ka.models.Segment;
import ua.renlalix.ka.requests.GetAirportInfo;

public class KATicketInfo extends Window {
	
	GetAirportInfo airportInfo;
	private Flight flight;
	/**
	 * Chosen by the caller; when false, constructUI builds no Book button and button stays null.
	 */
	private boolean isShow_btn;
	/**
	 * Assigned only inside constructUI and only when isShow_btn is true, so it is null before the
	 * UI is built and whenever the flag is false.
	 */
	public Button button;
	
	/**
	 * Only stores the arguments; no views exist until constructUI runs.
	 */
	public KATicketInfo(Activity act, Window parent, Flight flight, boolean isShow_btn) {
		super(act, parent);
		this.flight=flight;
		this.isShow_btn=isShow_btn;
	}

	/**
	 * Every section reads flight.getSegments(), and several rows index segment 0 and the last
	 * segment directly, so the flight must have at least one segment.
	 */
	@Override
	protected View constructUI() {
		ScrollView sw=new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez=new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Ticket info"), R.drawable.kiy_avia, null));
		rez.setPadding(0, 0, 0, 0);
		
		
		// Each TextView is added straight to this TableLayout rather than inside a TableRow, so it
		// takes a whole row and labels and values alternate down the screen; the createImgLine
		// rows separate the groups.
		TableLayout tblHeader = new TableLayout(act);
	    tblHeader.setColumnStretchable(1, true);
	    tblHeader.setColumnShrinkable(1, true);
	    tblHeader.setPadding(0, 0, 0, 0);
		
	    // With more than one segment the label becomes plural and the value joins each segment's
	    // marking airline and flight number; otherwise the flight-level company is paired with the
	    // single segment's number.
	    if (flight.getSegments().size()>1){
	    	
	    	TextView tNumText=new TextView(act);
	    	tNumText.setTextColor(Color.WHITE);
	    	tNumText.setWidth(165);
	    	tNumText.setPadding(5, 10, 0, 0);
	    	tNumText.setGravity(Gravity.FILL_VERTICAL);
	    	tNumText.setTextSize(16);
	    	tNumText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    	tNumText.setText(new TransF(act).getS("Flight numbers")+":");
	    	tblHeader.addView(tNumText);

		    TextView tSegNum=new TextView(act);
		    tSegNum.setTypeface(Typeface.DEFAULT_BOLD);
		    tSegNum.setTextColor(Color.parseColor("#78c10c"));
		    tSegNum.setPadding(15, 5, 0, 5);
		    String segNums="";
		    // segment numbers are 1-based, so every segment but the last gets a separator
		    for (Segment seg : flight.getSegments())
			{
				// Worked example: two segments numbered "1" and "2" with values A/10 and B/20 give
				// "A 10, B 20", because only 1 is below the size 2; getSegNum must parse as an
				// integer or parseInt throws NumberFormatException.
				segNums+=seg.getMarkAirline()+" "+seg.getFlightNumber();
				if (Integer.parseInt(seg.getSegNum())<flight.getSegments().size()) segNums+=", ";	
			}
		    tSegNum.setText(segNums);
		    
		    tblHeader.addView(tSegNum);
		    
			tblHeader.addView(UIFactory.createImgLine(act));
	    }
	    else
	    {
	    	TextView tNumText=new TextView(act);
	    	tNumText.setTextColor(Color.WHITE);
	    	tNumText.setWidth(165);
	    	tNumText.setPadding(5, 10, 0, 0);
	    	tNumText.setGravity(Gravity.FILL_VERTICAL);
	    	tNumText.setTextSize(16);
	    	tNumText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    	tNumText.setText(new TransF(act).getS("Flight number")+":");
	    	tblHeader.addView(tNumText);

		    TextView tSegNum=new TextView(act);
		    tSegNum.setTypeface(Typeface.DEFAULT_BOLD);
		    tSegNum.setTextColor(Color.parseColor("#78c10c"));
		    tSegNum.setPadding(15, 5, 0, 5);
		    // Unlike the multi-segment branch, this uses flight.getCompany() and not the segment's
		    // marking airline.
		    tSegNum.setText(flight.getCompany()+" "+flight.getSegments().get(0).getFlightNumber());
		    tblHeader.addView(tSegNum);
		    
			tblHeader.addView(UIFactory.createImgLine(act));
	    }
	    
    	TextView tPriceText=new TextView(act);
    	tPriceText.setTextColor(Color.WHITE);
    	tPriceText.setWidth(165);
    	tPriceText.setPadding(5, 0, 0, 0);
    	tPriceText.setGravity(Gravity.FILL_VERTICAL);
    	tPriceText.setTextSize(16);
	    tPriceText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
    	tPriceText.setText(new TransF(act).getS("Price")+":");
    	tblHeader.addView(tPriceText);

	    TextView tPriceVal=new TextView(act);
	    tPriceVal.setTypeface(Typeface.DEFAULT_BOLD);
	    tPriceVal.setTextColor(Color.parseColor("#78c10c"));
	    // The price is concatenated directly with the currency code, with no separator in between.
	    tPriceVal.setText(flight.getPrice()+"UAH");
	    tPriceVal.setPadding(15, 5, 0, 5);
	    tblHeader.addView(tPriceVal);
	    
	    if(flight.getSegments().size()>1){
			TextView tCompanyText=new TextView(act);
			tCompanyText.setTextColor(Color.WHITE);
			tCompanyText.setWidth(165);
			tCompanyText.setPadding(5, 0, 0, 0);
			tCompanyText.setGravity(Gravity.FILL_VERTICAL);
			tCompanyText.setTextSize(16);
			tCompanyText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tCompanyText.setText(new TransF(act).getS("Company")+":");
			tblHeader.addView(tCompanyText);
			 
			TextView tCompanyVal=new TextView(act);
			tCompanyVal.setTypeface(Typeface.DEFAULT_BOLD);
			tCompanyVal.setTextColor(Color.parseColor("#78c10c"));
			 
			// Collects the distinct, non-null segment companies, one per line.
			String companies="";
			for (Segment seg : flight.getSegments())
				{
					// Each entry in companies ends in a newline, so prefixing one newline brackets
					// every entry; searching for "\n"+name+"\n" then matches whole entries only.
					// Example: companies "AB\n" and name "A" searches "\nA\n" in "\nAB\n", finds
					// nothing, and adds A.
					if (seg.getSegmentCompany()!=null&&("\n"+companies).indexOf("\n"+seg.getSegmentCompany()+"\n")<0){
						companies+=seg.getSegmentCompany();
						companies+="\n";
					}
				}
			if(companies.length()>5)
				{
					companies=companies.substring(0, companies.length()-1);
				}
				tCompanyVal.setText(companies);
			tCompanyVal.setPadding(15, 5, 0, 5);
			tblHeader.addView(tCompanyVal);
		}
		else
		{
			TextView tCompanyText=new TextView(act);
			tCompanyText.setTextColor(Color.WHITE);
			tCompanyText.setWidth(165);
			tCompanyText.setPadding(5, 0, 0, 0);
			tCompanyText.setGravity(Gravity.FILL_VERTICAL);
			tCompanyText.setTextSize(16);
			tCompanyText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tCompanyText.setText(new TransF(act).getS("Company")+":");
			tblHeader.addView(tCompanyText);
			 
			TextView tCompanyVal=new TextView(act);
			tCompanyVal.setTypeface(Typeface.DEFAULT_BOLD);
			tCompanyVal.setTextColor(Color.parseColor("#78c10c"));
			// The single-segment case shows getValCompany() rather than a per-segment company.
			tCompanyVal.setText(flight.getValCompany());
			tCompanyVal.setPadding(15, 5, 0, 5);
			tblHeader.addView(tCompanyVal);
		}
	    
	    TextView tAirplaneText=new TextView(act);
	    tAirplaneText.setTextColor(Color.WHITE);
	    tAirplaneText.setWidth(165);
	    tAirplaneText.setPadding(5, 0, 0, 0);
	    tAirplaneText.setGravity(Gravity.FILL_VERTICAL);
	    tAirplaneText.setTextSize(16);
		tAirplaneText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    tAirplaneText.setText(new TransF(act).getS("Airplane model")+":");
	    tblHeader.addView(tAirplaneText);
	    
	    TextView tAirplaneVal=new TextView(act);
	    tAirplaneVal.setTypeface(Typeface.DEFAULT_BOLD);
	    tAirplaneVal.setTextColor(Color.parseColor("#78c10c"));
	    tAirplaneVal.setText(flight.getAirModel());
	    tAirplaneVal.setPadding(15, 5, 0, 5);
	    tblHeader.addView(tAirplaneVal);
	    
	    
	    tblHeader.addView(UIFactory.createImgLine(act));
	    
	    
	    TextView tFromText=new TextView(act);
	    tFromText.setTextColor(Color.WHITE);
	    tFromText.setWidth(165);
	    tFromText.setPadding(5, 0, 0, 0);
	    tFromText.setGravity(Gravity.LEFT);
	    tFromText.setTextSize(16);
		tFromText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    tFromText.setText(new TransF(act).getS("From")+":");
	    tblHeader.addView(tFromText);
	    
	    TextView tFromVal=new TextView(act);
	    tFromVal.setTypeface(Typeface.DEFAULT_BOLD);
	    tFromVal.setTextColor(Color.parseColor("#78c10c"));
	    tFromVal.setText(flight.getCityFrom());
	    tFromVal.setPadding(15, 5, 0, 5);
	    tblHeader.addView(tFromVal);
	    
	    TextView tToText=new TextView(act);
	    tToText.setTextColor(Color.WHITE);
	    tToText.setWidth(165);
	    tToText.setPadding(5, 0, 0, 0);
	    tToText.setGravity(Gravity.FILL_VERTICAL);
	    tToText.setTextSize(16);
		tToText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    tToText.setText(new TransF(act).getS("To")+":");
	    tblHeader.addView(tToText);
	    
	    TextView tToVal=new TextView(act);
	    tToVal.setTypeface(Typeface.DEFAULT_BOLD);
	    tToVal.setTextColor(Color.parseColor("#78c10c"));
	    tToVal.setText(flight.getCityTo());
	    tToVal.setPadding(15, 5, 0, 5);
	    tblHeader.addView(tToVal);
	    
	    
	    // Transfers are listed only for multi-segment tickets whose two-way flag is not exactly
	    // "y"; any other value counts as one-way, and a null flag would throw NullPointerException
	    // on equals.
	    if (flight.segments.size()>1 && ! flight.getIsTwoWayTicket().equals("y")){
	    	TextView tCrossText=new TextView(act);
		    tCrossText.setTextColor(Color.WHITE);
		    tCrossText.setWidth(165);
		    tCrossText.setPadding(5, 0, 0, 0);
		    tCrossText.setGravity(Gravity.FILL_VERTICAL);
		    tCrossText.setTextSize(16);
			tCrossText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		    tCrossText.setText(new TransF(act).getS("Transfer in an airport")+":");
		    tblHeader.addView(tCrossText);
		    String crosses="";
		    TextView tCrossVal=new TextView(act);
		    tCrossVal.setTypeface(Typeface.DEFAULT_BOLD);
		    tCrossVal.setTextColor(Color.parseColor("#78c10c"));
		    // transfer airports are the arrival airports of all segments except the last
		    for (int i = 0; i < flight.getSegments().size()-1; i++) {
		    	if (flight.getSegments().get(i).getArrAirpType()!=null) {
		    		crosses+=flight.getSegments().get(i).getArrAirpType();
			    	crosses+="\n";
				}
			}
		    // Strips the last newline. If no segment before the last has an arrival airport,
		    // crosses is empty and is left as is.
		    if (crosses.length()>0) crosses=crosses.substring(0, crosses.length()-1);
		    tCrossVal.setText(crosses);
		    tCrossVal.setPadding(15, 5, 0, 5);
		    tblHeader.addView(tCrossVal);
	    }
	    // For two-way tickets, the departure date comes from segment 0 and the return date from
	    // the departure time of the last segment.
	    if (flight.getIsTwoWayTicket().equals("y")){
	    	TextView tToDep=new TextView(act);
	    	tToDep.setTextColor(Color.WHITE);
	    	tToDep.setWidth(165);
	    	tToDep.setPadding(5, 0, 0, 0);
	    	tToDep.setGravity(Gravity.FILL_VERTICAL);
	    	tToDep.setTextSize(16);
	    	tToDep.setTypeface(Typeface.create("Arial", Typeface.BOLD));
	    	tToDep.setText(new TransF(act).getS("Departure date")+":");
	    	tblHeader.addView(tToDep);

		    String flTime=flight.segments.get(0).getDepDateTime();
		    // Keeps the text before the first 'T', so a DATE'T'TIME value yields DATE; a value
		    // with no 'T' makes indexOf return -1 and substring throw.
		    String flTimeCorrect=flTime.substring(0, flTime.indexOf("T"));

		    TextView tToDepVal=new TextView(act);
		    tToDepVal.setTypeface(Typeface.DEFAULT_BOLD);
		    tToDepVal.setTextColor(Color.parseColor("#78c10c"));
		    tToDepVal.setText(flTimeCorrect);
		    tToDepVal.setPadding(15, 5, 0, 5);
		    tblHeader.addView(tToDepVal);
		    
		    TextView tFromArr=new TextView(act);
		    tFromArr.setTextColor(Color.WHITE);
		    tFromArr.setWidth(165);
		    tFromArr.setPadding(5, 0, 0, 0);
		    tFromArr.setGravity(Gravity.FILL_VERTICAL);
		    tFromArr.setTextSize(16);
		    tFromArr.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		    tFromArr.setText(new TransF(act).getS("Return date")+":");
		    tblHeader.addView(tFromArr);

		    // The return date uses the last segment's departure time, not its arrival, and is
		    // trimmed the same way.
		    flTime=flight.segments.get(flight.segments.size()-1).getDepDateTime();
		    flTimeCorrect=flTime.substring(0, flTime.indexOf("T"));

		    TextView tFromArrVal=new TextView(act);
		    tFromArrVal.setTypeface(Typeface.DEFAULT_BOLD);
		    tFromArrVal.setTextColor(Color.parseColor("#78c10c"));
		    tFromArrVal.setText(flTimeCorrect);
		    tFromArrVal.setPadding(15, 5, 0, 5);
		    tblHeader.addView(tFromArrVal);
	    }
	    
	    
	    tblHeader.addView(UIFactory.createImgLine(act));
	    
	    // The known codes business, first and economy are replaced by translated names; any other
	    // value is shown unchanged. getFlightClass must not be null, because equals is called on
	    // it.
	    String className=flight.getFlightClass();
	    if (flight.getFlightClass().equals("business"))
	    	className=new TransF(act).getS("Business");
	    else if (flight.getFlightClass().equals("first"))
	    	className=new TransF(act).getS("First");
	    else if (flight.getFlightClass().equals("economy"))
	    	className=new TransF(act).getS("Economy");
	    
	    TextView tClassText=new TextView(act);
    	tClassText.setTextColor(Color.WHITE);
    	tClassText.setWidth(165);
    	tClassText.setPadding(5, 0, 0, 0);
    	tClassText.setGravity(Gravity.FILL_VERTICAL);
    	tClassText.setTextSize(16);
    	tClassText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
    	tClassText.setText(new TransF(act).getS("Class")+":");
    	tblHeader.addView(tClassText);
    	
    	TextView tClassVal=new TextView(act);
	    tClassVal.setTypeface(Typeface.DEFAULT_BOLD);
	    tClassVal.setTextColor(Color.parseColor("#78c10c"));
	    tClassVal.setText(className);
	    tClassVal.setPadding(15, 5, 0, 5);
	    tblHeader.addView(tClassVal);
	    
	    TextView tTimeText=new TextView(act);
    	tTimeText.setTextColor(Color.WHITE);
    	tTimeText.setWidth(165);
    	tTimeText.setPadding(5, 0, 0, 0);
    	tTimeText.setGravity(Gravity.FILL_VERTICAL);
    	tTimeText.setTextSize(16);
    	tTimeText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
    	tTimeText.setText(new TransF(act).getS("Flight time")+":");
    	tblHeader.addView(tTimeText);
    	
    	TextView tTimeVal=new TextView(act);
    	tTimeVal.setTypeface(Typeface.DEFAULT_BOLD);
    	tTimeVal.setTextColor(Color.parseColor("#78c10c"));
    	tTimeVal.setText(flight.getCommonFlightTime());
    	tTimeVal.setPadding(15, 5, 0, 5);
	    tblHeader.addView(tTimeVal);
    	
	    tblHeader.addView(UIFactory.createImgLine(act));
	    
	    
	    
	    // Replaces the first 'T' of segment 0's departure time with a space, so DATE'T'TIME
	    // becomes "DATE TIME"; the value must contain a 'T'.
	    String flTime=flight.segments.get(0).getDepDateTime();
	    String flTimeCorrect=flTime.substring(0, flTime.indexOf("T"))+" "+flTime.substring(flTime.indexOf("T")+1, flTime.length());
	   
	    TextView tGoingText=new TextView(act);
    	tGoingText.setTextColor(Color.WHITE);
    	tGoingText.setWidth(165);
    	tGoingText.setPadding(5, 0, 0, 0);
    	tGoingText.setGravity(Gravity.FILL_VERTICAL);
    	tGoingText.setTextSize(16);
    	tGoingText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
    	tGoingText.setText(new TransF(act).getS("Department")+":");
    	tblHeader.addView(tGoingText);
	    
	    TextView tGoingVal=new TextView(act);
	    tGoingVal.setTypeface(Typeface.DEFAULT_BOLD);
	    tGoingVal.setTextColor(Color.parseColor("#78c10c"));
	    tGoingVal.setText(flTimeCorrect);
	    tGoingVal.setPadding(15, 5, 0, 5);
	    tblHeader.addView(tGoingVal);

	    // Arrival is the last segment's arrival time, so on multi-segment and two-way tickets it
	    // is the end of the final leg, formatted like the departure.
	    flTime=flight.segments.get(flight.getSegments().size()-1).getArrDateTime();
	    flTimeCorrect=flTime.substring(0, flTime.indexOf("T"))+" "+flTime.substring(flTime.indexOf("T")+1, flTime.length());
	    
	    TextView tArriveText=new TextView(act);
    	tArriveText.setTextColor(Color.WHITE);
    	tArriveText.setWidth(165);
    	tArriveText.setPadding(5, 0, 0, 0);
    	tArriveText.setGravity(Gravity.FILL_VERTICAL);
    	tArriveText.setTextSize(16);
    	tArriveText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
    	tArriveText.setText(new TransF(act).getS("Arriving")+":");
    	tblHeader.addView(tArriveText);
	    
	    TextView tArriveVal=new TextView(act);
	    tArriveVal.setTypeface(Typeface.DEFAULT_BOLD);
	    tArriveVal.setTextColor(Color.parseColor("#78c10c"));
	    tArriveVal.setText(flTimeCorrect);
	    tArriveVal.setPadding(15, 5, 0, 5);
	    tblHeader.addView(tArriveVal);
	    
	    
	    tblHeader.addView(UIFactory.createImgLine(act));
	    

		rez.addView(tblHeader);
		
		// The Book button is built only when the caller asked for it, and only then is the public
		// button field set.
		if (isShow_btn) {
		LinearLayout buttons=new LinearLayout(act);
		buttons.setPadding(5, 5, 5, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		button=new Button(act);
		button.setGravity(Gravity.CENTER);
		// A click delegates to bookClick, which opens the next window for this same flight.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				bookClick();					    		  
			}
		});
		button.setText(new TransF(act).getS("Book"));
		buttons.addView(button);
		
		rez.addView(buttons);
		}

		sw.addView(rez);
		return sw;
	}
	/**
	 * Opens KABookPassengers as a child of this window and gives it the very Flight object shown
	 * here (a reference, not a copy) before showing it.
	 */
	public void bookClick() {
		KABookPassengers add_pas = new KABookPassengers(act,this);
		add_pas.flight=new Flight();
		add_pas.flight=flight;
		add_pas.show();
	}
}
