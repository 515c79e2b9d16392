/*
 * Menu entry that is always visible and enabled. Clicking it opens SettingsWindow over the current
 * window, and its caption is the translated Application settings text.
 */
package ua.renlalix.settings;

import android.app.Activity;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.settings.ui.SettingsWindow;

/**
 * Package-private, so it is created from within this package, as ApplicationSettingsPlugin does.
 */
class ApplicaionSettingsMenuItem implements PluginMenuItem {

	public ApplicaionSettingsMenuItem() {
	}

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Application settings");
	}

	@Override
	public int getIcon() {
		return R.drawable.settings2;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		SettingsWindow sw= new SettingsWindow(act, currentWindow);
		sw.show();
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
