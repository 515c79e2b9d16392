/*
 * Builds the payment request body. The constructors store the account, amount and card data, and
 * immediately convert two selector indexes into the server's city number and service name.
 * getParams later writes all of these out as XML elements. The request always asks for an OTP and
 * turns off the timeout.
 */
package ua.renlalix.volya.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class VolyaPayAR extends ApiRequestBased{

    private String account;
    private String amt;
    /**
     * After construction this holds the converted city number, not the raw index.
     */
    int city_code;
    int service_code;
    private String service;
    private String date;
    private String cvv;
    private String card;

    public VolyaPayAR(String serv,
                      String amt,
                      String account,
                      String card,
                      String date,
                      String cvv,
                      int city_code,
                      int service_code){
        super(serv);
        this.account = account;
        this.amt=amt;
        this.card = card;
        this.date = date;
        this.cvv = cvv;
        this.city_code = city_code;
        // The conversion runs once, in the constructor, so calling it again would shift the code a
        // second time.
        ConvertCityCode();
        this.service_code = service_code;
        ConvertServiceCode();
    }

    /**
     * Card-only variant: date and cvv stay null, so getParams writes only the card element.
     */
    public VolyaPayAR(String serv,
                      String amt,
                      String account,
                      String card,
                      int city_code,
                      int service_code){
        super(serv);
        this.account = account;
        this.amt=amt;
        this.card = card;
        this.city_code = city_code;
        ConvertCityCode();
        this.service_code = service_code;
        ConvertServiceCode();
    }

    // maps the selected city index to the server's city code (code 10 is skipped)
    private void ConvertCityCode()
    {
        // Index 0 becomes 1 and 8 becomes 9; index 9 becomes 10, passes the check and ends at 11.
        city_code++;
        if( city_code > 9 )
            city_code++;
    }

    private void ConvertServiceCode()
    {
        // Any index outside 0 to 3 leaves service null, and getParams then appends it as the text
        // "null".
        switch(service_code){
            case 0:
                this.service = "volya_analog";
                break;
            case 1:
                this.service = "volya_digital";
                break;
            case 2:
                this.service = "volya_internet";
                break;
            case 3:
                this.service = "volya_tvint";
                break;
        }
    }

    /**
     * Escapes the five XML special characters so entered values cannot break the element
     * structure; "a<b" becomes "a&lt;b". Null input returns null, which append writes as "null".
     */
    private static String xmlText(String value) {
        if (value == null)
            return null;
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<account>").append(xmlText(account)).append("</account>");
        sb.append("<amt>").append(xmlText(amt)).append("</amt>");
        // service and city_code are written exactly as the conversions produced them, without
        // going through xmlText.
        sb.append("<service_code>").append(service).append("</service_code>");
        sb.append("<city_code>").append(city_code).append("</city_code>");
        // The expiry and CVV elements are added when either of them is set; both branches write
        // the card element first.
        if ((this.date == null) && (this.cvv == null)) {
            sb.append("<card>").append(xmlText(card)).append("</card>");
        } else {
            sb.append("<card>").append(xmlText(card)).append("</card>");
            sb.append("<exdate>").append(xmlText(date)).append("</exdate>");
            sb.append("<cvv>").append(xmlText(cvv)).append("</cvv>");
        }
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {

    }

    @Override
    public boolean getNeedOTP() {
        // Every payment built by this class needs a one-time password.
        return true;
    }

    @Override
    public boolean needTimeOut() {
        return false;
    }
}
