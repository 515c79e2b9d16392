/*
 * Sends a Payment in two passes chosen by its stage. At STAGE_PRP a test send2RUphone request
 * fills com_a and oper, then PayPhoneNextWindow opens over parent. At STAGE_CMT the real request
 * runs and a completion message opens over parent.getParent(), where errors also appear.
 */
package ua.renlalix.mobpop.ru.tasks;

import android.app.Activity;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.mobpop.ru.model.Payment;
import ua.renlalix.mobpop.ru.request.Send2RUPhoneAR;
import ua.renlalix.mobpop.ru.ui.PayPhoneNextWindow;

public class PaySender implements IAPIOperation {

	private Payment pay;
	private Window parent;
	private Activity act;
	protected String operationCompleted;

	public PaySender(Activity act, Window parent, Payment pay) {
		this.pay = pay;
		this.act = act;
		this.parent = parent;
		// Translated once, at construction, so the message uses the locale in effect then.
		this.operationCompleted = new TransF(act).getS("operation complete");
	}

	@Override
	public ApiRequestBased[] getRequests() {

		ApiRequestBased ar;
		// Any stage other than STAGE_CMT, including an unset 0, sends a test request.
		if (pay.getStage() == Payment.STAGE_CMT) {
			ar = new Send2RUPhoneAR(pay, false);
		} else {
			ar = new Send2RUPhoneAR(pay, true);
		}
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests,
			AccessType accessType) {
		// Stages other than PRP and CMT get no window after a successful reply.
		if (pay.getStage() == Payment.STAGE_PRP) {
			PayPhoneNextWindow window = new PayPhoneNextWindow(act, parent,
					pay);
			window.show();
		}
		if (pay.getStage() == Payment.STAGE_CMT) {
			// Opens one level above the calling window, so parent must have a non-null parent.
			ResultWindow rw = new ResultWindow(act, parent.getParent(), operationCompleted, false);
			rw.show();
		}

	}

	@Override
	public void onResponceError(int errType, String errMess,
			AccessType accessType) {
		ResultWindow rw = new ResultWindow(act, parent.getParent(), errMess,
				true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

}
