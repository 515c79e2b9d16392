/*
 * Runs one API request for the football screens and opens the next window once the host reports
 * the result. getRequests returns the request given to the constructor, and onPostOperation
 * chooses the follow-up from the request's concrete type: games, sectors, payment, archive or
 * places. Any error shows a result window instead.
 */
package ua.renlalix.football.opers;

import android.app.Activity;

import java.util.List;

import ua.renlalix.football.models.Place;
import ua.renlalix.football.models.Tickets;
import ua.renlalix.football.request.ArhivAR;
import ua.renlalix.football.request.GamesAR;
import ua.renlalix.football.request.PayTicketsAR;
import ua.renlalix.football.request.PlacesAR;
import ua.renlalix.football.request.SectorsAR;
import ua.renlalix.football.ui.FootballArhivWindow;
import ua.renlalix.football.ui.FootballMainWindow;
import ua.renlalix.football.ui.PlacesWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class TicketOperations implements IAPIOperation {

	private ApiRequestBased ar ;
	private Activity act;
	private Window parent;
	private Tickets tickets;

	public TicketOperations(Activity act, ApiRequestBased ar , final Tickets tickets , final Window parent) {
		this.act = act;
		this.ar = ar ;
		this.parent = parent;
		this.tickets = tickets;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// The error window's parent is the host's current window, not the parent passed to the
		// constructor.
		final ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent() , errMess,true);
		window.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {

		// Only requests[0] is checked, since getRequests returns one element.
		if(requests[0] instanceof GamesAR){
			final Window w = new FootballMainWindow(act,parent, (GamesAR) requests[0] , null);
			w.show();
		}
		
		if(requests[0] instanceof SectorsAR){
			final Window w = new PlacesWindow(act,parent, tickets , (((SectorsAR) requests[0]).sectors));
			w.show();
		}

		if(requests[0] instanceof PayTicketsAR){
			// This only tells the user that the payment is being processed and that its status
			// appears in the archive.
			final Window w = new ResultWindow(act,parent, new TransF(act).getS("Payment to be processed. On the status of payment, you can find in the archive"),true);
			w.show();
		}
		if(requests[0] instanceof ArhivAR){
			final Window w = new FootballArhivWindow(act,parent,  ((ArhivAR) requests[0]).arhivs );
			w.show();
		}
		if(requests[0] instanceof PlacesAR){
			// This opens no window; it replaces the rows of the parent, which must be a
			// PlacesWindow for the cast to succeed.
			List<Place> places = ((PlacesAR)requests[0]).places;
			((PlacesWindow)parent).changeRows(places);
		}			

	}


}
