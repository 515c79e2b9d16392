/*
 * Defines the "Utilities" main-menu entry. Its click handler does nothing. It is never disabled,
 * but it is hidden when demo mode is off and the user's bank is MO, GE, LV or ABANK.
 */
package ua.renlalix.communal;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class CommParentMenuItem implements PluginMenuItem {

	private boolean disableMO, disableGE, disableLV, disableABank;

	/**
	 * The flags are computed once here, so later changes to demo mode or UserData.bank are not
	 * reflected. Example: demo off with bank GE sets disableGE to true, so isVisible returns
	 * false.
	 */
	public CommParentMenuItem() {
		disableMO = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.MO);
		disableGE = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.GE);
		disableLV = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.LV);
		disableABank = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.ABANK);
	}

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Utilities");
	}

	@Override
	public int getIcon() {
		return R.drawable.home_white;
	}

	@Override
	public void onClick(final Activity act, final Window currentWindow) {
	}

	@Override
	public boolean isDisabled() {
		return false;
	}

	@Override
	public boolean isVisible() {
		return !disableMO && !disableGE && !disableLV && !disableABank;
	}

}
