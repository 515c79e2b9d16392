/*
 * Menu entry that opens the card-based phone top-up window. Its caption is localized through
 * TransF, and a click builds a PayPhoneExtWindow over the current window and shows it. The entry
 * is always enabled and always visible.
 */
package ua.renlalix.mobpop.ua;

import android.app.Activity;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.mobpop.ua.ui.PayPhoneExtWindow;

public class MobpopExtMenuItem implements PluginMenuItem {
    
    public MobpopExtMenuItem() {
        
    }

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Pay phone");
    }

    @Override
    public int getIcon() {
        return R.drawable.mob_pop;
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {
        PayPhoneExtWindow ppew = new PayPhoneExtWindow(act, currentWindow);
        ppew.show();
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

}
