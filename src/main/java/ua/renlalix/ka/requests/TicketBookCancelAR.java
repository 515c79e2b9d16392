/*
 * Sends a request whose parameters are a single bookId element holding the given booking ID, and
 * writes the raw response to the verbose log without parsing it.
 */
package ua.renlalix.ka.requests;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;

public class TicketBookCancelAR extends ApiRequestBased {
	private String bookID;
	
	
	

	public TicketBookCancelAR(String act,String bookID) {
		super(act);
		this.bookID = bookID;
	}

	@Override
	protected String getParams() {
		StringBuilder rez = new StringBuilder();
		rez.append("<bookId>").append(bookID).append("</bookId>");
		return rez.toString();
	}

	@Override
	protected void parseRParams(String res) {
		Log.v("CANCER REQ",res);
	}

}
