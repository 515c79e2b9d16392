/*
 * Registers the top-level Transfers main-menu plugin. getParent returns null, unlike the three
 * transfer plugins that name this class, and getMenuItem builds a new TransfersMenu on each call.
 */
package ua.renlalix.transfers;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.transfers.texts.TransfersLocale;

public class TransfersPlugin implements Plugin {

    /**
     * Holds nothing, so exit has no cleanup.
     */
    @Override
    public void exit() {
    }

    @Override
    public PluginMenuItem getMenuItem() {
        return new TransfersMenu();
    }

    @Override
    public LocaleMaps getLocaleMaps() {
        return new TransfersLocale();
    }

    @Override
    public PluginType getType() {
        return PluginType.MAIN_MENU;
    }

    @Override
    public Class getParent() {
        return null;
    }

    @Override
    public String getSign() {
        // Returned verbatim on every call.
        return "TOqLWi/hO1ATVfJXx2w1P9Ug4kcT5virbpwB4jpaCPVrC3hz2Yb04g==";
    }

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }
}
