/*
 * Main-menu entry that shows a localized caption chosen by session level, opens GivcMainWindow
 * over the current window on click, and reports itself disabled only for a non-demo session whose
 * bank is Bank.MO.
 */
package ua.renlalix.givc;

import android.app.Activity;

import ua.renlalix.givc.ui.GivcMainWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class GivcMenuItem  implements PluginMenuItem {

    @Override
    public String getCaption(Activity act) {
		// Any session level above zero selects the first caption key; zero or a negative level
		// falls through to the second.
		if(IapiConnector.getSlevel() > 0){
            return new TransF(act).getS("Kiev");
        }else{
            return new TransF(act).getS("Utilities.Kiev");
        }
    }

    @Override
    public int getIcon() {
        return R.drawable.home_white;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {
GivcMainWindow window = new GivcMainWindow(act, currentWindow);
window.show();
    }


    @Override
    public boolean isDisabled() {
    	if(PluginManager.getInstance().isDemo() || UserData.bank != Bank.MO)
    		return false;

    	return true;
	}
}
