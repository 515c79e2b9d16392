/*
 * Menu entry the plugin contributes: it has an icon but no caption, and clicking it does nothing.
 * It is always visible, but disabled outside demo mode when the user's bank is GE or LV.
 */
package ua.renlalix.widget;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class WidgetMenuItem implements PluginMenuItem {

	/**
	 * Both flags are computed once, when the item is constructed, so later changes to the bank or
	 * demo mode are not reflected.
	 */
	boolean disableGE = !PluginManager.getInstance().isDemo()
			&& UserData.bank == Bank.GE;
	boolean disableLV = !PluginManager.getInstance().isDemo()
			&& UserData.bank == Bank.LV;

	public int getIcon() {
		return R.drawable.logo3;
	}

	public String getCaption(Activity act) {
		return null;
	}

	public void onClick(Activity act, Window currentWindow) {
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public boolean isDisabled() {
		return disableGE || disableLV;
	}
}
