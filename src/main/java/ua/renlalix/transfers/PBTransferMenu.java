/*
 * Supplies the main-menu entry for card-to-card transfers that opens PBTransferWindow. Its caption
 * and icon switch on UserData.bank, read on every call, while the disable flags are fixed when the
 * item is constructed; isDisabled returns only disableLV.
 */
package ua.renlalix.transfers;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.transfers.ui.PBTransferWindow;

public class PBTransferMenu implements PluginMenuItem {

    boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;

    boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
	
	private boolean disableABank = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.ABANK;

    @Override
    public String getCaption(Activity act) {
       // For Bank.ABANK the caption key is "On Abank card" and any other bank gets "On another
       // card", both looked up through TransF.
       return (UserData.bank == Bank.ABANK) ? new TransF(act).getS("On Abank card"): new TransF(act).getS("On another card");
      
    }

    @Override
    public int getIcon() {
        return (UserData.bank == Bank.ABANK) ? R.drawable.a_bank_transfers : R.drawable.ic_alien;
    }

    @Override
    public void onClick(Activity act, Window parentWindow) {
        PBTransferWindow window = new PBTransferWindow(act, parentWindow);
        window.show();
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
