/*
 * Invoice operation that carries one prebuilt request and returns it alone from getRequests. It
 * does nothing on success or error and supplies no window header.
 */
package ua.renlalix.pm.operations;

import android.app.Activity;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.InvoiceOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class PushCancelOperation implements InvoiceOperation {

    Activity act;
    ApiRequestBased ar;

    public PushCancelOperation(ApiRequestBased ar, Activity act) {
        this.act    = act;
        this.ar     = ar;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        // A new one-element array is built on each call.
        return new ApiRequestBased[]{ar,};
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {

    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {

    }

    @Override
    public WindowHeader getHeader() {
        return  null;
    }
}
