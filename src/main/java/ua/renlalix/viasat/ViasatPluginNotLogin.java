/*
 * Offers the same Viasat menu item and texts as ViasatPlugin, but places them under
 * FastPayOtherPlugin with type MAIN_MENU.
 */
package ua.renlalix.viasat;

import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.viasat.texts.ViasatLocale;

public class ViasatPluginNotLogin implements Plugin {

	@Override
	public Class getParent() {
		// Naming FastPayOtherPlugin as parent, instead of null as in ViasatPlugin, ties this entry
		// to that plugin.
		return FastPayOtherPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new ViasatMenuItem();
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
		return new ViasatLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		return "U0+pDE56M7C+ZYwVBTzVJFWTnVpzSX+6YpVZQZGNsGw=";
	}

}
