/*
 * Request to the rest_freenet action that sends an account number and keeps the content of the
 * rest tag from the response.
 */
package ua.renlalix.freenet.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class FreenetCheckAr extends ApiRequestBased {

    private String bill;
    private String rest;

    public FreenetCheckAr(String bill) {
        super("rest_freenet");
        this.bill = bill;
    }

    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<account>").append(bill).append("</account>");
        return sb.toString();
    }

    /**
     * A parsing failure is only printed, which leaves rest null, and getViasatRest then returns
     * null.
     */
    protected void parseRParams(String resp) {
        try {
            this.rest = XMLParser.getTagContent(resp, "rest");
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public String getViasatRest() {
        return rest;
    }

    public boolean needTimeOut() {
        return false;
    }

}
