/*
 * Registers the receipts cashing feature as a main-menu plugin placed under ServicesParentPlugin.
 * It supplies its locale texts, a new menu item on each call and a fixed signature string.
 */
package ua.renlalix.cashing.receipts;

import ua.renlalix.cashing.receipts.texts.CashingReceiptsLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.services.ServicesParentPlugin;

public class CashinReceiptsPlugin implements Plugin{

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit() {
		
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new CashingReceiptsLocale();
	}

	public int getSortIndx() {
		return 1;
	}

	@Override
	public Class getParent() {
		return ServicesParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new CashinReceiptsMenuItem();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		// Returns null, so this plugin adds no global option menu item.
		return null;
	}

	@Override
	public String getSign() {
		return "dtB3zSy/D4BuJCJ8aiQz2Rxz7hvismunYpVZQZGNsGw=";
	}
	
}
