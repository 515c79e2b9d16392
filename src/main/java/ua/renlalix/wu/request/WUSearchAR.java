/*
 * Looks up a single transfer from five search values. getParams escapes each value and wraps it in
 * its element. parseRParams copies eight attributes of the first transfer element in the response
 * into the WUTransfer created by the constructor, which getTransfer returns. That object exists
 * from the start, so getTransfer never returns null, but its fields stay null when no response has
 * been parsed or parsing fails.
 */
package ua.renlalix.wu.request;

import org.w3c.dom.NamedNodeMap;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.wu.model.WUTransfer;

public class WUSearchAR extends ApiRequestBased {
    private WUTransfer transfer;
    private String mtcn;
    private String country;
    private String amt;
    private String ccy;
    private String card;

    public WUSearchAR(String mtcn, String country, String amt, String ccy, String card) {
        super("wu_search");
        this.transfer = new WUTransfer();
        this.mtcn = mtcn;
        this.country = country;
        this.amt = amt;
        this.ccy = ccy;
        this.card = card;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        // Escaping keeps special characters from breaking the request XML: A&B <1> is sent as
        // A&amp;B &lt;1&gt;. A null value still reaches append and is written as the text null.
        sb.append("<mtcn>").append(escapeXml(mtcn)).append("</mtcn>");
        sb.append("<ccy>").append(escapeXml(ccy)).append("</ccy>");
        sb.append("<sender_country>").append(escapeXml(country)).append("</sender_country>");
        sb.append("<amt>").append(escapeXml(amt)).append("</amt>");
        sb.append("<card>").append(escapeXml(card)).append("</card>");
        return sb.toString();
    }

    /**
     * Replaces the five XML special characters with entities, e.g. a&b becomes a&amp;b. Null is
     * returned as is.
     */
    private static String escapeXml(String s) {
        if (s == null) {
            return null;
        }
        // The initial capacity is only a hint. Each entity adds up to five characters, and the
        // builder grows as needed.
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
            // item(0) is null when the response has no transfer element, so the getAttributes call
            // throws and the catch below leaves the transfer untouched.
            NamedNodeMap attrs = XMLParser.stringToDom(resp)
                    .getElementsByTagName("transfer")
                    .item(0)
                    .getAttributes();
            // Attributes are copied in this order and each is required. A missing one stops the
            // copy there: fields set before it keep their new values and later ones stay as they
            // were.
            transfer.setMTCN(attrs.getNamedItem("mtcn").getNodeValue());
            transfer.setSenFullName(attrs.getNamedItem("sender").getNodeValue());
            transfer.setRecFullName(attrs.getNamedItem("recipient").getNodeValue());
            transfer.setAmt(attrs.getNamedItem("amount").getNodeValue());
            transfer.setDate(attrs.getNamedItem("send_date").getNodeValue());
            transfer.setRef(attrs.getNamedItem("ref").getNodeValue());
            transfer.setACard(attrs.getNamedItem("to_card").getNodeValue());
            transfer.setMessage(attrs.getNamedItem("msg").getNodeValue());
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public WUTransfer getTransfer() {
        return transfer;
    }
}
