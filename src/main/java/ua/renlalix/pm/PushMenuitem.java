/*
 * Push-messaging menu item whose caption is the TransF lookup of its key and which reports 0 as
 * its icon.
 */
package ua.renlalix.pm;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class PushMenuitem implements PluginMenuItem {


	/**
	 * Flags are fixed at construction: each is true only outside demo mode and for its one bank.
	 * The item is therefore disabled for any of these three banks and enabled in demo mode.
	 */
	private boolean disableGE=!PluginManager.getInstance().isDemo()& UserData.bank==Bank.GE;
	private boolean disableLV=!PluginManager.getInstance().isDemo()& UserData.bank==Bank.LV;
    private boolean disableABank=!PluginManager.getInstance().isDemo()& UserData.bank==Bank.ABANK;


	
	public String getCaption(Activity act) {
        return (new TransF(act)).getS("Push Messaging");
	}

	
	public int getIcon() {
		return 0;
	}

	
	public void onClick(Activity act, Window currentWindow) {

	}

	
	public boolean isDisabled() {
		return  disableGE|disableLV|disableABank;
	}

	
	public boolean isVisible() {
		return true;
	}

}
