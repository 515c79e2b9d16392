/*
 * Plugin descriptor that registers the Freenet menu item as a main-menu entry under
 * FastPayOtherPlugin and supplies the Freenet locale texts; it adds no global option menu item,
 * and exit does nothing.
 */
package ua.renlalix.freenet;

import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.freenet.texts.FreenetLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class FreenetPluginNotLogin implements Plugin {
    public Class getParent() {
        return FastPayOtherPlugin.class;
    }

    /**
     * Each call returns a new FreenetMenuItem.
     */
    public PluginMenuItem getMenuItem() {
        return new FreenetMenuItem();
    }

    public PluginType getType() {
        return PluginType.MAIN_MENU;
    }

    public void exit() {

    }

    public LocaleMaps getLocaleMaps() {
        return new FreenetLocale();
    }

    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

    public String getSign() {
        return "";
    }
}
