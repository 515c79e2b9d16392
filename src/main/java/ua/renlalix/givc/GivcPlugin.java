/*
 * Registers GivcMenuItem under CommParentPlugin as a main-menu plugin, supplying GivcLocale texts,
 * no global option item and a fixed signature string, while exit does nothing.
 */
package ua.renlalix.givc;

import ua.renlalix.communal.CommParentPlugin;
import ua.renlalix.givc.texts.GivcLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class GivcPlugin implements Plugin {
    @Override
    public Class getParent() {
       return CommParentPlugin.class;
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
        // The signature is a fixed literal, returned unchanged on every call.
        String sign = "iQoSv8MgPCbWu19U2shgcAt8S1PRU16U";
        return sign;
    }
}
