/*
 * Menu entry for the plugin. Its caption is the translated "Contact Bank" text, and its icon is a
 * drawable resource. A click creates a ContactWindow with the current window and false, then shows
 * it. The entry is always enabled and visible.
 */
package ua.renlalix.contact;

import android.app.Activity;

import ua.renlalix.contact.ui.ContactWindow;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class ContactMenuItem implements PluginMenuItem {

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Contact Bank");
	}

	@Override
	public int getIcon() {
		return R.drawable.svaz_s_bankom_icon;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		ContactWindow window = new ContactWindow(act,currentWindow,false);
		window.show();
	}

	@Override
	public boolean isDisabled() {
		return false;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

}
