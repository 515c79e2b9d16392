/*
 * Menu entry that opens the payment flow: its caption comes from the "Payments KVKRTELECOM"
 * translation, and a click opens MainWindow as a child of the current window. It is both shown and
 * enabled only when the user's bank is PB or the plugin manager runs in demo mode.
 */
package ua.renlalix.kvucrtelekom;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.kvukrtelecom.ui.MainWindow;

public class KvUcrtelecomMenuItem implements PluginMenuItem {
	 public String getCaption(Activity act) {
	        return new TransF(act).getS("Payments KVKRTELECOM");
	    }

	    @Override
	    public int getIcon() {
	        return R.drawable.ic_ukrtelecom;
	    }

	    @Override
	    public void onClick(Activity act, Window currentWindow) {
	        MainWindow window = new MainWindow(act, currentWindow);
	        window.show();

	    }

	    @Override
	    public boolean isDisabled() {
	        // Demo mode is checked first, so in demo the item is enabled whatever the bank.
	        if (PluginManager.getInstance().isDemo()) return false;
	        return !(UserData.bank == Bank.PB);
	    }

	    @Override
	    public boolean isVisible() {
	       return (UserData.bank == Bank.PB) || PluginManager.getInstance().isDemo();
	 
	    }
}
