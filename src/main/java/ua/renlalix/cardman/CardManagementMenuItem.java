/*
 * Menu entry for the card management screen. It supplies a translated caption and an icon, and
 * when clicked it opens CardManagementMenuWindow on top of the current window. It is always
 * visible but reports itself disabled for four bank values outside demo mode.
 */
package ua.renlalix.cardman;

import android.app.Activity;

import ua.renlalix.cardman.ui.CardManagementMenuWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class CardManagementMenuItem implements PluginMenuItem {
	
	/**
	 * Each flag is computed once, when the item is constructed, so a later change to UserData.bank
	 * or to demo mode does not alter what isDisabled returns.
	 */
	boolean disableMO = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;
	boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;
	boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
	private boolean disableABank = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.ABANK;
	
	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Card management");
	}

	@Override
	public int getIcon() {
		return R.drawable.ic_card;
	}
	
	@Override
	public void onClick(Activity act, Window currentWindow) {
		CardManagementMenuWindow window = new CardManagementMenuWindow(act, currentWindow);
		window.show();
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public boolean isDisabled() {
		return disableMO || disableGE || disableLV || disableABank;
	}

}
