package ua.renlalix.mobpop.ua.tasks;

import android.app.Activity;

import java.util.Calendar;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.mobpop.ua.request.GetArchMobpopAR;
import ua.renlalix.mobpop.ua.ui.MobpopArchListWindow;

public class GetMobpopArchGetter implements IAPIOperation {

	private Activity act;
	private Window parent;
	
	/**
	 * This field is static: the start date that all instances share, so that a later request
	 * widens the range of the one before.
	 */
	public static Calendar calFrom = Calendar.getInstance(); 
	
	public GetMobpopArchGetter(Activity act, Window parent, int when, int count) {
		super();
		this.act = act;
		this.parent = parent;
		
		// A when of 0 starts again from now and steps back count months; 1 steps the shared start
		// back count weeks. For example, when=0 and count=3 starts three months ago.
		switch(when){
			case 0:
				calFrom = Calendar.getInstance();
				calFrom.add(Calendar.MONTH, -count);
				break;
			case 1:
				calFrom.add(Calendar.WEEK_OF_MONTH, -count);
				break;
		}
	}


	@Override
	public ApiRequestBased[] getRequests() {
		// The end of the range is taken when the request is built, not when the constructor runs.
		GetArchMobpopAR ar = new GetArchMobpopAR(calFrom.getTime(), Calendar.getInstance().getTime());
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		ResultWindow window = new ResultWindow(act, parent, errMess, true);
		window.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}


	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		GetArchMobpopAR ar = (GetArchMobpopAR) requests[0];
		MobpopArchListWindow window = new  MobpopArchListWindow(ar.getPayments(),act, parent);
		window.show();
	}
	
}
