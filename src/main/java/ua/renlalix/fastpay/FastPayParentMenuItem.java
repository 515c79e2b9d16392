/*
 * Supplies the top-level "Fast pay" menu entry: a translated caption, a flash icon and no click
 * action of its own. It is hidden while the device is offline, and outside demo mode it is
 * disabled when the user's bank is Bank.MO.
 */
package ua.renlalix.fastpay;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PhoneUtil;

public class FastPayParentMenuItem implements PluginMenuItem {

	/**
	 * Computed once when the item is built, so a later change to the demo flag or UserData.bank
	 * does not reach an existing item.
	 */
	private boolean isDisabled=!PluginManager.getInstance().isDemo() && UserData.bank==Bank.MO;

	public String getCaption(Activity act) {
		return new TransF(act).getS("Fast pay");
	}

	public int getIcon() {
		return R.drawable.flash;
	}

	public void onClick(Activity act, Window currentWindow) {
	}

	public boolean isDisabled() {
		return isDisabled;
	}

	public boolean isVisible() {
		// Checked again on each call, using whatever activity PluginManager holds as current.
		return PhoneUtil.isOnline(PluginManager.getInstance().getCurrActivity())	;
	}

}
