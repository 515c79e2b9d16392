/*
 * Main-menu entry that starts the phone-payment flow by handing an EnterOperation to
 * AccessController.
 */
package ua.renlalix.mobpop.ru;

import android.app.Activity;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.mobpop.ru.tasks.EnterOperation;

public class MobpopRUMenuItem implements PluginMenuItem {

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Pay phone");
	}

	@Override
	public int getIcon() {
		return R.drawable.mob_pop;
	}

	@Override
	public void onClick(Activity act, Window parentWindow) {
		EnterOperation oper = new EnterOperation(act, parentWindow);
		// No window is opened here; that happens in EnterOperation's callbacks.
		new AccessController(oper).doOperation();

	}

	@Override
	public boolean isDisabled() {
		return false;
	}

	@Override
	public boolean isVisible() {
		// Shown only when the user's bank is Bank.MO, and never disabled, so visibility alone
		// gates access.
		return UserData.bank == Bank.MO;
	}

}
