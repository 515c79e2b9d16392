/*
 * Supplies the main-menu entry that opens the LiqPay transfer window, and greys it out for some
 * banks outside demo mode. Each disable flag is computed once, when the item is constructed, from
 * the demo setting and UserData.bank, so later changes to either are not seen by this instance.
 */
package ua.renlalix.transfers;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.transfers.ui.LQTransferWindow;

public class LQTransferMenu implements PluginMenuItem {

    /**
     * In demo mode all four flags are false, so the item stays enabled whatever bank is set.
     */
    boolean disableMO = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;

    boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;

    boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
	
	private boolean disableABank = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.ABANK;

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("To LiqPay account");
    }

    @Override
    public int getIcon() {
    	return R.drawable.ic_liqpay;
    }

    @Override
    public void onClick(Activity act, Window parentWindow) {
        LQTransferWindow window = new LQTransferWindow(act, parentWindow);
        window.show();
    }

    @Override
    public boolean isDisabled() {
        return disableMO || disableGE || disableLV || disableABank;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
