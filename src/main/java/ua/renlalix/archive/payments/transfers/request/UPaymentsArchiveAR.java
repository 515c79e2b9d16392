/*
 * Builds an "upayment_lst" request for a date range and turns the reply into UPayment objects.
 * getParams sends both range ends as dates only. parseRParams reads every payment element's
 * attributes into a payment and appends it to the list that getPayments returns. Because
 * getPayments hands out that same list, it is empty until a reply has been parsed.
 */
package ua.renlalix.archive.payments.transfers.request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.uapay.model.UPayment;

/**
 * Запрос на архив платежей физического лица.
 */
public class UPaymentsArchiveAR extends ApiRequestBased{

    /**
     * Only parseRParams fills this list, and it is never cleared, so a second parse would append
     * to the first.
     */
    private List<UPayment> payments = new ArrayList<UPayment>();
    /**
     * The request format keeps day, month and year, with day and month as two digits; the time of
     * day is dropped.
     */
    private final SimpleDateFormat dateReqFormat = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * The reply format carries seconds plus a fraction field; a date that does not fit it makes
     * parse throw, which fails the whole reply.
     */
    private final SimpleDateFormat dateRespFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

    private Date dateFrom;
    private Date dateTo;

    public UPaymentsArchiveAR(Date dateFrom, Date dateTo) {
        super("upayment_lst");
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();

        // The result looks like "<from>dd.MM.yyyy</from><to>dd.MM.yyyy</to>", with no outer
        // wrapper.
        sb.append("<from>").append(dateReqFormat.format(dateFrom)).append("</from>");
        sb.append("<to>").append(dateReqFormat.format(dateTo)).append("</to>");

        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {

        // Any failure is printed and passed on, so the caller shows an error rather than a partial
        // or empty archive.
        try {
            Document doc = XMLParser.stringToDom(resp);

            // This matches payment elements at any depth, in document order. A reply with none
            // leaves the list empty without an error.
            NodeList cnl = doc.getElementsByTagName("payment");

            for (int i = 0; i < cnl.getLength(); i++) {
                Node n = cnl.item(i);

                UPayment payment = new UPayment();

                // Every attribute is required: a missing one makes getNamedItem return null and
                // throws, and the whole reply fails.
                payment.setDate(dateRespFormat.parse(n.getAttributes().getNamedItem("date").getNodeValue()));
                // The reference, amount and the other values are kept as the raw attribute
                // strings; the date is the only one converted.
                payment.setRef(n.getAttributes().getNamedItem("ref").getNodeValue());
                payment.setCard(n.getAttributes().getNamedItem("a_card").getNodeValue());
                payment.setRecAcc(n.getAttributes().getNamedItem("b_acc").getNodeValue());
                payment.setRecName(n.getAttributes().getNamedItem("b_name").getNodeValue());
                payment.setRecMfo(n.getAttributes().getNamedItem("b_mfo").getNodeValue());
                payment.setRecOkpo(n.getAttributes().getNamedItem("b_okpo").getNodeValue());
                payment.setAmount(n.getAttributes().getNamedItem("amt").getNodeValue());
                payment.setStatus(n.getAttributes().getNamedItem("status").getNodeValue());
                payment.setCcy(n.getAttributes().getNamedItem("ccy").getNodeValue());
                payment.setDetails(n.getAttributes().getNamedItem("details").getNodeValue());
                payment.setType(n.getAttributes().getNamedItem("type").getNodeValue());
                payment.setSource(n.getAttributes().getNamedItem("source").getNodeValue());


                payments.add(payment);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    /**
     * Список платежей физического лица.
     */
    public List<UPayment> getPayments() {
        // The live list is returned, not a copy.
        return payments;
    }
}
