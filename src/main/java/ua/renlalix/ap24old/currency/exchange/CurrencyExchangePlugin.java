/*
 * Registers currency exchange as a main-menu plugin placed under TransfersPlugin, supplying its
 * locale maps, signature string and menu item. It adds no global option menu item and does nothing
 * on exit.
 */
package ua.renlalix.ap24old.currency.exchange;

import ua.renlalix.ap24old.currency.exchange.texts.RatesLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.transfers.TransfersPlugin;

public class CurrencyExchangePlugin implements Plugin {
    @Override // ua.renlalix.iapi.Plugin
    public PluginType getType() {
        return PluginType.MAIN_MENU;
    }

    @Override // ua.renlalix.iapi.Plugin
    public void exit() {
    }

    @Override // ua.renlalix.iapi.Plugin
    public LocaleMaps getLocaleMaps() {
        return new RatesLocale();
    }

    @Override // ua.renlalix.iapi.Plugin
    public String getSign() {
        return "WDWUzZbrHDAAX8tBer7iF1bd8zgwZkuGGXnK2YTsdtE=";
    }

    /**
     * A new menu item is created on each call, as is a new RatesLocale in getLocaleMaps; neither
     * holds state in this class.
     */
    @Override // ua.renlalix.iapi.Plugin
    public PluginMenuItem getMenuItem() {
        return new CurrencyExchangeItem();
    }

    @Override // ua.renlalix.iapi.Plugin
    public Class getParent() {
        return TransfersPlugin.class;
    }

    @Override // ua.renlalix.iapi.Plugin
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }
}
