/*
 * Fetches one archived payment by its bill id and shows it. getRequests wraps billId in a single
 * CommunalArchAR. onPostOperation reads the payment from that request and opens CommunalArchWindow
 * over parent. Any error text from the server is shown in a ResultWindow over the same parent.
 */
package ua.renlalix.communal.tasks;

import android.app.Activity;

import java.util.Date;

import ua.renlalix.communal.request.CommunalArchAR;
import ua.renlalix.communal.ui.CommunalArchWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

/**
 * Получаем детальный платеж из архива
 *
 */
public class CommunalArchGetter implements IAPIOperation {

	private String billId;
	private Activity act;
	private Window parent;
	private Date mDate;
	
	public CommunalArchGetter(Activity act, Window parent, String billId) {
		this.act = act;
		this.parent = parent;
		this.billId = billId;
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		CommunalArchAR ar = new CommunalArchAR(billId);
		return new ApiRequestBased[]{ar};
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		// requests[0] is the CommunalArchAR built in getRequests, which is why this cast holds.
		CommunalArchAR ar = (CommunalArchAR)requests[0];
		CommunalArchWindow window = new CommunalArchWindow(ar.getPayment(), act, parent);
		window.show();
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		ResultWindow window = new ResultWindow(act, parent, errMess, true);
		window.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	

}
