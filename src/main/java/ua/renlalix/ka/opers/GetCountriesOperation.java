/*
 * Wraps one request and, in onPostOperation, creates and shows a new KAWindow over the stored
 * parent. KAWindow is the type that GetCitiesOperation and SearchOperation cast their own parent
 * to. Errors show their message in a ResultWindow under the current window's parent.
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

public class GetCountriesOperation implements IAPIOperation {
    private Activity act;
    private ApiRequestBased ar;
    Window parent;

    public GetCountriesOperation(Activity act, ApiRequestBased ar, Window parent) {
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
        return new WindowHeader(act, new TransF(act).getS("KA Countries Get"), R.drawable.kiy_avia, new TransF(act).getS("KA Countries Get"));
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // A new window is built on each call; none is kept or reused from an earlier run.
        KAWindow win = new KAWindow(act, parent);
        win.show();
    }
}
