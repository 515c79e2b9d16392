/*
 * Wraps one request as a platform operation and decides what to show once it finishes. The
 * platform takes the request from getRequests, uses the header, message and parent window, then
 * calls onPostOperation on success or onResponceError on failure. In INFO state the lookup result
 * either raises a translated toast or opens MainWindow in PAY state with the filled model; in PAY
 * state a success result window is shown. Errors always open a ResultWindow with the server
 * message.
 */
package ua.renlalix.kvukrtelecom.tasks;

import android.app.Activity;
import android.widget.Toast;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.kvucrtelekom.R;
import ua.renlalix.kvukrtelecom.model.ModelPay;
import ua.renlalix.kvukrtelecom.request.UkrtelecomMainAR;
import ua.renlalix.kvukrtelecom.state.StateProgramm;
import ua.renlalix.kvukrtelecom.ui.MainWindow;

public class UkrtelecomMainGetter implements PaymentArchiveOperation {

    private Window parent;
    private Activity act;
    private String rezMsg;
    private ApiRequestBased ar;
    private StateProgramm state;

    /**
     * When state is INFO, ar must be a UkrtelecomMainAR, because onPostOperation casts it.
     */
    public UkrtelecomMainGetter(Activity act, ApiRequestBased ar, String rezMsg, Window parent,StateProgramm state) {
        this.ar = ar;
        this.act = act;
        this.rezMsg = rezMsg;
        this.parent = parent;
        this.state = state;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        return new ApiRequestBased[]{ar};
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        // The error window is attached to the parent of the platform's current window, not to the
        // parent field.
        ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
        window.show();

    }



    @Override
    public WindowHeader getHeader() {
        return new WindowHeader(act, new TransF(act).getS("Payments KVUKRTELECOM"), R.drawable.ic_launcher, new TransF(act).getS("pay_ukash"));
    }

    @Override
    public String getOperResultMsg() {
         return rezMsg;
    }

    @Override
    public Window getParentWindow() {
        return parent;
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {

        if (state == StateProgramm.INFO) {
            UkrtelecomMainAR _ar = (UkrtelecomMainAR) ar;

            ModelPay model = _ar.getModelPay();
            if (model.getIsError()) {
                String modelError = model.getError();
                // The server's error text is used as a translation key, so messages that
                // KvUkrtelecomLocale lists are shown in the user's language.
                modelError = new TransF(act).getS(modelError);
                Toast.makeText(act, modelError, Toast.LENGTH_SHORT).show();
            } else {
            	// The field changes too, so the new window gets PAY and a later call on this same
            	// object would take the PAY branch.
            	state = StateProgramm.PAY;
                MainWindow window = new MainWindow(act, parent, state, model);
                window.show();
            }

        } else if (state == StateProgramm.PAY) {
            // The success text is the "Result" entry from the locale tables.
            ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), new TransF(act).getS("Result"), true);
            window.show();
        }
    }
}
