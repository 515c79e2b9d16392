/*
 * Registers the Skype payment feature as a main-menu plugin under ServicesParentPlugin, giving out
 * a new SkypeMenuItem and new SkypeLocale texts on each call.
 */
package ua.renlalix.vouchers;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.services.ServicesParentPlugin;
import ua.renlalix.vouchers.texts.SkypeLocale;

public class SkypePlugin implements Plugin {

	public SkypePlugin() {
	}

	@Override
	public Class getParent() {
		return ServicesParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new SkypeMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	/**
	 * Nothing to release on exit, since the plugin keeps no fields.
	 */
	@Override
	public void exit() {

	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new SkypeLocale();
	}

	/**
	 * Returns null, whereas UkashPlugin returns a base64 string here.
	 */
	@Override
	public String getSign() {
		return null;
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}
}
