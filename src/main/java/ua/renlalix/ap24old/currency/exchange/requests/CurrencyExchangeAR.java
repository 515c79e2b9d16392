/*
 * Request for the ce_do_exchange API command, which moves an amount in a given currency from one
 * card to another. The constructor fixes the source and target cards, the amount, the currency and
 * the test flag, and getParams writes them as XML tags. parseRParams fills the reference, names,
 * amounts and commissions from the reply; these stay null until a reply is parsed. Only body
 * sizes, not contents, are logged.
 */
package ua.renlalix.ap24old.currency.exchange.requests;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class CurrencyExchangeAR extends ApiRequestBased {
    private String acard;
    private String amt;
    private String amt_a;
    private String amt_b;
    private String bcard;
    private String ccy;
    private String com_a;
    private String com_b;
    private String fio_a;
    private String fio_b;
    private String ref;
    /**
     * Sent as 1 or 0 in the test tag and also reported through isTest.
     */
    private boolean test;

    @Override // ua.renlalix.iapi.request.ApiRequestBased
    public boolean isTest() {
        return this.test;
    }

    public CurrencyExchangeAR(String fromCard, String toCard, String amt, String ccy, boolean test) {
        super("ce_do_exchange");
        this.acard = fromCard;
        this.bcard = toCard;
        this.amt = amt;
        this.test = test;
        this.ccy = ccy;
    }

    /**
     * Example: cards 1111 and 2222, amt 10.00, ccy USD and test true give
     * <from_card>1111</from_card><to_card>2222</to_card><amt>10.00</amt><ccy>USD</ccy><test>1</test>.
     */
    @Override // ua.renlalix.iapi.request.ApiRequestBased
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<from_card>").append(this.acard).append("</from_card>");
        sb.append("<to_card>").append(this.bcard).append("</to_card>");
        sb.append("<amt>").append(this.amt).append("</amt>");
        sb.append("<ccy>").append(this.ccy).append("</ccy>");
        sb.append("<test>").append(isTest() ? "1" : "0").append("</test>");
        Log.v("ce_do_exchange", "REQ: " + sb.length() + " chars");
        return sb.toString();
    }

    /**
     * Each field is read by its tag name, and the commissions come from comis_a and comis_b. If a
     * lookup throws, the stack trace goes to stderr; fields read before the failure keep their new
     * values and the rest stay as they were.
     */
    @Override // ua.renlalix.iapi.request.ApiRequestBased
    protected void parseRParams(String params) {
        Log.v("ce_do_exchange", "RESP: " + (params == null ? 0 : params.length()) + " chars");
        try {
            this.ref = XMLParser.getTagContent(params, "ref");
            this.fio_a = XMLParser.getTagContent(params, "fio_a");
            this.fio_b = XMLParser.getTagContent(params, "fio_b");
            this.amt_a = XMLParser.getTagContent(params, "amt_a");
            this.amt_b = XMLParser.getTagContent(params, "amt_b");
            this.com_a = XMLParser.getTagContent(params, "comis_a");
            this.com_b = XMLParser.getTagContent(params, "comis_b");
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    public String getAcard() {
        return this.acard;
    }

    public String getBcard() {
        return this.bcard;
    }

    public String getCcy() {
        return this.ccy;
    }

    /**
     * Overrides the base setter, so the currency can be changed after construction; the new value
     * is sent only if it is set before getParams builds the body.
     */
    @Override // ua.renlalix.iapi.request.ApiRequestBased
    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getAmt() {
        return this.amt;
    }

    public String getRef() {
        return this.ref;
    }

    public String getFio_a() {
        return this.fio_a;
    }

    public String getFio_b() {
        return this.fio_b;
    }

    public String getAmt_a() {
        return this.amt_a;
    }

    public String getAmt_b() {
        return this.amt_b;
    }

    public String getCom_a() {
        return this.com_a;
    }

    public String getCom_b() {
        return this.com_b;
    }
}
