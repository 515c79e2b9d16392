/*
 * Menu entry for the Webmoney screen: a translated caption, the wm icon, and a click that opens a
 * WMMainWindow over the current window. The entry is never visible, and outside demo mode it is
 * disabled for GE and LV bank users.
 */
package ua.renlalix.wm;

import android.app.Activity;

import ua.renlalix.R;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.wm.ui.WMMainWindow;

public class WMMenuItem implements PluginMenuItem {
	 
	/**
	 * Evaluated once when the item is created, so a later change of bank or demo mode does not
	 * affect this item.
	 */
	boolean disableGE = !PluginManager.getInstance().isDemo()&&UserData.bank==Bank.GE;
	    boolean disableMO;
	    boolean disableLV = !PluginManager.getInstance().isDemo()&&UserData.bank==Bank.LV;

		@Override
		public String getCaption(Activity act) {
			return new TransF(act).getS("Webmoney");
		}

		@Override
		public int getIcon() {
			return R.drawable.wm;
		}

		@Override
		public void onClick(Activity act, Window currentWindow) {
			WMMainWindow window= new WMMainWindow(act, currentWindow);
			window.show();
		}

		@Override
		public boolean isDisabled() {
			return disableGE||disableLV;
		}

		@Override
		public boolean isVisible() {
			return false;
		}
}
