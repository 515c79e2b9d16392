/*
 * Registers a plugin with no parent, menu item, locale maps or sign, and with type NONE. Its only
 * contribution is a global option menu item. That item shows a translated "Exit" caption with the
 * system power-off icon. Clicking it finishes the calling activity and reports the click as
 * handled by returning true.
 */
package ua.renlalix.ap24old;

import android.app.Activity;

import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class LoginPlugin implements Plugin {

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return null ;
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
		return null;
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return new OptionMenuItem(){

			@Override
			public String getCaption(Activity act) {
				// The caption is translated through LoginTransF for the given activity each time
				// it is requested.
				return new LoginTransF(act).getS("Exit");
			}

			@Override
			public boolean onClick(Activity act, Window currentWindow) {
				act.finish();
				return true;
			}

			@Override
			public int getIcon() {
				return android.R.drawable.ic_lock_power_off;
			}
			
		};
		
	}

	@Override
	public String getSign() {
		// An empty sign, not null.
		return "";
	}

}
