/*
 * Registers the fast-pay menu with the plugin host as a LOGIN_MENU plugin with no parent. The
 * entry comes from FastPayParentMenuItem and the caption text from FastPayParentLocale;
 * FastPayOtherPlugin names this class as its parent.
 */
package ua.renlalix.fastpay;

import ua.renlalix.fastpay.texts.FastPayParentLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class FastPayParentPlugin implements Plugin{

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new FastPayParentMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.LOGIN_MENU;
	}

	@Override
	public void exit() {
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new FastPayParentLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		// Fixed signature string returned unchanged on every call.
		return "aawwfAaPGA8tNI9bcit17G6cAeI6Wgj1vRv23qfNH0c=";
	}

}
