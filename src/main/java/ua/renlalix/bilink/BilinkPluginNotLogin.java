/*
 * Registers the Bilink payment as a main-menu plugin under FastPayOtherPlugin. It supplies a new
 * BilinkMenuItem and BilinkLocale on each call, offers no global option menu item, and does
 * nothing on exit.
 */
package ua.renlalix.bilink;

import ua.renlalix.bilink.texts.BilinkLocale;
import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class BilinkPluginNotLogin implements Plugin {

	@Override
	public Class getParent() {	 
		return FastPayOtherPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new BilinkMenuItem();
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
		return  new BilinkLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {	 
		// A fixed string returned unchanged on every call.
		return "+lSjBUcTkorevKqP5mp1jMe1hqfBl2gi";
	}

}
