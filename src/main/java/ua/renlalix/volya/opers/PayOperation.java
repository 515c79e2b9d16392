/*
 * Wraps one prepared request as an IAPIOperation and turns its outcome into a ResultWindow. The
 * framework takes the request through getRequests, then calls either onPostOperation or
 * onResponceError. Both callbacks need the Activity passed to the constructor for translation and
 * window creation.
 */
package ua.renlalix.volya.opers;

import android.app.Activity;

import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.volya.R;

public class PayOperation implements IAPIOperation{
    private ApiRequestBased ar;
    private Activity act;

    public PayOperation(Activity act, ApiRequestBased ar){
        this.ar = ar;
        this.act = act;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        // This is always a one-element array, so ars in onPostOperation holds only this request,
        // and its response is not read here.
        return new ApiRequestBased[]{ar};
    }

    @Override
    public void onPostOperation(ApiRequestBased[] ars, AccessType accessType) {

        LoginModule obj = PluginManager.getInstance().getLoginModule();


        // On success the result window is parented to the login module's post-login window, not
        // the current window's parent, and the last argument is false, whereas the error path
        // passes true.
        ResultWindow window = new ResultWindow(act,obj.getPostLoginWindow(),new TransF(act).getS("operation complete"), false);
        window.show();
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        // errMess goes through TransF as a key, in the same way as the fixed strings in this
        // class.
        ResultWindow window = new ResultWindow(act,PluginManager.getInstance().getCurrWindow().getParent(),new TransF(act).getS(errMess), true);
        window.show();
    }

    @Override
    public WindowHeader getHeader() {
        return new WindowHeader(act, new TransF(act).getS("Payments Volya"), R.drawable.ic_volya, new TransF(act).getS("pay_volya"));
    }
}
