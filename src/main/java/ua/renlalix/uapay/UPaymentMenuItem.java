/*
 * Builds the payments main-menu entry: caption and icon switch on whether UserData.bank is MO, the
 * entry is visible only for PB or MO, and a click opens UPaymentCreateWindow or, in demo mode, a
 * result window refusing the operation. The disabled state is fixed at construction, while
 * caption, icon and visibility read the bank on each call.
 */
package ua.renlalix.uapay;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.uapay.ui.UPaymentCreateWindow;

public class UPaymentMenuItem 
implements PluginMenuItem 
{
	boolean disableGE;
	boolean disableLV;
	private boolean disableABank;
	public UPaymentMenuItem()
	{
		// In demo mode all three flags stay false; otherwise, for example, bank GE sets only
		// disableGE, which makes isDisabled true.
		disableGE = PluginManager.getInstance().isDemo() ? false : UserData.bank == Bank.GE;
		disableLV = PluginManager.getInstance().isDemo() ? false : UserData.bank == Bank.LV;	
		disableABank = PluginManager.getInstance().isDemo() ? false : UserData.bank == Bank.ABANK;
	}
	public String getCaption(Activity act) {
		return UserData.bank == Bank.MO ? new TransF(act).getS("Payments in Russia")
				: new TransF(act).getS("Payments in Ukraine");
	}

	public int getIcon() {
		return UserData.bank == Bank.MO ? R.drawable.russia
				: R.drawable.ukraine;
	}

	public void onClick(Activity act, Window currentWindow) {
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, currentWindow, new TransF(
					act).getS("Operation is not allowed in demo mode"), true);
			rw.show();
		} else {
			UPaymentCreateWindow puacw = new UPaymentCreateWindow(act,
					currentWindow);
			puacw.show();
		}
	}

	public boolean isDisabled() {
		return disableGE || disableLV || disableABank;
	}

	public boolean isVisible() 
	{
		return UserData.bank == Bank.PB || UserData.bank == Bank.MO;
	}
	
}
