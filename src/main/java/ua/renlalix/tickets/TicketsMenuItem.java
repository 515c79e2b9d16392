/*
 * Supplies the main-menu entry for tickets: a translated caption, an icon, and a click handler
 * that opens a TicketsWindow over the current window. The entry is always visible, but it is
 * disabled outside demo mode when the user's bank is one of four Bank values.
 */
package ua.renlalix.tickets;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.tickets.ui.TicketsWindow;

public class TicketsMenuItem implements PluginMenuItem {

	/**
	 * These flags are computed once, when the item is constructed, so later changes to demo mode
	 * or UserData.bank do not reach an existing item.
	 */
	private boolean disableMO = (!PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO);
	private boolean disableGE = (!PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE);
	private boolean disableLV = (!PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV);
	private boolean disableABank = (!PluginManager.getInstance().isDemo() && UserData.bank == Bank.ABANK);

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Tickets");
	}

	@Override
	public int getIcon() {
		return R.drawable.bustrainair;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		TicketsWindow window = new TicketsWindow(act, currentWindow);
		window.show();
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
