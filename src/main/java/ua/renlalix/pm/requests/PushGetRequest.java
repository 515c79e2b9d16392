/*
 * Requests an invoice by id under an action chosen by the caller. Only the id is sent, and the
 * reply is only logged under the "INVOICE GET RESP" tag.
 */
package ua.renlalix.pm.requests;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;

public class PushGetRequest extends ApiRequestBased {

	public String invoice_id;
	public String amount;
	public String card;
	public String details;
	
	/**
	 * amount and details are kept in public fields for callers, while card is not set by this
	 * constructor.
	 */
	public PushGetRequest(String act, String invoiceId, String amount, String details){
		super(act);
		this.invoice_id = invoiceId;
		this.amount = amount;
		this.details = details;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<id>").append(invoice_id).append("</id>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("INVOICE GET RESP", resp);
	}

	// OTP для этого запроса не нужен
	@Override
	public boolean getNeedOTP() {
		return false;
	}
	
}
