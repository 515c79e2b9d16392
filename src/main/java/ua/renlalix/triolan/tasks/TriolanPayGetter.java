/*
 * Describes one Triolan card payment for the shared payment flow. It holds one prepared API
 * request, the form header, the result text and the window to go back to. The flow takes the
 * request from getRequests, then calls onPostOperation or onResponceError, and each of these opens
 * a ResultWindow.
 */
package ua.renlalix.triolan.tasks;

import android.app.Activity;

import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.triolan.R;

public class TriolanPayGetter implements PaymentOperation {
	private ApiRequestBased ar;
	private Activity act;
	private String rezMsg;
	private Window parent;

	public TriolanPayGetter(Activity act, ApiRequestBased ar, String rezMsg,
			Window parent) {
		this.ar = ar;
		this.act = act;
		this.rezMsg = rezMsg;
		this.parent = parent;
	}

	/**
	 * Puts the one request given to the constructor into a new one-element array on each call.
	 */
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[] { ar };
	}

	/**
	 * Success path: the result window opens over the login module's post-login window and is given
	 * this object rather than a message string, with the flag false.
	 */
	public void onPostOperation(ApiRequestBased[] requests, AccessType atype) {
		LoginModule adm = PluginManager.getInstance().getLoginModule();
		ResultWindow rw = new ResultWindow(act, adm.getPostLoginWindow(), this,
				false);
		rw.show();
	}

	/**
	 * Failure path: the result window opens over the current window's parent and shows the
	 * server's error text, with the flag true; reqNo is ignored.
	 */
	public void onResponceError(int reqNo, String errMess, AccessType atype) {
		ResultWindow rw = new ResultWindow(act, PluginManager.getInstance()
				.getCurrWindow().getParent(), errMess, true);
		rw.show();
	}

	public WindowHeader getHeader() {
		return new WindowHeader(act, new TransF(act).getS("Payments Triolan"),
				R.drawable.triolan_icon, new TransF(act).getS("pay_triolan"));
	}

	public String getOperResultMsg() {
		return this.rezMsg;
	}

	public Window getParentWindow() {
		return this.parent;
	}

}
