/*
 * Runs an ElexnetPayAR payment request and routes its outcome. When the payment's stage is 1, the
 * filled-in Payment and the customer go to CommRuPayWindow. Any other stage ends with an Operation
 * complete result window above the post-login window. On error, a status digit in the request's
 * error text selects one of two translated messages; otherwise the server message is shown.
 */
package ua.renlalix.communalru.opers;

import android.app.Activity;

import ua.renlalix.communalru.R;
import ua.renlalix.communalru.requests.ElexnetPayAR;
import ua.renlalix.communalru.ui.CommRuPayWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.cyvazo.communalru.model.Customer;

public class ElexnetPayOperation implements IAPIOperation {

	Activity act;
	ApiRequestBased ar;
	Window parent;
	Customer cust;
    /**
     * These are translation keys and pass through TransF before they are displayed.
     */
    private static final String EMessage1 = "The error in these particulars. Check the payment details." ;
    private static final String EMessage2 = "When querying an error occurred. Please try again later.";
	public ElexnetPayOperation(Activity act, ApiRequestBased ar,
							   Window parent, Customer cust) {
		super();
		this.act = act;
		this.ar = ar;
		this.parent = parent;
		this.cust = cust;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onResponceError(int errType, String errMess,
			AccessType accessType) {
		if(ar.getErr().contains("status")){
			// Takes the single character that follows the first equals sign and its space. For the
			// error text status = 2, both indexOf calls return 7, so substring(9, 10) is 2 and
			// EMessage2 is shown. Any other digit keeps errMess as received.
			String status = ar.getErr().substring(ar.getErr().indexOf("= ")+2, ar.getErr().indexOf("=")+3);
			if(status.equals("1")){
				errMess = new TransF(act).getS(EMessage1);
			}
			if(status.equals("2")){
				errMess = new TransF(act).getS(EMessage2) ;
			}

		}
		// The result window opens over the parent of whatever window is current, not over the
		// stored parent field.
		ResultWindow rw = new ResultWindow(act,
				PluginManager.getInstance().getCurrWindow().getParent(),errMess,true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return new WindowHeader(act, "Elexnet Payment", R.drawable.home_white, "ELX Payment" );
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		
		// The cast relies on the constructor having received an ElexnetPayAR. Stage 1 is the same
		// value ElexnetPayAR.isTest checks for.
		if(((ElexnetPayAR) ar).getPay().getStage() != 1){
			 ResultWindow rw=new ResultWindow(act, getMenuWindow(), new TransF(act).getS(
		              "Operation complete"), false);
			 rw.show();
			 
		} else {
		
			CommRuPayWindow win = new CommRuPayWindow(act, parent, ((ElexnetPayAR) ar).getPay(), cust);
			win.show();
		}
	}
	private Window getMenuWindow() {
	    return PluginManager.getInstance().getLoginModule().getPostLoginWindow();
	  }

}
