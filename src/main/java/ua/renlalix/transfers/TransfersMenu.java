/*
 * Supplies the top-level Transfers entry returned by TransfersPlugin, the class the LiqPay,
 * own-card and card-to-card plugins name as parent. Its icon comes from the R class of the
 * ua.renlalix.transfers.parent package rather than this one, and the item is disabled only for
 * Bank.LV outside demo mode, a flag fixed at construction.
 */
package ua.renlalix.transfers;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class TransfersMenu implements PluginMenuItem {

    boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;

    boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
	
	boolean disableABank;

	boolean disableMO;

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Transfers");
    }

    @Override
    public int getIcon() {
        return ua.renlalix.transfers.parent.R.drawable.earth;
    }

    @Override
    public void onClick(Activity act, Window parentWindow) {

    }

    @Override
    public boolean isDisabled() {
        return disableLV;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
