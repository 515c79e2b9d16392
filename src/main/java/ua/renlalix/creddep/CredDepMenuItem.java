/*
 * Supplies the main-menu entry for credits and savings: a fixed caption key and icon, always
 * visible, and a disabled state taken from the demo flag and the user's bank.
 */
package ua.renlalix.creddep;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class CredDepMenuItem implements PluginMenuItem {

	/**
	 * Each flag is computed once, when the item is constructed, so later changes to the bank or to
	 * demo mode are not seen.
	 */
	private boolean disableMO = !PluginManager.getInstance().isDemo() && UserData.bank== Bank.MO;
	private boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank== Bank.GE;
	private boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank== Bank.LV;

	private boolean disableABank = !PluginManager.getInstance().isDemo() && UserData.bank== Bank.ABANK;
	
	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Credits / Savings");
	}

	@Override
	public int getIcon() {
		return R.drawable.cards_white;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public boolean isDisabled() {
		// Outside demo mode this is true only for banks MO, GE, LV or ABANK; in demo mode every
		// flag is false.
		return disableMO || disableGE || disableLV || disableABank;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
	}

}
