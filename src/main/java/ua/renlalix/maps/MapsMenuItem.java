/*
 * Supplies the plugin menu entry that opens the map. It shows a translated caption and the map
 * icon, and is visible only while the phone is online. A click stores the parent window in
 * MapsPlugin. It then shows a cancelable spinner dialog on the current plugin and starts
 * MapPointsActivity.
 */
package ua.renlalix.maps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PhoneUtil;

public class MapsMenuItem implements PluginMenuItem {
	@Override
	 public String getCaption(Activity act) { 
		 return new TransF(act).getS("Map of branches and ATMs");
	}

  public int getIcon() {
	  return R.drawable.maps_icon;
  }
  
  
  public void onClick(Activity act, Window parentWindow) {
	  // Set before the activity starts, because MapPointsActivity.onCreate passes this window to
	  // its MainWindow.
	  MapsPlugin.parentWindow = parentWindow;
	  
      ((MapsPlugin) PluginManager.getInstance().getCurrPlugin()).dialog = new ProgressDialog(act);
      ((MapsPlugin) PluginManager.getInstance().getCurrPlugin()).dialog.setMessage(new TransF(act).getS("Please wait..."));
      ((MapsPlugin) PluginManager.getInstance().getCurrPlugin()).dialog.setCancelable(true);
      ((MapsPlugin) PluginManager.getInstance().getCurrPlugin()).dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      ((MapsPlugin) PluginManager.getInstance().getCurrPlugin()).dialog.show();

	  // An explicit intent aimed at the map activity class.
	  Intent intent = new Intent();
	  intent.setClass(act, MapPointsActivity.class);
	  act.startActivity(intent);	  
  }

  @Override
  public boolean isDisabled() {
    return false;
  }
  
  @Override
  public boolean isVisible() {
	  // Online state is checked on every call, so the entry appears or hides as connectivity
	  // changes.
	  return PhoneUtil.isOnline(PluginManager.getInstance().getCurrActivity());
  }
}
