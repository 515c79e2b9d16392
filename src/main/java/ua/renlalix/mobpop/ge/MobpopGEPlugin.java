/*
 * Registers the GE phone-payment plugin as a main-menu plugin. It supplies the MobpopUALocale text
 * maps, a fresh MobpopGEMenuItem, a fixed signature string and sort index 1. It has no parent
 * plugin and no global option menu item, and exit does nothing.
 */
package ua.renlalix.mobpop.ge;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.mobpop.ge.texts.MobpopUALocale;

public class MobpopGEPlugin implements Plugin {

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit() {
		
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new MobpopUALocale();
	}

	public int getSortIndx() {
		return 1;
	}

	@Override
	public Class<Plugin> getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new MobpopGEMenuItem();
	}

	@Override
	public String getSign() {
		return "By1uRx/CoAGILJjkAxICHFcKpRwk/IeJCp7lKBhAm4I=";
	}

	@Override
	@SuppressWarnings("rawtypes")
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

}
