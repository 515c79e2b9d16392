/*
 * Registers the football ticket feature under ServicesParentPlugin with type NONE, giving the host
 * a FootballItem entry and FootballLocale texts. exit does nothing, and there is no global options
 * menu item.
 */
package ua.renlalix.football;

import ua.renlalix.football.texts.FootballLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.services.ServicesParentPlugin;

public class FootballPlugin implements Plugin{

	public PluginType getType() {
		return PluginType.NONE;
	}

	public void exit() {

	}

	public LocaleMaps getLocaleMaps() {
		return new FootballLocale();
	}

	@Override
	public Class getParent() {
		// Placed under ServicesParentPlugin, whereas the fast-pay children point to
		// FastPayParentPlugin.
		return ServicesParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new FootballItem();
	}

	@Override
	public String getSign() {
		return "1S7BdZnsojDQuSK4ynSObW6cAeI6Wgj14EoZcPQ5Y9Y=";
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}
}
