/*
 * Offers the same Commands entry as MBankPlugin, built from MBankPluginMenuItem. Here it is a
 * LOGIN_MENU plugin with no parent class rather than an entry under SettingsPlugin. Texts come
 * from SettingsLocale; there is no global option item, and exit does nothing.
 */
package ua.renlalix.settings;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.settings.texts.SettingsLocale;

public class MBankOutterPlugin implements Plugin {
	
	
	
	public Class getParent() {
		return null;
	}

	
	public PluginMenuItem getMenuItem() {
		return new MBankPluginMenuItem();
	}
	
	@Override
	public PluginType getType() {
		return PluginType.LOGIN_MENU;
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
