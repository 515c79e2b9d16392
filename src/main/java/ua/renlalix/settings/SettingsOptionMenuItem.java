/*
 * Global option menu item, returned by SettingsPlugin, that opens SettingsWindow over the current
 * window.
 */
package ua.renlalix.settings;

import android.app.Activity;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.settings.ui.SettingsWindow;

public class SettingsOptionMenuItem implements OptionMenuItem {
	
	

	public String getCaption(Activity act) {
		return new TransF(act).getS("Settings");
	}

	public boolean onClick(Activity act, Window currentWindow) {
		SettingsWindow sw= new SettingsWindow(act, currentWindow);
		sw.show();
		// Returns true on every click, once the window has been shown.
		return true;
	}

	public int getIcon() {
		return R.drawable.settings;
	}

}
