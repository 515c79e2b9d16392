/*
 * Registers the Yandex.Money plugin as a main-menu child of ServicesParentPlugin. It supplies a
 * fresh menu item on each call and its YNDXLang texts. It has no global option menu item and does
 * no work on exit.
 */
package ua.renlalix.yndx;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.services.ServicesParentPlugin;
import ua.renlalix.yndx.texts.YNDXLang;

public class YNDXPlugin implements Plugin {

    @Override
    public Class getParent() {
        return ServicesParentPlugin.class;
    }

    @Override
    public PluginMenuItem getMenuItem() {
        return new YNDXMenuItem();
    }

    @Override
	public String getSign() {
		// Fixed signature string returned unchanged on every call.
		return "8UuhSlmTRy7pnRyfTFHAsTkTpMvxzK5d";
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
		return new YNDXLang();
	}
	
	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}
}
