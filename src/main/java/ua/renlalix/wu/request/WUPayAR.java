/*
 * Sends a pay command carrying only the given reference. The response body is ignored, so the
 * class exposes no result.
 */
package ua.renlalix.wu.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class WUPayAR extends ApiRequestBased {
    private String ref;

    public WUPayAR(String ref) {
        super("wu_pay");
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
    }
}
