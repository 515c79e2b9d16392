/*
 * Registers the payment-details tool as a main-menu plugin and hands the host its locale texts and
 * a new ZipRequisitesMenu on each call. It returns null for the parent class and the global option
 * item, returns a fixed string as its signature, and does nothing on exit.
 */
package ua.renlalix.requisites;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.requisites.texts.RequisitesLocale;

public class ZipRequisitesPlugin implements Plugin {

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit() {
		
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new RequisitesLocale();
	}

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new ZipRequisitesMenu();
	}

	@Override
	public String getSign() {
		return "1S7BdZnsojDQuSK4ynSObW6cAeI6Wgj1l74dBfguGO8=";
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}
}
