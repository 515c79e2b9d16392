/*
 * Builds the screen that lists the trips found for one trip segment and lets the user pick one.
 * constructUI picks a railway or bus header from the segment's transport type. It then shows a
 * centred notice when the segment has no variants, or fills a scrolling table with one tappable
 * row per variant that has seats. Each row puts a small info table, built line by line by
 * createRowInfo, beside an arrow image. Tapping a row starts a TicketsTask with code 2 on this
 * window and hands it the chosen variant.
 */
package ua.renlalix.tickets.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.tickets.R;
import ua.renlalix.tickets.model.TicketsConstants;
import ua.renlalix.tickets.model.TripSegment;
import ua.renlalix.tickets.model.TripVariant;
import ua.renlalix.tickets.tasks.TicketsTask;
import ua.renlalix.tickets.texts.HelpT;

/**
 * Окно со списком найденных билетов
 */
public class TicketTripsWindow extends Window {
	
	/**
	 * Segment whose variants are listed; set once in the constructor and read on every constructUI
	 * call, where its transport type decides the header, the first info line and the cost line.
	 */
	private TripSegment segment;
 
	public TicketTripsWindow(Activity act, Window parent, TripSegment segment) {
		super(act, parent);
		this.segment = segment;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		// 2 - railway transport
		if (segment.getTransportType() == TicketsConstants.TransportType.TRAIN) {
			String hMsg = new TransF(act).getS("Buy railway ticket");
			rez.addView(UIFactory.createSimpleHeader(act, hMsg, R.drawable.bus_train, new HelpT(act).getS("tickets_trips_gd")));			
		} else {
			String hMsg = new TransF(act).getS("Buy bus ticket");
			rez.addView(UIFactory.createSimpleHeader(act, hMsg, R.drawable.bus_train, new HelpT(act).getS("tickets_trips_bus")));			
		}
		
		// The notice is chosen only when this list itself is empty; if it holds variants that all
		// have zero seats, the else branch still runs and yields an empty scrolling table with no
		// notice.
		List<TripVariant> variants = segment.getVariants();		
		if (variants.isEmpty()) {
	    	LinearLayout ll = new LinearLayout(act);
	    	ll.setOrientation(LinearLayout.VERTICAL);
	    	ll.setBackgroundColor(Color.parseColor("#343434"));
	    	ll.setGravity(Gravity.CENTER);
	    	

	    	TextView ctv1 = new TextView(act);
	    	ctv1.setPadding(0, 5, 0, 5);
	    	ctv1.setGravity(Gravity.CENTER_HORIZONTAL);
	    	
	    	ctv1.setText(new TransF(act).getS("There are currently no route found"));
	    	
	    	ctv1.setTextSize(16);
	    	ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    	ctv1.setTextColor(Color.WHITE);
	    	ll.addView(ctv1);   	
	    	rez.addView(ll);
		} else {
			ScrollView sw = new ScrollView(act);
			TableLayout tw = new TableLayout(act);
			// Column 0 holds the info table and takes
			// the spare width; column 1 holds the arrow and may shrink.
			tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT));
			tw.setColumnStretchable(0, true);
			tw.setColumnShrinkable(1, true);
			
