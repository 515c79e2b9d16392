/*
 * Menu entry for the settings and info group whose click does nothing. It is visible in demo mode,
 * or when IapiConnector reports a security level above zero, and this is rechecked on each
 * isVisible call.
 */
package ua.renlalix.settings;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class SettingsMenuItem implements PluginMenuItem {


	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Settings and info");
	}

	@Override
	public int getIcon() {
		return R.drawable.settings_white;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {

	}

	@Override
	public boolean isVisible() {
		// Outside demo mode, a level of 0 or below hides the item.
		return PluginManager.getInstance().isDemo() || IapiConnector.getSlevel()>0;
	}

	@Override
	public boolean isDisabled() {
		return false;
	}

}
