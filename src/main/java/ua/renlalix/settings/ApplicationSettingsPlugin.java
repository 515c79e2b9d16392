/*
 * Places the application settings entry under SettingsPlugin by returning that class from
 * getParent, with type ALL_MENU. It creates a new ApplicaionSettingsMenuItem on each getMenuItem
 * call. Texts come from SettingsLocale; there is no global option item, and exit does nothing.
 */
package ua.renlalix.settings;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.settings.texts.SettingsLocale;

public class ApplicationSettingsPlugin implements Plugin {
	
	
	
	
	public Class getParent() {
		return SettingsPlugin.class;
	}

	
	public PluginMenuItem getMenuItem() {
		return new ApplicaionSettingsMenuItem();
	}
	
	@Override
	public PluginType getType() {
		return PluginType.ALL_MENU;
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

	/**
	 * Fixed signature string, the same value several other plugins in this package return.
	 */
	@Override
	public String getSign() {
		return "1S7BdZnsojDQuSK4ynSObW6cAeI6Wgj1QdVEXAfGwO4=";
	}

}
