/*
 * Registers the own-card transfer as a main-menu plugin whose parent is TransfersPlugin. Each
 * getMenuItem call returns a new OPTransferMenu, and texts come from TransfersLocale.
 */
package ua.renlalix.transfers;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.transfers.texts.TransfersLocale;

public class OPTransferPlugin implements Plugin {
    /**
     * Holds no resources, so there is nothing to release on exit.
     */
    @Override
    public void exit() {
    }

    @Override
    public PluginMenuItem getMenuItem() {
        return new OPTransferMenu();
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
        return TransfersPlugin.class;
    }

    @Override
    public String getSign() {
        // Fixed string handed back unchanged on every call.
        return "TOqLWi/hO1D6BO0KsUThPqD+hQok360OTFRjdLyH7dg=";
    }

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }
}
