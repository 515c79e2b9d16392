/*
 * Payment request that sends an account, an amount and a card to the server as an XML fragment.
 * One constructor takes only a card id. The other also takes an expiry date and a code, and these
 * extra values decide which fields getParams writes. Every value is escaped before it goes into a
 * tag. The response body is not parsed, an OTP is always required, and the request asks for no
 * timeout.
 */
package ua.renlalix.kyivstar.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class KyivstarPayAR extends ApiRequestBased {
    
    private String account;
    private String amt;
    private String card;
    private String cvv;
    private String date;
    
    /**
     * Saved-card form: date and cvv stay null, which makes getParams write only the card tag.
     */
    public KyivstarPayAR(String serv, String amt, String account, String cardId) {
        super(serv);
        this.account = account;
        this.amt = amt;
        this.card = cardId;
    }
    
    /**
     * Full-card form: dateExp and code are later sent as exdate and cvv.
     */
    public KyivstarPayAR(String serv, String amt, String account, String card, String dateExp, String code) {
        super(serv);
        this.account = account;
        this.amt = amt;
        this.card = card;
        this.date = dateExp;
        this.cvv = code;
        
    }
    
    /**
     * The response carries nothing this request reads back, so the body is ignored.
     */
    @Override
    protected void parseRParams(String root) {
        
    }
    
    @Override
    protected String getParams() {
        // Example: account 12345, amt 10, card 7 gives
        // <account>12345</account><amt>10</amt><card>7</card>, plus exdate and cvv in the
        // full-card form.
        StringBuilder rez = new StringBuilder();
        rez.append("<account>").append(escapeXml(account)).append("</account>");
        rez.append("<amt>").append(escapeXml(amt)).append("</amt>");
        // The short form is used only when both date and cvv are null; if either is set, all three
        // card tags are written.
        if (date == null && cvv == null) {
            rez.append("<card>").append(escapeXml(card)).append("</card>");
        } else {
            
            rez.append("<card>").append(escapeXml(card)).append("</card>");
            rez.append("<exdate>").append(escapeXml(date)).append("</exdate>");
            rez.append("<cvv>").append(escapeXml(cvv)).append("</cvv>");
        }
        return rez.toString();
    }
    
    /**
     * Replaces the five XML-special characters with entities so each value stays inside its own
     * tag, e.g. A&B<1 becomes A&amp;B&lt;1. Null is returned unchanged.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // Capacity starts at the input length and grows as entities lengthen the output.
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                case '\'':
                    out.append("&apos;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
    
    @Override
    public boolean getNeedOTP() {
        // Every Kyivstar payment asks for a one-time password before it is sent.
        return true;
    }
    
    @Override
    public boolean needTimeOut() {
        return false;
    }
    
}
