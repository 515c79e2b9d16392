/*
 * Supplies the Viasat payment menu entry. It gives a translated caption and an icon, opens a
 * ViasatPayWindow over the current window when tapped, and is always visible.
 */
package ua.renlalix.viasat;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.viasat.ui.ViasatPayWindow;

public class ViasatMenuItem implements PluginMenuItem {

	public ViasatMenuItem() {

	}

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Payments Viasat");
	}

	@Override
	public int getIcon() {
		return R.drawable.viasat_icon;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		ViasatPayWindow window = new ViasatPayWindow(act, currentWindow);
		window.show();

	}

	@Override
	public boolean isDisabled() {
		// The item is disabled only outside demo mode when the user's bank is Bank.MO. In demo
		// mode it stays enabled for every bank.
		return !PluginManager.getInstance().isDemo()
				&& (UserData.bank == Bank.MO);
	}

	@Override
	public boolean isVisible() {
		return true;
	}

}
