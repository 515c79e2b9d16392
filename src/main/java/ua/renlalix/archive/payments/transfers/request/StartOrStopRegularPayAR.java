package ua.renlalix.archive.payments.transfers.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class StartOrStopRegularPayAR extends ApiRequestBased {

    private String state;
    private String id;

    public StartOrStopRegularPayAR(String act, String state, String id) {
        super(act);
        this.state = state;
        this.id = id;
    }

    /**
     * Sends the state as a state_pay element and the regular payment's id as id_pay, appended as
     * is.
     */
    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        sb.append("<state_pay>").append(state).append("</state_pay>");
        sb.append("<id_pay>").append(id).append("</id_pay>");
        return sb.toString();
    }

    /**
     * The response carries nothing to read.
     */
    @Override
    protected void parseRParams(String param) {

    }
}
