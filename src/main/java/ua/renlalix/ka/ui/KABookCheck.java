/*
 * Builds a scrollable booking summary screen for the flight held in the static bookflight, then
 * runs the booking actions from it. constructUI lays out rows for flight numbers, price,
 * companies, aircraft, cities, transfers, dates and passenger counts, then adds a card spinner and
 * buttons for tariff rules, cancelling and paying. Each button calls one of getRulesClick,
 * cancelClick or payButtonClick. Each of these builds a request object and hands it, with this
 * window, to an operation run through AccessController. bookflight must be set before constructUI
 * or any click handler runs, and paying also needs the spinner that constructUI creates.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.Bookflight;
import ua.renlalix.ka.models.Flight;
import ua.renlalix.ka.models.Segment;
import ua.renlalix.ka.opers.GetAirRulesOperation;
import ua.renlalix.ka.opers.GetBookingOperation;
import ua.renlalix.ka.opers.TicketBookCancelOperation;
import ua.renlalix.ka.requests.GetAirRulesAR;
import ua.renlalix.ka.requests.GetBookingInfo;
import ua.renlalix.ka.requests.TicketBookCancelAR;

/**
 * A Window that shows one booked flight and lets the user pay for the booking, cancel it or view
 * its fare rules; the constructor only passes the activity and parent window on to Window.
 */
public class KABookCheck extends Window
{
	Window parent;
	/**
	 * Holds the most recent rules request; getRulesClick replaces it on every click.
	 */
	GetAirRulesAR getRules;
	/**
	 * Holds the most recent cancel request; cancelClick replaces it on every call, whether it
	 * comes from the button or from the back-press dialog.
	 */
	TicketBookCancelAR cancelAR;
	/**
	 * Stays null until constructUI copies it from bookflight at its start.
	 */
	public	Flight flight;
	/**
	 * Set in constructUI; payButtonClick reads its selected item on the PB branch, so paying
	 * before the UI is built would fail on null.
	 */
	private Spinner cardsSpinner;
	/**
	 * Static, so every instance shares it; it must be assigned before constructUI, getRulesClick,
	 * cancelClick or payButtonClick runs, because each of them reads it without a null check.
	 */
	public static Bookflight bookflight;
	
	public KABookCheck(Activity act, Window parent)
	{
		super(act, parent);
	}
	
	/**
	 * Instead of leaving at once, asks whether to cancel the booking and returns true in every
	 * case; the method closes nothing itself, and only the Yes answer leads to a cancel request.
	 */
	@Override
	public boolean onBackPressed() 
	{		
		// One listener serves both dialog buttons and branches on which button was pressed.
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
		{
		    @Override
		    public void onClick(DialogInterface dialog, int which) 
		    {
		        switch (which)
		        {
		        // Yes sends the same cancel request as the Cancel button.
		        case DialogInterface.BUTTON_POSITIVE:
		            cancelClick();
		            break;
		        // No only closes the dialog; because the builder is cancelable, back or an outside
		        // tap also closes it without cancelling.
		        case DialogInterface.BUTTON_NEGATIVE:
		            dialog.dismiss();
		            break;
		        }
		    }
		};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setMessage(new TransF(act).getS("Do you want to cancel the booking?")).setPositiveButton(new TransF(act).getS("Yes"), dialogClickListener)
		    .setNegativeButton(new TransF(act).getS("No"), dialogClickListener).setCancelable(true).show();
		return true;
	}
	
