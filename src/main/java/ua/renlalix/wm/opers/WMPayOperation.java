/*
 * Drives a Webmoney payment request and picks the next window from its outcome. The request must
 * be a WMPayAR, because onPostOperation casts to it to read the Payment. In the preparation stage
 * it opens WMPayWindow with the filled payment; otherwise it shows a completion message over the
 * post-login window.
 */
package ua.renlalix.wm.opers;

import android.app.Activity;

import ua.renlalix.R;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.wm.model.Payment;
import ua.renlalix.wm.requests.WMPayAR;
import ua.renlalix.wm.ui.WMPayWindow;

public class WMPayOperation implements IAPIOperation {

	Activity act;
	ApiRequestBased ar;
	Window parent;
	
	public WMPayOperation(Activity act, ApiRequestBased ar, Window parent) {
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
		// The error window is parented to the parent of whichever window is current, not to the
		// stored parent.
		ResultWindow w = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(), errMess, true);
		w.show();			
	}

	@Override
	public WindowHeader getHeader() {
		return new WindowHeader(act, "WM Payment", R.drawable.archive, "WM Payment");
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		// Stage 2 (STAGE_CMT) leads to the completion message, while stage 1 (STAGE_PRP) opens the
		// pay window again so the prepared payment can be confirmed.
		if (((WMPayAR)ar).getPay().getStage()!= Payment.STAGE_PRP) {
			ResultArchiveWindow rw = new ResultArchiveWindow(act, this.getMenuWindow(), new TransF(act).getS("operation complete"), false);	
			rw.show();	
		} else {
			WMPayWindow win = new WMPayWindow(act, this.parent, ((WMPayAR)ar).getPay());
			win.show();
		}
	}
		
	private Window getMenuWindow() {
		return PluginManager.getInstance().getLoginModule().getPostLoginWindow();
	}	
}
