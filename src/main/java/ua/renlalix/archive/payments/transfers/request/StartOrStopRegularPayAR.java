package ua.renlalix.archive.payments.transfers.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class StartOrStopRegularPayAR extends ApiRequestBased {

    private String state;

    public StartOrStopRegularPayAR(String act, String state) {
        super(act);
        this.state = state;
    }

    /**
     * Sends the state as a single state_pay element, appended as is.
     */
    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<state_pay>").append(state).append("</state_pay>");
        return sb.toString();
    }

    /**
     * The response carries nothing to read.
     */
    @Override
    protected void parseRParams(String param) {

    }
}
