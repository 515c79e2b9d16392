/*
 * Sends a communal payment as a background task and reports the outcome. doTask may first send the
 * payment's password check. It then sends the pay request built from the payment's source, amount,
 * currency and template id. On success, postTask shows the completion message one window above
 * parent; a server error is shown over parent itself.
 */
package ua.renlalix.communal.tasks;

import android.app.Activity;

import ua.renlalix.communal.model.Payment;
import ua.renlalix.communal.request.CommunalPayAR;
import ua.renlalix.communal.ui.ResultArchiveLocal;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;

public class PaySender extends IAPITask {
	
	private Payment pay;
	boolean isError = false;
	String errMess = "";
	protected String operationCompleted;
	
	public PaySender(Activity act, Window parent, Payment pay, boolean showProgress) {
		super(act, parent, showProgress);
		this.pay = pay;
		// The completion text is translated once, here in the constructor, using the given
		// activity.
		operationCompleted =  new TransF(act).getS("operation complete");
	}

	/**
	 * The password check is sent only when the connector's security level is below 2 and the
	 * payment is at stage 2, and it always goes before the pay request.
	 */
	@Override
	protected Object doTask(Object... params) throws Exception, IapiException {
		/* аутентификация */
		if(IapiConnector.getSlevel()<2 && pay.getStage()==2) IapiConnector.sendCheckPass(pay.getPass());
		
		CommunalPayAR ar = new CommunalPayAR(pay.getFrom(), pay.getAmt(), pay.getCcy(), pay.getTplID());
		IapiConnector.sendRequest(ar);
		return null;
	}

	@Override
	protected void postTask(Object result) {
		// Placed over parent's parent so that the message appears above the window that started
		// the payment.
		ResultArchiveLocal rw = new ResultArchiveLocal(act, parent.getParent(), operationCompleted, false);
		rw.show();
	}

	@Override
	protected void showResponceError(int errType, String errMess) {
		ResultWindow rw = new ResultWindow(act, parent, errMess, true);
		rw.show();
	}
}
