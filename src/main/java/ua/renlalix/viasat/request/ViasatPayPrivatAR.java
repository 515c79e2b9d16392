/*
 * Builds a pay_viasat24 request body of bill, amount and card, in that order and each
 * HTML-encoded. The request requires OTP confirmation and ignores the response body.
 */
package ua.renlalix.viasat.request;

import android.text.TextUtils;

import ua.renlalix.iapi.request.ApiRequestBased;

public class ViasatPayPrivatAR extends ApiRequestBased {

    private String card;
    private String bill;
    private String amt;

    public ViasatPayPrivatAR(String amt ,String bill, String card , int needLevel) {
        super("pay_viasat24");
        this.bill = bill;
        this.amt = amt;
        this.card=card;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<bill>").append(escape(bill)).append("</bill>");
        sb.append("<amt>").append(escape(amt)).append("</amt>");
        // Unlike ViasatPayAR, this body never carries expiry date or CVV tags.
        sb.append("<card>").append(escape(card)).append("</card>");
        return sb.toString();
    }

    private static String escape(String value) {
        // HTML encoding keeps markup out of the body. For example, "1<2" is sent as "1&lt;2".
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    protected void parseRParams(String resp) {}
    
    @Override
    public boolean getNeedOTP() {
        return true;
    }

}
