/*
 * Supplies the "Tickets for soccer" menu entry with a ball icon; a click opens a FootballMain
 * window over the calling window. The entry is shown only for Bank.PB users or in demo mode, and
 * is never disabled.
 */
package ua.renlalix.football;

import android.app.Activity;

import ua.renlalix.football.ui.FootballMain;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class FootballItem implements PluginMenuItem {

	public String getCaption(Activity act) {
		return new TransF(act).getS("Tickets for soccer");
	}

	public int getIcon() {
		return R.drawable.ball;
	}

	public void onClick(Activity act, Window parentWindow) {
		// Each click builds a new FootballMain window instead of reusing an earlier one.
		final FootballMain f = new FootballMain(act,parentWindow);
		f.show();
	}

	public boolean isDisabled() {
		return false;
	}

	public boolean isVisible() {
		return UserData.bank == Bank.PB || PluginManager.getInstance().isDemo();
	}   

}
