/*
 * Wraps a single request and does nothing on success, since onPostOperation is empty. The only
 * visible result it can produce is a ResultWindow with the error text from onResponceError. Its
 * header uses fixed, untranslated text rather than going through TransF.
 */
package ua.renlalix.ka.opers;

import android.app.Activity;
import android.util.Log;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.ka.R;

public class GetAirplaneOperation implements IAPIOperation {
    private Activity act;
    private ApiRequestBased ar;

    public GetAirplaneOperation(Activity act, ApiRequestBased ar) {
        // Writes a verbose log entry each time an instance is built.
        Log.v("Constr", "get airplane");
        this.act = act;
        this.ar = ar;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        return new ApiRequestBased[]{ar};
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
        window.show();

    }

    @Override
    public WindowHeader getHeader() {
        return new WindowHeader(act, "KA airplane Get", R.drawable.kiy_avia, "KA airplane Get");
    }

    /**
     * Nothing is opened or updated here, so a successful request leaves the current screen as it
     * is.
     */
    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {

    }
}
