/*
 * Sends the same per-type transfer request as PayOper and handles its answer, but offers no
 * success message or parent accessor. getRequests builds a one-element array from the Payment's
 * type and stage. onPostOperation copies the response amounts, commissions and names into the
 * Payment, then opens a commission window at stage 1 or a completion window at stage 2.
 * onResponceError shows the error text.
 */
package ua.renlalix.transfers.task;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.transfers.model.Payment;
import ua.renlalix.transfers.request.LqpaymentAR;
import ua.renlalix.transfers.request.OppaymentAR;
import ua.renlalix.transfers.request.PbpaymentAR;
import ua.renlalix.transfers.ui.ComissionWindow;

public class PaySender implements IAPIOperation {
    private Payment pay;
    private Activity act;
    private Window parent;
    /**
     * Localized "operation complete" text fetched once when the object is built.
     */
    protected String operationCompleted;

    public PaySender(Activity act, Window parent, Payment pay) {
        this.pay = pay;
        this.act = act;
        this.parent = parent;
        operationCompleted = new TransF(act).getS("operation complete");
    }

    @Override
    public ApiRequestBased[] getRequests() {

        ApiRequestBased requests[];

        // stage 1 asks for the commission only
        switch (pay.getType()) {
            // Types 0 and 1 send the stage 1 flag and type 1 also sends the payment id; type 2 has
            // no flag; any other type gives null.
            case 0:
                OppaymentAR oppaymentAR = new OppaymentAR(pay.getFrom(), pay.getTo(), pay.getAmt(), pay.getCcy(),
                        pay.getStage() == 1);
                requests = new ApiRequestBased[]{oppaymentAR};
                break;
            case 1:
                PbpaymentAR pbpaymentAR = new PbpaymentAR(pay.getFrom(), pay.getTo(), pay.getAmt(), pay.getCcy(),
                        pay.getStage() == 1, pay.getId());
                requests = new ApiRequestBased[]{pbpaymentAR};
                break;

            case 2:
                LqpaymentAR lqpaymentAR = new LqpaymentAR(pay.getFrom(), pay.getTo(), pay.getAmt(), pay.getCcy());
                requests = new ApiRequestBased[]{lqpaymentAR};
                break;

            default:
                requests = null;

                break;
        }

        return requests;
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        switch (pay.getType()) {
            case 0:
                // requests[0] must be the request getRequests built for this type, or the cast
                // fails; type 2 copies nothing.
                OppaymentAR oppaymentAR = (OppaymentAR) requests[0];
                pay.setAmt_a(oppaymentAR.getAmt_a());
                pay.setAmt_b(oppaymentAR.getAmt_b());
                pay.setCom_a(oppaymentAR.getCom_a());
                pay.setCom_b(oppaymentAR.getCom_b());
                pay.setFio_a(oppaymentAR.getFio_a());
                pay.setFio_b(oppaymentAR.getFio_b());
                break;

            case 1:
                PbpaymentAR pbpaymentAR = (PbpaymentAR) requests[0];
                pay.setAmt_a(pbpaymentAR.getAmt_a());
                pay.setAmt_b(pbpaymentAR.getAmt_b());
                pay.setCom_a(pbpaymentAR.getCom_a());
                pay.setCom_b(pbpaymentAR.getCom_b());
                pay.setFio_a(pbpaymentAR.getFio_a());
                pay.setFio_b(pbpaymentAR.getFio_b());
                break;

            default:
                break;
        }

        if (pay.getStage() == 1) {

            // Here the commission window is attached to the starting window itself, not to its
            // parent.
            ComissionWindow cw = new ComissionWindow(act, parent, pay);
            cw.show();

        } else if (pay.getStage() == 2) {

            // The null test is on the parent's parent, so parent itself must be set; when that
            // grandparent is missing, the post-login window hosts the result.
            if (parent.getParent() != null) {
                ResultArchiveWindow rw = new ResultArchiveWindow(act, parent.getParent(), operationCompleted, false);
                rw.show();
            } else {
                ResultArchiveWindow rw = new ResultArchiveWindow(act, PluginManager.getInstance().getLoginModule().getPostLoginWindow(), operationCompleted, false);
                rw.show();
            }

        }
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        // The error window always attaches to the parent's parent, with no fallback window.
        ResultWindow rw = new ResultWindow(act, parent.getParent(), errMess, true);
        rw.show();
    }

    @Override
    public WindowHeader getHeader() {
        return null;
    }
}
