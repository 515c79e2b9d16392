/*
 * Operation that sends one SmsInfoOperAR and routes the result by operation name. For sms_info it
 * opens SmsInfoMenuWindow with the returned card list, status and date. For any other operation it
 * maps the status to a message shown over the post-login window. getRequests must run before
 * onPostOperation, because ar is created there and read afterwards.
 */
package ua.renlalix.cardman.tasks;

import android.app.Activity;

import ua.renlalix.cardman.request.SmsInfoOperAR;
import ua.renlalix.cardman.ui.SmsInfoMenuWindow;
import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class SmsInfoOper implements IAPIOperation {

	int itemCard;
	private Activity act;
	private Window parent;
	private SmsInfoOperAR ar;
	private String card;
	private String cardoper;
	private String phone;

	public SmsInfoOper(Activity act, Window parent, String card,
			String cardoper, String phone, int item) {
		this.act = act;
		this.parent = parent;
		this.card = card;
		this.cardoper = cardoper;
		this.phone = phone;
		this.itemCard = item;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		// Kept in a field so onPostOperation can read the parsed status, date and cards.
		ar = new SmsInfoOperAR(card, cardoper, phone, itemCard);
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// Errors attach to the grandparent of the parent window, unlike non-sms_info results,
		// which go to the post-login window.
		ResultWindow rw = new ResultWindow(act,
				parent.getParent().getParent(), errMess, true);
		rw.show();

	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		ResultWindow rw;
		System.out.print(requests);

		if (cardoper.equals("sms_info")) {
			SmsInfoMenuWindow window = new SmsInfoMenuWindow(act, parent,
					ar.getCardList(), false, itemCard, ar.getStatus(),
					ar.getDate());
			
			window.show();
			
		} else {
			
			LoginModule loginModule = PluginManager.getInstance().getLoginModule();
			
			// The status is compared case-insensitively. WT means the operation already exists and
			// OK means it completed. Anything else, including the empty status left after a parse
			// failure, is reported as an error.
			if (ar.getStatus().equalsIgnoreCase("WT")) {
				rw = new ResultWindow(
						act,
						loginModule.getPostLoginWindow(), new TransF(act)
						.getS("operation already exist"), false);
				rw.show();
			} else if (ar.getStatus().equalsIgnoreCase("OK")) {
				rw = new ResultWindow(
						act,
						loginModule.getPostLoginWindow(), new TransF(act)
						.getS("operation complete"), false);
				rw.show();
			} else {
				rw = new ResultWindow(
						act,
						loginModule.getPostLoginWindow(), new TransF(act)
						.getS("operation error"), false);
				rw.show();
			}
		}

	}

}
