/*
 * Sends a phone top-up for one Payment. getRequests picks the request type by comparing the
 * payment's phone with UserData.login and keeps that request in ar. getOperResultMsg later reads
 * the same ar, so getRequests must run first. On success a ResultArchiveLocal shows the translated
 * completion text over the post-login window. On error a ResultWindow shows the message over the
 * original parent.
 */
package ua.renlalix.mobpop.ua.tasks;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.PaymentArchiveOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.mobpop.ua.model.Payment;
import ua.renlalix.mobpop.ua.request.Send2MyPhoneAR;
import ua.renlalix.mobpop.ua.request.Send2PhoneAR;
import ua.renlalix.mobpop.ua.ui.ResultArchiveLocal;

public class PaySender implements PaymentArchiveOperation {


	private Activity act;
	private Window parent;
	private Payment pay;
	private ApiRequestBased ar;
	protected String operationCompleted;

	public PaySender(Activity act, Window parent, Payment pay, boolean showProgress){
		super();
		this.pay = pay;
		this.act = act;
		this.parent = parent;
		// The completion text is translated once here, through the activity, and reused by
		// onPostOperation.
		operationCompleted = new TransF(act).getS("operation complete");
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		// A phone equal to the logged-in login goes through Send2MyPhoneAR, which takes no phone
		// number; any other phone uses Send2PhoneAR. equals is called on getPhone(), so a null
		// phone throws NullPointerException.
		if(!pay.getPhone().equals(UserData.login)){
			ar = new Send2PhoneAR(pay.getFromCard(),pay.getPhone(),pay.getAmt());
		} else {
			ar = new Send2MyPhoneAR(pay.getFromCard(),pay.getAmt());
		}
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		// Success returns to the login module's post-login window rather than to parent. Only the
		// error path returns to parent.
		ResultArchiveLocal rw = new ResultArchiveLocal(act, PluginManager.getInstance().getLoginModule().getPostLoginWindow(), operationCompleted, false);
		rw.show();
	}


	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		ResultWindow rw = new ResultWindow(act, parent, errMess, true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public String getOperResultMsg() {
		StringBuffer sb = new StringBuffer();
		
		// The text is built from translated fragments, the phone, the amount and " UAH". Spacing
		// between the parts depends only on the translated fragments.
		sb.append(new TransF(act).getS("Operation recharge cell phone ")).append(pay.getPhone());
		sb.append(new TransF(act).getS("was successful to the amount of ")).append(pay.getAmt()).append(" UAH");

		String message = sb.toString();

		// An error value of exactly "Declared" replaces the success text with the
		// accepted-for-processing message. ar is null until getRequests runs, so calling this
		// method earlier throws.
		if("Declared".equals(ar.getErr())){
			message = new TransF(act).getS("Your payment has been accepted in processing");
		}

		return message;
	}

	@Override
	public Window getParentWindow() {
		return parent;
	}

}
