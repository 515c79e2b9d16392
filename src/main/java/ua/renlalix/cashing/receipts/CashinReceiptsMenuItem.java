/*
 * Menu entry for cashing receipts. It is visible only when the user's bank is PB. Outside demo
 * mode it is disabled for banks MO, GE and LV. A click opens a CashingReceiptsWindow under the
 * given parent.
 */
package ua.renlalix.cashing.receipts;

import android.app.Activity;

import ua.renlalix.cashing.receipts.ui.CashingReceiptsWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

class CashinReceiptsMenuItem implements PluginMenuItem {

	/**
	 * These flags are computed once, when the item is created, from the demo state and
	 * UserData.bank, so a later change to either is not reflected.
	 */
	private boolean disableMO = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.MO;
	private boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;
	private boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;

	public CashinReceiptsMenuItem() {
	}

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Cashing Google receipts");
	}

	@Override
	public int getIcon() {
		return R.drawable.google_ch;
	}

	@Override
	public void onClick(Activity act, Window parentWindow) {
		CashingReceiptsWindow window = new CashingReceiptsWindow(act, parentWindow);
		window.show();
	}

	@Override
	public boolean isDisabled() {
		// Disabled if any one of the three bank checks matched at construction.
		return disableMO || disableGE || disableLV;
	}

    @Override
    public boolean isVisible() {
        return UserData.bank == Bank.PB;
    }
}
