/*
 * Second descriptor for the same Kyivstar menu item and texts, placed under FastPayOtherPlugin
 * with type MAIN_MENU. It differs from KyivstarPlugin only in its parent, type and signature
 * string. There is no global option menu item, and exit has nothing to release.
 */
package ua.renlalix.kyivstar;

import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.kyivstar.texts.KyivstarLocale;

@SuppressWarnings("rawtypes")
public class KyivstarPluginNotLogin implements Plugin {
    
    @Override
    public Class getParent() {
        // The parent links this variant to the fast-pay-other plugin, unlike KyivstarPlugin, which
        // has none.
        return FastPayOtherPlugin.class;
    }
    
    @Override
    public PluginMenuItem getMenuItem() {
        return new KyivstarMenuItem();
    }
    
    @Override
    public PluginType getType() {
        return PluginType.MAIN_MENU;
    }
    
    @Override
    public String getSign() {
        return "ssz5ZBxNBY46kQOmP4OXf26cAeI6Wgj1sXOPdsExufc=";
    }
    
    @Override
    public void exit() {
        
    }
    
    @Override
    public LocaleMaps getLocaleMaps() {
        return new KyivstarLocale();
    }
    
    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }
    
}
