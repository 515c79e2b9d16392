/*
 * Describes the map plugin to the host. It reports ALL_MENU type, supplies its locale texts and
 * menu item, and has no parent or global option item. exit does nothing.
 */
package ua.renlalix.maps;

import android.app.ProgressDialog;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.maps.texts.MapsLocale;

public class MapsPlugin implements Plugin {
  public PluginType getType(){
    return PluginType.ALL_MENU;
  }
  
  public LocaleMaps getLocaleMaps() {
    return new MapsLocale();
  }
  
  public Class<Plugin> getParent() {
    return null;
  }
  
  
  
  public PluginMenuItem getMenuItem() {
    return new MapsMenuItem();
  }
  
  public void exit() { }
  
  public String getSign()
  {
    return "1S7BdZnsojDQuSK4ynSObW6cAeI6Wgj19hvBcs1V9jc=";
  }

  public OptionMenuItem getGlobalOptionMenuItem() {
    return null;
  }
  
  /**
   * Static, so the activity can reach it without a plugin instance; MapsMenuItem sets it on click.
   */
  public static Window    parentWindow;
  /**
   * Spinner dialog created and shown by MapsMenuItem.onClick.
   */
  public  ProgressDialog dialog;
}
