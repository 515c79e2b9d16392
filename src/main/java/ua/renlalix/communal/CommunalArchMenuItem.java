/*
 * Defines the "Archive" menu entry with an empty click handler. isVisible always returns false, so
 * the entry stays hidden whatever the flags say.
 */
package ua.renlalix.communal;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class CommunalArchMenuItem implements PluginMenuItem {
	private boolean disableMO, disableGE, disableLV;

	/**
	 * Computed once at construction. Outside demo mode, banks MO, GE and LV disable the item;
	 * ABANK is not checked here, unlike in the other two menu items.
	 */
	public CommunalArchMenuItem() {
		disableMO = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.MO);
		disableGE = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.GE);
		disableLV = !PluginManager.getInstance().isDemo() && (UserData.bank == Bank.LV);
	}
	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Archive");
	}

	@Override
	public int getIcon() {
		return R.drawable.archive;
	}

	@Override
	public void onClick(final Activity act, final Window currentWindow) {
	}

	@Override
	public boolean isDisabled() {
		return disableMO || disableGE || disableLV;
	}

	@Override
	public boolean isVisible() {
		return false;
	}

}
