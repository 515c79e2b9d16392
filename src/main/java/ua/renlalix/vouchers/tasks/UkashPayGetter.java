/*
 * Adapts one Ukash payment request to PaymentArchiveOperation by handing over the request, a
 * header, the result message and the parent window, then picks the next screen from the request's
 * outcome. A failed response shows its error message in a ResultWindow. After a real payment it
 * shows rezMsg in a ResultWindow over the post-login window, and otherwise it reopens
 * UkashPayWindow with the parsed preview info.
 */
package ua.renlalix.vouchers.tasks;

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
import ua.renlalix.skype.R;
import ua.renlalix.vouchers.request.UkashPayAR;
import ua.renlalix.vouchers.ui.UkashPayWindow;

public class UkashPayGetter implements PaymentArchiveOperation {

	private ApiRequestBased	ar;
	private Activity		act;
	private String			rezMsg;
	private Window			parent;

	public UkashPayGetter(Activity act, ApiRequestBased ar, String rezMsg, Window parent) {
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
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// Opens over the parent of whichever window is current when the error arrives, not over
		// the stored parent.
		ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess,
				true);
		window.show();
	}

	@Override
	public WindowHeader getHeader() {
		return new WindowHeader(act, new TransF(act).getS("Payments UKASH"), R.drawable.ic_ukash, new TransF(act).getS("pay_ukash"));
	}

	@Override
	public String getOperResultMsg() {
		return rezMsg;
	}

	@Override
	public Window getParentWindow() {
		return parent;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		// Reads the stored request rather than the requests argument, and ar must be a UkashPayAR
		// or this cast throws ClassCastException.
		UkashPayAR _ar = ((UkashPayAR) ar);
		if (_ar.isShowResultWindow()) {
			LoginModule loginModule = PluginManager.getInstance().getLoginModule();
			ResultWindow window = new ResultWindow(act, loginModule.getPostLoginWindow(), rezMsg, false);
			window.show();

		} else {
			// Reached whenever isShowResultWindow is false, as after an OK test reply;
			// getModelInfo is null here if the reply state was not OK.
			new UkashPayWindow(act, parent, false, _ar.getModelInfo()).show();
		}
	}
}
