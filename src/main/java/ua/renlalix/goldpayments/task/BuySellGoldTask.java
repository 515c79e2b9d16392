/*
 * Runs one exchange_gold request for a Payment and picks the next screen from its stage. After a
 * stage 1 call, the reply-filled payment is shown in a GoldBuySellWindow. After any other stage, a
 * completion message appears over the post-login window. Errors show the server message in a
 * ResultWindow over the parent window.
 */
package ua.renlalix.goldpayments.task;

import android.app.Activity;

import ua.renlalix.goldpayments.model.Payment;
import ua.renlalix.goldpayments.request.BuySellGoldAR;
import ua.renlalix.goldpayments.ui.GoldBuySellWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public class BuySellGoldTask implements IAPIOperation {

	private Activity act;
	private Window parent;
	private Payment pay;

	public BuySellGoldTask(Activity act, Window parent, Payment pay) {
		this.pay = pay;
		this.act=act;
		this.parent=parent;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		BuySellGoldAR ar = new BuySellGoldAR(pay);
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType accessType) {
		ResultWindow rw = new ResultWindow(act,parent, errMess, true);
		rw.show();		
	}



	@Override
	public WindowHeader getHeader() {		
		return null;
	}

	@Override
	public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
		if(pay.getStage()==1){
			// requests[0] is the BuySellGoldAR built in getRequests. It holds the same Payment,
			// now filled from the reply.
			GoldBuySellWindow window = new GoldBuySellWindow(act,parent, ((BuySellGoldAR)requests[0]).getPayment());
			window.show();	
		}
		else {
			// Its parent is the login module's post-login window, not the window this task came
			// from.
			ResultArchiveWindow rw = new ResultArchiveWindow(act,
					PluginManager.getInstance().getLoginModule().getPostLoginWindow(), 
					new TransF(act).getS("operation complete"), 
					false);
			rw.show();
		}
		
	}

}
