/*
 * Checks whether a selected flight is still available before going on. getRequests returns the
 * single request, and onPostOperation reads its availability flag. If the flight is unavailable, a
 * translated notice is shown in a ResultWindow. Otherwise control passes back to the parent, which
 * must be a KASearchResults, through rowItemClick. Request errors open a ResultWindow under the
 * current window's parent.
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
import ua.renlalix.ka.requests.GetAirportInfo;
import ua.renlalix.ka.ui.KASearchResults;

public class GetAirportInfoOperation implements IAPIOperation {
    Activity act;
    ApiRequestBased ar;
    Window parent;

    public GetAirportInfoOperation(Activity act, ApiRequestBased ar, Window parent) {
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
        return new WindowHeader(act, "KA airplane Get", R.drawable.kiy_avia, "KA airplane Get");
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // requests[0] must be a GetAirportInfo and parent a KASearchResults, or the casts throw
        // ClassCastException.
        if (!((GetAirportInfo) requests[0]).getIsAvail()) {
            // Unlike the error path, this notice is attached to the current window itself rather
            // than to its parent.
            ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow(), new TransF(act).getS("Selected flight is not available"), true);
            window.show();
        } else {
            ((KASearchResults) parent).rowItemClick();
        }
    }
}
