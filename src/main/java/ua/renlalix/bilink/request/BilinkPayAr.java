/*
 * A request that pays an account from a card. The constructors store the payment fields, getParams
 * joins them into an XML fragment, and the response is only written to the verbose log.
 */
package ua.renlalix.bilink.request;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;

public class BilinkPayAr extends ApiRequestBased {
	
    private String amt;
    private String acc;
    private String type;
    private String card;
    private String expdate;
    private String cvv;

    
    /**
     * The seven-argument form adds expiry date and CVV; the five-argument form leaves both null,
     * which changes getParams' output.
     */
    public BilinkPayAr(String action, String type, String amount, String field, String card, String expdate, String cvv) {
        super(action);
        this.type = type;
        amt = amount;
        this.acc = field;
        this.card = card;
        this.expdate = expdate;
        this.cvv = cvv;
    }
	
    public BilinkPayAr(String action, String type, String amount, String field, String card) {
        super(action);
        this.type = type;
        amt = amount;
        this.acc = field;
        this.card = card;
    }
    
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
        // Values are appended as given, with no escaping, and service_code is always inet.
        sb.append("<account>").append(acc).append("</account>"); 
        sb.append("<amt>").append(amt).append("</amt>"); 
        sb.append("<service_code>").append("inet").append("</service_code>"); 
        // Both fields null drops the expiry and CVV elements. If only one is null, StringBuilder
        // appends the text "null" for it. Example: acc 123, amt 50, five-argument form gives
        // <account>123</account><amt>50</amt><service_code>inet</service_code><card>…</card>.
        if(expdate==null && cvv==null)
        {
		    sb.append("<card>").append(card).append("</card>"); 
        } else {
		    sb.append("<card>").append(card).append("</card>"); 
		    sb.append("<exdate>").append(expdate).append("</exdate>"); 
		    sb.append("<cvv>").append(cvv).append("</cvv>"); 
        }
        return sb.toString();  
	}
	
	
	@Override
	protected void parseRParams(String resp) {
		Log.v("RESPONCE - ", resp);
		
	}

	@Override
	public boolean getNeedOTP() {        return true;
	}
	
	 @Override
	   	public boolean needTimeOut() {
	   		return false;
	   	}	

}