	/**
	 * Builds the whole screen in one pass and returns it wrapped in a ScrollView, so a long
	 * summary can scroll.
	 */
	@Override
	protected View constructUI() 
	{
		// Throws if bookflight was never set; every row below reads this flight field.
		flight = bookflight.getFlight();
		
		ScrollView sw = new ScrollView(act);
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		// The dark background goes with white label text and green value text in every row below.
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Basket"), R.drawable.kiy_avia, null));
		
		rez.setPadding(0, 0, 0, 0);
		
		// Each label and each value is added as its own child of the table, so a value shows on
		// the row under its label rather than beside it.
		TableLayout tblHeader = new TableLayout(act);
		tblHeader.setColumnStretchable(1, true);
		tblHeader.setColumnShrinkable(1, true);
		tblHeader.setPadding(0, 0, 0, 0);
				
		// With more than one segment every segment's airline mark and number are listed; otherwise
		// the flight's company and the first segment's number are shown.
		if (flight.getSegments().size() > 1)
		{
			TextView tNumText = new TextView(act);
			tNumText.setTextColor(Color.WHITE);
			tNumText.setWidth(165);
			tNumText.setPadding(5, 10, 0, 0);
			tNumText.setGravity(Gravity.FILL_VERTICAL);
			tNumText.setTextSize(16);
			tNumText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tNumText.setText(new TransF(act).getS("Flight numbers") + ":");
			tblHeader.addView(tNumText);
						
			TextView tSegNum = new TextView(act);
			tSegNum.setTypeface(Typeface.DEFAULT_BOLD);
			tSegNum.setTextColor(Color.parseColor("#78c10c"));
			tSegNum.setPadding(15, 5, 0, 5);
			String segNums = "";
			for (Segment seg : flight.getSegments())
			{
				segNums += seg.getMarkAirline() + " " + seg.getFlightNumber();
				// A comma goes after every segment whose numeric segment number is below the
				// segment count; for two segments numbered 1 and 2 this gives "AA 1, BB 2", so
				// segment numbers must be numeric or parseInt throws.
				if (Integer.parseInt(seg.getSegNum()) < flight.getSegments().size())
					segNums += ", ";
			}
			tSegNum.setText(segNums);				
			tblHeader.addView(tSegNum);
			
			tblHeader.addView(UIFactory.createImgLine(act));
		}
		else
		{
			TextView tNumText = new TextView(act);
			tNumText.setTextColor(Color.WHITE);
			tNumText.setWidth(165);
			tNumText.setPadding(5, 10, 0, 0);
			tNumText.setGravity(Gravity.FILL_VERTICAL);
			tNumText.setTextSize(16);
			tNumText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tNumText.setText(new TransF(act).getS("Flight number") + ":");
			tblHeader.addView(tNumText);
						
			TextView tSegNum= new TextView(act);
			tSegNum.setTypeface(Typeface.DEFAULT_BOLD);
			tSegNum.setTextColor(Color.parseColor("#78c10c"));
			tSegNum.setPadding(15, 5, 0, 5);
			tSegNum.setText(flight.getCompany() + " " + flight.getSegments().get(0).getFlightNumber());
			tblHeader.addView(tSegNum);
			
			tblHeader.addView(UIFactory.createImgLine(act));
		}
		
		TextView tPriceText = new TextView(act);
		tPriceText.setTextColor(Color.WHITE);
		tPriceText.setWidth(165);
		tPriceText.setPadding(5, 0, 0, 0);
		tPriceText.setGravity(Gravity.FILL_VERTICAL);
		tPriceText.setTextSize(16);
		tPriceText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tPriceText.setText(new TransF(act).getS("Price") + ":");
		tblHeader.addView(tPriceText);
					
		TextView tPriceVal = new TextView(act);
		tPriceVal.setTypeface(Typeface.DEFAULT_BOLD);
		tPriceVal.setTextColor(Color.parseColor("#78c10c"));
		// The price is shown as it is, followed by a fixed " UAH." label.
		tPriceVal.setText((flight.getPrice() + " UAH."));
		tPriceVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tPriceVal);
		
