/*
 * Main-menu entry for Freenet payments that shows a translated caption and icon and, when clicked,
 * opens a FreenetPayWindow over the current window.
 */
package ua.renlalix.freenet;

import android.app.Activity;

import ua.renlalix.freenet.ui.FreenetPayWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class FreenetMenuItem implements PluginMenuItem {
    public String getCaption(Activity act) {
        return new TransF(act).getS("Payments Freenet");
    }

    public int getIcon() {
        return R.drawable.freenet_icon;
    }

    public void onClick(Activity act, Window currentWindow) {
        FreenetPayWindow window = new FreenetPayWindow(act, currentWindow);
        window.show();
    }

    /**
     * Disabled only outside demo mode for users of Bank.MO; in demo mode it is enabled whatever
     * the bank.
     */
    public boolean isDisabled() {
        return !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;
    }

    public boolean isVisible() {
        return true;
    }
}
