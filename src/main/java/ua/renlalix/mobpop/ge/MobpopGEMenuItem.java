/*
 * Main-menu entry with a translated "Pay phone" caption and the mob_pop icon. It is never disabled
 * and is shown only for GE bank users. A click wraps a new EnterOperation in an AccessController,
 * which starts the phone-payment flow over the given parent window.
 */
package ua.renlalix.mobpop.ge;

import android.app.Activity;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.mobpop.ge.tasks.EnterOperation;

public class MobpopGEMenuItem implements PluginMenuItem {


	public MobpopGEMenuItem(){}
	
	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Pay phone");
	}

	@Override
	public int getIcon() {		
		return R.drawable.mob_pop;
	}

	@Override
	public boolean isDisabled() {
		return false;
	}

	@Override
	public boolean isVisible() {
		
		// Read from the shared UserData.bank on every call, so visibility follows the current
		// user's bank.
		return UserData.bank == Bank.GE;
	}

	@Override
	public void onClick(Activity act, Window parentWindow) {
		EnterOperation oper = new EnterOperation(act, parentWindow);
        AccessController cntl = new AccessController(oper);
        cntl.doOperation();
		
	}

}
