/*
 * Runs one step of a two-stage payment. getRequests wraps the Payment in a single UPaymentAR, and
 * onPostOperation copies the returned names, amounts and commissions into the Payment before
 * branching on its stage. Stage 1 opens the ComissionWindow over the parent, and stage 2 shows the
 * completion message in an archive result window. Errors show their message over the parent's
 * parent.
 */
package ua.renlalix.uapay.tasks;

import android.app.Activity;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.uapay.model.Payment;
import ua.renlalix.uapay.request.UPaymentAR;
import ua.renlalix.uapay.ui.ComissionWindow;

public class PaySender implements IAPIOperation 
{
	private Payment pay;
	private Activity act;
	private Window parent;
	protected String operationCompleted;
	
	boolean isError = false;
	String errMess = "";
	public PaySender(Activity act, Window parent, Payment pay) 
	{
		this.pay = pay;
		this.act = act;
		this.parent = parent;
		operationCompleted = new TransF(act).getS("operation complete");
	}

	public ApiRequestBased[] getRequests() {
			// The notice is always empty and the test flag is true only in stage 1, so the first
			// pass sends test 1 and the confirming pass sends test 0.
			UPaymentAR ar = new UPaymentAR(pay.getFrom(), pay.getCcy(), pay.getRecOkpo(), pay.getRecMfo(), pay.getTo(), 
					pay.getFio_b(),pay.getDescription(), pay.getAmt(),"",pay.getStage()==1);
		return new ApiRequestBased[] {ar};
	}

	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) 
	{
		UPaymentAR ar = (UPaymentAR) requests[0];
		pay.setAmt_a(ar.getAmt_a());
		pay.setAmt_b(ar.getAmt_b());
		pay.setCom_a(ar.getCom_a());
		pay.setCom_b(ar.getCom_b());
		pay.setFio_a(ar.getFio_a());
		pay.setFio_b(ar.getFio_b());
		
		if (pay.getStage() == 2)
		{
			// When sent from ComissionWindow.pay, the parent is that window, so the result is
			// placed two windows above it.
			ResultArchiveWindow rw = new ResultArchiveWindow(act, parent.getParent().getParent(), operationCompleted, false);
			rw.show();
		}
		if (pay.getStage() == 1) 
		{
			ComissionWindow cw = new ComissionWindow(act, parent, pay);
			cw.show();
		}
	}

	public void onResponceError(int errType, String errMess, AccessType accessType) 
	{
		ResultWindow rw = new ResultWindow(act, parent.getParent(), errMess, true);
		rw.show();
	}

	public WindowHeader getHeader() {
		return null;
	}

}
