package ua.renlalix.communal.tasks;

import android.app.Activity;

import java.util.Calendar;

import ua.renlalix.communal.request.CommunalArchListAR;
import ua.renlalix.communal.ui.CommunalArchListWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

/**
 * Получаем список платежей из архива
 *
 */
public class CommunalArchListGetter implements IAPIOperation {
	
	private Activity act;
	private Window parent;
	
	/**
	 * Static: the start date that all getters share, so that a later request widens the range of
	 * the one before.
	 */
	private static Calendar calFrom = Calendar.getInstance();
	
	public CommunalArchListGetter(Activity act, Window parent,int when, int count) {
		this.act = act;
		this.parent = parent;
		// Only when 0 starts again from now; any other when keeps the shared start. For example,
		// when 0 with count 3 starts three months back.
		// when: 0 - months back, 2 - weeks back
		switch (when) {
		case 0: calFrom = Calendar.getInstance();
			calFrom.add(Calendar.MONTH, -count);	
			break;
		case 2: calFrom.add(Calendar.WEEK_OF_MONTH, -count);
			break;
		}
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		// The end of the range is taken when the request is built, not at construction.
		CommunalArchListAR ar = new CommunalArchListAR(calFrom.getTime(), Calendar.getInstance().getTime());
		return new ApiRequestBased[]{ar};
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		CommunalArchListAR ar = (CommunalArchListAR)requests[0];
		CommunalArchListWindow window = new CommunalArchListWindow(ar.getPayments(), act, parent);
		window.show();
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

	

}