		// With several segments the companies come from the segments; with one, from the flight's
		// getValCompany.
		if (flight.getSegments().size() > 1)
		{
			TextView tCompanyText = new TextView(act);
			tCompanyText.setTextColor(Color.WHITE);
			tCompanyText.setWidth(165);
			tCompanyText.setPadding(5, 0, 0, 0);
			tCompanyText.setGravity(Gravity.FILL_VERTICAL);
			tCompanyText.setTextSize(16);
			tCompanyText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tCompanyText.setText(new TransF(act).getS("Company") + ":");
			tblHeader.addView(tCompanyText);
						
			TextView tCompanyVal = new TextView(act);
			tCompanyVal.setTypeface(Typeface.DEFAULT_BOLD);
			tCompanyVal.setTextColor(Color.parseColor("#78c10c"));
			String companies = "";
			for (Segment seg : flight.getSegments())
			{
				// Null companies are skipped. A name that is already one of the lines of the
				// accumulated text is not added again, so each company appears once.
				if ((seg.getSegmentCompany() != null) && (("\n" + companies).indexOf("\n" + seg.getSegmentCompany() + "\n") < 0))
				{
					companies += seg.getSegmentCompany(); 
					companies += "\n";
				}
			}
			// Removes the final newline; for segment companies A, B, A the text "A\nB\n" becomes
			// "A\nB", and the check avoids substring on an empty string when every company was
			// null.
			if (companies.length() > 0)
				companies = companies.substring(0, companies.length() - 1);
			tCompanyVal.setText(companies);
			tCompanyVal.setPadding(15, 5, 0, 5);
			tblHeader.addView(tCompanyVal);
		}
		else
		{
			TextView tCompanyText = new TextView(act);
			tCompanyText.setTextColor(Color.WHITE);
			tCompanyText.setWidth(165);
			tCompanyText.setPadding(5, 0, 0, 0);
			tCompanyText.setGravity(Gravity.FILL_VERTICAL);
			tCompanyText.setTextSize(16);
			tCompanyText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tCompanyText.setText(new TransF(act).getS("Company") + ":");
			tblHeader.addView(tCompanyText);
						
			TextView tCompanyVal = new TextView(act);
			tCompanyVal.setTypeface(Typeface.DEFAULT_BOLD);
			tCompanyVal.setTextColor(Color.parseColor("#78c10c"));
			tCompanyVal.setText(flight.getValCompany());
			tCompanyVal.setPadding(15, 5, 0, 5);
			tblHeader.addView(tCompanyVal);
		}
		
		TextView tAirplaneText = new TextView(act);
		tAirplaneText.setTextColor(Color.WHITE);
		tAirplaneText.setWidth(165);
		tAirplaneText.setPadding(5, 0, 0, 0);
		tAirplaneText.setGravity(Gravity.FILL_VERTICAL);
		tAirplaneText.setTextSize(16);
		tAirplaneText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tAirplaneText.setText(new TransF(act).getS("Airplane model") + ":");
		tblHeader.addView(tAirplaneText);
					
