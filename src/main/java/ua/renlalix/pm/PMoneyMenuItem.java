/*
 * Main-menu entry that opens the Privat Money window over the current one. Whether it is disabled
 * is worked out once, when the item is built, from the demo flag and the user's bank.
 */
package ua.renlalix.pm;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.pm.ui.PrivatMoneyMenuWindow;

public class PMoneyMenuItem implements PluginMenuItem {

	/**
	 * Each flag is true only outside demo mode and when UserData.bank matches that one bank.
	 * Because they are fields, they are fixed at construction and do not follow later bank
	 * changes.
	 */
	boolean disableMO=!PluginManager.getInstance().isDemo()& UserData.bank== Bank.MO;
	boolean disableGE=!PluginManager.getInstance().isDemo()& UserData.bank==Bank.GE;
	boolean disableLV=!PluginManager.getInstance().isDemo()& UserData.bank==Bank.LV;
	private boolean disableABank=!PluginManager.getInstance().isDemo()& UserData.bank==Bank.ABANK;
	
	
	
	public String getCaption(Activity act) {
		return "Privat Money";
	}

	
	public int getIcon() {
		return R.drawable.ic_privat;
	}

	
	public void onClick(Activity act, Window currentWindow) {
		PrivatMoneyMenuWindow wind = new PrivatMoneyMenuWindow(act, currentWindow);
		wind.show();
	}

	
	public boolean isDisabled() {
		return disableMO||disableGE||disableLV|disableABank;
	}

	
	public boolean isVisible() {
		return true;
	}

}
