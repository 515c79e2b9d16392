/*
 * An Operation whose own handler runs after its requests succeed.
 */
package ua.renlalix.iapi.controls;

import ua.renlalix.iapi.request.ApiRequestBased;

public interface IAPIOperation extends Operation {

    void onPostOperation(ApiRequestBased[] requests, AccessType accessType);
}
