/*
 * Performs one step of a transfer flow, picked by the step code given to the constructor.
 * getRequests builds the server request for that step, and onPostOperation reads the replies for
 * the same step to open the next window. The shared PMTrans is passed into the send and receive
 * requests, and the regions step writes countries and regions into it. Any failure goes to
 * onResponceError instead.
 */
package ua.renlalix.pm.tasks;

import android.app.Activity;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.pm.model.PMTrans;
import ua.renlalix.pm.request.PMRegionsAR;
import ua.renlalix.pm.request.PMTransferReceiveAR;
import ua.renlalix.pm.request.PMTransferSendAR;
import ua.renlalix.pm.ui.PrivatMoneyRegionsWindow;

public class PMTask implements IAPIOperation{
	
	private Activity act;
	/**
	 * Step code, one of the constants below; getRequests and onPostOperation both branch on it, so
	 * the two must agree.
	 */
	private int  next;
	private PMTrans pmt;
	private Window parent;
	
	public static final int nextPMChoose = 1;
	
	public static final int nextPMSend = 2;
	
	public static final int nextSend = 3;
	
	public static final int nextRecieve= 5;
	
	public PMTask(Activity act, int next, PMTrans pmt, Window parent) {
		this.act  = act;
		this.next = next;
		this.pmt = pmt;
		this.parent = parent;
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		// Each handled step yields a one-element array; any other code, including nextPMChoose,
		// yields null.
		return next == nextPMSend ? new ApiRequestBased[]{new PMRegionsAR()} : 
			         next == nextSend ? new ApiRequestBased[]{new PMTransferSendAR(pmt)}:
			        	 next == nextRecieve ? new ApiRequestBased[]{new PMTransferReceiveAR(pmt)}:null;
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] responces,
			AccessType accesstype) {
		if (next == nextPMSend) {
			// The cast and index 0 depend on getRequests having built a single PMRegionsAR for
			// this same step.
			final PMRegionsAR ar = (PMRegionsAR) responces[0];
			pmt.setCountries(ar.getCounties());
			pmt.setRegions(ar.getRegions());
			PrivatMoneyRegionsWindow privatMoneyRegionsWindow = new PrivatMoneyRegionsWindow(act, parent, pmt);
			privatMoneyRegionsWindow.show();			
		}else if(next == nextSend){
			// Send and receive show the same localized success text; false marks the result window
			// as a non-error.
			final ResultWindow rw = new ResultWindow(act, parent, new TransF(act).getS("operation complete"), false);
			rw.show();	
		}else if(next == nextRecieve){
			final ResultWindow rw = new ResultWindow(act, parent, new TransF(act).getS("operation complete"), false);
			rw.show();				
		}
	}

	@Override
	public void onResponceError(int errType, String errMess,
			AccessType accesstype) {
		// The server's message is shown as is, with true marking an error, whatever the step.
		ResultWindow window = new ResultWindow(act, parent, errMess, true);
		window.show();
	}

}
