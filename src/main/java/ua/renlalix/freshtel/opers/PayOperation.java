/*
 * Wraps one API request as a payment operation and turns its outcome into a ResultWindow. The host
 * takes the request from getRequests. On success the window receives this operation, whose
 * getOperResultMsg returns the message given at construction. On error it receives the error text
 * instead. In both cases the window's back target is the login module's post-login window, not the
 * stored parent.
 */
package ua.renlalix.freshtel.opers;

import android.app.Activity;

import ua.renlalix.freshtel.R;
import ua.renlalix.freshtel.texts.HelpT;
import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class PayOperation implements PaymentOperation {

    private ApiRequestBased ar;
    private Activity act;
    private String rezMsg;
    private Window parent;

    public PayOperation(Activity act, ApiRequestBased ar, String rezMsg, Window parent ) {
        this.ar = ar;
        this.act = act;
        this.rezMsg = rezMsg;
        this.parent = parent;
    }


    @Override
    public ApiRequestBased[] getRequests() {
        // A new one-element array on each call, holding the request passed to the constructor.
        return new ApiRequestBased[]{ar};
    }

    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        LoginModule loginModule = PluginManager.getInstance().getLoginModule();

        // Besides passing this operation instead of the error text, the only difference from
        // onResponceError is the last flag: false here, true there.
        ResultWindow w = new ResultWindow(act, loginModule.getPostLoginWindow(), this, false);
        w.show();
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        LoginModule loginModule = PluginManager.getInstance().getLoginModule();
        ResultWindow w = new ResultWindow(act, loginModule.getPostLoginWindow(), errMess, true);
        w.show();
    }

    @Override
    public WindowHeader getHeader() {
        return new WindowHeader(act, new TransF(act).getS("Payments FRESHTEL"), R.drawable.freshtel_icon, new HelpT(act).getS("pay_freshtel"));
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
