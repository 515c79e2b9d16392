/*
 * Wraps a single request for the payment archive flow and turns its outcome into a ResultWindow
 * whose back target depends on login state. On success, password access returns to the login
 * module's post-login window and OTP access to its login window. Any other access type shows no
 * window. On error, an active session (security level above zero and a non-empty session key)
 * returns to the post-login window, otherwise to the login window.
 */
package ua.renlalix.viasat.opers;

import android.app.Activity;

import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.viasat.R;
import ua.renlalix.viasat.texts.HelpT;

public class LoginOperation implements PaymentArchiveOperation {

	private ApiRequestBased ar;
	private Activity act;
	private String rezMsg;
	private Window parent;

	public LoginOperation(Activity act, ApiRequestBased ar, String rezMsg, Window parent) {
		this.ar = ar;
		this.act = act;
		this.rezMsg = rezMsg;
		this.parent = parent;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		// The operation always carries exactly one request, the one passed to the constructor.
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		LoginModule loginModule = PluginManager.getInstance().getLoginModule();

		if (accessType == AccessType.PWD_ACCESS) {
			// The last argument is false on both success paths and true on both error paths.
			ResultWindow window = new ResultWindow(act, loginModule.getPostLoginWindow(), getOperResultMsg(), false);
			window.show();
		} else if (accessType == AccessType.OTP_ACCESS) {
			ResultWindow window = new ResultWindow(act, loginModule.getLoginWindow(), getOperResultMsg(), false);
			window.show();
		}
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		LoginModule loginModule = PluginManager.getInstance().getLoginModule();
		// Both conditions must hold to count as logged in. For example, level 1 with an empty key
		// still falls back to the login window. The key is assumed non-null, because length() is
		// called on it.
		if (IapiConnector.getSlevel() > 0 && IapiConnector.getSessionKey().length() > 0) {
			ResultWindow window = new ResultWindow(act, loginModule.getPostLoginWindow(), errMess, true);
			window.show();
		} else {
			ResultWindow window = new ResultWindow(act, loginModule.getLoginWindow(), errMess, true);
			window.show();
		}
	}

	@Override
	public WindowHeader getHeader() {
		return new WindowHeader(act, new TransF(act).getS("Payments Viasat"), R.drawable.viasat_icon, new HelpT(act).getS("pay_viasat"));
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
