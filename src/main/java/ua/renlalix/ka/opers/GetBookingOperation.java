/*
 * Carries one booking request. onPostOperation opens a KAComissionWindow over the stored parent,
 * filled from four fields of the GetBookingInfo: commonInfo, payment, bookflight and fromCard.
 * getHeader returns null, so this operation supplies no header of its own.
 */
package ua.renlalix.ka.opers;

import android.app.Activity;
import android.util.Log;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.ka.requests.GetBookingInfo;
import ua.renlalix.ka.ui.KAComissionWindow;

public class GetBookingOperation implements IAPIOperation {

    Activity act;
    ApiRequestBased ar;
    Window parent;

    /**
     * The argument order differs from the other operations in this package: the request comes
     * first, then the activity, then the parent.
     */
    public GetBookingOperation(ApiRequestBased ar, Activity act, Window parent) {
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

        // The error is logged and shown in a window attached to the current window's parent.
        Log.v("Operation GET BOOKING", "Exception");
        ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
        window.show();
    }

    @Override
    public WindowHeader getHeader() {

        return null;
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // requests[0] must be a GetBookingInfo or each cast throws ClassCastException; the four
        // fields are read as they stand at the moment of this call.
        KAComissionWindow win = new KAComissionWindow(act, parent, ((GetBookingInfo) requests[0]).commonInfo, ((GetBookingInfo) requests[0]).payment, ((GetBookingInfo) requests[0]).bookflight, ((GetBookingInfo) requests[0]).fromCard);
        win.show();

    }

}
