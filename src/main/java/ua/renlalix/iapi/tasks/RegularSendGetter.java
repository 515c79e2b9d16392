/*
 * Supplies a single prepared request, a header and result handling to the operation framework. On
 * success it shows a translated completion message in a result window that leads to the login
 * module's post-login window. On error it shows the given message in a result window that leads
 * back to the parent of the current window. The constructor's message and parent are only returned
 * by the two getters at the end.
 */
package ua.renlalix.iapi.tasks;

import android.app.Activity;

import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.R;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class RegularSendGetter implements IAPIOperation {
    private Activity act;
    private ApiRequestBased ar;
    private String rezMsg;
    private Window parent;

    public RegularSendGetter(Activity act, ApiRequestBased ar, String rezMsg, Window parent) {
        this.ar = ar;
        this.act = act;
        this.rezMsg = rezMsg;
        this.parent = parent;
    }

    @Override
    public void onPostOperation(ApiRequestBased[] args, AccessType acc) {
        LoginModule lm = PluginManager.getInstance().getLoginModule();
        // The text is the fixed translated key "operation complete", not the request's reply.
        ResultWindow window = new ResultWindow(act, lm.getPostLoginWindow(), new TransF(act).getS("operation complete"), false);
        window.show();

    }

    @Override
    public ApiRequestBased[] getRequests() {
        // A new one-element array wraps the same request on every call.
        return new ApiRequestBased[]{ar};
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType acc) {
        Window wind = PluginManager.getInstance().getCurrWindow();
        // The error text is shown untranslated. Going back returns to the current window's parent,
        // not to the window given to the constructor.
        ResultWindow window = new ResultWindow(act, wind.getParent(), errMess, true);
        window.show();
    }

    @Override
    public WindowHeader getHeader() {
        // Both the title and the subtitle are looked up as translation keys.
        return
                new WindowHeader(act, new TransF(act).getS("Create regular payment"), R.drawable.ic_focus_focused, new TransF(act).getS("regular_payment"));
    }


    /**
     * Returns the message exactly as it was given to the constructor.
     */
    public String getOperResultMsg() {
        return rezMsg;
    }

    /**
     * Returns the window given to the constructor, which may differ from the one used on error.
     */
    public Window getParentWindow() {
        return parent;
    }
}
