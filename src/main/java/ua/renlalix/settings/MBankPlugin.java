/*
 * Main-menu plugin for the Commands entry, backed by a new MBankPluginMenuItem on each request.
 * Its parent is decided at call time from connectivity and demo mode. Texts come from
 * SettingsLocale; there is no global option item, and exit does nothing.
 */
package ua.renlalix.settings;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.settings.texts.SettingsLocale;

public class MBankPlugin implements Plugin {
	
	
	
	public Class getParent() {
		// Null only when the current activity is offline and demo mode is off; otherwise
		// SettingsPlugin. For example, offline in demo mode still gives SettingsPlugin, while
		// offline outside demo gives null, as a parentless plugin does.
		return !PhoneUtil.isOnline(PluginManager.getInstance().getCurrActivity()) && !PluginManager.getInstance().isDemo()? null: SettingsPlugin.class;
	}

	
	public PluginMenuItem getMenuItem() {
		return new MBankPluginMenuItem();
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
