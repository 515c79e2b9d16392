/*
 * Turns a CashingReceipts model into one API request and reports the outcome in a ResultWindow.
 * getRequests supplies the request; afterwards exactly one of onPostOperation or onResponceError
 * opens the window.
 */
package ua.renlalix.cashing.receipts.tasks;

import android.app.Activity;

import ua.renlalix.cashing.receipts.model.CashingReceipts;
import ua.renlalix.cashing.receipts.request.CashingReceiptsAR;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class CashingReceiptsOper implements IAPIOperation{

	private Activity act;
	private Window parent;
	private CashingReceipts cashingReceipts;

	public CashingReceiptsOper(Activity act, Window parent,
			CashingReceipts cashingReceipts) {
		this.act = act;
		this.parent = parent;
		this.cashingReceipts = cashingReceipts;
	}

	/**
	 * A new CashingReceiptsAR is built from the stored model on every call, so the array always
	 * holds exactly one request.
	 */
	public ApiRequestBased[] getRequests() {
		CashingReceiptsAR ar = new CashingReceiptsAR(cashingReceipts);
		return new ApiRequestBased[] { ar };

	}

	public void onPostOperation(ApiRequestBased[] ar, AccessType accType) {
		// Success opens over parent.getParent(), not parent, with the looked-up "operation
		// complete" text and the flag false.
		ResultWindow rw = new ResultWindow(act, parent.getParent(),
				new TransF(act).getS("operation complete"), false);
		rw.show();

	}

	public void onResponceError(int errorCode, String errorInfo,
			AccessType accType) {
		// Errors open over parent itself, showing the server's errorInfo with the flag true.
		ResultWindow rw = new ResultWindow(act, parent, errorInfo, true);
		rw.show();

	}

	public WindowHeader getHeader() {
		return null;
	}

}
