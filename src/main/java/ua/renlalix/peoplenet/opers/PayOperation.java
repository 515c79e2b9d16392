/*
 * Wraps one API request as a payment archive operation. getRequests hands that single request to
 * whatever runs the operation. The runner then calls either onPostOperation, which shows a success
 * ResultWindow over the post-login window, or onResponceError, which shows the server's error
 * text. rezMsg and parent are stored at construction and returned unchanged by their getters.
 */
package ua.renlalix.peoplenet.opers;

import android.app.Activity;

import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.peoplenet.R;
import ua.renlalix.peoplenet.texts.HelpT;

public class PayOperation implements PaymentArchiveOperation {
	private ApiRequestBased ar;
	private Activity act;
	private String rezMsg;
	private Window parent;

	public PayOperation(Activity act, ApiRequestBased ar, String rezMsg,
                        Window parent) {
		this.ar = ar;
		this.act = act;
		this.rezMsg = rezMsg;
		this.parent = parent;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		// A fresh one-element array on each call, so this operation always sends exactly the
		// request it was built with.
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		LoginModule plugLM = PluginManager.getInstance().getLoginModule();
		Window pWind = plugLM.getPostLoginWindow();
		// The success text is a fixed translated string rather than rezMsg, and the requests and
		// access type passed in are not used.
		ResultWindow window = new ResultWindow(act, pWind, new TransF(act).getS("Payment sent for processing."), false);
		window.show();
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// The error window's parent is the parent of the currently displayed window, not the
		// stored parent field.
		ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
		window.show();
	}

	@Override
	public WindowHeader getHeader() {
		return new WindowHeader(act, new TransF(act).getS("Payments FRESHTEL"), R.drawable.arrow, 
				new HelpT(act).getS("pay_peoplenet"));
	}

	@Override
	public String getOperResultMsg() {
		return rezMsg;
	}

	@Override
	public Window getParentWindow() {
		return parent;
	}

}
