/*
 * Operation for the customer list of one category. It submits its single request, builds a header
 * from the translated get cust text, and after completion opens CommRuCustomerWindow over the
 * parent window. The error callback is empty, so a failed request leaves the user on the current
 * window.
 */
package ua.renlalix.communalru.opers;

import android.app.Activity;

import ua.renlalix.communalru.R;
import ua.renlalix.communalru.ui.CommRuCustomerWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class CommRuCustOperation implements IAPIOperation {

	Activity act;
	ApiRequestBased ar;
	Window parent;
	

	public CommRuCustOperation(Activity act, ApiRequestBased ar,
			Window parent) {
		super();
		this.act = act;
		this.ar = ar;
		this.parent = parent;
		
	}

	@Override
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onResponceError(int errType, String errMess,
			AccessType accessType) {
		
	}

	@Override
	public WindowHeader getHeader() {
		return new WindowHeader(act, new TransF(act).getS("get cust"), R.drawable.home_white, new TransF(act).getS("get cust")) ;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		
		// Nothing from the finished request is passed in; the window is built from the activity
		// and the stored parent only.
		CommRuCustomerWindow win = new CommRuCustomerWindow(act, parent);
		win.show();
		
	}

}
