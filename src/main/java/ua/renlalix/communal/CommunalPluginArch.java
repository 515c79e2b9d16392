/*
 * Main-menu plugin placed under CommParentPlugin. It supplies the archive item, which is always
 * hidden, and CommunalArchLocale. It has no global option item, does nothing on exit, and returns
 * an empty signature.
 */
package ua.renlalix.communal;

import ua.renlalix.communal.texts.CommunalArchLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class CommunalPluginArch implements Plugin {

	@Override
	public Class getParent() {
		return CommParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		// Each call builds a new CommunalArchMenuItem, so its disable flags reflect the state at
		// that moment.
		return new CommunalArchMenuItem();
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
		return new CommunalArchLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		return "";
	}

}
