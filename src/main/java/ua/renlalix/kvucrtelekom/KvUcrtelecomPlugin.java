/*
 * Plugin entry point that the platform asks for this module's parts: a fresh menu item on each
 * call, the locale tables, type NONE, and a fixed signature string. It has no parent class and no
 * global option menu item, and exit does nothing.
 */
package ua.renlalix.kvucrtelekom;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.kvukrtelecom.texts.KvUkrtelecomLocale;

public class KvUcrtelecomPlugin implements Plugin {
    @Override
    public PluginMenuItem getMenuItem() {
        return new KvUcrtelecomMenuItem();
    }

    @Override
    public Class getParent() {
        return null;
    }

    @Override
    public PluginType getType() {
        return PluginType.NONE;
    }

    @Override
    public void exit() {

    }

    @Override
    public LocaleMaps getLocaleMaps() {
        return new KvUkrtelecomLocale();
    }

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

    @Override
    public String getSign() {
        return "abDPaY/yLE6UFYGKE9zhxKJNEswkjPrxVt3zODBmS4YZecrZhOx20Q==";
    }
}
