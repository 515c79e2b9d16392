/*
 * Runs a single start-or-stop request for a regular payment that the caller has already built. On
 * success it shows the translated "operation complete" text. On error it shows the server's
 * message, and in both cases the result window opens over the given parent window.
 */
package ua.renlalix.archive.payments.transfers.tasks;

import android.app.Activity;

import ua.renlalix.archive.payments.transfers.request.StartOrStopRegularPayAR;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class StartOrStopRegularPayGetter implements IAPIOperation {


    private Activity act;
    private Window parent;
    /**
     * The caller has already set the action, state and payment id in this request; this class
     * sends it unchanged.
     */
    private StartOrStopRegularPayAR ar;

    public StartOrStopRegularPayGetter(Activity act, Window parent, StartOrStopRegularPayAR ar){
        this.act = act;
        this.parent = parent;
        this.ar = ar;
    }


    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // The reply content is never read, so any successful response shows the same message.
        ResultWindow window = new ResultWindow(act, parent, new TransF(act).getS("operation complete"), false);
        window.show();
    }

    @Override
    public ApiRequestBased[] getRequests() {
        return new ApiRequestBased[]{ar};
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
       ResultWindow window = new ResultWindow(act, parent, errMess, true);
       window.show();
    }

    @Override
    public WindowHeader getHeader() {
        return null;
    }
}
