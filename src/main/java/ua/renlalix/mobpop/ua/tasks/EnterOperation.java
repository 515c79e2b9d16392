/*
 * Builds one pay-phone list request and, when the operation finishes, opens a PayPhoneWindow under
 * the given parent with the returned phones. On a response error the same window opens with an
 * empty list, so the user reaches that screen either way.
 */
package ua.renlalix.mobpop.ua.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.mobpop.ua.model.PayPhone;
import ua.renlalix.mobpop.ua.request.PayPhonesAR;
import ua.renlalix.mobpop.ua.ui.PayPhoneWindow;

public class EnterOperation implements IAPIOperation {

	private Activity act;
	private Window parent;
	
	public EnterOperation(Activity act, Window parent){
		this.act = act;
		this.parent = parent;
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		PayPhonesAR ar = new PayPhonesAR();
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		// The cast expects index 0 to hold the PayPhonesAR made by getRequests. Any other request
		// type there throws ClassCastException.
		PayPhonesAR ar = (PayPhonesAR) requests[0];
		List<PayPhone> phones = ar.getPhones();
		PayPhoneWindow window = new PayPhoneWindow(act, parent, phones);
		window.show();
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		List<PayPhone> phones = new ArrayList<PayPhone>();
		PayPhoneWindow window = new PayPhoneWindow(act, parent, phones);
		window.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

}
