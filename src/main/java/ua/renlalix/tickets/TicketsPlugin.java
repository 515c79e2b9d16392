/*
 * Registers tickets with the plugin host as a main-menu plugin with no parent and no global option
 * item. It returns a new TicketsMenuItem and a new TicketsLang on each call.
 */
package ua.renlalix.tickets;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.tickets.texts.TicketsLang;

public class TicketsPlugin implements Plugin {

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new TicketsMenuItem();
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
		return new TicketsLang();
	}

	@Override
	public String getSign() {
		return "9ZKQg/3MYwgcl0VQ2c6VhVbd8zgwZkuGiKG1YcrnmVM=";
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

}
