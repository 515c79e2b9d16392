/*
 * Registers card management as a main-menu plugin under SettingsPlugin. It gives the host a fresh
 * CardManagementMenuItem on each request, a fixed signature string and the CardManLocale texts,
 * and supplies no global option item.
 */
package ua.renlalix.cardman;

import ua.renlalix.cardman.texts.CardManLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.settings.SettingsPlugin;

public class CardManagementPlugin implements Plugin {

	@Override
	public Class getParent() {
		return SettingsPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new CardManagementMenuItem();
	}

	@Override
	public String getSign() {
		return "UW9/uFrEVS1cVd2tX1b93Fbd8zgwZkuGiKG1YcrnmVM=";
	}

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	/**
	 * The plugin keeps no state of its own, so there is nothing to release here.
	 */
	@Override
	public void exit() {
		
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new CardManLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

}
