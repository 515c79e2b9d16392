/*
 * Lists the places of the first car of one trip variant and lets the user choose one. The header
 * text depends on the transport type of the variant's segment. Each place becomes a tappable row
 * showing its number and translated location. A tap writes the chosen variant and that single
 * place into the shared segment, then runs TicketsTask with code 4 on this window, passing the
 * segment and a null second argument.
 */
package ua.renlalix.tickets.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.tickets.R;
import ua.renlalix.tickets.model.Place;
import ua.renlalix.tickets.model.TicketsConstants;
import ua.renlalix.tickets.model.TripSegment;
import ua.renlalix.tickets.model.TripVariant;
import ua.renlalix.tickets.tasks.TicketsTask;
import ua.renlalix.tickets.texts.HelpT;

/**
 * Окно выбора места
 */
public class TicketsBusPlacesWindow extends Window {

	/**
	 * Variant whose places are listed; its segment is also the object the click handler changes.
	 */
	private TripVariant tripVariant;

	public TicketsBusPlacesWindow(TripVariant tripVariant, Activity act,
			Window parent) {
		super(act, parent);
		this.tripVariant = tripVariant;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		String hMsg;
		// 2 - railway transport
		if (tripVariant.getSegment().getTransportType() == TicketsConstants.TransportType.TRAIN) {
			hMsg = new TransF(act).getS("Buy railway ticket");
		} else {
			hMsg = new TransF(act).getS("Buy bus ticket");
		}
		rez.addView(UIFactory.createSimpleHeader(act, hMsg, R.drawable.bus_train,
				new HelpT(act).getS("tickets_bus_places")));

		ScrollView sw = new ScrollView(act);
		LinearLayout rs = new LinearLayout(act);
		rs.setOrientation(LinearLayout.VERTICAL);

		// Only the first car is read, so the variant needs at least one car or get(0) throws;
		// places in any other cars are never listed.
		List<Place> places = tripVariant.getCars().get(0).getPlaces();
		for (final Place place : places) {
			LinearLayout ll = new LinearLayout(act);

			final TextView tCaption = new TextView(act);
			// Caption takes the form "Place №12 (loc)" for a place numbered 12, where loc is the
			// translated text that placeLocs gives for the place's location id.
			tCaption.setText(new TransF(act).getS("Place") + " №"
					+ place.getNum()
					+ " ("
					+ new TransF(act).getS(TicketsConstants.placeLocs
							.get(place.getLocId())) + ")");
			tCaption.setTextColor(Color.WHITE);
			tCaption.setTextSize(16);
			tCaption.setPadding(15, 20, 5, 20);
			tCaption.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

			ll.addView(tCaption, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

			ll.setBackgroundDrawable(UIFactory.createRowStateDrawable(act));

			ll.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TripSegment segment = tripVariant.getSegment();
					
					// The segment is changed before the task starts, so the choice stays on the
					// segment whether or not the task later succeeds; the places list passed is
					// always a one-element list.
					segment.changeVariant(tripVariant);
					segment.changePlaces(Arrays.asList(place));

					TicketsTask task = new TicketsTask(act,
							TicketsBusPlacesWindow.this,
							4, true);					
					task.execute(segment, null);
				}
			});

			rs.addView(ll, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			rs.addView(UIFactory.createImgLine(act));
		}

		sw.addView(rs, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rez.addView(sw, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		return rez;
	}
}
