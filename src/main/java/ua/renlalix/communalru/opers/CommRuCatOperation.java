/*
 * Operation run by AccessController for the category list. It hands over its single request,
 * supplies a translated header, and once the request completes opens CommRuMainWindow on top of
 * the given parent window. The error callback is empty, so a failed request opens no window from
 * this class.
 */
package ua.renlalix.communalru.opers;

import android.app.Activity;

import ua.renlalix.communalru.R;
import ua.renlalix.communalru.ui.CommRuMainWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class CommRuCatOperation implements IAPIOperation {

	Activity act;
	ApiRequestBased ar;
	Window parent;
	

	public CommRuCatOperation(Activity act, ApiRequestBased ar,
			Window parent) {
		super();
		this.act = act;
		this.ar = ar;
		this.parent = parent;

	}

	@Override
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onResponceError(int errType, String errMess,
			AccessType accessType) {
	}

	@Override
	public WindowHeader getHeader() {
		// The translated text of the key get cat serves as both header strings.
		return new WindowHeader(act, new TransF(act).getS("get cat"), R.drawable.home_white, new TransF(act).getS("get cat")) ;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		
		// Neither requests nor accessType is read here; the window is built from the activity and
		// the parent only.
		CommRuMainWindow window=new CommRuMainWindow(act, parent);
		window.show();
	}

}
