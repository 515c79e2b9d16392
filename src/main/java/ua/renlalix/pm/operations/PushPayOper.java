/*
 * Deprecated two-stage payment operation driven by the payment's stage. It sends one PushPaymentAR
 * built from the payment and copies amounts, commissions and names from the response back into the
 * payment. It then opens the commission window at stage 1 or the result window at stage 2. Errors
 * appear in a dialog.
 */
package ua.renlalix.pm.operations;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.pm.model.Payment;
import ua.renlalix.pm.requests.PushPaymentAR;
import ua.renlalix.pm.ui.PushComissionWindow;
import ua.renlalix.pm.ui.PushResultWindow;

@Deprecated
public class PushPayOper implements PaymentArchiveOperation {
	
	
	private Payment pay;
	private Activity act;
	private Window parent;
	
	protected String operationCompleted;

	public PushPayOper(Activity act, Window parent, Payment pay) {
		this.pay = pay;
		this.act = act;
		this.parent = parent;
		operationCompleted = (new TransF(act)).getS("operation complete");
		
	}

	@Override
	public ApiRequestBased[] getRequests() {
		pay.getType();
		PushPaymentAR ar = null;
		ApiRequestBased[] apiR = null;
		// The boolean is true only at stage 1, so one request class serves both the commission
		// step and the final step. The from, to, amount, currency and id values come straight from
		// the payment.
		ar = new PushPaymentAR(pay.getFrom(), pay.getTo(), pay.getAmt(), pay.getCcy(), pay.getStage() == 1, pay.getId());
		apiR = new ApiRequestBased[] { ar };
		return apiR;
	}
	
	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {

		pay.getType();
		// The cast holds because getRequests puts a PushPaymentAR first.
		PushPaymentAR ar = (PushPaymentAR) requests[0];
		
		pay.setAmt_a(ar.getAmt_a());
		pay.setAmt_b(ar.getAmt_b());
		pay.setCom_a(ar.getCom_a());
		pay.setCom_b(ar.getCom_b());
		pay.setFio_a(ar.getFio_a());
		pay.setFio_b(ar.getFio_b());

		// Stage 1 needs a non-null parent, since the commission window goes under parent's own
		// parent. Any stage other than 1 or 2 opens nothing.
		if (pay.getStage() == 1) {
			PushComissionWindow cw = new PushComissionWindow(act, parent.getParent(), pay);
			cw.show();
		} else if (pay.getStage() == 2) {
			parent = null;
			PushResultWindow win = new PushResultWindow(act, null, pay.getId());
			win.show();
		}
	}	

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
        alertMessage(errMess);
	}
    public void alertMessage(String alertText)
    {
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setTitle((new TransF(act)).getS("Ошибка"));
        alertDialog.setMessage(alertText);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                return;
            }
        });

        alertDialog.show();
    }
    @Override
	public WindowHeader getHeader() {
		return  null;
	}

	@Override
	public String getOperResultMsg() {
		// Joins translated phrases with payment fields. For example, from 1234, to 5678, amount
		// 100 and currency UAH give "…from card *1234 to card *5678 was successful to the amount
		// of 100 UAH" when each translation equals its key.
		StringBuffer sb = new StringBuffer();
		sb.append((new TransF(act)).getS("Operation money transfer from card *"));
		sb.append(pay.getFrom());
		sb.append((new TransF(act)).getS(" to card *"));
		sb.append(pay.getTo());
		sb.append((new TransF(act)).getS(" was successful to the amount of "));
		sb.append(pay.getAmt());
		sb.append(" " + pay.getCcy());
		return sb.toString();
	}


	@Override
	public Window getParentWindow() {
		return parent;
	}

}
