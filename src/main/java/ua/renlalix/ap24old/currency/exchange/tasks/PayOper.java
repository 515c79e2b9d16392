/*
 * Runs one currency-exchange request for a Payment as a payment-archive operation. getRequests
 * builds a single CurrencyExchangeAR whose flag is true only at stage 1. After the response,
 * onPostOperation copies the returned amounts, commissions and fio values into the same Payment
 * object. It then opens a ComissionWindow at stage 1 or a ResultArchiveWindow at stage 2, both
 * under the parent's parent, and errors open a ResultWindow there instead.
 */
package ua.renlalix.ap24old.currency.exchange.tasks;

import android.app.Activity;

import ua.renlalix.ap24old.currency.exchange.models.Payment;
import ua.renlalix.ap24old.currency.exchange.requests.CurrencyExchangeAR;
import ua.renlalix.ap24old.currency.exchange.texts.HelpT;
import ua.renlalix.ap24old.currency.exchange.ui.ComissionWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class PayOper implements PaymentArchiveOperation {

	private Payment pay;
	private Activity act;
	private Window parent;
	protected String operationCompleted;

	public PayOper(Activity act, Window parent, Payment pay){
		this.pay=pay;
		this.act=act;
		this.parent=parent;
		// Looked up once here, so the text follows the language set when the operation is built,
		// not when it finishes.
		operationCompleted=new TransF(act).getS("operation complete");
	}
	@Override
	public ApiRequestBased[] getRequests() {
		// stage 1 requests the commission preview, stage 2 performs the exchange
		CurrencyExchangeAR cear =new CurrencyExchangeAR(pay.getFrom(), pay.getTo(), pay.getAmt(), pay.getCcy(), pay.getStage()==1);
		
		return new ApiRequestBased[]{cear};
	}

	@Override
	public void onPostOperation(ApiRequestBased[] apiRequestBased, AccessType type) {
		// Index 0 is the request built by getRequests; any other request type there throws
		// ClassCastException.
		CurrencyExchangeAR ar=(CurrencyExchangeAR)apiRequestBased[0];
		pay.setAmt_a(ar.getAmt_a());
		pay.setAmt_b(ar.getAmt_b());
		pay.setCom_a(ar.getCom_a());
		pay.setCom_b(ar.getCom_b());
		pay.setFio_a(ar.getFio_a());
		pay.setFio_b(ar.getFio_b());
		
		// Any stage other than 1 or 2 still updates the payment but shows no window.
		if (pay.getStage()==1){
			ComissionWindow cw = new ComissionWindow(act, parent.getParent(), pay);
			cw.show();
		} else if (pay.getStage()==2){
			ResultArchiveWindow rw = new ResultArchiveWindow(act, parent.getParent(), operationCompleted, false);
			rw.show();
		}
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		ResultWindow rw =new ResultWindow(act, parent.getParent(), errMess, true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}
	@Override
	public String getOperResultMsg() {
		// With from 1234, to 5678 and English texts, this yields "Operation money transfer from
		// card *1234 to card *5678 was successful to the amount of " followed by the amount, a
		// space and the currency.
		StringBuffer sb=new StringBuffer();
		
		sb.append(new HelpT(act).getS("Operation money transfer from card *")).append(pay.getFrom()).append(new HelpT(act).getS(" to card *")).append(pay.getTo());
		
		sb.append(new HelpT(act).getS(" was successful to the amount of ")).append(pay.getAmt()).append(" "+pay.getCcy());
		
		return sb.toString();
	}
	
	@Override
	public Window getParentWindow() {
		return parent;
	}
	
}
