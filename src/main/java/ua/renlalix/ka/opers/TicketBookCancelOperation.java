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

/**
 * Cancels a booking, then confirms it over the menu the search started from, so the confirmation
 * is not shown over the windows in between.
 */
public class TicketBookCancelOperation implements IAPIOperation {
    private Activity act;
    private ApiRequestBased ar;
    Window parent;

    public TicketBookCancelOperation(Activity act, ApiRequestBased ar, Window parent) {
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
        // The error window is attached to the current window's parent, not to the menu.
        ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
        window.show();
    }

    @Override
    public WindowHeader getHeader() {
        return new WindowHeader(act, new TransF(act).getS("KA ticket cancelling"), R.drawable.kiy_avia, new TransF(act).getS("KA ticket cancelling"));
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // The confirmation is attached to the menu the search form was opened from (KAMenu or the
        // tickets menu), not to the stored parent.
        ResultWindow rw = new ResultWindow(act, getMenuWindow(parent), new TransF(act).getS("Booking canceled"), true);
        rw.show();
    }

    // Walks up the parent chain to the search form and returns the window under it.
    private Window getMenuWindow(Window win) {
        // The chain must reach a KAWindow, since the loop has no other exit.
        while (!(win instanceof KAWindow)) {
            win = win.getParent();
        }
        return win.getParent();
    }
}
