/*
 * Supplies an "Other" menu entry that is always visible and enabled, has no icon (-1) and does
 * nothing on click; its caption uses the key "Other", which FastPayOtherLocale translates.
 */
package ua.renlalix.fastpayother;

import android.app.Activity;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class FastPayOtherMenuItem implements PluginMenuItem {

	public String getCaption(Activity act) {
		return new TransF(act).getS("Other");
	}

	public int getIcon() {
		return -1;
	}

	public void onClick(Activity act, Window currentWindow) {
	}

	public boolean isDisabled() {
		return false;
	}

	public boolean isVisible() {
		return true;
	}

}
