/*
 * Main-menu entry for Ukash payments: it supplies the icon and the translated caption, and a click
 * opens a UkashPayWindow over the current window.
 */
package ua.renlalix.vouchers;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.skype.R;
import ua.renlalix.vouchers.ui.UkashPayWindow;

public class UkashMenuItem implements PluginMenuItem {

	@Override
	public int getIcon() {
		return R.drawable.ic_ukash;
	}

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Payments UKASH");
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		UkashPayWindow window = new UkashPayWindow(act, currentWindow);
		window.show();
	}

	@Override
	public boolean isVisible() {
		return false;
	}

	/**
	 * Disabled only outside demo mode when the user's bank is not Bank.PB, so in demo mode the
	 * item is always enabled whatever the bank.
	 */
	@Override
	public boolean isDisabled() {
		return !PluginManager.getInstance().isDemo() && UserData.bank != Bank.PB;
	}
}
