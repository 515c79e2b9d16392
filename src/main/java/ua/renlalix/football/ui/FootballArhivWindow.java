/*
 * Shows the archive of football ticket purchases under a header: a single centred message when the
 * list is empty, otherwise one row per item ordered by descending deal-date number. The list given
 * to the constructor is kept by reference and sorted in place each time constructUI runs, so the
 * caller's list is reordered too. The options menu gains an Update entry that requests the archive
 * again for a fixed date range, passing this window's parent to TicketOperations as the owning
 * window.
 */
package ua.renlalix.football.ui;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ua.renlalix.football.R;
import ua.renlalix.football.models.ArhivItem;
import ua.renlalix.football.opers.TicketOperations;
import ua.renlalix.football.request.ArhivAR;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class FootballArhivWindow extends Window {

	private List<ArhivItem> tickets = null;
	/**
	 * Sorts by getDealDateInteger descending because the natural comparison is negated: for values
	 * 20 and 10, compareTo gives a positive result, the negation makes it negative, and 20 sorts
	 * before 10.
	 */
	private Comparator<ArhivItem> cmpTickets = new Comparator<ArhivItem>(){
		@Override
		public int compare(ArhivItem arg0, ArhivItem arg1) {
			return -arg0.getDealDateInteger().compareTo(arg1.getDealDateInteger()); 
		}
	};
	
	public FootballArhivWindow(Activity act,Window parent,List<ArhivItem> tickets) {
		super(act,parent);
		this.tickets = tickets;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Archives of football tickets"), R.drawable.archive,
				new TransF(act).getS("In this archive you can find codes booked tickets.")));
		try {

			// A null list throws here; the catch below absorbs it, and the window returns with
			// only the header.
			if (tickets.isEmpty()) {
				LinearLayout ll = new LinearLayout(act);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setBackgroundColor(Color.parseColor("#343434"));
				ll.setPadding(5, 0, 5, 0);
				ll.setGravity(Gravity.CENTER);
				TextView ctv1 = new TextView(act);
				ctv1.setPadding(0, 5, 0, 5);
				ctv1.setGravity(Gravity.CENTER_HORIZONTAL);
				ctv1.setText(new TransF(act).getS("Archive is empty"));
				ctv1.setTextSize(16);
				ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				ctv1.setTextColor(Color.WHITE);
				ll.addView(ctv1);
				rez.addView(ll);
			} else {

				ScrollView sw = new ScrollView(act);
				TableLayout tw = new TableLayout(act);
				tw.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				// Column 1 holds the price, card and date block and takes the spare width; column
				// 0, with the code and details, may shrink so long details wrap.
				tw.setColumnStretchable(1, true);
				tw.setColumnShrinkable(0, true);
				tw.setPadding(5, 10, 10, 10);

				// Sorts the shared list in place before the rows are built, so the rows appear in
				// comparator order.
				Collections.sort(tickets,cmpTickets);
				
				for (ArhivItem ticket : tickets) {
					TableRow tr = new TableRow(act);
					LinearLayout lDesc = new LinearLayout(act);
					lDesc.setOrientation(LinearLayout.VERTICAL);
					{ //Ticket code
						TextView t1 = new TextView(act);
						t1.setText("№ " + ticket.getTicketsCode());
						t1.setTextColor(Color.GREEN);
						t1.setTypeface(Typeface.DEFAULT_BOLD);
						t1.setPadding(10, 5, 10, 0);
						t1.setTextSize(16);
						lDesc.addView(t1);
					}
					{
						TextView t2 = new TextView(act);
						t2.setText(ticket.getDetails());
						// Details take between two and six lines, so every row is at least two
						// lines tall.
						t2.setMaxLines(6);
						t2.setMinLines(2);
						t2.setTextColor(Color.WHITE);
						t2.setTextSize(10);
						t2.setTypeface(Typeface.DEFAULT_BOLD);
						t2.setPadding(5, 0, 10, 2);
						lDesc.addView(t2);
					}
					tr.addView(lDesc);
					LinearLayout lRight = new LinearLayout(act);
					lRight.setOrientation(LinearLayout.VERTICAL);
					{ //Price
						TextView tvAmount = new TextView(act);
						tvAmount.setText(ticket.getPrice() + " UAH");
						tvAmount.setGravity(Gravity.RIGHT);
						// The same fixed pixel width is used for the price and the date, which
						// keeps the right column aligned from row to row.
						tvAmount.setWidth(90);
						tvAmount.setTextSize(16);
						tvAmount.setTextColor(Color.GREEN);
						tvAmount.setTypeface(Typeface.DEFAULT_BOLD);
						tvAmount.setPadding(0, 5, 0, 0);
						lRight.addView(tvAmount);
					}
					{//Card info
						TextView tvCard = new TextView(act);
						tvCard.setText(new TransF(act).getS("From card")+": (*" + ticket.getCard() + ")");
						tvCard.setTextColor(Color.WHITE);
						tvCard.setGravity(Gravity.RIGHT);
						tvCard.setTextSize(12);
						tvCard.setPadding(10, 0, 0, 0);
						lRight.addView(tvCard);
					}
					{
						TextView tvDate = new TextView(act);
						tvDate.setGravity(Gravity.RIGHT);
						tvDate.setTextColor(Color.WHITE);
						tvDate.setText(ticket.getDealDate());
						tvDate.setTextColor(Color.WHITE);
						tvDate.setTextSize(10);
						tvDate.setWidth(90);
						tvDate.setPadding(0, 0, 0, 10);
						lRight.addView(tvDate);
					}
					tr.addView(lRight);
					tw.addView(tr);
					// A separator line follows every row, including the last one.
					tw.addView(UIFactory.createImgLine(act));
					
				}
				sw.addView(tw);
				rez.addView(sw);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rez;
	}

	@Override
	protected void prepareMenu(List<OptionMenuItem> menuitems) {
		// Inserted at index 0, so Update comes before any items already in the list.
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
			public boolean onClick(Activity act, Window currentWindow){
					try {
						SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
						// Requests the archive from a fixed start date up to the current moment;
						// the literal fits the pattern above.
						ArhivAR ar = new ArhivAR(dateFormat.parse("01.07.2012"),new Date());
						// The parent window, not this one, is passed as the owning window of the
						// operation.
						new AccessController(new TicketOperations(act,ar,null,FootballArhivWindow.this.getParent())).doOperation();
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// Returns true whether or not the date parsed, which marks the click as
					// handled.
					return true;
			}
		});
	}
	

}
