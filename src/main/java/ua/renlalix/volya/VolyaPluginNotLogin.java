/*
 * Offers the same menu item and locale as VolyaPlugin, but is typed MAIN_MENU and reports
 * FastPayOtherPlugin as its parent instead of null.
 */
package ua.renlalix.volya;

import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.volya.texts.VolyaLocale;

public class VolyaPluginNotLogin implements Plugin {

	@Override
	public String getSign() {
		// This fixed string differs from VolyaPlugin's, so the two plugins identify themselves
		// separately.
		return "3D+JX/OdOl5w0oBQaxPRaSLl6Fzz+sQz";
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new VolyaMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU; // place in main menu
	}

    @Override
    public void exit() {
    }

    @Override
	public Class getParent() {
		// A class is returned, not an instance.
		return FastPayOtherPlugin.class;
	}


	@Override
	public LocaleMaps getLocaleMaps() {
		return new VolyaLocale();
	}
    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }
}
