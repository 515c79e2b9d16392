/*
 * Runs the same two-stage currency exchange as a plain IAPIOperation. One CurrencyExchangeAR is
 * sent, and its amounts, commissions and fio values are written back into the shared Payment. The
 * stage then picks the next window: the commission preview opens directly under this operation's
 * parent, while the final result and any error open under the parent's parent.
 */
package ua.renlalix.ap24old.currency.exchange.tasks;

import android.app.Activity;

import ua.renlalix.ap24old.currency.exchange.models.Payment;
import ua.renlalix.ap24old.currency.exchange.requests.CurrencyExchangeAR;
import ua.renlalix.ap24old.currency.exchange.ui.ComissionWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class PaySender implements IAPIOperation {

	private Payment pay;
	private Activity act;
	private Window parent;
	protected String operationCompleted;

	public PaySender(Activity act, Window parent, Payment pay){
		this.pay=pay;
		this.act=act;
		this.parent=parent;
		operationCompleted=new TransF(act).getS("operation complete");
	}
	public ApiRequestBased[] getRequests() {
		// stage 1 requests the commission preview, stage 2 performs the exchange
		CurrencyExchangeAR cear =new CurrencyExchangeAR(pay.getFrom(), pay.getTo(), pay.getAmt(), pay.getCcy(), pay.getStage()==1);
		
		return new ApiRequestBased[]{cear};
	}

	public void onPostOperation(ApiRequestBased[] apiRequestBased, AccessType type) {
		// Expects the single request from getRequests; the cast fails on any other type.
		CurrencyExchangeAR ar=(CurrencyExchangeAR)apiRequestBased[0];
		pay.setAmt_a(ar.getAmt_a());
		pay.setAmt_b(ar.getAmt_b());
		pay.setCom_a(ar.getCom_a());
		pay.setCom_b(ar.getCom_b());
		pay.setFio_a(ar.getFio_a());
		pay.setFio_b(ar.getFio_b());
		
		
		// Stages other than 1 and 2 leave the payment updated and show nothing.
		if (pay.getStage()==1){
			ComissionWindow cw = new ComissionWindow(act, parent, pay);
			cw.show();
		} else if (pay.getStage()==2){
			// A false flag here marks the success case; the error handler below passes true.
			ResultWindow rw = new ResultWindow(act, parent.getParent(), operationCompleted, false);
			rw.show();
		}
	}

	public void onResponceError(int errType, String errMess, AccessType accessType) {
		ResultWindow rw =new ResultWindow(act, parent.getParent(), errMess, true);
		rw.show();
	}

	public WindowHeader getHeader() {
		return null;
	}

}
