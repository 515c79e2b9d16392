/*
 * Fetches gold rates and opens the screen that needs them; which screen depends on the constructor
 * used. The two-argument constructor leads to a GoldRateWindow listing the rates. The constructor
 * taking a Payment sets isRetry, and this reopens a GoldBuySellWindow with that payment, the fresh
 * rates and true. Errors show the server message in a ResultWindow.
 */
package ua.renlalix.goldpayments.task;

import android.app.Activity;

import ua.renlalix.goldpayments.model.Payment;
import ua.renlalix.goldpayments.request.ReceiveGoldRatesAR;
import ua.renlalix.goldpayments.ui.GoldBuySellWindow;
import ua.renlalix.goldpayments.ui.GoldRateWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class ReceiveGoldRates implements IAPIOperation {
	private Activity act;
	private Window parent;
	private Payment pay;
	/**
	 * Fixed at construction. It is true only when a payment was passed in.
	 */
	private boolean isRetry;

	
	public ReceiveGoldRates(Activity act, Window parent) {
		this.act=act;
		this.parent=parent;
		this.isRetry=false;
	}
	
	public ReceiveGoldRates(Activity act, Window parent,Payment paymentGold) {
		this.act=act;
		this.parent=parent;
		this.pay=paymentGold;
		this.isRetry=true;
	}

	@Override
	public ApiRequestBased[] getRequests() {
        ReceiveGoldRatesAR ar = new ReceiveGoldRatesAR();
		return new ApiRequestBased[]{ar};
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		ResultWindow rw = new ResultWindow(act,parent, errMess, true);
		rw.show();	
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		if(isRetry){
			// requests[0] is the ReceiveGoldRatesAR from getRequests. Its list may be partial or
			// empty if parsing failed.
			GoldBuySellWindow window = new GoldBuySellWindow(act, parent , pay,((ReceiveGoldRatesAR)requests[0]).getGoldRates(),true);
			window.show();
		} else {
			GoldRateWindow window = new GoldRateWindow(act, parent , ((ReceiveGoldRatesAR)requests[0]).getGoldRates());
			window.show();		
		}
	}

}
