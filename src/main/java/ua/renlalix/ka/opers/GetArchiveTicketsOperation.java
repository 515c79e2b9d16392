/*
 * Wraps one request and, in onPostOperation, opens a fresh KAArchive window over the stored
 * parent. KAArchive is given only the activity and the parent; nothing from the requests array is
 * handed to it. Errors show their message in a ResultWindow under the current window's parent. The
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
import ua.renlalix.ka.ui.KAArchive;

public class GetArchiveTicketsOperation implements IAPIOperation {
    Activity act;
    ApiRequestBased ar;
    Window parent;

    public GetArchiveTicketsOperation(Activity act, ApiRequestBased ar, Window parent) {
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
        return new WindowHeader(act, new TransF(act).getS("KA ticket archive"), R.drawable.kiy_avia, new TransF(act).getS("KA ticket archive"));
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // A new KAArchive is built on every call; no earlier archive window is reused.
        KAArchive acrhive = new KAArchive(act, parent);
        acrhive.show();
    }
}
