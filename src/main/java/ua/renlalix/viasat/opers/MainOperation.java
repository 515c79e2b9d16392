/*
 * Wraps one request and shows its outcome in a ResultWindow that returns to the parent of the
 * host's current window, for both success and error. The result message is the constructor text,
 * unless the request failed with "Declared" on action "pay_viasat24". In that case a translated
 * "accepted in processing" notice is shown instead.
 */
package ua.renlalix.viasat.opers;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.viasat.R;
import ua.renlalix.viasat.texts.HelpT;

public class MainOperation implements PaymentArchiveOperation {

	private ApiRequestBased ar;
	private Activity act;
	private String rezMsg;
	private Window parent;

	public MainOperation(Activity act, ApiRequestBased ar, String rezMsg, Window parent) {
		this.ar = ar;
		this.act = act;
		this.rezMsg = rezMsg;
		this.parent = parent;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		// This uses the host's current window at response time, not the stored parent field, so
		// the result leads one level above whatever window is then showing.
		ResultWindow rw = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), getOperResultMsg(), false);
		rw.show();
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
		window.show();
	}

	@Override
	public WindowHeader getHeader() {
		return new WindowHeader(act, new TransF(act).getS("Payments Viasat"), R.drawable.viasat_icon, new HelpT(act).getS("pay_viasat"));
	}

	@Override
	public String getOperResultMsg() {
		// The assignment overwrites rezMsg, so the replacement stays for later calls. A
		// ViasatPayAR request (action pay_viasat) never matches this, but a ViasatPayPrivatAR
		// request can.
		if ("Declared".equals(ar.getErr()) && "pay_viasat24".equals(ar.getAct()))
			rezMsg = new TransF(act).getS("Your payment has been accepted in processing");

		return rezMsg;
	}

	@Override
	public Window getParentWindow() {
		return parent;
	}

}
