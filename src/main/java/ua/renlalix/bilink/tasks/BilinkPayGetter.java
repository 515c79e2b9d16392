/*
 * Wraps one prepared request as a PaymentOperation and reports the outcome in a ResultWindow.
 * getRequests hands the single request out. On success the result opens over the login module's
 * post-login window with the translated "operation complete" text. On error it opens over the
 * parent of the currently shown window with the error message. The message and parent given to the
 * constructor are only returned through getOperResultMsg and getParentWindow.
 */
package ua.renlalix.bilink.tasks;

import android.app.Activity;

import ua.renlalix.bilink.R;
import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class BilinkPayGetter implements PaymentOperation {

    private ApiRequestBased ar; 
    private String rezMsg;
    private Window parent; 
    private Activity act;

    public BilinkPayGetter(Activity act, ApiRequestBased ar, String rezMsg, Window parent) {
        this.ar = ar;
        this.act = act; 
        this.rezMsg = rezMsg;
        this.parent = parent;
    } 

	@Override
	public ApiRequestBased[] getRequests() { 
		// A new one-element array is built on every call, always holding the constructor's
		// request.
		return new ApiRequestBased[] { ar };
	}

    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        final LoginModule loginModule = PluginManager.getInstance().getLoginModule();
        // This differs from the error path only in its base window and text, and in the last
        // argument: false here, true there.
        ResultWindow rw = new ResultWindow(act, loginModule.getPostLoginWindow(), new TransF(act).getS("operation complete"), false);
        rw.show();
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        // The error text is shown as received, untranslated, over the window beneath the current
        // one rather than over the parent passed to the constructor.
        ResultWindow rw = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true); 
        rw.show();    
    }

    @Override
    public WindowHeader getHeader() { 
    	return new WindowHeader(act, new TransF(act).getS("Payments Freenet"), R.drawable.bilink_icon, new TransF(act).getS("pay_freenet"));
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
