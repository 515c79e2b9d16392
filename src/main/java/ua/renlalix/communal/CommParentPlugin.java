/*
 * Main-menu plugin that returns no parent class and supplies the "Utilities" item and its locale
 * maps. CommunalPlugin and CommunalPluginArch name this class as their parent.
 */
package ua.renlalix.communal;

import ua.renlalix.communal.texts.CommParentLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class CommParentPlugin implements Plugin {

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new CommParentMenuItem();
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
		return new CommParentLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public String getSign() {
		// The signature is built by joining literal fragments into one string. The two child
		// plugins return an empty string instead.
		return "fHv"+"1kit"+"1np71"+"7/M0n"+"YTqY"+"26cAe"+"I6Wgj"+"1Sm2t"+"fv4Sst"+"I=";
	}
}
