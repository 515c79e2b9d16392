package ua.renlalix.iapi;

import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

/**
 * All plugins should implements this interface
 */
public interface Plugin {

	/**
	 * Sign of plugin
	 */
	String getSign();

	/**
	 * Type of plugin
	 */
	PluginType getType();

	/**
	 * Description of menu item for this plugin
	 */
	PluginMenuItem getMenuItem();
	
	/**
	 * Description of global option menu item for this plugin
	 */
	OptionMenuItem getGlobalOptionMenuItem();

	/**
	 * Parent Plugin class for build tree menu
	 */
	Class getParent();

	/**
	 * Localization maps for plugin
	 */
	LocaleMaps getLocaleMaps();

	/**
	 * PluginManager.exitPlugin calls this on the current plugin and then clears it; other plugins
	 * are not notified.
	 */
	void exit();

}
