/*
 * Menu entry that opens the Bilink payment window. Its caption comes from the plugin's translation
 * tables, and a click opens a BilinkPayWindow over the current window.
 */
package ua.renlalix.bilink;

import android.app.Activity;

import ua.renlalix.bilink.ui.BilinkPayWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class BilinkMenuItem implements PluginMenuItem {

	@Override
	public String getCaption(Activity act) {		
		return new TransF(act).getS("Payments Bilink");
	}

	@Override
	public int getIcon() {
		return R.drawable.bilink_icon;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
        BilinkPayWindow window = new BilinkPayWindow(act, currentWindow);				
        window.show();
	}

	@Override
	public boolean isDisabled() {		
		// The entry is reported disabled only when the app is not in demo mode and the user's bank
		// is MO.
		boolean b = !PluginManager.getInstance().isDemo();
		b = b && UserData.bank == Bank.MO;
		return b;  
	}

	@Override
	public boolean isVisible() {  
		return true;
	}

}
