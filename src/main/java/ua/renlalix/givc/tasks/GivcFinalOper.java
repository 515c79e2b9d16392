/*
 * Sends the final GivcPayFinal request for the chosen bill items and a card, then passes the
 * amount, commission, id and currency read back from that request to a ComissionWindow. The card
 * number is fixed at construction, either given directly or resolved from a Spinner selection, and
 * the same value is shown again in the commission window.
 */
package ua.renlalix.givc.tasks;

import android.app.Activity;
import android.widget.Spinner;

import java.util.ArrayList;

import ua.renlalix.givc.model.GivcSelectItem;
import ua.renlalix.givc.request.GivcPayFinal;
import ua.renlalix.givc.ui.ComissionWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.iapi.util.PaymentUtil;

public class GivcFinalOper implements IAPIOperation {

	private Activity act;
	private Window parent;
	private String cardNum;
	private ArrayList<GivcSelectItem> items;
	
	public GivcFinalOper(Activity act,Window parent,Spinner card,ArrayList<GivcSelectItem> items) {
		// Resolves the spinner's selected item to a card number through PaymentUtil, passing the
		// translated "No card to be debited" message along.
		cardNum = PaymentUtil.getCardNum(act, card.getSelectedItem(), new TransF(act).getS("No card to be debited"));
		this.act=act;
		this.parent=parent;
		this.items=items;
	}
	
	public GivcFinalOper(Activity act,Window parent,String card,ArrayList<GivcSelectItem> items) {
		cardNum = card;
		this.act=act;
		this.parent=parent;
		this.items=items;
	}
	
	@Override
	public ApiRequestBased[] getRequests() {
		GivcPayFinal ar = new GivcPayFinal(cardNum,items);
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests,AccessType accessType) {
		// Casts the first element, so requests must be the array that getRequests built; a request
		// of another type there throws ClassCastException.
		GivcPayFinal ar = ((GivcPayFinal)requests[0]);
		ComissionWindow rw = new ComissionWindow(act, parent, ar.getGivcAmt(), cardNum, ar.getGivcCom(),ar.getId(),ar.getCcy());
		rw.show();
	}

	@Override
	public void onResponceError(int errID, String errText,AccessType accessType) {
		ResultWindow rw = new ResultWindow(act, parent, errText,true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		return null;
	}

}
