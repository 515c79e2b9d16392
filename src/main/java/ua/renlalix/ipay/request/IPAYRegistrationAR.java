/*
 * Builds the parameter body of the request named "ipay_reg", which is passed to the base class,
 * from four strings given at construction. The body is the four values wrapped as XML-style
 * elements in a fixed order. The response body is ignored.
 */
package ua.renlalix.ipay.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class IPAYRegistrationAR extends ApiRequestBased {

    private String type;
    private String num;
    private String actCode;
    private String email;

    /**
     * The constructor takes email before actCode, but getParams emits act_code last, so callers
     * must match this argument order.
     */
    public IPAYRegistrationAR(String type, String num, String email, String actCode) {
        super("ipay_reg");
        this.type = type;
        this.num = num;
        this.actCode = actCode;
        this.email = email;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<num_type>").append(type).append("</num_type>");
        sb.append("<num>").append(num).append("</num>");
        sb.append("<email>").append(email).append("</email>");
        sb.append("<act_code>").append(actCode).append("</act_code>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {
    }
}
