/*
 * Supplies the requests, the window header and the error handler that AccessController uses to run
 * and report an operation.
 */
package ua.renlalix.iapi.controls;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public interface Operation {

    ApiRequestBased[] getRequests();

    void onResponceError(int errType, String errMess, AccessType accessType);

    WindowHeader getHeader();
}
