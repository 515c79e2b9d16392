/*
 * Builds the parameter body of a "send2liqpay" API request from a card, destination phone, amount
 * and currency, all kept as strings exactly as passed. getParams emits four XML elements in fixed
 * order; parseRParams reads nothing from the response beyond logging it in debug builds, so the
 * getters only return the inputs.
 */
package ua.renlalix.transfers.request;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.transfers.BuildConfig;

public class LqpaymentAR extends ApiRequestBased {

    private String card;
    private String to_phone;
    private String amt;
    private String ccy;

    public LqpaymentAR(String card, String to_phone, String amt, String ccy) {
        super("send2liqpay");
        this.card = card;
        this.to_phone = to_phone;
        this.amt = amt;
        this.ccy = ccy;
    }

    @Override
    protected String getParams() {
        final StringBuilder sb = new StringBuilder();
        // Example: card "1111", phone "380", amt "5", ccy "UAH" give
        // <card>1111</card><to_phone>380</to_phone><amt>5</amt><ccy>UAH</ccy>.
        sb.append("<card>").append(card).append("</card>");
        sb.append("<to_phone>").append(to_phone).append("</to_phone>");
        sb.append("<amt>").append(amt).append("</amt>");
        sb.append("<ccy>").append(ccy).append("</ccy>");
        // card and phone numbers are only logged in debug builds
        if (BuildConfig.DEBUG) Log.v("LqpaymentAR", "REQ:" + sb.toString());
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        if (BuildConfig.DEBUG) Log.v("LqpaymentAR", "RESP: " + resp);
    }

    public String getCard() {
        return card;
    }

    public String getAmt() {
        return amt;
    }

    public String getTophone() {
        return to_phone;
    }
}
