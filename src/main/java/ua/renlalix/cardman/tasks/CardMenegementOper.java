/*
 * Operation that wraps one CardMngOperAR built from its stored fields and reports the outcome in a
 * ResultWindow. Both outcomes attach that window to the grandparent of the window given at
 * construction, so that window needs two levels of ancestors. Success shows a translated
 * completion message, and errors show the server's message with the share button hidden.
 */
package ua.renlalix.cardman.tasks;

import android.app.Activity;

import ua.renlalix.cardman.request.CardMngOperAR;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class CardMenegementOper implements IAPIOperation {

	private String card;
	private String cardoper;
	private String comment;
	private String sum;
	private String date;
	private String cardA;	
	private String fbshare;
	private Activity act;
	private Window parent;

	public CardMenegementOper(Activity act, Window parent, String card,
			String cardoper, String comment, String sum, String date, String cardA, String fbshare) {
		this.act = act;
		this.parent = parent;
		this.card = card;
		this.cardoper = cardoper;
		this.comment = comment;
		this.sum = sum;
		this.date = date;		
		this.cardA = cardA;
		this.fbshare = fbshare;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		CardMngOperAR ar = new CardMngOperAR(card, cardoper, comment, sum,
				date, cardA, fbshare);
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		
		// Only inet_limit hides the Facebook button on success. Any other cardoper leaves it
		// shown.
		boolean hideFacebookButton = false;
		if ("inet_limit".equals(cardoper)){
			hideFacebookButton = true;
		}		
		ResultWindow rw = new ResultWindow(act,
				parent.getParent().getParent(), new TransF(act)
						.getS("operation complete"), hideFacebookButton);
		rw.show();

	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		// The final true hides the share button, as in the inet_limit success case.
		ResultWindow rw = new ResultWindow(act,
				parent.getParent().getParent(), errMess, true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

}
