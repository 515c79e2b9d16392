/*
 * Deprecated two-stage payment operation. At stage 1 the response's amounts, commissions and names
 * feed a PushComissionWindow under the current parent. At stage 2 an archive result window shows
 * the translated "operation complete" text. Errors go to a ResultWindow instead of a dialog.
 */
package ua.renlalix.pm.operations;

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
import ua.renlalix.pm.model.Payment;
import ua.renlalix.pm.requests.PushPaymentAR;
import ua.renlalix.pm.ui.PushComissionWindow;

@Deprecated
public class PushPaySender implements IAPIOperation {
	
	
	private Payment pay;
	private Activity act;
	private Window parent;
	
	protected String operationCompleted;

	public PushPaySender(Activity act, Window parent, Payment pay) {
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

		if (pay.getStage() == 1) {
			PushComissionWindow cw = new PushComissionWindow(act, parent, pay);
			cw.show();
		} else if (pay.getStage() == 2) {
			// The archive result goes back to parent's parent when there is one, else to the login
			// module's post-login window. Parent itself must be non-null here, as it must be in
			// onResponceError.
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
		// The error window goes under parent's parent and gets true as its last argument, where
		// the success path passes false.
		ResultWindow rw = new ResultWindow(act, parent.getParent(), errMess, true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return  null;
	}
}
