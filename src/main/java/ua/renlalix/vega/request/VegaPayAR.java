/*
 * Builds the XML parameter body for a card payment request whose service name the caller passes to
 * the base class. The two constructors differ only in whether an expiry date and CVV are stored,
 * and getParams turns the stored strings into escaped elements in a fixed order: account, type,
 * amt, card, then optionally exdate and cvv.
 */
package ua.renlalix.vega.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class VegaPayAR extends ApiRequestBased {
    private String type, account, amt, card, date, cvv;

    /**
     * Leaves date and cvv null, so getParams takes its first branch and sends no exdate or cvv
     * elements.
     */
    public VegaPayAR(String serv, String argType, String argAmt, String argAcc, String argCard) {
        super(serv);
        type = argType;
        account = argAcc;
        amt = argAmt;
        card = argCard;
    }

    public VegaPayAR(String serv, String argType, String argAmt, String argAcc, String argCard, String argExDate, String argCvv) {
        super(serv);
        type = argType;
        account = argAcc;
        amt = argAmt;
        card = argCard;

        date = argExDate;
        cvv = argCvv;
    }

    @Override
    protected String getParams() {
        StringBuilder b = new StringBuilder();
        // Each value is escaped, so an account "A&B" is written as <account>A&amp;B</account>.
        b.append("<account>").append(escapeXml(account)).append("</account>");
        b.append("<type>").append(escapeXml(type)).append("</type>");
        b.append("<amt>").append(escapeXml(amt)).append("</amt>");
        // Both branches write the card element; the second also adds exdate and cvv when either of
        // them was set.
        if ( date == null && cvv == null ) {
            b.append("<card>").append(escapeXml(card)).append("</card>");
        } else {
            b.append("<card>").append(escapeXml(card)).append("</card>");
            b.append("<exdate>").append(escapeXml(date)).append("</exdate>");
            b.append("<cvv>").append(escapeXml(cvv)).append("</cvv>");
        }
        return b.toString();
    }

    private static String escapeXml(String s) {
        if (s == null) {
            return null;
        }
        // "&" is replaced first so entities made by later replacements are not escaped again: "<"
        // becomes "&lt;", not "&amp;lt;".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override
    protected void parseRParams(String argNewSession) {}

    public boolean getNeedOTP() {
        return true;
    }

    @Override
    public boolean needTimeOut() {
        return false;
    }

}
