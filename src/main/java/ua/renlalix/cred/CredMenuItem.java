/*
 * Main-menu entry for the credits list. It supplies a translated caption and an icon. On click it
 * either shows a demo-mode refusal or passes a CreditsOperation to AccessController, which runs
 * the credit-list request. The entry is always visible, but outside demo mode it reports itself
 * disabled when the user's bank is MO, GE or LV.
 */
package ua.renlalix.cred;

import android.app.Activity;

import ua.renlalix.cred.tasks.CreditsOperation;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;

public class CredMenuItem implements PluginMenuItem{

	/**
	 * These three flags are computed once, when the item is constructed, from the demo state and
	 * UserData.bank at that moment, so isDisabled does not see later changes to either.
	 */
	boolean disableMO = (!PluginManager.getInstance().isDemo()) && (UserData.bank == Bank.MO);
	boolean disableGE = (!PluginManager.getInstance().isDemo()) && (UserData.bank == Bank.GE);
	boolean disableLV = (!PluginManager.getInstance().isDemo()) && (UserData.bank == Bank.LV);
	
	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("My credits");
	}

	@Override
	public int getIcon() {
		return R.drawable.cards_white;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {

		
		if(PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, currentWindow, new TransF(act).getS("Operation is not allowed in demo mode"), true);
			rw.show();
		}else {
			// CreditsOperation supplies the credit-list request and the callbacks that open the
			// credits window or show an error.
			new AccessController(new CreditsOperation(act, currentWindow)).doOperation();
		}
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public boolean isDisabled() {
		return disableMO || disableGE || disableLV; 
	}

}
