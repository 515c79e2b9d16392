/*
 * Menu entry for the Western Union feature that supplies a translated caption and an icon, and
 * opens WUMenuWindow when tapped. Outside demo mode it reports itself disabled when the user's
 * bank is one of four specific banks.
 */
package ua.renlalix.wu;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.wu.ui.WUMenuWindow;

public class WUMenuItem implements PluginMenuItem {

    /**
     * These flags are computed once, when the item is constructed, from the demo setting and
     * UserData.bank, so later changes to either are not seen by this instance. Example: not demo
     * and bank GE sets disableGE, and isDisabled then returns true.
     */
    boolean disableMO = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;
    boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;
    boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
    private boolean disableABank = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.ABANK;

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Western Union");
    }



    @Override
    public int getIcon() {
        return R.drawable.earth;
    }

    @Override
    public boolean isDisabled() {
        return disableMO || disableGE || disableLV || disableABank;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {
        // The currentWindow argument is not used; the plugin manager's current window is passed as
        // the parent instead.
        WUMenuWindow window = new WUMenuWindow(act, PluginManager.getInstance().getCurrWindow());
        window.show();
    }

}
