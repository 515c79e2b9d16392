/*
 * Adds a payments entry to the host app's plugin menu. It supplies an icon and a translated
 * caption, and a click opens the main window in the ENTER_PLUGIN state on top of the current
 * window. The entry is shown and enabled only when the user's bank is PB or the plugin manager
 * runs in demo mode.
 */
package ua.renlalix.ukrtelecom;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.ukrtelecom.state.StateProgramm;
import ua.renlalix.ukrtelecom.ui.UkrtelecomMainWindow;

public class UkrtelecomMenuItem implements PluginMenuItem {
    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public int getIcon() {
        return R.drawable.ic_ukrtelecom;
    }

    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public String getCaption(Activity act) {
        TransF trans = new TransF(act);
        return trans.getS("Payments UKRTELECOM");
    }

    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public void onClick(Activity act, Window currentWindow) {
        // Each click builds a fresh window, so no state from an earlier visit carries over.
        Window window = new UkrtelecomMainWindow(act, currentWindow, StateProgramm.ENTER_PLUGIN);
        window.show();
    }

    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public boolean isDisabled() {
        // The result is the negation of isVisible, so the entry is never visible while disabled.
        return (PluginManager.getInstance().isDemo() || UserData.bank == Bank.PB) ? false : true;
    }

    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public boolean isVisible() {
        return UserData.bank == Bank.PB || PluginManager.getInstance().isDemo();
    }
}
