/*
 * Plugin descriptor that registers the communal module as a top-level main-menu plugin with no
 * parent, supplying its menu item and locale texts. It offers no global option menu item and does
 * nothing on exit.
 */
package ua.renlalix.communalru;

import ua.renlalix.communalru.texts.CommRuLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class CommRuPlugin implements Plugin {


    @Override
    public Class getParent() {
        return null;
    }

    @Override
    public PluginMenuItem getMenuItem() {
        // Returns a new menu item on each call, so each item reads the bank and demo mode current
        // at that moment in its field initializers.
        return new CommRuMenuItem();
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
        return new CommRuLocale();
    }

    @Override
    public String getSign() {
        return "fHv1kit1np4VnfdZpZCaj3UIFUzbt/KC6jDiZQZ2hyk=";
    }

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

}
