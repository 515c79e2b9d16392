/*
 * Registers the auction feature with the host as a main-menu plugin placed under
 * ServicesParentPlugin. Each call to getMenuItem or getLocaleMaps builds a new AuctionMenuItem or
 * AuctionLocale. There is no global option menu item, and exit has nothing to release.
 */
package ua.renlalix.auction;

import ua.renlalix.auction.texts.AuctionLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.services.ServicesParentPlugin;

public class AuctionPlugin implements Plugin {
	@Override
	public Class getParent() {
		return ServicesParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new AuctionMenuItem();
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
		return new AuctionLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		return "c8L8ZGUk17V0DNei1UKrmlbd8zgwZkuGacC7Y4zPLTo=";
	}
}
