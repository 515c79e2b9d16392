/*
 * Builds the parameters of a Datagroup payment as XML-like elements for account, amount, service
 * code and card, adding expiry and CVV when either is set; the request requires OTP and no
 * timeout, and the response is only logged.
 */
package ua.renlalix.datagroup.request;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;

public class DatagroupPayAr extends ApiRequestBased{

	
	private String type;
	private String amt;
	private String acc;
	private String card;
	private String expdate;
	private String cvv;
	
	public DatagroupPayAr(String action,String type,String amt,String acc,String card,String expdate,String cvv) {
		super(action);
		this.type = type;
		this.amt = amt;
		this.acc = acc;
		this.card = card;
		this.expdate = expdate;
		this.cvv = cvv;
	}
	 /**
	  * This constructor leaves expdate and cvv null, so getParams writes only the card element
	  * after the common fields.
	  */
	 public DatagroupPayAr(String action, String type, String amt, String acc, String card) {
		 super(action);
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
		
		
		// If exactly one of expdate and cvv is null, the else branch still runs and StringBuilder
		// appends that value as the text "null".
		if(expdate ==null && cvv ==null){
			sb.append("<card>").append(card).append("</card>");	
			
		}else{
			sb.append("<card>").append(card).append("</card>");
			sb.append("<exdate>").append(expdate).append("</exdate>");
			
			sb.append("<cvv>").append(cvv).append("</cvv>");
		
		}

		return sb.toString();
	}
	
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
