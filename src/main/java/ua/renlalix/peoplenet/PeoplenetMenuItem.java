/*
 * Defines the menu entry for Peoplenet payments. It supplies the caption, icon, visibility and
 * disabled state to the plugin menu. A click opens PeoplenetPayWindow over the current window.
 */
package ua.renlalix.peoplenet;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.peoplenet.ui.PeoplenetPayWindow;

public class PeoplenetMenuItem implements PluginMenuItem {

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Payments Peoplenet");
	}

	@Override
	public boolean isVisible() {
		// The entry is always listed; whether it can be used is decided by isDisabled.
		return true;
	}

	@Override
	public boolean isDisabled() {
		// The entry is disabled only outside demo mode when the user's bank is MO, so in demo mode
		// it stays enabled for every bank.
		boolean res = !PluginManager.getInstance().isDemo()
				&& UserData.bank == Bank.MO;
		return res;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		PeoplenetPayWindow window = new PeoplenetPayWindow(act, currentWindow);
		window.show();
	}

	@Override
	public int getIcon() {
		return R.drawable.icon;
	}
}
