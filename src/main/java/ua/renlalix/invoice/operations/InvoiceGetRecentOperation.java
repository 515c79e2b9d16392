/*
 * Wraps a single caller-supplied request as an operation with no UI of its own. getRequests
 * returns that request unchanged, errors go only to the verbose log, and success does nothing, so
 * any parsed data remains in the request object.
 */
package ua.renlalix.invoice.operations;

import android.app.Activity;
import android.util.Log;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.InvoiceOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class InvoiceGetRecentOperation  implements InvoiceOperation {
	Activity act;
	ApiRequestBased ar;
	Window parent;

	public InvoiceGetRecentOperation(Activity act,ApiRequestBased ar, Window parent)  {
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
		// Only a log entry is made, so no window tells the user about the failure.
		Log.v("InvoiceGetRecentOperation error", errMess);
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {

	}

}
