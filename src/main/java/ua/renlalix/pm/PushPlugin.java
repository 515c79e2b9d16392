/*
 * Plugin of type NONE that contributes only the PushLang locale texts. It returns null for its
 * parent, menu item, global option item and signature, and its exit does nothing.
 */
package ua.renlalix.pm;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.pm.texts.PushLang;

public class PushPlugin implements Plugin{

    @Override
    public Class getParent() {
        return null;
    }



    @Override
    public PluginMenuItem getMenuItem() {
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
        // A new PushLang is built on every call rather than kept.
        return new PushLang();
    }

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

    @Override
    public String getSign() {
        return null;
    }
}
