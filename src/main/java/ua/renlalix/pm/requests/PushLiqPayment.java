/*
 * Builds the "invoice_pay" request that pays an invoice, sending sender card, receiver, amount,
 * currency and invoice id as given. The reply is only logged.
 */
package ua.renlalix.pm.requests;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;

public class PushLiqPayment extends ApiRequestBased {

	private String acard;
	private String bcard;
	private String amt;
	private String ccy;
	private String id;
	
	/**
	 * acard is sent as sender_card and bcard as receiver.
	 */
	public PushLiqPayment(String acard, String bcard, String amt, String ccy, String id){
		super("invoice_pay");
		this.acard = acard;
		this.bcard = bcard;
		this.amt = amt;
		this.ccy = ccy;
		this.id = id;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<sender_card>").append(acard).append("</sender_card>");
		sb.append("<receiver>").append(bcard).append("</receiver>");
		sb.append("<amount>").append(amt).append("</amount>");
		sb.append("<currency>").append(ccy).append("</currency>");
		sb.append("<invoice_id>").append(id).append("</invoice_id>");
		return sb.toString();
	}
	
	@Override
	protected void parseRParams(String resp) {
		Log.v("RESP", resp);
	}

}
