/*
 * Registers the Viasat payment feature with the plugin host, with no parent plugin, type NONE and
 * no global option item. It supplies a fresh ViasatMenuItem and ViasatLocale texts on each call.
 */
package ua.renlalix.viasat;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.viasat.texts.ViasatLocale;

public class ViasatPlugin implements Plugin {

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new ViasatMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.NONE;
	}

	/**
	 * Nothing to release, since the plugin holds no state.
	 */
	@Override
	public void exit() {

	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new ViasatLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		// A fixed signature string returned to the host unchanged. It differs from the one in
		// ViasatPluginNotLogin.
		return "U0+pDE56M7C+ZYwVBTzVJBxz7hvismunYpVZQZGNsGw=";

	}

}
