/*
 * Places the useful applications entry as a main-menu plugin under SettingsPlugin, creating a new
 * UsefulAppsMenuItem on each getMenuItem call. Its visibility follows the item's own online check.
 * Texts come from SettingsLocale; there is no global option item, and exit does nothing.
 */
package ua.renlalix.settings;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.settings.texts.SettingsLocale;

public class UsefulAppsPluggin implements Plugin {
	
	
	public Class getParent() {
		return SettingsPlugin.class;
	}

	
	public PluginMenuItem getMenuItem() {
		return new UsefulAppsMenuItem();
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
		return new SettingsLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		return "";
	}

}
