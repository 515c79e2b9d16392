/*
 * Attaches the "Other" entry beneath the fast-pay menu: getParent names FastPayParentPlugin, the
 * entry comes from FastPayOtherMenuItem and its caption from FastPayOtherLocale. Unlike its
 * LOGIN_MENU parent, it reports MAIN_MENU.
 */
package ua.renlalix.fastpayother;

import ua.renlalix.fastpay.FastPayParentPlugin;
import ua.renlalix.fastpayother.texts.FastPayOtherLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class FastPayOtherPlugin implements Plugin{

	@Override
	public Class getParent() {
		return FastPayParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new FastPayOtherMenuItem();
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
		return new FastPayOtherLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		// Like the parent plugin, it offers no global options menu item.
		return null;
	}

	@Override
	public String getSign() {
		return "aawwfAaPGA/yJpjP9CcTPpk/vbUIjpVfl8QOibhTCI/Q2qkUjehbPg==";
	}

}
