/*
 * Supplies the main-menu entry for buying and selling gold: its translated caption, its icon,
 * whether it is disabled, and what a tap starts. A tap wraps a new ReceiveGoldRates operation in
 * an AccessController and calls doOperation on it.
 */
package ua.renlalix.goldpayments;

import android.app.Activity;

import ua.renlalix.goldpayments.task.ReceiveGoldRates;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class GoldBuySellMenuItem implements PluginMenuItem {

	/**
	 * Computed once when the item is created. Outside demo mode, the item is disabled when the
	 * user's bank is any of these four.
	 */
	boolean disableMO = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;
	boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;
	boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
	boolean disableABANK = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.ABANK;
	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Buy/sale gold");
	}

	@Override
	public int getIcon() {
		return R.drawable.gold_icon;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		// Built with the two-argument constructor, so once the rates arrive the operation opens
		// the rate list rather than the buy/sell form.
		ReceiveGoldRates rcr = new ReceiveGoldRates(act,currentWindow);
		new AccessController(rcr).doOperation();
	}

	@Override
	public boolean isDisabled() {
		return disableMO || disableGE || disableLV || disableABANK;
	}

	@Override
	public boolean isVisible() {
		return true;
	}	

}
