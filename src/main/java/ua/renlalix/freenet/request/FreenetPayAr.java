/*
 * Freenet payment request that sends the account, the amount, a fixed inet service code and the
 * card data as XML elements; it always asks for an OTP and only logs the response.
 */
package ua.renlalix.freenet.request;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;

public class FreenetPayAr extends ApiRequestBased {

    private String type;
    private String amt;
    private String acc;
    private String card;
    private String expdate;
    private String cvv;

    public FreenetPayAr(String action, String type, String amt, String acc, String card, String expdate, String cvv) {
        super(action);
        this.type = type;
        this.amt = amt;
        this.acc = acc;
        this.card = card;
        this.expdate = expdate;
        this.cvv = cvv;
    }

    /**
     * Leaves expdate and cvv null, which makes getParams send the card element on its own.
     */
    public FreenetPayAr(String action, String type, String amt, String acc, String card) {
        super(action);
        this.type = type;
        this.amt = amt;
        this.acc = acc;
        this.card = card;
    }


    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<account>").append(acc).append("</account>");
        sb.append("<amt>").append(amt).append("</amt>");
        sb.append("<service_code>").append("inet").append("</service_code>");
        // Expiry date and CVV are added only when at least one of them is set; with both null, as
        // the five-argument constructor leaves them, only the card element is sent.
        if (expdate == null && cvv == null) {
            sb.append("<card>").append(card).append("</card>");
        } else {
            sb.append("<card>").append(card).append("</card>");
            sb.append("<exdate>").append(expdate).append("</exdate>");
            sb.append("<cvv>").append(cvv).append("</cvv>");
        }

        return sb.toString();
    }

    protected void parseRParams(String resp) {
        Log.v("RESPONCE - ", resp);
    }

    @Override
    public boolean getNeedOTP() {
        return true;
    }

    public boolean needTimeOut() {
        return false;
    }

}
