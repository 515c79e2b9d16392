/*
 * Supplies the Yandex.Money entry for the plugin menu. Clicking it opens YNDXMainWindow over the
 * current window. The entry is disabled for the GE, LV and ABANK banks except in demo mode.
 */
package ua.renlalix.yndx;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.yndx.ui.YNDXMainWindow;

public class YNDXMenuItem implements PluginMenuItem {

    /**
     * Evaluated once when the item is constructed, so it reflects UserData.bank at that moment. In
     * demo mode the result is always false.
     */
    boolean disableGE = PluginManager.getInstance().isDemo() ? false : UserData.bank == Bank.GE;
    boolean disableLV = PluginManager.getInstance().isDemo() ? false : UserData.bank == Bank.LV;
    private boolean disableABank = PluginManager.getInstance().isDemo() ? false : UserData.bank == Bank.ABANK;

    boolean disableMO;
    
    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Yandex.Money");
    }

    @Override
    public int getIcon() {
        return R.drawable.yndx;
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {
        YNDXMainWindow window = new YNDXMainWindow(act, currentWindow);
        window.show();
    }

    @Override
    public boolean isDisabled() {
        // True when any of the three bank flags was set at construction.
        return disableGE || disableLV || disableABank;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
