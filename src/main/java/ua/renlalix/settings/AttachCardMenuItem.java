/*
 * Menu entry for attached cards that opens AttachCardWindow over the current window. Visibility is
 * checked on each call against demo mode, the login and the connector's security level. The
 * disabled flags are fixed from the bank in the constructor.
 */
package ua.renlalix.settings;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.settings.ui.AttachCardWindow;

class AttachCardMenuItem implements PluginMenuItem{
	boolean disableMO = false;
	boolean disableGE = false;
	boolean disableLV = false;
	private boolean disableABank = false;
	
	/**
	 * Outside demo mode each flag is true only when UserData.bank equals that bank; in demo mode
	 * all of them stay false.
	 */
	public AttachCardMenuItem(){
		disableMO = !PluginManager.getInstance().isDemo() && UserData.bank== Bank.MO;
		disableGE = !PluginManager.getInstance().isDemo() && UserData.bank== Bank.GE;
		disableLV = !PluginManager.getInstance().isDemo() && UserData.bank== Bank.LV;
		disableABank = !PluginManager.getInstance().isDemo() && UserData.bank== Bank.ABANK;
	}
	
	public String getCaption(Activity act) {
		return new TransF(act).getS("Attached cards");
	}

	public int getIcon() {
		return R.drawable.cards;
	}

	public void onClick(Activity act, Window currentWindow) {
		AttachCardWindow sw= new AttachCardWindow(act, currentWindow,null,0);
		sw.show();
	}

	public boolean isVisible() {
		// Visible in demo mode, or when a login is set and is either empty or paired with a
		// non-zero security level. Outside demo, a null login hides the item, and so does a
		// non-empty login while the level is 0.
		return PluginManager.getInstance().isDemo() || (UserData.login!=null && (UserData.login.equals("") || IapiConnector.getSlevel()!=0));
	}

	public boolean isDisabled() {
		// True for MO, GE and LV users outside demo mode; the ABANK flag does not enter this
		// check.
		return disableMO || disableGE || disableLV;
	}

}
