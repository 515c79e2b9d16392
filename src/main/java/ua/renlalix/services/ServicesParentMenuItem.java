/*
 * Main-menu entry for the new services group. Its caption is translated through TransF, its icon
 * is fixed, and a click does nothing on its own. Outside demo mode it reports itself disabled when
 * the user's bank is GE, LV or ABANK. These flags are set once, when the item is built, from
 * PluginManager and UserData.
 */
package ua.renlalix.services;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class ServicesParentMenuItem implements PluginMenuItem{

	
	private boolean disableMO = false;
	private boolean disableGE = false;
	private boolean disableLV = false;
	private boolean disableABank = false;
	
	/**
	 * The flags are read only here, so a later change of UserData.bank or of demo mode is not seen
	 * until a new item is created. In demo mode every flag stays false.
	 */
	public ServicesParentMenuItem(){
		disableMO = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;
		disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;
		disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
		disableABank = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.ABANK;
	}
	
	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("New services");
	}

	@Override
	public int getIcon() {
		return R.drawable.buy;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	/**
	 * True when any of the GE, LV or ABANK flags is set; for example, a non-demo user whose bank
	 * is GE gets true.
	 */
	@Override
	public boolean isDisabled() {
		return disableGE || disableLV || disableABank;
	}

}
