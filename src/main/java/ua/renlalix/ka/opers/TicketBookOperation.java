/*
 * Checks that a flight can be booked before the passenger step goes on. getRequests returns the
 * single request, and onPostOperation reads isAvail() from it as a TicketBookAR. If the flight is
 * unavailable, a translated notice opens in a ResultWindow under the current window's parent, the
 * same place errors go. If it is available, the stored parent, which must be a KABookPassengers,
 * resumes through checkBookClick.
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
import ua.renlalix.ka.requests.TicketBookAR;
import ua.renlalix.ka.ui.KABookPassengers;

public class TicketBookOperation implements IAPIOperation {
    Activity act;
    ApiRequestBased ar;
    Window parent;

    public TicketBookOperation(Activity act, ApiRequestBased ar, Window parent) {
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
        // Title and subtitle are fixed, untranslated text.
        return new WindowHeader(act, "KA ticket book", R.drawable.kiy_avia, "KA ticket book");
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // requests[0] must be a TicketBookAR and parent a KABookPassengers, or the casts throw
        // ClassCastException.
        if (!((TicketBookAR) requests[0]).isAvail()) {
            ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), new TransF(act).getS("Selected flight is not available"), true);
            window.show();
        } else {
            ((KABookPassengers) parent).checkBookClick();
        }
    }
}
