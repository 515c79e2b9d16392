/*
 * Loads the user's credit list. It provides one CreditAR request and, on success, opens a
 * CreditsWindow over the given parent with the parsed credits. On any response error it shows a
 * translated generic message instead of the server's text.
 */
package ua.renlalix.cred.tasks;

import android.app.Activity;

import ua.renlalix.cred.request.CreditAR;
import ua.renlalix.cred.ui.CreditsWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class CreditsOperation implements IAPIOperation{

	private Activity act;
	private Window parent;
	
	public CreditsOperation(Activity act, Window parent){
		this.act = act;
		this.parent = parent;
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[]{new CreditAR()};
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType aType) {
		// The cast relies on requests holding the CreditAR built in getRequests at index 0, the
		// only element of that array.
		CreditsWindow creditsWindow = new CreditsWindow(((CreditAR)requests[0]).getCredits(), act, parent);
		creditsWindow.show();
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType aType) {
		// The error window is attached to the parent's parent, one level above the window passed
		// in; errType and errMess are not used.
		ResultWindow rw = new ResultWindow(act, parent.getParent(), new TransF(act).getS("Error. Please try again later"), true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

}
