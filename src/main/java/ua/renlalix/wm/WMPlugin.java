/*
 * Plugin descriptor for the Webmoney feature, attached under TransfersPlugin with no plugin type
 * and no global option menu item. Each call to getMenuItem or getLocaleMaps builds a new
 * WMMenuItem or WMLang, and exit does nothing.
 */
package ua.renlalix.wm;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.transfers.TransfersPlugin;
import ua.renlalix.wm.texts.WMLang;

public class WMPlugin implements Plugin {

	@Override
	public Class getParent() {
		return TransfersPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new WMMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.NONE;
	}

	@Override
	public void exit() {
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new WMLang();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		return "w1ghpwH5dZd1CBVM27fyggMTyqQJHdXd";
	}
}
