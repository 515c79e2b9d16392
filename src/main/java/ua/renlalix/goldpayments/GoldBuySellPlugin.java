/*
 * Registers the gold buy/sell feature as a main-menu plugin under ServicesParentPlugin, returning
 * a new menu item and a new locale map on each call. exit does nothing, and no global option menu
 * item is offered.
 */
package ua.renlalix.goldpayments;

import ua.renlalix.goldpayments.texts.GoldLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.services.ServicesParentPlugin;

public class GoldBuySellPlugin implements Plugin {

	@Override
	public Class getParent() {
		return ServicesParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new GoldBuySellMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit() {
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new GoldLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		return "AXE2mSfIN32ApiC4x3wWNCyroimB1ISghve1sBTmU8lilVlBkY2wbA==";
	}
	
}
