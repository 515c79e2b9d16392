/*
 * Sends a request whose only parameter is a bookId element carrying the given booking ID; the
 * response is logged verbatim under the Void ticket tag, nothing is parsed.
 */
package ua.renlalix.ka.requests;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;

public class VoidTicketAR extends ApiRequestBased {
	private String bookID;

	
	 
	
	public VoidTicketAR(String act,String bookID) {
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
		Log.v("Void ticket",res);
	}

}
