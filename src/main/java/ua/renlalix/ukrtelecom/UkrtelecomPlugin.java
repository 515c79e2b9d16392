/*
 * Registers the payments plugin with the host. It returns a new menu item and new locale maps on
 * each call and reports type NONE. It declares no parent class and no global option menu item, and
 * exit releases nothing.
 */
package ua.renlalix.ukrtelecom;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.ukrtelecom.texts.UkrtelecomLocale;

public class UkrtelecomPlugin implements Plugin {
    @Override // ua.renlalix.iapi.Plugin
    public Class getParent() {
        // Null here means the plugin has no parent class.
        return null;
    }

    @Override // ua.renlalix.iapi.Plugin
    public PluginMenuItem getMenuItem() {
        return new UkrtelecomMenuItem();
    }

    @Override // ua.renlalix.iapi.Plugin
    public PluginType getType() {
        return PluginType.NONE;
    }

    @Override // ua.renlalix.iapi.Plugin
    public void exit() {
    }

    @Override // ua.renlalix.iapi.Plugin
    public LocaleMaps getLocaleMaps() {
        return new UkrtelecomLocale();
    }

    @Override // ua.renlalix.iapi.Plugin
    public OptionMenuItem getGlobalOptionMenuItem() {
        // Null means the plugin adds nothing to the global options menu.
        return null;
    }

    @Override // ua.renlalix.iapi.Plugin
    public String getSign() {
        // Fixed value the host receives as this plugin's signature.
        return "abDPaY/yLE7XAd6LDfJOb9a7X1TayGBw3VGn6Cc2PtA=";
    }
}
