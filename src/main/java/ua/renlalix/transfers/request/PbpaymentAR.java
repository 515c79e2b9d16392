/*
 * Models a "pbpayment" card-to-card request that, unlike OppaymentAR, also carries an id and never
 * logs. The constructor stores the inputs, passes amount and currency through setAmt and setCcy,
 * and sets the RegularManager singleton active and in a pay operation; getParams renders six XML
 * elements, and parseRParams fills ref, names, amounts and commissions from the reply.
 */
package ua.renlalix.transfers.request;

import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class PbpaymentAR extends ApiRequestBased {

    private String acard;
    private String bcard;
    private String ccy;
    private String amt;
    private boolean test;

    private String amt_a;
    private String amt_b;
    private String com_a;
    private String com_b;
    private String fio_a;
    private String fio_b;
    private String ref;
    private String id;

    public PbpaymentAR(String acard, String bcard, String amt, String ccy, boolean isTest,
                       String id) {
        super("pbpayment");
        this.acard = acard;
        this.bcard = bcard;
        this.amt = amt;
        this.ccy = ccy;
        this.test = isTest;
        this.id = id;
        // Unlike OppaymentAR, setCcy is not overridden here, so both values go to the
        // ApiRequestBased setters.
        setAmt(amt);
        setCcy(ccy);
        RegularManager.getInstance().setActive(true);
        RegularManager.getInstance().setPayOperation(true);
    }

    @Override
    protected String getParams() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<from_card>").append(acard).append("</from_card>");
        sb.append("<to_card>").append(bcard).append("</to_card>");
        sb.append("<amt>").append(amt).append("</amt>");
        sb.append("<ccy>").append(ccy).append("</ccy>");
        sb.append("<test>").append(isTest() ? "1" : "0").append("</test>");
        // The id element comes last, after test; with test true and id "7" the tail is
        // <test>1</test><id>7</id>.
        sb.append("<id>").append(id).append("</id>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        // comis_a and comis_b fill com_a and com_b; a thrown lookup is only printed, leaving that
        // field and every later one unchanged.
        try {
            ref = XMLParser.getTagContent(resp, "ref");
            fio_a = XMLParser.getTagContent(resp, "fio_a");
            fio_b = XMLParser.getTagContent(resp, "fio_b");
            amt_a = XMLParser.getTagContent(resp, "amt_a");
            amt_b = XMLParser.getTagContent(resp, "amt_b");
            com_a = XMLParser.getTagContent(resp, "comis_a");
            com_b = XMLParser.getTagContent(resp, "comis_b");
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    @Override
    public boolean isTest() {
        // Returns the flag given to the constructor, which getParams sends as 1 or 0.
        return test;
    }

    public String getAcard() {
        return acard;
    }

    public String getAmt() {
        return amt;

    }

    public String getAmt_a() {
        return amt_a;
    }

    public String getAmt_b() {
        return amt_b;
    }

    public String getBcard() {
        return bcard;
    }

    public String getCom_a() {
        return com_a;
    }

    public String getCom_b() {
        return com_b;
    }

    public String getFio_a() {
        return fio_a;
    }

    public String getFio_b() {
        return fio_b;
    }

    public String getRef() {
        return ref;
    }
}
