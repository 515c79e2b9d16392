/*
 * Carries one payment-details request through the plugin's operation flow and opens the screen
 * that matches its outcome. On error it shows the message in a ResultWindow under the parent of
 * the current window. On success it reads the action of the first request and opens either the
 * details window or the zip-code window under the stored parent.
 */
package ua.renlalix.requisites.opers;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.requisites.request.RequisitesAR;
import ua.renlalix.requisites.ui.ZipCodeWindow;
import ua.renlalix.requisites.ui.ZipRequisitesInfoWindow;

public class GetRequisitesOperations implements IAPIOperation {
	
	private Activity act;
	private ApiRequestBased ar;
	Window parent;
	
	public GetRequisitesOperations(Activity act, ApiRequestBased ar, Window parent){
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
		ResultWindow window = new ResultWindow(act, PluginManager.getInstance()
				.getCurrWindow().getParent(), errMess, true);
		window.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		RequisitesAR r = null;
		if(requests.length > 0)
			r = (RequisitesAR)requests[0];
		Window w = null;
		if(r.getAction().equals("getInfo")){
			w = new ZipRequisitesInfoWindow(act, parent, r.getRequisites());
		}
		if(r.getAction().equals("getZipCode")){
			// The caption names where the code went: a non-empty mail gives "Zip code was sent to
			// E-mail:" with the mail as the address, otherwise a non-empty phone gives the
			// translated phone wording; with neither, the caption is empty and the address null.
			String caption = new TransF(act).getS("Zip code was sent to") + " ";
			String sendAddress = null;
			if(!"".equals(r.getRequisites().getMail())){
				caption += "E-mail:";
				sendAddress = r.getRequisites().getMail();
			}else{
				if(!"".equals(r.getRequisites().getPhone())){
					caption += new TransF(act).getS("the mobile phone") + ":";
					sendAddress = r.getRequisites().getPhone();
				}
				else
					caption = "";
			}
			w = new ZipCodeWindow(act, parent, caption, r.getRequisites().getZipCode(), sendAddress);
		}
		w.show();
	}

}