		TextView tAirplaneVal = new TextView(act);
		tAirplaneVal.setTypeface(Typeface.DEFAULT_BOLD);
		tAirplaneVal.setTextColor(Color.parseColor("#78c10c"));
		tAirplaneVal.setText(flight.getAirModel());
		tAirplaneVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tAirplaneVal);
		
		tblHeader.addView(UIFactory.createImgLine(act));
		
		
		TextView tFromText = new TextView(act);
		tFromText.setTextColor(Color.WHITE);
		tFromText.setWidth(165);
		tFromText.setPadding(5, 0, 0, 0);
		tFromText.setGravity(Gravity.LEFT);
		tFromText.setTextSize(16);
		tFromText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tFromText.setText(new TransF(act).getS("From") + ":");
		tblHeader.addView(tFromText);
					
		TextView tFromVal = new TextView(act);
		tFromVal.setTypeface(Typeface.DEFAULT_BOLD);
		tFromVal.setTextColor(Color.parseColor("#78c10c"));
		tFromVal.setText(flight.getCityFrom());
		tFromVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tFromVal);
		
		TextView tToText = new TextView(act);
		tToText.setTextColor(Color.WHITE);
		tToText.setWidth(165);
		tToText.setPadding(5, 0, 0, 0);
		tToText.setGravity(Gravity.FILL_VERTICAL);
		tToText.setTextSize(16);
		tToText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tToText.setText(new TransF(act).getS("To") + ":");
		tblHeader.addView(tToText);
					
		TextView tToVal = new TextView(act);
		tToVal.setTypeface(Typeface.DEFAULT_BOLD);
		tToVal.setTextColor(Color.parseColor("#78c10c"));
		tToVal.setText(flight.getCityTo());
		tToVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tToVal);
		
		// Transfer airports are listed only for a multi-segment one-way trip; two-way tickets show
		// departure and return dates instead.
		if ((flight.segments.size() > 1) && (!flight.getIsTwoWayTicket().equals("y")))
		{		
			TextView tCrossText = new TextView(act);
			tCrossText.setTextColor(Color.WHITE);
			tCrossText.setWidth(165);
			tCrossText.setPadding(5, 0, 0, 0);
			tCrossText.setGravity(Gravity.FILL_VERTICAL);
			tCrossText.setTextSize(16);
			tCrossText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tCrossText.setText(new TransF(act).getS("Transfer in an airport") + ":");
			tblHeader.addView(tCrossText);
								
			String crosses = "";
			TextView tCrossVal = new TextView(act);
			tCrossVal.setTypeface(Typeface.DEFAULT_BOLD);
			tCrossVal.setTextColor(Color.parseColor("#78c10c"));
			// Collects the arrival airport of every segment except the last; with three segments
			// that is the first two, one per line.
			for (int i = 0; i < flight.getSegments().size()-1; i++)
			{
				crosses += flight.getSegments().get(i).getArrAirpType();
				crosses += "\n";
			}
			
			// The loop ran at least once because there are two or more segments, so the string
			// ends with a newline to strip.
			crosses = crosses.substring(0,crosses.length()-1);
			tCrossVal.setText(crosses);
			tCrossVal.setPadding(15, 5, 0, 5);
			tblHeader.addView(tCrossVal);
		}
		
		// For a two-way ticket the departure date comes from the first segment and the return date
		// from the last segment's departure, each cut off before its first "T".
		if (flight.getIsTwoWayTicket().equals("y"))
		{
			TextView tToDep = new TextView(act);
			tToDep.setTextColor(Color.WHITE);
			tToDep.setWidth(165);
			tToDep.setPadding(5, 0, 0, 0);
			tToDep.setGravity(Gravity.FILL_VERTICAL);
			tToDep.setTextSize(16);
			tToDep.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tToDep.setText(new TransF(act).getS("Departure date") + ":");
			tblHeader.addView(tToDep);
			
			String flTime = flight.segments.get(0).getDepDateTime();
			// If the text has no "T", indexOf gives -1 and substring throws.
			String flTimeCorrect = flTime.substring(0, flTime.indexOf("T"));
			
			TextView tToDepVal = new TextView(act);
			tToDepVal.setTypeface(Typeface.DEFAULT_BOLD);
			tToDepVal.setTextColor(Color.parseColor("#78c10c"));
			tToDepVal.setText(flTimeCorrect);
			tToDepVal.setPadding(15, 5, 0, 5);
			tblHeader.addView(tToDepVal);
			
			TextView tFromArr = new TextView(act);
			tFromArr.setTextColor(Color.WHITE);
			tFromArr.setWidth(165);
			tFromArr.setPadding(5, 0, 0, 0);
			tFromArr.setGravity(Gravity.FILL_VERTICAL);
			tFromArr.setTextSize(16);
			tFromArr.setTypeface(Typeface.create("Arial", Typeface.BOLD));
			tFromArr.setText(new TransF(act).getS("Return date") + ":");
			tblHeader.addView(tFromArr);
			
			flTime = flight.segments.get(flight.segments.size()-1).getDepDateTime();
			flTimeCorrect = flTime.substring(0, flTime.indexOf("T"));
			
			TextView tFromArrVal = new TextView(act);
			tFromArrVal.setTypeface(Typeface.DEFAULT_BOLD);
			tFromArrVal.setTextColor(Color.parseColor("#78c10c"));
			tFromArrVal.setText(flTimeCorrect);
			tFromArrVal.setPadding(15, 5, 0, 5);
			tblHeader.addView(tFromArrVal);
		}
		
		tblHeader.addView(UIFactory.createImgLine(act));
		
		TextView tTimeText = new TextView(act);
		tTimeText.setTextColor(Color.WHITE);
		tTimeText.setWidth(165);
		tTimeText.setPadding(5, 0, 0, 0);
		tTimeText.setGravity(Gravity.FILL_VERTICAL);
		tTimeText.setTextSize(16);
		tTimeText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tTimeText.setText(new TransF(act).getS("Flight time") + ":");
		tblHeader.addView(tTimeText);
					
		TextView tTimeVal = new TextView(act);
		tTimeVal.setTypeface(Typeface.DEFAULT_BOLD);
		tTimeVal.setTextColor(Color.parseColor("#78c10c"));
		tTimeVal.setText(flight.getCommonFlightTime());
		tTimeVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tTimeVal);
		
		// The departure time is the first segment's date-time with the first "T" replaced by a
		// space, showing date and time together.
		String flTime = flight.segments.get(0).getDepDateTime();
		String flTimeCorrect = flTime.substring(0, flTime.indexOf("T")) + " " + flTime.substring(flTime.indexOf("T")+1, flTime.length());
		
		TextView tGoingText = new TextView(act);
		tGoingText.setTextColor(Color.WHITE);
		tGoingText.setWidth(165);
		tGoingText.setPadding(5, 0, 0, 0);
		tGoingText.setGravity(Gravity.FILL_VERTICAL);
		tGoingText.setTextSize(16);
		tGoingText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tGoingText.setText(new TransF(act).getS("Department") + ":");
		tblHeader.addView(tGoingText);
					
		TextView tGoingVal = new TextView(act);
		tGoingVal.setTypeface(Typeface.DEFAULT_BOLD);
		tGoingVal.setTextColor(Color.parseColor("#78c10c"));
		tGoingVal.setText(flTimeCorrect);
		tGoingVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tGoingVal);
		
		// The arrival is the last segment's, as in KATicketInfo.
		flTime = flight.segments.get(flight.segments.size() - 1).getArrDateTime();
		flTimeCorrect = flTime.substring(0,flTime.indexOf("T")) + " " + flTime.substring(flTime.indexOf("T")+1, flTime.length()); 
		
		TextView tArriveText = new TextView(act);
		tArriveText.setTextColor(Color.WHITE);
		tArriveText.setWidth(165);
		tArriveText.setPadding(5, 0, 0, 0);
		tArriveText.setGravity(Gravity.FILL_VERTICAL);
		tArriveText.setTextSize(16);
		tArriveText.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tArriveText.setText(new TransF(act).getS("Arriving") + ":");
		tblHeader.addView(tArriveText);
					
		TextView tArriveVal = new TextView(act);
		tArriveVal.setTypeface(Typeface.DEFAULT_BOLD);
		tArriveVal.setTextColor(Color.parseColor("#78c10c"));
		tArriveVal.setText(flTimeCorrect);
		tArriveVal.setPadding(15, 5, 0, 5);
		tblHeader.addView(tArriveVal);
				
		tblHeader.addView(UIFactory.createImgLine(act));
		
		rez.addView(tblHeader);

		rez.addView(UIFactory.createImgLine(act));
		
		// Each passenger count is parsed as an integer and shown only when positive; text that is
		// not numeric throws.
		if (Integer.parseInt(flight.getAdtPas()) > 0)
		{
			TextView adtSeats = new TextView(act);
			adtSeats.setTypeface(Typeface.DEFAULT_BOLD);
			adtSeats.setTextColor(Color.parseColor("#78c10c"));
			adtSeats.setText(new TransF(act).getS("Adults") + ": " + flight.getAdtPas());
			adtSeats.setPadding(5, 5, 5, 5);
			rez.addView(adtSeats);
		}
		
		if (Integer.parseInt(flight.getCnnPas()) > 0)
		{
			TextView cnnSeats = new TextView(act);
			cnnSeats.setTypeface(Typeface.DEFAULT_BOLD);
			cnnSeats.setTextColor(Color.parseColor("#78c10c"));
			cnnSeats.setText(new TransF(act).getS("Children") + ": " + flight.getCnnPas());
			cnnSeats.setPadding(5, 5, 5, 5);
			rez.addView(cnnSeats);
		}
		
		if (Integer.parseInt(flight.getInfPas()) > 0)
		{
			TextView infSeats = new TextView(act);
			infSeats.setTypeface(Typeface.DEFAULT_BOLD);
			infSeats.setTextColor(Color.parseColor("#78c10c"));
			infSeats.setText(new TransF(act).getS("Infants") + ": " + flight.getInfPas());
			infSeats.setPadding(5, 5, 5, 5);
			rez.addView(infSeats);
		}
		
		// Each button sits in its own full-width vertical container with padding; the containers
		// are created rules, pay, cancel but added rules, cancel, pay.
		LinearLayout buttonsRules = new LinearLayout(act);
		buttonsRules.setPadding(5, 5, 5, 5);
		buttonsRules.setOrientation(LinearLayout.VERTICAL);
		buttonsRules.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		Button rulesButton = new Button(act);
		rulesButton.setGravity(Gravity.CENTER);
		rulesButton.setPadding(0, 5, 0, 5);
		rulesButton.setOnClickListener(new OnClickListener() 
		{
	        public void onClick(View v) 
	        {
	        	getRulesClick();
	        }
		 });
		
		rulesButton.setText(new TransF(act).getS("Tariff rules"));
		buttonsRules.addView(rulesButton);
		
		LinearLayout buttonsPay = new LinearLayout(act);
		buttonsPay.setPadding(5, 5, 5, 5);
		buttonsPay.setOrientation(LinearLayout.VERTICAL);
		buttonsPay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		Button payButton = new Button(act);
		payButton.setGravity(Gravity.CENTER);
		payButton.setPadding(0, 5, 0, 5);
		payButton.setOnClickListener(new OnClickListener() 
		{
	        public void onClick(View v) 
	        {
	        	payButtonClick();
	        }
		 });
		
		payButton.setText(new TransF(act).getS("Pay"));
		buttonsPay.addView(payButton);
		
		LinearLayout buttonsCancel = new LinearLayout(act);
		buttonsCancel.setPadding(5, 5, 5, 5);
		buttonsCancel.setOrientation(LinearLayout.VERTICAL);
		buttonsCancel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		Button cancelButton = new Button(act);
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setPadding(0, 5, 0, 5);
		cancelButton.setOnClickListener(new OnClickListener() 
		{
	        public void onClick(View v) 
	        {
	        	cancelClick();
	        }
		 });
		
		cancelButton.setText(new TransF(act).getS("Cancel"));
		buttonsCancel.addView(cancelButton);
		
		TextView tCard = new TextView(act);
		tCard.setTextSize(16);
		tCard.setPadding(5, 10, 5, 10);		
		tCard.setTypeface(Typeface.DEFAULT_BOLD);
		tCard.setGravity(Gravity.LEFT);
		tCard.setText(new TransF(act).getS("From card"));			
		rez.addView(tCard);
		
		// This Spinner is replaced at once by the one from UIFactory, which is the one shown and
		// read when paying.
		cardsSpinner = new Spinner(act);
		cardsSpinner = UIFactory.getCardSpinner(act, (new TransF(act).getS("From card")), null, true, true, false, false, false);
		rez.addView(cardsSpinner);
		
		// The card picker sits above the buttons, so the rules, cancel and pay buttons come last
		// on the screen.
		rez.addView(buttonsRules);
		rez.addView(buttonsCancel);
		rez.addView(buttonsPay);
		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Builds a padded Continue button that leads to the same payment path as the Pay button.
	 */
	@SuppressWarnings("unused")
	private View AddButtonContinue()
	{
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		
		if (cardsSpinner != null) 
		{
			// The button is disabled only when the spinner is empty and, in addition, there is no
			// login, the login is empty, or the security level is not 0; a logged-in user at level
			// 0 keeps it enabled even with no cards.
			if ((UserData.login == null || "".equals(UserData.login) || IapiConnector.getSlevel() != 0) && cardsSpinner.getCount() < 1)
				button.setEnabled(false);
		}
		button.setOnClickListener(new OnClickListener() 
		{
	        public void onClick(View v) 
	        {
	        	payButtonClick();
	        }
		 });
		
		button.setText(new TransF(act).getS("Continue"));
		button.setTextSize(16);
		buttons.addView(button);
		return buttons;
	}

	/**
	 * Requests fare rules by the flight ID read from bookflight, not from the flight field; the
	 * operation receives this window along with the request.
	 */
	public void getRulesClick()
	{
		getRules = new GetAirRulesAR("ka_getairrules", bookflight.getFlight().getFlightID());
		new AccessController(new GetAirRulesOperation(act, getRules, this)).doOperation();
	}
	
	/**
	 * Cancels by the booking ID from bookflight; the back-press dialog and the Cancel button both
	 * end here.
	 */
	public void cancelClick()
	{
		cancelAR = new TicketBookCancelAR("ka_cancelbook", bookflight.getBookID());
		new AccessController(new TicketBookCancelOperation(act, cancelAR, this)).doOperation();
	}
	
	/**
	 * Chooses the payment path from UserData.bank: MO only shows a short toast, PB asks for the
	 * booking info, and any other bank does nothing.
	 */
	public void payButtonClick()
	{
		switch (UserData.bank) 
		{
			case MO:
				Toast toast = Toast.makeText(act, "For your bank's opportunity to purchase tickets is temporarily unavailable", Toast.LENGTH_SHORT);
				toast.show();
				break;
				
			case PB:
				// The card number is worked out from the spinner's selected item, so constructUI
				// must have run first; the booking code and the whole bookflight travel with the
				// request.
				GetBookingInfo bookAR = new GetBookingInfo("", bookflight.getBookCode(), bookflight , PaymentUtil.getCardNum(act, cardsSpinner.getSelectedItem(), ""));
				new AccessController(new GetBookingOperation(bookAR, act, this)).doOperation();
				break;
		
			default:
				break;
		}
	}
}
