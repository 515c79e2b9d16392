/*
 * Triolan payment request built on ApiRequestBased: the constructor stores the account, amount,
 * service code and card details, getParams writes them as XML elements, and the request asks for
 * an OTP and no timeout.
 */
package ua.renlalix.triolan.request;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;

public class TriolanPayAr extends ApiRequestBased
{

	private String type;
	private String amt;
	private String acc;
	private String card;
	private String expdate;
	private String cvv;	

	public TriolanPayAr(String method, String type, String amt, String acc,
			String card, String expdate, String cvv) {
		super(method);
		this.type = type;
		this.amt = amt;
		this.acc = acc;
		this.card = card;
		this.expdate = expdate;
		this.cvv = cvv;
	}

	/**
	 * Card-only form: expdate and cvv stay null, so getParams writes just the card element.
	 */
	public TriolanPayAr(String method, String type, String amt, String acc, String card) {
		super(method);
		this.type = type;
		this.amt = amt;
		this.acc = acc;
		this.card = card;
	}	
	
	@Override
	protected String getParams() {
	
		StringBuilder sb = new StringBuilder();
		sb.append("<account>").append(acc).append("</account>");
		sb.append("<amt>").append(amt).append("</amt>");
		sb.append("<service_code>").append(type).append("</service_code>");
		// Both expdate and cvv being null selects the card-only body; if either one is set, all
		// three card elements are written, and StringBuilder writes the text "null" for whichever
		// is missing.
		if (expdate == null && cvv == null) {
			sb.append("<card>").append(card).append("</card>");
		} else {
			sb.append("<card>").append(card).append("</card>");
			sb.append("<exdate>").append(expdate).append("</exdate>");
			sb.append("<cvv>").append(cvv).append("</cvv>");
		}
		return sb.toString();
	}

	/**
	 * The response is only logged at verbose level; no fields are parsed from it.
	 */
	@Override
	protected void parseRParams(String response) {
	
		Log.v("RESPONCE - ", response);

	}
	
	@Override
	public boolean getNeedOTP() {
		return true;
	}

	@Override
	public boolean needTimeOut() {
		return false;
	}	

}
