/*
 * Registers the "My credits" entry as a main-menu plugin whose parent is CredDepPlugin. It creates
 * a new CredMenuItem and a new CredLocale on each call. exit does nothing, and the plugin offers
 * no global option menu item.
 */
package ua.renlalix.cred;

import ua.renlalix.cred.texts.CredLocale;
import ua.renlalix.creddep.CredDepPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

/**
 * Плагин "Мои кредиты" главного меню.
 */
public class CredPlugin implements Plugin{

	@Override
	public Class getParent() {
		return CredDepPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new CredMenuItem();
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
		return new CredLocale();
	}

	@Override
	public String getSign() {
		
		return "c1/nGNbYhV8p1ALMO/g+XExUY3S8h+3Y";
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

}
