/*
 * An Operation that handles its own result once its requests are sent.
 */
package ua.renlalix.iapi.controls;

import ua.renlalix.iapi.request.ApiRequestBased;

public interface InvoiceOperation extends Operation {

    void onPostOperation(ApiRequestBased[] requests, AccessType accessType);
}
