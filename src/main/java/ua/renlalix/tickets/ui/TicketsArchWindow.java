/*
 * Shows the user's archived tickets, newest first, with each ticket's code, trip details, sum and
 * creation date, coloured by the ticket's state. constructUI sorts the list handed to the
 * constructor in place with cmpTickets, then builds one table row plus divider per ticket, or a
 * centred notice when the list is empty. prepareMenu puts an Update item at the head of the option
 * menu, and that item runs TicketsTask with code 6 against this window's parent rather than
 * against this window.
 */
package ua.renlalix.tickets.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.tickets.R;
import ua.renlalix.tickets.model.Ticket;
import ua.renlalix.tickets.tasks.TicketsTask;

/**
 * Окно с информацией по архиву билетов
 */
public class TicketsArchWindow  extends Window {

	/**
	 * Same list object the caller passed in: Collections.sort in constructUI reorders it in place,
	 * so the caller sees the new order too.
	 */
	private List<Ticket> tickets;

	/**
	 * Orders by creation date, newest first, by negating Date.compareTo. E.g. when t0 was created
	 * after t1, compareTo returns a positive value, negated to a negative one, so t0 sorts ahead
	 * of t1. Both dates must be non-null or compareTo throws NullPointerException.
	 */
	private Comparator<Ticket> cmpTickets = new Comparator<Ticket>() {

		@Override
		public int compare(Ticket t0, Ticket t1) {
			return -t0.getCreateDateAsDate().compareTo(t1.getCreateDateAsDate());
		}
	};
	
	public TicketsArchWindow(List<Ticket> tickets, Activity act, Window parent) {
		super(act, parent);
		this.tickets = tickets;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));	
		rez.addView(UIFactory.createSimpleHeader(act,
				 new TransF(act).getS("Archive"), 
				 R.drawable.archive, 
				 new TransF(act).getS("In this archive you can find codes booked tickets. Green recorded successfully purchased tickets. Yellow - tickets are in the process of waiting for payment. Red - Rejected")));
		if (tickets.isEmpty()) {
	    	LinearLayout ll = new LinearLayout(act);
	    	ll.setOrientation(LinearLayout.VERTICAL);
	    	ll.setBackgroundColor(Color.parseColor("#343434"));
	    	ll.setPadding(5, 0, 5, 0);
	    	ll.setGravity(Gravity.CENTER);

	    	TextView ctv1 = new TextView(act);
	    	ctv1.setPadding(0, 5, 0, 5);
	    	ctv1.setGravity(Gravity.CENTER_HORIZONTAL);
	    	ctv1.setText(new TransF(act).getS("Over the last month of charges has been not found"));
	    	ctv1.setTextSize(16);
	    	ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    	ctv1.setTextColor(Color.WHITE);
	    	
	    	ll.addView(ctv1);
	    				
	    	rez.addView(ll);
			
		} else {
			ScrollView sw = new ScrollView(act);
			TableLayout tw = new TableLayout(act);
			tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT));
			// Column 0 holds the description and may shrink; column 1 holds the sum and date and
			// takes the spare width.
			tw.setColumnStretchable(1, true);
			tw.setColumnShrinkable(0, true);
			tw.setPadding(10, 5, 10, 5);
			
			// Sorting runs on every constructUI call, before any row is added, so the table order
			// always follows cmpTickets.
			Collections.sort(tickets, cmpTickets);
			
			for (Ticket ticket : tickets) {	
				TableRow tr = new TableRow(act);

				LinearLayout lDesc = new LinearLayout(act);
				lDesc.setOrientation(LinearLayout.VERTICAL);

				LinearLayout lDescRead = new LinearLayout(act);
				lDescRead.setOrientation(LinearLayout.HORIZONTAL);
				
				TextView tvRec = new TextView(act);
				tvRec.setText(new TransF(act).getS("Ticket") + ": ");
				// getStateColor is handed the colour each view falls back to: white for the label
				// and code text, green for the frame, sum and date.
				tvRec.setTextColor(ticket.getStateColor(Color.WHITE));
				tvRec.setTextSize(16);
				tvRec.setTypeface(Typeface.DEFAULT_BOLD);
				
				LinearLayout lDescReadGreen = new LinearLayout(act);
				lDescReadGreen.setOrientation(LinearLayout.HORIZONTAL);
				// One-pixel padding around the code field lets this background show as a thin
				// frame around it.
				lDescReadGreen.setBackgroundColor(ticket.getStateColor(Color.GREEN));
				lDescReadGreen.setPadding(1, 1, 1, 1);

				EditText etReadSecr = new EditText(act);
				etReadSecr.setText(ticket.getTicket(act));				
				etReadSecr.setTextColor(ticket.getStateColor(Color.WHITE));
				etReadSecr.setBackgroundColor(Color.parseColor("#343434"));
				etReadSecr.setTextSize(16);
				etReadSecr.setTypeface(Typeface.DEFAULT_BOLD);
				etReadSecr.setSingleLine(false);
				etReadSecr.setPadding(1, 1, 1, 1);
				// TYPE_NULL as raw input type asks the input method for no text editing, although
				// the ticket code sits in an EditText rather than a TextView.
				etReadSecr.setRawInputType(InputType.TYPE_NULL);
				
				lDescReadGreen.addView(etReadSecr);

				lDescRead.addView(tvRec);
				lDescRead.addView(lDescReadGreen);

				lDesc.addView(lDescRead);

				TextView tvDetails = new TextView(act);
				tvDetails.setText(ticket.getTripData());
				tvDetails.setTextColor(Color.WHITE);
				tvDetails.setTextSize(12);
				
				lDesc.addView(tvDetails);
				
				tr.addView(lDesc);
				
				
				LinearLayout lRight = new LinearLayout(act);
				lRight.setOrientation(LinearLayout.VERTICAL);
				
				TextView tvAmount = new TextView(act);
				tvAmount.setText(ticket.getSumm());
				tvAmount.setTextSize(16);
				tvAmount.setTextColor(ticket.getStateColor(Color.GREEN));
				tvAmount.setTypeface(Typeface.DEFAULT_BOLD);
				lRight.addView(tvAmount);
				
				TextView tvDate = new TextView(act);
				tvDate.setTextColor(Color.WHITE);
				tvDate.setText(ticket.getCreateDate());
				tvDate.setTextColor(ticket.getStateColor(Color.GREEN));
				tvDate.setTextSize(10);
				lRight.addView(tvDate);
				
				tr.addView(lRight);
				
				tw.addView(tr);
				tw.addView(UIFactory.createImgLine(act));				
			}
			sw.addView(tw, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rez.addView(sw, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);			
		}		
		return rez;
	}
	
	@Override
	protected void prepareMenu(List<OptionMenuItem> menuitems) {
		// Index 0 puts Update ahead of any items already in the list.
		menuitems.add(0, new OptionMenuItem() {

			@Override
			public int getIcon() {
				return R.drawable.update;
			}

			@Override
			public String getCaption(Activity act) {
				return new TransF(act).getS("Update");
			}

			@Override
			public boolean onClick(Activity act, Window currentWindow) {
				// The task gets this window's parent, not this window, and code 6, the same code
				// the archive menu's railway entry uses; returning true reports the click as
				// handled.
				TicketsTask task = new TicketsTask(act, TicketsArchWindow.this.getParent(), 6, true);
				task.execute();				
				return true;
			}
		});
	}	
}
