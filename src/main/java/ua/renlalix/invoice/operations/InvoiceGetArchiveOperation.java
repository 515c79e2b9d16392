/*
 * Fetches the invoice archive and opens it in an InvoiceArchive window. getRequests builds two
 * fresh requests, the archive list first and the recent phone list second, and does not use the
 * request passed to the constructor. When they complete, onPostOperation reads the archive from
 * the first entry; a failure shows the error text in a ResultWindow.
 */
package ua.renlalix.invoice.operations;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.invoice.requests.InvoiceGerRecentAR;
import ua.renlalix.invoice.requests.InvoiceGetArchiveAR;
import ua.renlalix.invoice.ui.InvoiceArchive;

public class InvoiceGetArchiveOperation implements IAPIOperation {
	Activity act;
	ApiRequestBased ar;
	Window parent;

	public InvoiceGetArchiveOperation(Activity act, ApiRequestBased ar, Window parent) {
		this.act = act;
		this.ar = ar;
		this.parent = parent;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		InvoiceGetArchiveAR ar = new InvoiceGetArchiveAR("");
		InvoiceGerRecentAR ar2 = new InvoiceGerRecentAR("");
		return new ApiRequestBased[] { ar, ar2 };
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// The error window is attached to the parent of the window currently on screen, not to the
		// stored parent.
		ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
		window.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		// The cast depends on the order set in getRequests, where the archive request comes first.
		InvoiceArchive arc = new InvoiceArchive(act, parent, ((InvoiceGetArchiveAR) requests[0]).archive);

		arc.show();
	}

}
