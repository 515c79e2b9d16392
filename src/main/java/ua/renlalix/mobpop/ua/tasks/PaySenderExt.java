/*
 * Wraps an already-built Send2PhoneExtAR and a ready result message as a payment operation. The
 * constructor stores the parent of the window that is current at that moment, so it has to be
 * created while the starting window is current. After the request, the completion window returns
 * to the post-login or the login window depending on the access type. An error returns to one of
 * those two depending on whether the connector holds a session.
 */
package ua.renlalix.mobpop.ua.tasks;

import android.app.Activity;

import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.mobpop.ua.request.Send2PhoneExtAR;

public class PaySenderExt implements PaymentOperation {

	private String rezMsg;
	private Send2PhoneExtAR ar;
	private Activity act;
	private Window parent;

	public PaySenderExt(Activity act, Send2PhoneExtAR ar, String rezMsg){
		this.ar = ar;
		this.act = act;
		this.rezMsg = rezMsg;
		PluginManager pm = PluginManager.getInstance();
		parent = pm.getCurrWindow().getParent();
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		LoginModule loginModule = PluginManager.getInstance().getLoginModule();
		// Access types other than PWD_ACCESS and OTP_ACCESS show no window at all.
		if(accessType == AccessType.PWD_ACCESS){
			ResultWindow window = new ResultWindow(act, loginModule.getPostLoginWindow(), (new TransF(act)).getS("operation complete"), false);
			window.show();
		} else if(accessType == AccessType.OTP_ACCESS){
			ResultWindow window = new ResultWindow(act, loginModule.getLoginWindow(), (new TransF(act)).getS("operation complete"), false);
			window.show();
		}
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		LoginModule loginModule = PluginManager.getInstance().getLoginModule();
		// A session counts only when the security level is above zero and the session key is
		// non-empty. Otherwise the error is shown over the login window.
		if (IapiConnector.getSlevel()>0&&IapiConnector.getSessionKey().length()>0) {
			ResultWindow window = new ResultWindow(act, loginModule.getPostLoginWindow(), errMess, true);
			window.show();
		} else {
			ResultWindow window = new ResultWindow(act, loginModule.getLoginWindow(), errMess, true);
			window.show();
		}
	}

	@Override
	public WindowHeader getHeader() {
		return null;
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
