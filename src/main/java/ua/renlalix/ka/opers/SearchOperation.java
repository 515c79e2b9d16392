/*
 * Wraps the ticket search request and returns control to the stored parent by calling its
 * onRequestReady in onPostOperation. Nothing from the requests array is passed along, only the
 * call itself. Errors show their message in a ResultWindow under the current window's parent. The
 * header title and subtitle are the same translated text.
 */
package ua.renlalix.ka.opers;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.ka.R;
import ua.renlalix.ka.ui.KAWindow;

public class SearchOperation implements IAPIOperation {
    private Activity act;
    private ApiRequestBased ar;
    Window parent;

    public SearchOperation(Activity act, ApiRequestBased ar, Window parent) {
        this.act = act;
        this.ar = ar;
        this.parent = parent;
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
        return new WindowHeader(act, new TransF(act).getS("KA tickets Get"), R.drawable.kiy_avia, new TransF(act).getS("KA tickets Get"));
    }

    /**
     * parent must be a KAWindow; any other window makes the cast throw ClassCastException.
     */
    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        ((KAWindow) parent).onRequestReady();
    }
}
