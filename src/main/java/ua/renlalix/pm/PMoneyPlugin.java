/*
 * Registers the Privat Money feature as a main-menu plugin under the transfers plugin. It builds a
 * new menu item and a new locale map on each call and supplies no global option item.
 */
package ua.renlalix.pm;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.pm.texts.PMLocale;
import ua.renlalix.transfers.TransfersPlugin;

public class PMoneyPlugin implements Plugin {

	public Class getParent() {
		return TransfersPlugin.class;
	}

	public PluginMenuItem getMenuItem() {
		return new PMoneyMenuItem();
	}

	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	
	public void exit() {
	}

	
	public LocaleMaps getLocaleMaps() {
		return new PMLocale();
	}

	
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		// Fixed signature string handed to the plugin framework as it stands.
		return "T+gXp/EA4JbWu19U2shgcN1Rp+gnNj7Q";
	}

}
