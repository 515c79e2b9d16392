/*
 * Submits a single GivcCheck request for the stored id and reports the outcome. On success a
 * ResultArchiveWindow opens one level above the parent window with the translated "operation
 * complete" text; on failure a ResultWindow opens over the parent itself with the error text.
 */
package ua.renlalix.givc.tasks;

import android.app.Activity;

import ua.renlalix.givc.request.GivcCheck;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class GivcCheckOper implements IAPIOperation {

	private Activity act;
	private Window parent;
	private String id;
	
	public GivcCheckOper(Activity act,Window parent,String id) {
		this.id=id;
		this.act=act;
		this.parent=parent;
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		GivcCheck ar = new GivcCheck(id);
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests,AccessType accessType) {
		// Anchored to parent.getParent(), so the parent window must itself have a parent; the flag
		// here is false, while the error path passes true.
		ResultArchiveWindow rw = new ResultArchiveWindow(act, parent.getParent(),new TransF(act).getS("operation complete"),false);
		rw.show();
	}

	@Override
	public void onResponceError(int errID, String errText,AccessType accessType) {
		ResultWindow rw = new ResultWindow(act, parent, errText,true);
		rw.show();
	}
	
	@Override
	public WindowHeader getHeader(){
		return null;
	}

}
