/*
 * Registers the new services entry as a main-menu plugin with no parent class. getMenuItem builds
 * a new ServicesParentMenuItem on each call, and the texts come from ServicesParentLocale. There
 * is no global option item, and exit does nothing.
 */
package ua.renlalix.services;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.services.texts.ServicesParentLocale;

public class ServicesParentPlugin implements Plugin {
	
	public Class getParent() {
		return null;
	}

	/**
	 * A new item on each call, so its bank and demo flags reflect the state at that moment.
	 */
	public PluginMenuItem getMenuItem() {
		return new ServicesParentMenuItem();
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
		return new ServicesParentLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		return "SfulaFOQ6/N1CBVM27fygu4dCrvxjHq2";
	}

}
