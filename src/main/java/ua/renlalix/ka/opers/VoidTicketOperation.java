/*
 * Voids a ticket and then shows a confirmation in a ResultWindow attached to the nearest KAMenu
 * found from the stored parent upward. getMenuWindow finds that menu. Errors go instead under the
 * current window's parent. The header title and subtitle come from translated text.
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
import ua.renlalix.ka.ui.KAMenu;

public class VoidTicketOperation implements IAPIOperation {
    Activity act;
    ApiRequestBased ar;
    Window parent;

    public VoidTicketOperation(Activity act, ApiRequestBased ar, Window parent) {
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
        return new WindowHeader(act, new TransF(act).getS("KA Void ticket"), R.drawable.kiy_avia, new TransF(act).getS("KA void ticket"));
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // The message is a literal Russian string rather than a TransF lookup, so it shows
        // unchanged in every language.
        ResultWindow rw = new ResultWindow(act, getMenuWindow(parent), new TransF(act).getS("Бронирование билета отменено."), true);
        rw.show();
    }

    // Walks up the parent chain to the enclosing KAMenu window.
    private Window getMenuWindow(Window win) {
        // The loop stops only at a KAMenu, and if parent is already one it is returned at once.
        // For example, with parent → X → KAMenu, it takes two getParent steps and returns the
        // menu.
        while (!(win instanceof KAMenu)) {
            win = win.getParent();
        }
        return win;
    }
}
