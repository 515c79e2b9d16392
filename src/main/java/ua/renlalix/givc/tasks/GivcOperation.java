/*
 * Looks up bills by jek, period and account through one GivcPay request. On success it opens a
 * GivcSelectWindow with the name, address and items read back from that same request. On failure a
 * ResultWindow over the parent shows the error text.
 */
package ua.renlalix.givc.tasks;

import android.app.Activity;

import ua.renlalix.givc.request.GivcPay;
import ua.renlalix.givc.ui.GivcSelectWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class GivcOperation implements IAPIOperation {

	private Activity act;
	private Window parent;
	private String jek;
	private String period;
	private String account;
	
	public GivcOperation(Activity act,Window parent,String jek,String period,String account) {
		this.act=act;
		this.parent=parent;
		this.jek=jek;
		this.period=period;
		this.account=account;
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		GivcPay ar = new GivcPay(jek,period,account);
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests,AccessType accessType) {
		// Relies on requests[0] being the GivcPay built in getRequests, since its getters supply
		// everything the selection window displays.
		GivcPay ar = ((GivcPay)requests[0]);
		GivcSelectWindow rw = new GivcSelectWindow(act, parent, ar.getGivcName(),ar.getGivcAddr(),ar.getGivcItems());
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
