/*
 * Fetches the list of transfers between two dates. The constructor fixes the date range, and
 * getParams renders both dates as dd.MM.yyyy elements. parseRParams turns each transfer element of
 * the response into a new WUTransfer and appends it to the list that getWUArchive returns. The
 * list is created once and only ever appended to, so it is empty until a response is parsed and
 * would grow again if parseRParams ran twice.
 */
package ua.renlalix.wu.request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.wu.model.WUTransfer;

public class WUArchiveAR extends ApiRequestBased {
    private static final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
    private List<WUTransfer> transfers;
    private Date startDate;
    private Date endDate;

    public WUArchiveAR(Date startDate, Date endDate) {
        super("wu_arch");
        transfers = new ArrayList<WUTransfer>();
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        // Both dates must be non-null, since SimpleDateFormat.format throws on null. The pattern
        // pads day and month to two digits, writes a four-digit year, and separates them with
        // dots.
        sb.append("<start_date>").append(format.format(this.startDate)).append("</start_date>");
        sb.append("<end_date>").append(format.format(this.endDate)).append("</end_date>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        try {
            // getElementsByTagName matches transfer elements at any depth, in document order. A
            // response without any leaves the list empty.
            NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("transfer");
            for (int i = 0; i < cnl.getLength(); i++) {
                Node n = cnl.item(i);
                WUTransfer transfer = new WUTransfer();
                // Every one of these fifteen attributes is required. If one is missing,
                // getNamedItem returns null and the getNodeValue call throws, which ends the loop
                // in the catch below. Transfers added before it are kept and the current one is
                // dropped.
                transfer.setMTCN(n.getAttributes().getNamedItem("mtcn").getNodeValue());
                transfer.setSenFullName(n.getAttributes().getNamedItem("sender").getNodeValue());
                transfer.setRecFullName(n.getAttributes().getNamedItem("recipient").getNodeValue());
                transfer.setPrincipal(n.getAttributes().getNamedItem("principal").getNodeValue());
                transfer.setExpPayout(n.getAttributes().getNamedItem("expectedPayout").getNodeValue());
                transfer.setDate(n.getAttributes().getNamedItem("date").getNodeValue());
                transfer.setType(n.getAttributes().getNamedItem("type").getNodeValue());
                transfer.setRef(n.getAttributes().getNamedItem("ref").getNodeValue());
                transfer.setRecCountryId(n.getAttributes().getNamedItem("rec_country").getNodeValue());
                transfer.setSenCountryId(n.getAttributes().getNamedItem("sen_country").getNodeValue());
                transfer.setCurrentFX(n.getAttributes().getNamedItem("currentFX").getNodeValue());
                transfer.setCharges(n.getAttributes().getNamedItem("charges").getNodeValue());
                transfer.setGross(n.getAttributes().getNamedItem("gross").getNodeValue());
                transfer.setACard(n.getAttributes().getNamedItem("card").getNodeValue());
                transfer.setMessage(n.getAttributes().getNamedItem("msg").getNodeValue());
                transfers.add(transfer);
            }
        } catch (Exception ex) {
            // Failures, including a response that is not well-formed XML, are only printed. The
            // caller sees a shorter or empty list, not an exception.
            ex.printStackTrace();
        }
    }

    /**
     * Returns the list field itself, so changes made by the caller affect this request's result.
     */
    public List<WUTransfer> getWUArchive() {
        return transfers;
    }
}
