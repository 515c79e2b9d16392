/*
 * Fetches currency rates with one ReceiveCurrencyAR and, on success, opens a
 * CurrencyExchangeWindow filled with them under the given parent; on failure the error message is
 * shown in a ResultWindow under that same parent.
 */
package ua.renlalix.ap24old.currency.exchange.tasks;

import android.app.Activity;

import ua.renlalix.ap24old.currency.exchange.requests.ReceiveCurrencyAR;
import ua.renlalix.ap24old.currency.exchange.ui.CurrencyExchangeWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class ReceiveCurrencyRates implements IAPIOperation {
	private Activity act;
	private Window parent;

	public ReceiveCurrencyRates(Activity act, Window parent){
		this.act=act;
		this.parent=parent;
	}

	public ApiRequestBased[] getRequests() {
		
		ReceiveCurrencyAR rcar = new ReceiveCurrencyAR();
		
		return new ApiRequestBased[]{rcar};
	}

	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// Unlike the payment operations, the error window opens directly under parent, not under
		// its parent.
		ResultWindow rw =new ResultWindow(act, parent, errMess, true);
		rw.show();
	}

	public WindowHeader getHeader() {
		return null;
	}
	@Override
	public void onPostOperation(ApiRequestBased[] apiRequestBased, AccessType type) {
		// The cast relies on getRequests having returned exactly one ReceiveCurrencyAR at index 0.
		CurrencyExchangeWindow cw =new CurrencyExchangeWindow(act, parent, ((ReceiveCurrencyAR)apiRequestBased[0]).getCurrencyRates());
		cw.show();
	}

}
