/*
 * Describes the request named "ipay", which sends an empty parameter body. On a response, four
 * ipay_ tag contents are copied into a map that callers read through getResult.
 */
package ua.renlalix.ipay.request;

import java.util.HashMap;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class IPAYSessionAR extends ApiRequestBased {

    /**
     * Keyed by the tag names and empty until a response is parsed. getResult hands out this same
     * instance, so later parses show through an earlier reference.
     */
    private HashMap<String, Object> result = new HashMap<String, Object>();


    public IPAYSessionAR() {
        super("ipay");
    }

    @Override
    protected String getParams() {
        return "";
    }

    @Override
    protected void parseRParams(String resp) {
        result.put("ipay_status", XMLParser.getTagContent(resp, "ipay_status"));
        result.put("ipay_active", XMLParser.getTagContent(resp, "ipay_active"));
        result.put("ipay_session", XMLParser.getTagContent(resp, "ipay_session"));
        result.put("ipay_otpneed", XMLParser.getTagContent(resp, "ipay_otpneed"));
    }

    public HashMap<String, Object> getResult() {
        return result;
    }
}
