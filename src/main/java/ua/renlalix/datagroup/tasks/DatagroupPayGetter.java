/*
 * Wraps one prepared request as a payment operation: getRequests hands it out, and the outcome
 * decides where a ResultWindow opens, over the login module's post-login window on success or over
 * the current window's parent on error.
 */
package ua.renlalix.datagroup.tasks;

import android.app.Activity;

import ua.renlalix.datagroup.R;
import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class DatagroupPayGetter implements PaymentOperation {

	private ApiRequestBased ar;
	private Activity act;
	private String rezMsg;
	private Window parent;
	public DatagroupPayGetter(Activity act, ApiRequestBased ar,String rezMsg, Window parent) {
		this.ar = ar;
		this.act = act;
		this.rezMsg = rezMsg;
		this.parent = parent;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[] { ar };
	}

	/**
	 * The success window is given the post-login window instead of the stored parent, along with
	 * this operation and false, whereas the error path passes true.
	 */
	public void onPostOperation(ApiRequestBased[] aRequests,
			AccessType accessType) {
		LoginModule loginModule = PluginManager.getInstance().getLoginModule();
				ResultWindow window = new ResultWindow(act, loginModule.getPostLoginWindow(),
						this, false);
				window.show();
		
	}
	@Override
	public void onResponceError(int errType, String errMess,
			AccessType accessType) {
		// The window is anchored to the parent of whichever window is current when the error
		// arrives and shows errMess; errType is not used.
		ResultWindow window = new ResultWindow(act,
				PluginManager.getInstance().getCurrWindow().getParent(),
				errMess, true);
		window.show();
		
	}

	@Override
	public WindowHeader getHeader() {
		return new WindowHeader(act, new TransF(act).getS("Payments Datagroup"), R.drawable.datagroup_icon,
				 new TransF(act).getS("pay_datagroup"));

	}

	@Override
	public String getOperResultMsg() {
		 return rezMsg;
	}

	@Override
	public Window getParentWindow() {
		return parent;
	}
	

}
