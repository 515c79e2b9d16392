/*
 * Menu entry captioned Commands, with an SMS icon, that is always visible and enabled and opens
 * MBankinInfoWindow over the current window. MBankPlugin and MBankOutterPlugin share it, and each
 * builds a new instance on each request.
 */
package ua.renlalix.settings;

import android.app.Activity;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.settings.ui.MBankinInfoWindow;

class MBankPluginMenuItem implements PluginMenuItem {

	public MBankPluginMenuItem() {
	}

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Commands");
	}

	@Override
	public int getIcon() {
		return R.drawable.sms_icon;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		MBankinInfoWindow mBanking= new MBankinInfoWindow(act, currentWindow);
		mBanking.show();
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public boolean isDisabled() {
		return false;
	}



}
