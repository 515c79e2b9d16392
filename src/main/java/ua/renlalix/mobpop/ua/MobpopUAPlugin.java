/*
 * Plugin descriptor whose locale, parent and menu item all switch on one test:
 * IapiConnector.getSlevel() equals 0 and demo mode is off. When the test holds, the plugin sits
 * under FastPayParentPlugin with MobpopExtLocale and MobpopExtMenuItem. Otherwise it has no parent
 * and uses MobpopUALocale and MobpopUAMenuItem.
 */
package ua.renlalix.mobpop.ua;

import ua.renlalix.fastpay.FastPayParentPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.mobpop.ua.texts.MobpopExtLocale;
import ua.renlalix.mobpop.ua.texts.MobpopUALocale;

public class MobpopUAPlugin implements Plugin {
    
    public MobpopUAPlugin() {
        
    }

    public String getSign() {
        return "By1uRx/CoAGILJjkAxICHFcKpRwk/IeJCp7lKBhAm4I=";
    }

    public PluginType getType() {
        return PluginType.MAIN_MENU;
    }

    public void exit() {

    }

    public LocaleMaps getLocaleMaps() {
        if(IapiConnector.getSlevel() == 0 && !PluginManager.getInstance().isDemo())
            return new MobpopExtLocale();
        else
            return new MobpopUALocale();
    }

    public int getSortIndx() {
        return 1;
    }

    /**
     * This condition matches getLocaleMaps and getMenuItem and must stay in sync with them. If it
     * drifted, the entry could nest under one parent while showing the other variant's texts or
     * item.
     */
    public Class getParent() {
        if(IapiConnector.getSlevel() == 0 && !PluginManager.getInstance().isDemo())
            return FastPayParentPlugin.class;
        else
            return null;
    }

    public PluginMenuItem getMenuItem() {
        if(IapiConnector.getSlevel() == 0 && !PluginManager.getInstance().isDemo())
            return new MobpopExtMenuItem();
        else
            return new MobpopUAMenuItem();
    }

    /**
     * No global option menu entry is contributed.
     */
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

}