			for (final TripVariant variant : variants) {	
				// Variants with no seats get neither a row nor a divider line, so they can never
				// be tapped.
				if (variant.getSeatCount() != 0) {
					TableRow tr = new TableRow(act);
					tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					
					// Nested table per row: the caption and value columns may shrink, while the
					// third column, holding the seat count or a time, takes the spare width and is
					// right-aligned by createRowInfo.
					TableLayout tblInfo = new TableLayout(act);
					tblInfo.setColumnShrinkable(0, true);
					tblInfo.setColumnShrinkable(1, true);
					tblInfo.setColumnStretchable(2, true);					
					
					if (segment.getTransportType() == TicketsConstants.TransportType.TRAIN) {
						tblInfo.addView(createRowInfo(new TransF(act).getS("Train") + ":", variant.getId(), 
								new TransF(act).getS("Number of places") + ": " + variant.getSeatCount()));						
					} else {
						tblInfo.addView(createRowInfo(new TransF(act).getS("Number") + ":", variant.getId(), 
								new TransF(act).getS("Number of places") + ": " + variant.getSeatCount()));						
					}
					
					// Source and destination lines pair the stop name with the departure or
					// arrival time in the right-hand cell.
					tblInfo.addView(createRowInfo(new TransF(act).getS("From point") + ":", variant.getSrcStopPoint(), variant.getSrcDep()));
					tblInfo.addView(createRowInfo(new TransF(act).getS("To point") + ":", variant.getDstStopPoint(), variant.getDsrArr()));
					
					// 1 - bus transport
					if (segment.getTransportType() == TicketsConstants.TransportType.BUS) {
						tblInfo.addView(createRowInfo(new TransF(act).getS("Bus") + ":", variant.getTransporter(), null));					
						// Bus cost is read from the first seat only, so a bus variant that reaches
						// this line needs a non-empty seat list; an empty one throws
						// IndexOutOfBoundsException while the screen is being built.
						tblInfo.addView(createRowInfo(new TransF(act).getS("Cost") + ":", variant.getSeats().get(0).getCost(), null));
					} else {
						// Any other transport shows the variant's minimum cost after the
						// translated word "from", e.g. a minimum cost of 250 gives "from 250" in
						// English.
						tblInfo.addView(createRowInfo(new TransF(act).getS("Cost") + ":", new TransF(act).getS("from") + " " + variant.getMinCost(), null));						
					}
					
					
					tr.addView(tblInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);					
					
					ImageView imgGo = new ImageView(act);
					imgGo.setImageResource(R.drawable.arrow);
					tr.addView(imgGo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					
					tr.setBackgroundDrawable(UIFactory.createRowStateDrawable(act));					
					tr.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// A new task is built on each tap; the final loop variable lets each
							// listener keep the variant of its own row instead of the last one in
							// the list.
							TicketsTask task = new TicketsTask(act, TicketTripsWindow.this, 2, true);
							task.execute(variant);
						}
					});
					
					tw.addView(tr);	
					// Every shown row is followed by a divider image line from UIFactory.
					tw.addView(UIFactory.createImgLine(act));			
				}				
			}
			sw.addView(tw, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			rez.addView(sw, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);			
		}		
		
		return rez;
	}

	/**
	 * Builds one info line: a bold caption, the trimmed value, and a right-aligned third cell only
	 * when value2 is not null. value is trimmed unconditionally, so it must not be null; rows
	 * without value2 have two cells and leave the stretchable third column empty.
	 */
	private TableRow createRowInfo(String caption, String value, String value2) {
		TableRow tr = new TableRow(act);
		
		TextView tCaption = new TextView(act);
		tCaption.setText(caption);
		tCaption.setTextColor(Color.WHITE);
		tCaption.setTextSize(12);
		tCaption.setPadding(0, 0, 5, 0);
		tCaption.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tr.addView(tCaption);
		
		TextView tValue = new TextView(act);
		tValue.setText(value.trim());
		tValue.setTextColor(Color.WHITE);
		tValue.setTextSize(12);
		tValue.setGravity(Gravity.LEFT);
		tValue.setPadding(0, 0, 5, 0);
		tValue.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr.addView(tValue);
		
		if (value2 != null) {
			TextView tValue2 = new TextView(act);
			tValue2.setText(value2.trim());
			tValue2.setTextColor(Color.WHITE);
			tValue2.setTextSize(12);
			tValue2.setPadding(0, 0, 0, 0);
			tValue2.setGravity(Gravity.RIGHT);
			tValue2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tr.addView(tValue2);			
		}
		
		
		return tr;	
	}
}
