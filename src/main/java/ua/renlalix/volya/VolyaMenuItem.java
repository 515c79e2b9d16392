/*
 * Supplies a menu entry with a translated caption and the ic_volya icon; clicking it builds a
 * VolyaPayWindow over the current window and shows it.
 */
package ua.renlalix.volya;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.volya.ui.VolyaPayWindow;

public class VolyaMenuItem implements PluginMenuItem {

    @Override
    public boolean isVisible() {
        // Visibility is constant, so whether the entry can be used depends only on isDisabled.
        return true;
    }

    @Override
    public boolean isDisabled() {
        // disabled for Bank.MO users outside demo mode
        return !PluginManager.getInstance().isDemo() && UserData.bank==Bank.MO;
    }

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Payments Volya");
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_volya;
    }


    @Override
    public void onClick(Activity act, Window currentWindow) {
        VolyaPayWindow window = new VolyaPayWindow(act, currentWindow);
        window.show();
    }
}
