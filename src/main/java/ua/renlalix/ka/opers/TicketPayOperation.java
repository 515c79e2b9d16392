/*
 * Sends a payment request and then shows a translated confirmation that tells the user the payment
 * can be found in the archive. The confirmation is attached to the login module's post-login
 * window rather than to the stored parent, so it opens over that window instead of the current
 * one. Errors go to a ResultWindow under the current window's parent.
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

public class TicketPayOperation implements IAPIOperation {
    Activity act;
    ApiRequestBased ar;
    Window parent;

    public TicketPayOperation(Activity act, ApiRequestBased ar, Window parent) {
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
        return new WindowHeader(act, new TransF(act).getS("KA ticket pay"), R.drawable.kiy_avia, new TransF(act).getS("KA ticket pay"));
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {

        // The text contains a newline, so the window shows it on two lines.
        ResultWindow rw = new ResultWindow(act, PluginManager.getInstance().getLoginModule().getPostLoginWindow(), new TransF(act).getS("Payment sent for processing.\nYou can find it in the archive"), true);
        rw.show();
    }
}
