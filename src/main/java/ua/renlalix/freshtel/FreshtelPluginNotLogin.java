/*
 * Registers the FRESHTEL payment plugin as a main-menu child of FastPayOtherPlugin. Each call
 * hands the host a new FreshtelMenuItem or a new FreshtelLocale. The plugin has no global option
 * menu item (null is returned), does nothing on exit, and reports a constant sign string.
 */
package ua.renlalix.freshtel;

import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.freshtel.texts.FreshtelLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class FreshtelPluginNotLogin implements Plugin {
    @Override
    public Class getParent() {
        return FastPayOtherPlugin.class;
    }

    @Override
    public PluginMenuItem getMenuItem() {
        return new FreshtelMenuItem();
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
        return new FreshtelLocale();
    }

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

    @Override
    public String getSign() {
        return "WZq8MPvppIvmUzoshH5e6W6cAeI6Wgj1NAIztelD6UQ=";
    }
}
