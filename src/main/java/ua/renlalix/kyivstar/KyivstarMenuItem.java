/*
 * Menu entry for Kyivstar payments: it supplies the icon and translated caption, and a click opens
 * a KyivstarPayWindow on top of the current window. The entry is always visible, and is disabled
 * only outside demo mode when the signed-in user's bank is MO.
 */
package ua.renlalix.kyivstar;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.kyivstar.ui.KyivstarPayWindow;

@SuppressWarnings("rawtypes")
public class KyivstarMenuItem implements PluginMenuItem {
    
    public KyivstarMenuItem() {
    }
    
    @Override
    public int getIcon() {
        return R.drawable.ic_kyivstar;
    }
    
    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Payments Kyivstar");
    }
    
    @Override
    public void onClick(Activity act, Window currentWindow) {
        // The current window is passed as the parent of the payment window.
        Window w = new KyivstarPayWindow(act, currentWindow);
        w.show();
    }
    
    @Override
    public boolean isVisible() {
        return true;
        
    }
    
    @Override
    public boolean isDisabled() {
        // In demo mode the entry stays enabled whatever the bank is.
        return !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;
    }
    
}
