/*
 * First step of the phone-payment flow, run through an AccessController. getRequests supplies a
 * single PayPhonesAR. On success, onPostOperation takes its parsed phone list and opens a
 * PayPhoneWindow over the parent window. On error, a ResultWindow shows the server message. The
 * activity and parent window kept from construction serve both outcomes.
 */
package ua.renlalix.mobpop.ge.tasks;

import android.app.Activity;

import java.util.List;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.mobpop.ua.model.PayPhone;
import ua.renlalix.mobpop.ge.request.PayPhonesAR;
import ua.renlalix.mobpop.ge.ui.PayPhoneWindow;

public class EnterOperation implements IAPIOperation {

	private Activity act;
	private Window parent;
	
	public EnterOperation(Activity act, Window parent) {
		this.act = act;
		this.parent = parent;
	}


	@Override
	public WindowHeader getHeader() {		
		return null;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		
		PayPhonesAR ar = new PayPhonesAR();
		
		return new ApiRequestBased[]{ar};
	}


	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		// Index 0 is the PayPhonesAR created in getRequests, so the cast relies on that same array
		// coming back. The list may be empty if parsing failed.
		PayPhonesAR ar = (PayPhonesAR)requests[0];		
		List<PayPhone> phones = ar.getPhones();
		
		PayPhoneWindow window = new PayPhoneWindow(act,parent, phones);
		window.show();
	}
	


	@Override
	public void onResponceError(int errType, String errMess,
			AccessType accessType) {
		
		// The true flag marks the result window as an error.
		ResultWindow rw = new ResultWindow(act, parent, errMess, true);
		rw.show();
		
	}



}
