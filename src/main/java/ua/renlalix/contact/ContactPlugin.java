/*
 * Plugin descriptor: it reports no parent, type ALL_MENU, no global option menu item and a fixed
 * signature string. Each call returns a new ContactMenuItem as the menu entry or a new
 * ContactLocale for its texts, and exit does nothing.
 */
package ua.renlalix.contact;

import ua.renlalix.contact.texts.ContactLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class ContactPlugin implements Plugin {

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		
		return new ContactMenuItem();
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
		return new ContactLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		return "1S7BdZnsojDQuSK4ynSObW6cAeI6Wgj1vqj4eGWY/uc=";
	}

}
