/*
 * Submits one GivcOuterPay for the selected bill items, paid either with an existing card number
 * or with a newly attached card. The three constructors fill either cardNum or newAtC, and the
 * noCards flag records which one is set, so getRequests picks the matching GivcOuterPay
 * constructor. Success shows the translated "operation complete" text over the login module's
 * post-login window. Errors appear over the parent of whichever window PluginManager reports as
 * current.
 */
package ua.renlalix.givc.tasks;

import android.app.Activity;
import android.widget.Spinner;

import java.util.ArrayList;

import ua.renlalix.givc.R;
import ua.renlalix.givc.model.GivcSelectItem;
import ua.renlalix.givc.model.NewAttachedCard;
import ua.renlalix.givc.request.GivcOuterPay;
import ua.renlalix.iapi.LoginModule;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.iapi.util.PaymentUtil;

public class GivcOuterOper implements IAPIOperation {

	private Activity act;
	private Window parent;
	private String cardNum;
	private ArrayList<GivcSelectItem> items;
	private NewAttachedCard newAtC;
	
	/**
	 * True only when the object is built from a NewAttachedCard; in that case cardNum stays null,
	 * and otherwise newAtC stays null.
	 */
	private boolean noCards;
	
	public GivcOuterOper(Activity act,Window parent,String card,ArrayList<GivcSelectItem> items) {
		cardNum=card;
		this.act=act;
		this.parent=parent;
		this.items=items;
		noCards=false;
	}
	public GivcOuterOper(Activity act,Window parent,Spinner card,ArrayList<GivcSelectItem> items) {
		cardNum = PaymentUtil.getCardNum(act, card.getSelectedItem(), new TransF(act).getS("No card to be debited"));
		this.act=act;
		this.parent=parent;
		this.items=items;
		noCards=false;
	}
	
	public GivcOuterOper(Activity act,Window parent,NewAttachedCard pnewAtC, ArrayList<GivcSelectItem> items) {
        this.newAtC = pnewAtC;
        this.act=act;
        this.parent=parent;
        this.items=items;
        noCards=true;
    }
	
	@Override
	public ApiRequestBased[] getRequests() {
		 GivcOuterPay ar;
        if (noCards) {
            ar = new GivcOuterPay(newAtC, items);
        } else {
            ar = new GivcOuterPay(cardNum,items);
        }
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onResponceError(int errID, String errText,AccessType at) {
		// Takes the owner from PluginManager's current window at the time of the error, not from
		// the stored parent field.
		ResultWindow rw = new ResultWindow(act, PluginManager.getInstance().getCurrWindow().getParent(),errText,true);
		rw.show();
	}

	@Override
	public WindowHeader getHeader() {
		// Builds the header from the translated "Utilities.Kiev" title and the home_white
		// drawable, with null as the last argument.
		return new WindowHeader(act, new TransF(act).getS("Utilities.Kiev"), R.drawable.home_white, null);
	}
	@Override
	public void onPostOperation(ApiRequestBased[] requests,AccessType at) {
			LoginModule loginModule = PluginManager.getInstance().getLoginModule();
			ResultWindow rw = new ResultWindow(act, loginModule.getPostLoginWindow(),new TransF(act).getS("operation complete"),false);
			rw.show();
	}

}
