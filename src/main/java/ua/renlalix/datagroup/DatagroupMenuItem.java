/*
 * Supplies the Datagroup payments menu entry, with a fixed caption key and icon, always visible; a
 * click opens a DatagroupPayWindow over the current window.
 */
package ua.renlalix.datagroup;

import android.app.Activity;

import ua.renlalix.datagroup.ui.DatagroupPayWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class DatagroupMenuItem implements PluginMenuItem{

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Payments Datagroup");
	}

	@Override
	public int getIcon() {
		return R.drawable.datagroup_icon;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public boolean isDisabled() {
		// Evaluated on every call, so it reflects the demo flag and bank at that moment; the entry
		// is disabled only outside demo mode when the bank is MO.
		return !PluginManager.getInstance().isDemo() && UserData.bank== Bank.MO;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		DatagroupPayWindow window =new DatagroupPayWindow(act, currentWindow);
		window.show();
	}

}
