/*
 * Main-menu plugin that sits under CommParentPlugin. It supplies CommunalMenuItem and
 * CommunalLocale, has no global option item, and does nothing on exit.
 */
package ua.renlalix.communal;

import ua.renlalix.communal.texts.CommunalLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class CommunalPlugin implements Plugin {

	@Override
	public Class getParent() {
		return CommParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new CommunalMenuItem();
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
		return new CommunalLocale();
	}

	@Override
	public String getSign() {
		return "";
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

}
