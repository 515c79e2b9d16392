/*
 * Registers the plugin with the host: it sits under ServicesParentPlugin and appears in the main
 * menu through a new VKMenuItem on each call. It supplies VKLocale texts and has no global option
 * item and no exit work.
 */
package ua.renlalix.vk;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.services.ServicesParentPlugin;
import ua.renlalix.vk.texts.VKLocale;

public class VKPlugin implements Plugin
{

	@Override
	public Class getParent()
	{
		return ServicesParentPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem()
	{
		return new VKMenuItem();
	}

	@Override
	public PluginType getType()
	{
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit()
	{
	}

	@Override
	public LocaleMaps getLocaleMaps()
	{
		return new VKLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem()
	{
		return null;
	}

	@Override
	public String getSign()
	{
		// The same fixed signature string is returned on every call.
		return "PLUGIN_SIGN_PLACEHOLDER";
	}

}
