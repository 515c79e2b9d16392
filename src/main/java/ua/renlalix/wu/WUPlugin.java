/*
 * Registers the Western Union plugin as a main-menu child of TransfersPlugin, providing its menu
 * item, locale texts and a fixed sign string.
 */
package ua.renlalix.wu;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.transfers.TransfersPlugin;
import ua.renlalix.wu.texts.WULocale;

public class WUPlugin implements Plugin {

    @Override
    public Class getParent() {
        return TransfersPlugin.class;
    }


    @Override
    public PluginMenuItem getMenuItem() {
        // A new WUMenuItem is created on every call, so its bank-based disable flags reflect the
        // demo setting and bank at that moment.
        return new WUMenuItem();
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
        return new WULocale();
    }

    @Override
    public String getSign() {
        return "frdMcmDYlC7Wu19U2shgcFGJK/urgwSg";
    }

    /**
     * Returns null, so this plugin supplies no global option menu item.
     */
    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

}
