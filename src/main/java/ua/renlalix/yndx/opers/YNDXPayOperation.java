/*
 * Wraps a single payment request for the request framework and chooses the follow-up screen.
 * getRequests exposes the one request given to the constructor. onResponceError shows the error
 * text, and onPostOperation reads the Payment back from that request. A payment still at STAGE_PRP
 * reopens YNDXPayWindow. Any other stage ends on a completion screen over the post-login window.
 */
package ua.renlalix.yndx.opers;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.yndx.R;
import ua.renlalix.yndx.model.Payment;
import ua.renlalix.yndx.requests.YNDXPayAR;
import ua.renlalix.yndx.ui.YNDXPayWindow;

public class YNDXPayOperation implements IAPIOperation {

    Activity act;
    ApiRequestBased ar;
    Window parent;

    public YNDXPayOperation(Activity act, ApiRequestBased ar, Window parent) {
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
        // The parent is the parent of whichever window is current when the error arrives, not the
        // stored parent field.
        ResultWindow window = new ResultWindow(act,
                PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
        window.show();
    }

    @Override
    public WindowHeader getHeader() {
        return new WindowHeader(act, "Yandex Payment", R.drawable.yndx, "Yandex Payment");
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // Requires ar to be a YNDXPayAR; any other request type fails the cast here.
        if (((YNDXPayAR) ar).getPay().getStage() != Payment.STAGE_PRP) {
            // Bank.MO gets a plain ResultWindow; every other bank gets a ResultArchiveWindow with
            // the same message.
            if (UserData.bank == Bank.MO) {
                ResultWindow rw = new ResultWindow(act,
                        getMenuWindow(),
                        new TransF(act).getS("Operation complete"), false);
                rw.show();
            } else {
                ResultArchiveWindow rw = new ResultArchiveWindow(act,
                        getMenuWindow(),
                        new TransF(act).getS("Operation complete"), false);
                rw.show();
            }
        } else {
            // Passes the same Payment object on, so the window sees the fields the request just
            // filled.
            YNDXPayWindow win = new YNDXPayWindow(act, parent, ((YNDXPayAR) ar).getPay());
            win.show();
        }
    }
    
    private Window getMenuWindow() {
        return PluginManager.getInstance().getLoginModule().getPostLoginWindow();
    }
}
