/*
 * Payment operation that hands one prepared request to the access controller. After the operation
 * it shows a ResultWindow over the login module's post-login window; on error it shows the error
 * text one level above the current window. It also supplies the Freenet header and result message
 * and returns the parent given to its constructor.
 */
package ua.renlalix.freenet.tasks;

import android.app.Activity;

import ua.renlalix.freenet.R;
import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class FreenetPayGetter implements PaymentOperation {

    private ApiRequestBased ar;
    private Activity act;
    private String rezMsg;
    private Window parent;

    public FreenetPayGetter(Activity act, ApiRequestBased ar, String rezMsg, Window parent) {
        this.ar = ar;
        this.act = act;
        this.rezMsg = rezMsg;
        this.parent = parent;
    }

    /**
     * Always one request: the one given to the constructor.
     */
    public ApiRequestBased[] getRequests() {
        return new ApiRequestBased[]{ar};
    }

    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {

        final LoginModule loginModule = PluginManager.getInstance().getLoginModule();

        ResultWindow window = new ResultWindow(act, loginModule.getPostLoginWindow(), this, false);
        window.show();

    }

    /**
     * Uses the parent of the currently open window instead of the stored parent, so the error
     * appears one level above whatever screen is showing.
     */
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
        window.show();
    }

    public WindowHeader getHeader() {
        return new WindowHeader(act, new TransF(act).getS("Payments Freenet"), R.drawable.freenet_icon, new TransF(act).getS("pay_freenet"));
    }

    public String getOperResultMsg() {
        return rezMsg;
    }

    public Window getParentWindow() {
        return parent;
    }
}
