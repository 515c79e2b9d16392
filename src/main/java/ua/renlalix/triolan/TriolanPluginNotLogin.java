/*
 * Registers the Triolan payment as a main-menu plugin attached under FastPayOtherPlugin, with its
 * own locale texts and menu item.
 */
package ua.renlalix.triolan;

import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.triolan.texts.TriolanLocale;

public class TriolanPluginNotLogin implements Plugin
{

	@Override
	public Class getParent() {
		return FastPayOtherPlugin.class;
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new TriolanLocale();
	}

	@Override
	public PluginMenuItem getMenuItem() { 
		return new TriolanMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	/**
	 * No global option menu item is offered, and exit below has nothing to release.
	 */
	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public void exit() {
	}

	/**
	 * A fixed signature string, returned unchanged on every call.
	 */
	@Override
	public String getSign() {
		return "LgqCBYtkaBl/sYDe8wqIU1bd8zgwZkuGxKVFD0WITQE=";
	}

}
