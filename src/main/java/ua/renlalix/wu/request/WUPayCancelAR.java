/*
 * Sends a cancel command for a transfer, passing only its reference.
 */
package ua.renlalix.wu.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.wu.model.WUTransfer;

public class WUPayCancelAR extends ApiRequestBased {
    private WUTransfer transfer;

    public WUPayCancelAR(WUTransfer transfer) {
        super("wu_pay_cancel");
        this.transfer = transfer;
    }

    @Override
    protected String getParams() {
        StringBuilder sb = new StringBuilder();
        // The reference is read when the parameters are built, not in the constructor, so a ref
        // set on the transfer afterwards is the one sent.
        sb.append("<ref>").append(transfer.getRef()).append("</ref>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {
    }
}
