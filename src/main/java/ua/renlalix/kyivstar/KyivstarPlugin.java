/*
 * Plugin descriptor that registers the Kyivstar menu item with no parent plugin and type NONE, and
 * supplies KyivstarLocale for its texts. It has no global option menu item, and exit has no
 * cleanup to do. KyivstarPluginNotLogin returns the same item and texts but is placed differently.
 */
package ua.renlalix.kyivstar;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.kyivstar.texts.KyivstarLocale;

@SuppressWarnings({ "rawtypes" })
public class KyivstarPlugin implements Plugin {
    
    @Override
    public Class getParent() {
        // No parent class, whereas KyivstarPluginNotLogin returns FastPayOtherPlugin.
        return null;
    }
    
    @Override
    public PluginMenuItem getMenuItem() {
        // A new menu item is built on every call; the item keeps no state, so separate instances
        // behave the same.
        return new KyivstarMenuItem();
    }
    
    @Override
    public PluginType getType() {
        return PluginType.NONE;
    }
    
    @Override
    public String getSign() {
        return "ssz5ZBxNBY46kQOmP4OXf26cAeI6Wgj1awt4c9mG9OI=";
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
