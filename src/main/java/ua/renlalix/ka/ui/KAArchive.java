/*
 * Renders the booking archive held in the static archive list as a scrollable table, one row per
 * ticket with order code, route, amount and departure, coloured by the ticket's state code.
 * constructUI reads archive directly, so the list must be assigned before the window builds its
 * UI; a null list throws there. The options menu adds an Update item that sends a ka_ticketsinfo
 * request through GetArchiveTicketsOperation under AccessController, handing it this window's
 * parent.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.Archiveticket;
import ua.renlalix.ka.opers.GetArchiveTicketsOperation;
import ua.renlalix.ka.requests.GetArchiveTicketsAR;
import ua.renlalix.ka.requests.VoidTicketAR;

public class KAArchive extends Window {
	
	/**
	 * Shared by every instance; both the empty check and the row loop in constructUI read it.
	 */
	public static List<Archiveticket> archive;
	/**
	 * Kept between loop iterations: a state code matching none of the constants keeps the previous
	 * row's colour, or the int default 0 if no row has matched yet on this instance.
	 */
	private int currentColor;
	VoidTicketAR voidTicketAR;

	/**
	 * Single-letter codes compared with each ticket's getStateCode(); they form three colour
	 * groups: the fail codes, the two wait codes plus new, and ok.
	 */
	public final String STATE_NEW = "n";
	public final String STATE_FAIL_1 = "b";
	public final String STATE_FAIL_2 = "d";
	public final String STATE_FAIL_ALL = "e"; 
	public final String STATE_WAIT_1 = "r";
	public final String STATE_WAIT_2 = "c";
	public final String STATE_OK = "s";
	public KAArchive(Activity act, Window parent) {
		super(act,parent);
		
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setPadding(0, 0, 0, 0);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(
                act,
                new TransF(act).getS("Archive"),
                R.drawable.kiy_avia,
                new TransF(act).getS("In this archive you can find codes booked tickets. Green recorded successfully purchased tickets. Yellow - tickets are in the process of waiting for payment. Red - Rejected")
        ));
		ScrollView sw = new ScrollView(act);
		TableLayout tw = new TableLayout(act);
		tw.setClickable(true);
		tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		// Column 1, the amount and departure block, stretches into spare width, while column 0
		// with the order code and route may shrink.
		tw.setColumnStretchable(1, true);
		tw.setColumnShrinkable(0, true);
		tw.setPadding(0, 5, 0, 5);
        (new String[1])[0] = new TransF(act).getS("Void ticket");
		// With no tickets the message is added straight to the table, and the loop below adds no
		// rows.
		if(archive.size()==0){
			TextView tNoneData = new TextView(act);
			tNoneData.setText(new TransF(act).getS("Archive is empty"));
			tNoneData.setTextSize(16);
			tNoneData.setGravity(Gravity.CENTER);
			tNoneData.setTypeface(Typeface.DEFAULT_BOLD);
			tw.addView(tNoneData);
		}
		for(Archiveticket tick:archive){
			TableRow tr = new TableRow(act);
			tr.setClickable(true);
			tr.setPadding(0, 5, 0, 5);
			tr.setTag(tick.getBookID());
			// Red for rejected, yellow for awaiting payment, green for purchased
			if(tick.getStateCode().equals(STATE_FAIL_1)||tick.getStateCode().equals(STATE_FAIL_2)||tick.getStateCode().equals(STATE_FAIL_ALL)){
				currentColor = Color.RED;
			}
			if(tick.getStateCode().equals(STATE_WAIT_1)||tick.getStateCode().equals(STATE_WAIT_2)||tick.getStateCode().equals(STATE_NEW)){
				currentColor = Color.YELLOW;
			}
			if(tick.getStateCode().equals(STATE_OK)){
				// The green that the header help text names for successfully purchased tickets.
				currentColor = Color.parseColor("#78c10c");
			}
			LinearLayout lDesc = new LinearLayout(act);
			lDesc.setPadding(5, 0, 5, 0);
			lDesc.setOrientation(LinearLayout.VERTICAL);
			TextView tCompany = new TextView(act);
			tCompany.setText(new TransF(act).getS("Book code")+": " + tick.getOrderID());
			tCompany.setTextColor(currentColor);
			tCompany.setTextSize(14);
			tCompany.setTypeface(Typeface.DEFAULT_BOLD);
			lDesc.addView(tCompany);
			TextView tFlightTime = new TextView(act);
			// Departure and arrival airports on two lines, linked by an arrow.
			tFlightTime.setText(tick.getAirpOut() + " - > \n" + tick.getAirpIn());
			tFlightTime.setTextColor(Color.WHITE);
			tFlightTime.setTextSize(14);
			lDesc.addView(tFlightTime);
			tr.addView(lDesc);
			
			LinearLayout lRight = new LinearLayout(act);
			lRight.setOrientation(LinearLayout.VERTICAL);
			lRight.setPadding(5, 0, 5, 0);
			TextView tFlightPrice = new TextView(act);
			tFlightPrice.setText(tick.getAmount() + " " + tick.getCcy());
			tFlightPrice.setTextSize(14);
			tFlightPrice.setGravity(Gravity.RIGHT);
			tFlightPrice.setTextColor(currentColor);
			tFlightPrice.setTypeface(Typeface.DEFAULT_BOLD);
			lRight.addView(tFlightPrice);
			String dt = tick.getDateFlight();
			// Keeps only the part before the first slash; a slash at index 0, or none at all,
			// leaves the string whole. Every T then becomes a space, so "day1T08:00/day2T11:00"
			// shows as "day1 08:00".
			if (dt.indexOf("/") > 0) {
				dt = dt.substring(0, dt.indexOf("/"));
			}
			dt = dt.replace("T", " ");
			TextView tDirectFly = new TextView(act);
			tDirectFly.setTextColor(Color.WHITE);
			tDirectFly.setText(new TransF(act).getS("Departure")+": \n "+ dt);
			tDirectFly.setGravity(Gravity.RIGHT);
			// Caps this text at 150 pixels so long departure strings wrap instead of widening the
			// right column.
			tDirectFly.setMaxWidth(150);
			tDirectFly.setTextSize(14);
			lRight.addView(tDirectFly);
			tr.addView(lRight);
			tw.addView(tr);
			// A separator image line follows every ticket row.
			tw.addView(UIFactory.createImgLine(act));
			
		}
		sw.addView(tw, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		rez.addView(sw, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		return rez;
	}

	@Override
    protected void prepareMenu(List<OptionMenuItem> menuitems) {
		// Inserted at index 0 so Update comes before any items already in the list.
		menuitems.add(0, new OptionMenuItem() {			
			@Override
			public int getIcon() {	return R.drawable.update;}
			
			@Override
			public String getCaption(Activity act) {return new TransF(act).getS("Update");}
			
			@Override
			public boolean onClick(Activity act, Window currentWindow) {
				GetArchiveTicketsAR getArchiveTicketsAR = new GetArchiveTicketsAR("ka_ticketsinfo");
				// Builds a fresh request on each click; the operation gets this window's parent,
				// not the archive window.
				new AccessController(new GetArchiveTicketsOperation(act, getArchiveTicketsAR,KAArchive.this.getParent())).doOperation();
				return true;
			}
		});
	}

}
