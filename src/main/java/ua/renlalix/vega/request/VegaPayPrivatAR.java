/*
 * Builds the request for the fixed service "pay_viasat24", sending bill, amount and card as
 * escaped XML elements in that order.
 */
package ua.renlalix.vega.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class VegaPayPrivatAR extends ApiRequestBased {
    private String bill, card, amt;

    public VegaPayPrivatAR(String argAmt, String argAcc, String argCard, int payType) {
        // Unlike VegaPayAR, the service name is fixed here rather than passed in by the caller.
        super("pay_viasat24");
        bill = argAcc;
        amt  = argAmt;
        card = argCard;
    }

    @Override
    protected String getParams() {
        StringBuilder b = new StringBuilder();
        // The account argument is sent under the bill element name.
        b.append("<bill>").append(escapeXml(bill)).append("</bill>");
        b.append("<amt>").append(escapeXml(amt)).append("</amt>");
        b.append("<card>").append(escapeXml(card)).append("</card>");
        return b.toString();
    }

    /**
     * Uses the same escaping as VegaPayAR, with "&" replaced before the other characters.
     */
    private static String escapeXml(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override
    protected void parseRParams(String argNewSession) {}

    public boolean getNeedOTP() {
        return true;
    }

}
