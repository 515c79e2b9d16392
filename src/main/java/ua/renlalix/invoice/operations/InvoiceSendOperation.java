/*
 * Sends one caller-built request and reports the outcome in a dedicated window. onResponceError
 * opens InvoiceErrorWindow and onPostOperation opens InvoiceResultWindow. Both windows are
 * parented to the plugin's main window rather than to the stored parent.
 */
package ua.renlalix.invoice.operations;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.InvoiceOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.invoice.ui.InvoiceErrorWindow;
import ua.renlalix.invoice.ui.InvoiceResultWindow;

public class InvoiceSendOperation implements InvoiceOperation {
	ApiRequestBased ar;
	Activity act;
	Window parent;

	public InvoiceSendOperation(Activity act,ApiRequestBased ar, Window parent)  {
		this.ar = ar;
		this.act = act;
		this.parent = parent;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[]{ar};
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// errType and errMess are not passed to the window, so the server's error text is not
		// shown.
		InvoiceErrorWindow win = new InvoiceErrorWindow(act, PluginManager.getInstance().getMainWindow());
		win.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		InvoiceResultWindow win = new InvoiceResultWindow(act,PluginManager.getInstance().getMainWindow());
		win.show();
	}

}
