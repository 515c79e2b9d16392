/*
 * Supplies the main-menu entry, captioned for transfers to the user's own card, that opens
 * OPTransferWindow on click. The disable flags are fixed at construction from the demo setting and
 * UserData.bank, and isDisabled consults only disableLV, so the item is greyed out just for
 * Bank.LV outside demo mode.
 */
package ua.renlalix.transfers;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.transfers.ui.OPTransferWindow;

public class OPTransferMenu implements PluginMenuItem {

    boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;

    boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("To your card");
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_card;
    }

    @Override
    public void onClick(Activity act, Window parentWindow) {
        OPTransferWindow window = new OPTransferWindow(act, parentWindow);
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
