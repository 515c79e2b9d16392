/*
 * Builds a request from a sender-filled WUTransfer and writes the response figures back into that
 * same object. getParams serialises the transfer's fields as escaped elements in a fixed order.
 * parseRParams reads nine attributes of the first result element into the transfer, which
 * getResult returns. Because the caller's object is updated in place, anyone holding it sees the
 * reference, recipient name and amounts once a response is parsed.
 */
package ua.renlalix.wu.request;

import org.w3c.dom.Node;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.wu.model.WUTransfer;

public class WUSendPrpAR extends ApiRequestBased {
    private WUTransfer transfer;

    public WUSendPrpAR(WUTransfer transfer) {
        super("wu_send_prp");
        this.transfer = transfer;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        // A null field appears as the text null, because escapeXml passes null through and
        // StringBuilder.append writes it as null. Fields that WUTransfer initialises to empty
        // strings send empty elements instead, as does the message, whose getter maps null to
        // empty.
        sb.append("<ori_ccy>").append(escapeXml(transfer.getOriCcy())).append("</ori_ccy>");
        sb.append("<dest_ccy>").append(escapeXml(transfer.getCcy())).append("</dest_ccy>");
        sb.append("<amt>").append(escapeXml(transfer.getAmt())).append("</amt>");
        sb.append("<card>").append(escapeXml(transfer.getACard())).append("</card>");
        sb.append("<rec_name_type>").append(escapeXml(transfer.getRecFioType())).append("</rec_name_type>");
        sb.append("<rec_first_name>").append(escapeXml(transfer.getRecFirstName())).append("</rec_first_name>");
        sb.append("<rec_last_name>").append(escapeXml(transfer.getRecLastName())).append("</rec_last_name>");
        sb.append("<rec_mat_name>").append(escapeXml(transfer.getRecMName())).append("</rec_mat_name>");
        sb.append("<rec_country>").append(escapeXml(transfer.getRecCountryId())).append("</rec_country>");
        sb.append("<rec_state>").append(escapeXml(transfer.getRecRegion())).append("</rec_state>");
        sb.append("<rec_city>").append(escapeXml(transfer.getRecCity())).append("</rec_city>");
        sb.append("<rec_phone>").append(escapeXml(transfer.getRecPhone())).append("</rec_phone>");
        sb.append("<msg>").append(escapeXml(transfer.getMessage())).append("</msg>");
        // The two flags are appended unescaped as true or false, which contain no characters that
        // need escaping.
        sb.append("<noncommerce>").append(transfer.isChkInv()).append("</noncommerce>");
        sb.append("<wterms>").append(transfer.isChkTerms()).append("</wterms>");
        // Unlike the other fields, the test question and answer are optional: when null, their
        // elements are left out rather than sent as null. An empty string still produces an empty
        // element.
        if (transfer.getTestQuestion() != null) {
            sb.append("<test_question>").append(escapeXml(transfer.getTestQuestion())).append("</test_question>");
        }
        if (transfer.getTestAnswer() != null) {
            sb.append("<test_answer>").append(escapeXml(transfer.getTestAnswer())).append("</test_answer>");
        }
        return sb.toString();
    }

    /**
     * Same five-entity escaping as in WUSearchAR, e.g. "<" becomes "&lt;". Null passes through
     * unchanged.
     */
    private static String escapeXml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        try {
            // item(0) is null if the response has no result element, so the next line throws and
            // the transfer keeps its earlier values.
            Node n = XMLParser.stringToDom(resp).getElementsByTagName("result").item(0);

            // Setters run in this order and each attribute is required. If one is missing, the
            // exception stops the sequence, leaving the transfer partly updated with only the
            // values set before it.
            transfer.setRef(n.getAttributes().getNamedItem("ref").getNodeValue());
            transfer.setRecFullName(n.getAttributes().getNamedItem("recipient").getNodeValue());
            transfer.setCharges(n.getAttributes().getNamedItem("charges").getNodeValue());
            transfer.setCurrentFX(n.getAttributes().getNamedItem("currentFX").getNodeValue());
            transfer.setExpPayout(n.getAttributes().getNamedItem("expectedPayout").getNodeValue());
            transfer.setGross(n.getAttributes().getNamedItem("gross").getNodeValue());
            transfer.setMsgTolls(n.getAttributes().getNamedItem("messageTolls").getNodeValue());
            transfer.setPlusCharges(n.getAttributes().getNamedItem("plusCharges").getNodeValue());
            transfer.setPrincipal(n.getAttributes().getNamedItem("principal").getNodeValue());

        } catch (Exception ex) {
            // Errors are only printed and not rethrown, so the transfer may hold no new values, or
            // only some of them.
            ex.printStackTrace(System.err);
        }
    }

    public WUTransfer getResult() {
        return transfer;
    }
}
