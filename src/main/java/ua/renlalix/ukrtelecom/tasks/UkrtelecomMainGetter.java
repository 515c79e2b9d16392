/*
 * Runs one request through the host's payment-operation framework and moves the plugin flow on
 * when it finishes. The host takes the request from getRequests and shows getHeader. On success,
 * onPostOperation uses the stored state to pick the next screen, and on failure onResponceError
 * shows the error message. The state field advances with each success, so the same getter reacts
 * differently if it is run again.
 */
package ua.renlalix.ukrtelecom.tasks;

import android.app.Activity;

import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.ukrtelecom.R;
import ua.renlalix.ukrtelecom.request.UkrtelecomMainAR;
import ua.renlalix.ukrtelecom.state.StateProgramm;
import ua.renlalix.ukrtelecom.ui.UkrtelecomMainWindow;

public class UkrtelecomMainGetter implements PaymentArchiveOperation {
    private ApiRequestBased ar;
    private Activity act = null;
    private String rezMsg = null;
    private Window parent = null;
    private StateProgramm state = null;

    public UkrtelecomMainGetter(Activity act, ApiRequestBased ar, String rezMsg, Window parent, StateProgramm state) {
        this.ar = ar;
        this.act = act;
        this.rezMsg = rezMsg;
        this.parent = parent;
        this.state = state;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        return new ApiRequestBased[]{this.ar};
    }

    @Override
    public void onResponceError(int err, String errMess, AccessType accessType) {
        // The error window opens over the parent of the host's current window, not over the parent
        // passed to the constructor.
        ResultWindow window = new ResultWindow(this.act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
        window.show();
    }

    @Override // ua.renlalix.iapi.controls.PaymentArchiveOperation
    public WindowHeader getHeader() {
        // The header shows the translated plugin caption with the plugin icon and a translated
        // subtitle.
        return new WindowHeader(this.act, new TransF(this.act).getS("Payments UKRTELECOM"), R.drawable.ic_ukrtelecom, new TransF(this.act).getS("pay_ukash"));
    }

    @Override
    public String getOperResultMsg() {
        return this.rezMsg;
    }

    @Override
    public Window getParentWindow() {
        return this.parent;
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // After the phone lookup succeeds, the flow moves to GET_INFO_FROM_PHONE and opens the
        // main window with the services found.
        if (this.state == StateProgramm.ENTER_PLUGIN) {
            this.state = StateProgramm.GET_INFO_FROM_PHONE;
            // This cast needs the request passed in the ENTER_PLUGIN state to be a
            // UkrtelecomMainAR.
            UkrtelecomMainAR _ar = (UkrtelecomMainAR) this.ar;
            UkrtelecomMainWindow window = new UkrtelecomMainWindow(this.act, this.parent, this.state, _ar.getModelsInfo());
            window.show();
        } else if (this.state == StateProgramm.GET_INFO_FROM_PHONE) {
            this.state = StateProgramm.GET_QITANCE;
            LoginModule loginModule = PluginManager.getInstance().getLoginModule();
            // The result window is given the login module's post-login window as its parent, not
            // the window this operation started from.
            ResultWindow window2 = new ResultWindow(this.act, loginModule.getPostLoginWindow(), this.rezMsg, false);
            window2.show();
        }
    }
}
