/*
 * Submits one credit repayment described by a Payment. It builds a CreditRepayAR from the
 * payment's source, amount and destination. On success it shows a completion window two levels
 * above the given parent. On error it shows the error text over the parent itself.
 */
package ua.renlalix.cred.tasks;

import android.app.Activity;

import ua.renlalix.cred.model.Payment;
import ua.renlalix.cred.request.CreditRepayAR;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class PaySender implements IAPIOperation{
	private Activity act;
	private Window parent;
	private Payment pay;

	/**
	 * Translated once in the constructor, so the Activity passed in must already be able to supply
	 * translations at that point.
	 */
	protected String operationCompleted;
	
	public PaySender(Activity act, Window parent, Payment pay ) {
		this.act = act;
		this.pay = pay;
		this.parent = parent;	
		operationCompleted = new TransF(act).getS("operation complete");
	}

	
	
	@Override
	public ApiRequestBased[] getRequests() {
		// The argument order maps from to the card element, amt to amt and to to the account
		// element of CreditRepayAR.
		CreditRepayAR ar = new CreditRepayAR(pay.getFrom(), pay.getAmt(), pay.getTo());
		
		return new ApiRequestBased[]{ar};
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType aType) {
		// результат показывается поверх окна двумя уровнями выше текущего
		ResultArchiveWindow rw = new ResultArchiveWindow(act, parent.getParent().getParent(), operationCompleted, false);
		rw.show();
		
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType aType) {
		// Unlike CreditsOperation, the server's errMess is shown as is, over the current parent
		// window rather than above it.
		ResultWindow rw = new ResultWindow(act, parent, errMess, true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

}
