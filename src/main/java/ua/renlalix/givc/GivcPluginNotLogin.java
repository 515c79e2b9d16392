/*
 * Matches GivcPlugin member for member except that it attaches under FastPayParentPlugin and
 * returns a different signature literal, so the same menu item and locale texts are offered under
 * that parent as well.
 */
package ua.renlalix.givc;

import ua.renlalix.fastpay.FastPayParentPlugin;
import ua.renlalix.givc.texts.GivcLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class GivcPluginNotLogin implements Plugin {
    @Override
    public Class getParent() {
       return FastPayParentPlugin.class;
    }

    @Override
    public PluginMenuItem getMenuItem() {
       return new GivcMenuItem();
    }

    @Override
    public PluginType getType() {
       return PluginType.MAIN_MENU;
    }

    /**
     * The class keeps no fields, so exit has nothing to release.
     */
    @Override
    public void exit() {

    }

    @Override
    public LocaleMaps getLocaleMaps() {
        return new GivcLocale();
    }

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

    @Override
    public String getSign() {
        return "tfPBNuBdlfujf6+wx+reOV3WyW3CO74sYpVZQZGNsGw=";
    }
}
