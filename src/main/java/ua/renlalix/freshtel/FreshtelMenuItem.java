/*
 * Supplies the main-menu entry for the FRESHTEL payment. It provides a localized caption and an
 * icon, and a click opens FreshtelPayWindow over the current window. The entry is always visible
 * but is disabled outside demo mode when the user's bank is Bank.MO.
 */
package ua.renlalix.freshtel;

import android.app.Activity;

import ua.renlalix.freshtel.ui.FreshtelPayWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class FreshtelMenuItem implements PluginMenuItem {
    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Payments FRESHTEL");
    }

    @Override
    public int getIcon() {
        return R.drawable.freshtel_icon;
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {
        FreshtelPayWindow w = new FreshtelPayWindow(act, currentWindow);
        w.show();
    }

    @Override
    public boolean isDisabled() {
        // With demo mode on, the item is enabled for every bank; Bank.MO disables it only outside
        // demo.
        return !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
