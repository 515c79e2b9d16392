/*
 * Registers the Ukash payment feature as a main-menu plugin under ServicesParentPlugin, giving out
 * a new UkashMenuItem and new UkashLocale texts on each call, along with a fixed sign string.
 */
package ua.renlalix.vouchers;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.services.ServicesParentPlugin;
import ua.renlalix.vouchers.texts.UkashLocale;

public class UkashPlugin implements Plugin {

	@Override
	public Class getParent() {
		return ServicesParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new UkashMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	/**
	 * Empty, as the plugin holds no fields to release.
	 */
	@Override
	public void exit() {

	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new UkashLocale();
	}

	/**
	 * The same constant string is returned on every call.
	 */
	@Override
	public String getSign() {
		// format in base64
		return "BJxtJewRXYFAol1qtNfaIW6cAeI6Wgj1vRv23qfNH0c=";
	}

	/**
	 * No global option menu item is offered.
	 */
	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}
}
