/*
 * Sends a request carrying only the given reference and keeps the mtcn tag content that
 * XMLParser.getTagContent extracts from the response. getMtcn returns null until a response has
 * been parsed.
 */
package ua.renlalix.wu.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class WUSendCmtAR extends ApiRequestBased {
    private String mtcn;
    private String ref;

    public WUSendCmtAR(String ref) {
        super("wu_send_cmt");
        this.ref = ref;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ref>").append(ref).append("</ref>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        mtcn = XMLParser.getTagContent(resp, "mtcn");
    }

    public String getMtcn() {
        return mtcn;
    }
}
