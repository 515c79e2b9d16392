/*
 * Plugs the archive into the plugin host as an ARCHIVE-type child of TransfersPlugin. It supplies
 * its menu item and locale texts, has no sign, no global option menu item, and nothing to do on
 * exit.
 */
package ua.renlalix.archive.payments.transfers;

import ua.renlalix.archive.payments.transfers.texts.UPaymentLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.transfers.TransfersPlugin;

public class ArchivePaymentsPlugin implements Plugin {



    @Override
    public Class getParent() {
        return TransfersPlugin.class;
    }

    @Override
    public PluginMenuItem getMenuItem() {
        // A new item is built on each call, so its demo and bank checks are read at that moment.
        return new ArchiveTransfersPaymentsMenuItem();
    }

    @Override
    public PluginType getType() {
        return PluginType.ARCHIVE;
    }

    @Override
    public void exit() {
    }

    @Override
    public LocaleMaps getLocaleMaps() {
        return new UPaymentLocale();
    }

    @Override
    public String getSign() {
        return "";
    }

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }


}
