/*
 * Defines the "All cities" menu entry. It is always visible, and it is disabled (not hidden)
 * outside demo mode for banks MO, GE, LV and ABANK. A click starts a CommOperation through
 * AccessController.
 */
package ua.renlalix.communal;

import android.app.Activity;

import ua.renlalix.communal.tasks.CommOperation;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class CommunalMenuItem implements PluginMenuItem {

	private boolean disableMO, disableGE, disableLV, disableABank;

	/**
	 * The flags are captured once, so each new instance re-reads demo mode and UserData.bank.
	 */
	public CommunalMenuItem() {
		disableMO = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.MO);
		disableGE = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.GE);
		disableLV = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.LV);
		disableABank = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.ABANK);
	}

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("All cities");
	}

	@Override
	public int getIcon() {
		return R.drawable.home_white;
	}

	@Override
	public void onClick(final Activity act, final Window currentWindow) {
		// CommOperation receives the constant 7 together with the activity and the window the
		// click came from. AccessController runs it through doOperation.
		new AccessController(new CommOperation(7, act, currentWindow)).doOperation();
	}

	@Override
	public boolean isDisabled() {
		return disableMO || disableGE || disableLV || disableABank;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

}
