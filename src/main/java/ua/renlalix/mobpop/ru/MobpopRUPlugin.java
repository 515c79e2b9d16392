/*
 * Registers this module as a main-menu plugin, supplying its locale texts and a new
 * MobpopRUMenuItem on each call to getMenuItem.
 */
package ua.renlalix.mobpop.ru;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.mobpop.ru.texts.MobpopRULocale;

public class MobpopRUPlugin implements Plugin {

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit() {
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new MobpopRULocale();
	}

	public int getSortIndx() {
		return 1;
	}

	@Override
	public Class<Plugin> getParent() {
		// No parent plugin is declared, and getGlobalOptionMenuItem likewise returns null.
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new MobpopRUMenuItem();
	}

	@Override
	public String getSign() {
		// A fixed signature string returned unchanged on every call.
		return "By1uRx/CoAHJhl6MlPymI1cKpRwk/IeJE9ohoPP4Z1I=";
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

}
