/*
 * Sends a fixed flightCode element and ignores the reply, since parseRParams is empty. getNeedOTP
 * reports that no OTP is needed.
 */
package ua.renlalix.ka.requests;

import ua.renlalix.iapi.request.ApiRequestBased;

public class GetAirplaneAR extends ApiRequestBased {

    public GetAirplaneAR(String act) {
        super(act);

    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<flightCode>").append("735").append("</flightCode>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {

    }

    @Override
    public boolean getNeedOTP() {
        return false;
    }
}
