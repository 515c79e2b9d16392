/*
 * Payment operation that sends one phone top-up and reports the outcome. getRequests picks
 * Send2PhoneAR when the target phone differs from UserData.login and Send2MyPhoneAR when it
 * matches, and stores the choice in a field. getOperResultMsg later reads that field's error, so
 * getRequests must run first. Success shows a translated "operation complete" window, and errors
 * show the server message as an error window.
 */
package ua.renlalix.mobpop.ge.tasks;

import android.app.Activity;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.mobpop.ge.model.Payment;
import ua.renlalix.mobpop.ge.request.Send2MyPhoneAR;
import ua.renlalix.mobpop.ge.request.Send2PhoneAR;

public class PaySender implements PaymentOperation {

	protected String operationCompleted;
	private Payment pay;
	
	private ApiRequestBased ar;
	private Activity act;
	private Window parent;

	public PaySender(Activity act, Window parent, Payment pay, boolean showProgress) 
	{
		this.pay = pay;
		this.act = act;
		this.parent = parent;
		// Translated once here, so the success window reuses the same text.
		operationCompleted = new TransF(act).getS("operation complete");
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		
		// This is an exact string comparison; only a phone identical to the login takes the
		// own-phone request, which sends no phone field. A null phone throws here.
		if (!pay.getPhone().equals(UserData.login)) {
			ar = new Send2PhoneAR(pay.getFromCard(), pay.getPhone(), pay.getAmt());
		}
		else {
			ar = new Send2MyPhoneAR(pay.getFromCard(),pay.getAmt());
		}
	
		return new ApiRequestBased[] {ar};
	}



	public void onPostOperation(ApiRequestBased[] requests,
			AccessType accessType) {
		ResultWindow rw = new ResultWindow(act, parent, operationCompleted, false);
		rw.show();		
	}



	@Override
	public void onResponceError(int errType, String errMess,
			AccessType accessType) {
		ResultWindow rw = new ResultWindow(act, parent, errMess, true);
		rw.show();		
	}

	@Override
	public String getOperResultMsg() {
		// Joins the translated phrases, the phone and the amount with no added spaces beyond those
		// in the translations. For example, amount "10" makes the text end in "10 GEL".
		StringBuffer sb = new StringBuffer();
		sb.append(new TransF(act).getS("Operation recharge cell phone ")).append(pay.getPhone());
		sb.append(new TransF(act).getS("was successful to the amount of ")).append(pay.getAmt()
				).append(" GEL");
		String message = sb.toString();
		// An error value of "Declared" replaces the success text with the accepted-for-processing
		// message.
		if ("Declared".equals(ar.getErr())) {
			message = new TransF(act).getS("Your payment has been accepted in processing");
		}
		return message;
	}

	@Override
	public Window getParentWindow() {
		return parent;
	}

}
