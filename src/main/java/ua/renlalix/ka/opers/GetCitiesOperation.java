/*
 * Loads cities into one of two lists on a KAWindow. The constructor's param picks which list:
 * onPostOperation calls fillCitiesAdapterFrom when param equals "from" and fillCitiesAdapterTo for
 * any other value, passing the activity in both cases. Errors appear in a ResultWindow under the
 * current window's parent. The header reuses the translated "KA Countries Get" text.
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

public class GetCitiesOperation implements IAPIOperation {
    private Activity act;
    ApiRequestBased ar;
    Window parent;
    /**
     * Must not be null, since equals is called on it. Only the exact string "from" selects the
     * first list, so for example "From" or "to" both fill the second list.
     */
    String param;

    public GetCitiesOperation(Activity act, ApiRequestBased ar, Window parent, String param) {
        this.act = act;
        this.ar = ar;
        this.parent = parent;
        this.param = param;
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
        // parent must be a KAWindow, or the cast throws ClassCastException.
        if (param.equals("from")) {
            ((KAWindow) parent).fillCitiesAdapterFrom(act);
        } else {
            ((KAWindow) parent).fillCitiesAdapterTo(act);
        }
    }
}
