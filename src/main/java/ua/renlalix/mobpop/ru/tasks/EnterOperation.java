/*
 * First step of the flow: requests the payphone list and, on success, opens PayPhoneWindow with
 * the parsed phones over the calling window. On failure it shows a ResultWindow with the error
 * text instead. getHeader returns null.
 */
package ua.renlalix.mobpop.ru.tasks;

import android.app.Activity;

import java.util.List;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.mobpop.ua.model.PayPhone;
import ua.renlalix.mobpop.ru.request.PayPhonesAR;
import ua.renlalix.mobpop.ru.ui.PayPhoneWindow;

public class EnterOperation implements IAPIOperation {

	private Window parent;
	private Activity act;

	
	
	public EnterOperation(Activity act, Window parent) {
		this.act = act;
		this.parent = parent;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		PayPhonesAR ar = new PayPhonesAR();
		
		// A single-element array, so onPostOperation reads its result from index 0.
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		// The cast relies on requests[0] being the PayPhonesAR built in getRequests.
		PayPhonesAR ar = (PayPhonesAR) requests[0];
		List<PayPhone> phones = ar.getPhones();
		PayPhoneWindow window = new PayPhoneWindow(act,parent, phones);
		window.show();
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// The true flag marks this result as an error, and it opens over the same parent as the
		// list window would.
		ResultWindow rw = new ResultWindow(act, parent, errMess, true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

}
