/*
 * Registers the attached cards entry as a main-menu plugin whose parent is SettingsPlugin. It
 * creates a new AttachCardMenuItem on each getMenuItem call, so the bank flags reflect the current
 * user. Texts come from SettingsLocale; there is no global option item, and exit does nothing.
 */
package ua.renlalix.settings;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.settings.texts.SettingsLocale;

public class AttachCardPluggin implements Plugin {
	
	
	public Class getParent() {
		return SettingsPlugin.class;
	}

	
	public PluginMenuItem getMenuItem() {
		return new AttachCardMenuItem();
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
		return "1S7BdZnsojDQuSK4ynSObW6cAeI6Wgj1QdVEXAfGwO4=";
	}

}
