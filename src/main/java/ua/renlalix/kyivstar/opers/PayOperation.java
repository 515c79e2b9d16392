package ua.renlalix.kyivstar.opers;

import android.app.Activity;

import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.kyivstar.R;

/**
 * Wraps one prepared payment request as an IAPIOperation and shows the result window once it
 * finishes. getRequests hands the framework a one-element array holding that request.
 * onPostOperation picks the success text and returns to the login module's post-login window.
 * onResponceError shows the translated "pay error" text under the parent of the current window.
 * The act and request passed to the constructor are used by every callback, so both must be set.
 */
public class PayOperation implements IAPIOperation {
    
    private ApiRequestBased ar;
    private Activity        act;
    
    public PayOperation(Activity act, ApiRequestBased ar) {
        this.ar = ar;
        this.act = act;
    }
    
    @Override
    public ApiRequestBased[] getRequests() {
        // A new array is built on each call, so callers can't replace the stored request through
        // it.
        ApiRequestBased rez[] = new ApiRequestBased[1];
        rez[0] = ar;
        return rez;
    }
    
    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType resCode) {
        String msg = new TransF(act).getS("operation complete");
        // For the "pay_kyivstar24" action, an error value of "Declared" counts as accepted for
        // processing. It gets its own message instead of the plain completion text.
        if ("pay_kyivstar24".equals(ar.getAct()) && "Declared".equals(requests[0].getErr())) {
            msg = new TransF(act).getS("Your payment has been accepted in processing");
        }
        LoginModule loginModule = PluginManager.getInstance().getLoginModule();
        // After success the user returns to the post-login window, not to the payment form.
        ResultWindow answ = new ResultWindow(act, loginModule.getPostLoginWindow(), msg, false);
        answ.show();
    }
    
    @Override
    public void onResponceError(int resCode, String errmess, AccessType accessType) {
        // On failure the result window's parent is the parent of the window open at that moment.
        ResultWindow answ = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), new TransF(act).getS("pay error"),
                true);
        answ.show();
    }
    
    @Override
    public WindowHeader getHeader() {
        
        // The second text is the "pay_kyivstar" key, which KyivstarLocale maps to the fill-in
        // instructions.
        return new WindowHeader(act, new TransF(act).getS("Payments Kyivstar"), R.drawable.ic_kyivstar, new TransF(act).getS("pay_kyivstar"));
    }
    
}
