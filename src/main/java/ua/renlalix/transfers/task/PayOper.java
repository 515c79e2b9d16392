/*
 * Turns one Payment into a single transfer request and reacts to its outcome. getRequests picks
 * the request class from the payment type and passes whether the payment is at stage 1.
 * onPostOperation reads the answer from the first array element, so it expects the array
 * getRequests built; it copies amounts, commissions and names back into the shared Payment and
 * then opens a commission window at stage 1 or a completion window at stage 2. onResponceError
 * shows the error text, and getOperResultMsg builds a localized success sentence from the same
 * Payment.
 */
package ua.renlalix.transfers.task;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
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
import ua.renlalix.transfers.texts.HelpT;
import ua.renlalix.transfers.ui.ComissionWindow;

public class PayOper implements PaymentArchiveOperation {
    private Payment pay;
    private Activity act;
    private Window parent;

    /**
     * Localized "operation complete" text, looked up once in the constructor and shown in the
     * stage 2 result window.
     */
    protected String operationCompleted;

    /**
     * The Payment is kept by reference, so values onPostOperation writes into it are seen by the
     * commission window, which receives the same object.
     */
    public PayOper(Activity act, Window parent, Payment pay) {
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
            // Types 0 and 1 both send the stage 1 flag; type 1 also sends the payment id.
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

            // Type 2 gets no stage flag, so its request is built the same way at every stage.
            case 2:
                LqpaymentAR lqpaymentAR = new LqpaymentAR(pay.getFrom(), pay.getTo(), pay.getAmt(), pay.getCcy());
                requests = new ApiRequestBased[]{lqpaymentAR};
                break;

            // An unknown type yields null instead of an array.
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
                // The cast relies on requests[0] being the request getRequests built for the same
                // type; a type 2 payment copies nothing back.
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

        // A stage other than 1 or 2 only updates the Payment and opens no window.
        if (pay.getStage() == 1) {

            // The commission window is attached to the parent's own parent, one level above the
            // window that started the operation.
            ComissionWindow cw = new ComissionWindow(act, parent.getParent(), pay);
            cw.show();

        } else if (pay.getStage() == 2) {

            // Without a parent window the result window is attached to the login module's
            // post-login window.
            if (parent != null) {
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
        // With no parent, the error window attaches to the post-login window instead.
        if (parent != null) {
            ResultWindow rw = new ResultWindow(act, parent.getParent(), errMess, true);
            rw.show();
        } else {
            ResultWindow rw = new ResultWindow(act, PluginManager.getInstance().getLoginModule().getPostLoginWindow(), errMess, true);
            rw.show();
        }
    }

    @Override
    public WindowHeader getHeader() {
        return null;
    }

    /**
     * Each fragment is looked up through HelpT in the current language, so with "en" and from
     * 1234, to 5678, amount 100 and currency UAH the text reads "Operation money transfer from
     * card *1234 to card *5678 was successful to the amount of 100 UAH".
     */
    @Override
    public String getOperResultMsg() {
        StringBuffer sb = new StringBuffer();

        switch (pay.getType()) {
            case 0:
                sb.append(new HelpT(act).getS("Operation money transfer from card *")).append(pay.getFrom())
                        .append(new HelpT(act).getS(" to card *")).append(pay.getTo());

                sb.append(new HelpT(act).getS(" was successful to the amount of ")).append(pay.getAmt())
                        .append(" " + pay.getCcy());
                break;

            case 1:
                sb.append(new HelpT(act).getS("Operation money transfer from card *")).append(pay.getFrom())
                        .append(new HelpT(act).getS(" to card *")).append(pay.getTo());

                sb.append(new HelpT(act).getS(" was successful to the amount of ")).append(pay.getAmt())
                        .append(" " + pay.getCcy());
                break;

            // Type 2 differs from types 0 and 1 only in naming the destination a phone.
            case 2:
                sb.append(new HelpT(act).getS("Operation money transfer from card *")).append(pay.getFrom())
                        .append(new HelpT(act).getS(" to phone ")).append(pay.getTo());

                sb.append(new HelpT(act).getS(" was successful to the amount of ")).append(pay.getAmt())
                        .append(" " + pay.getCcy());
                break;

            // An unknown type leaves the buffer empty, so the message is an empty string.
            default:
                break;
        }

        return sb.toString();
    }

    /**
     * Returns the stored window, which the constructor accepts as null; the handlers above test
     * for that case.
     */
    @Override
    public Window getParentWindow() {
        return parent;
    }
}
