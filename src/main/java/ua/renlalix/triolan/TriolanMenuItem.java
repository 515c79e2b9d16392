/*
 * Menu entry for the Triolan payment plugin that supplies a translated caption and an icon, is
 * always visible, and opens a TriolanPayWindow over the current window when tapped.
 */
package ua.renlalix.triolan;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.triolan.ui.TriolanPayWindow;

public class TriolanMenuItem implements PluginMenuItem
{

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Payments Triolan");
	}

	@Override
	public int getIcon() {
		return R.drawable.triolan_icon;
	}

	/**
	 * Disabled only outside demo mode for users whose bank is Bank.MO; in demo mode the entry is
	 * always enabled.
	 */
	@Override
	public boolean isDisabled() {
		return !PluginManager.getInstance().isDemo()
				&& UserData.bank == Bank.MO;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		TriolanPayWindow window = new TriolanPayWindow(act, currentWindow);
		window.show();
	}
}
