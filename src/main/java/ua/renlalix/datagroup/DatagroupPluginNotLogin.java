/*
 * Registers the Datagroup payments entry as a main-menu plugin whose parent is FastPayOtherPlugin,
 * supplying a fresh DatagroupMenuItem and DatagroupLocale on each call and no global option menu
 * item.
 */
package ua.renlalix.datagroup;

import ua.renlalix.datagroup.texts.DatagroupLocale;
import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class DatagroupPluginNotLogin implements Plugin {

	@Override
	public Class getParent() {
		// Unlike CredDepPlugin, which returns null, this plugin names FastPayOtherPlugin as its
		// parent.
		return FastPayOtherPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new DatagroupMenuItem();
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
		return new DatagroupLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		// Fixed signature string, returned unchanged.
		return "NHa7NncaD0ED35WNRAkXS1cKpRwk/IeJzGR0WeAUJ2s=";
	}
	

}
