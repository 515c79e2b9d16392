/*
 * Builds the XML parameter body for a payment request, using the constructor's link both as the
 * base class argument and as a switch for tag names. One constructor also takes card expiry and
 * CVV, the other does not, and getParams checks which fields were set to decide the tags written.
 */
package ua.renlalix.peoplenet.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class PeoplenetPayAR extends ApiRequestBased {

    private String amt, link;
    private String account;
    private String card;
    private String month;
    private String year;
    private String cvv;
    private String date;
    private String contract_number;

    public  PeoplenetPayAR(String link, String amt, String account, String card, String month, String year, String cvv) {
        super(link);
        this.link = link;
        this.amt = amt;
        this.account = account;
        this.card = card;
        this.month = month;
        this.year = year;
        this.cvv = cvv;
        // Expiry is the plain concatenation of month and year, so month "07" and year "25" give
        // "0725".
        this.date = this.month+this.year;
        // Any account not starting with "+38092" gets a "#" prefix, so "12345" becomes "#12345";
        // the short constructor repeats this rule.
        if (!this.account.startsWith("+38092"))
            this.account = "#"+this.account;
    }

    public PeoplenetPayAR(String link, String amt, String account, String card) {
        super(link);
        this.link = link;
        this.amt = amt;
        this.account = account;
        this.card = card;
        if (!this.account.startsWith("+38092"))
            this.account = "#"+this.account;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();

        sb.append("<amt>").append(escapeXml(this.amt)).append("</amt>");
        // The link "o_send2phone" selects the tags phone and card, and any other link uses
        // to_phone and from_card.
        if(link.equals("o_send2phone"))
            sb.append("<phone>").append(escapeXml(this.account)).append("</phone>");
        else
            sb.append("<to_phone>").append(escapeXml(this.account)).append("</to_phone>");

        // Only the short constructor leaves date and cvv both null, giving just the card tag; the
        // full constructor always sets date, so expd and cvv follow.
        if ((this.date == null) && (this.cvv == null)) {
            if(link.equals("o_send2phone"))
                sb.append("<card>").append(escapeXml(this.card)).append("</card>");
            else
                sb.append("<from_card>").append(escapeXml(this.card)).append("</from_card>");
        } else {
            if(link.equals("o_send2phone"))
                sb.append("<card>").append(escapeXml(this.card)).append("</card>");
            else
                sb.append("<from_card>").append(escapeXml(this.card)).append("</from_card>");
            sb.append("<expd>").append(escapeXml(this.date)).append("</expd>");
            sb.append("<cvv>").append(escapeXml(this.cvv)).append("</cvv>");
        }
        return sb.toString();
    }

    private static String escapeXml(String s) {
        if (s == null)
            return null;
        // Ampersands are replaced first so the entities added by later replacements are not
        // escaped again, and "<" becomes "&lt;" rather than "&amp;lt;".
        return s.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    @Override
    protected void parseRParams(String paramsStr) {
    }

    @Override
    public boolean getNeedOTP() {
        // Both constructor forms report an OTP as needed.
        return true;
    }

    @Override
    public boolean needTimeOut() {
        return false;
    }
}
