/*
 * Opens KAPassengerAdd for the stored flight whether the request succeeds or fails. On success the
 * form also gets getCl() from the GetUserInfoAR request as a fourth argument. On error it opens
 * with only three arguments, and a long toast in Russian reports that the data could not be
 * obtained. getHeader returns null.
 */
package ua.renlalix.ka.opers;

import android.app.Activity;
import android.widget.Toast;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.ka.models.Flight;
import ua.renlalix.ka.requests.GetUserInfoAR;
import ua.renlalix.ka.ui.KAPassengerAdd;

public class GetUserInfoOperation implements IAPIOperation {

    private ApiRequestBased ar;
    private Activity act;
    Window parent;
    Flight flight;

    public GetUserInfoOperation(Activity act, ApiRequestBased ar, Window parent, Flight flight) {
        this.ar = ar;
        this.act = act;
        this.parent = parent;
        this.flight = flight;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        return new ApiRequestBased[]{ar};
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {

        // The form opens even on failure, so a failed lookup does not stop the passenger step; the
        // toast is shown after the window.
        KAPassengerAdd add_pass = new KAPassengerAdd(act, parent, flight);
        add_pass.show();
        Toast.makeText(act, "Невозможно получить данные.", Toast.LENGTH_LONG).show();


    }

    @Override
    public WindowHeader getHeader() {
        return null;
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // requests[0] must be a GetUserInfoAR, or the cast throws ClassCastException.
        KAPassengerAdd add_pass = new KAPassengerAdd(act, parent, flight, ((GetUserInfoAR) requests[0]).getCl());
        add_pass.show();
    }

}
