/*
 * Supplies the invoice entry in the plugin menu: its caption is the translated "invoice_n" text,
 * clicking it opens an InvoiceMenu on top of the current window, and it is always visible but
 * disabled for Bank.GE and Bank.LV users outside demo mode.
 */
package ua.renlalix.invoice;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.invoice.ui.InvoiceMenu;

public class InvoiceMenuItem implements PluginMenuItem {

    /**
     * Both flags are set once when the item is constructed, so a later change of UserData.bank or
     * demo mode does not affect them; in demo mode both are false.
     */
    boolean disableGE = !PluginManager.getInstance().isDemo() &&
            UserData.bank == Bank.GE;
    boolean disableLV = !PluginManager.getInstance().isDemo() &&
            UserData.bank == Bank.LV;

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("invoice_n");
    }

    @Override
    public int getIcon() {
        return R.drawable.invioce;
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {

        InvoiceMenu window = new InvoiceMenu(act,currentWindow);
        window.show();
    }

    @Override
    public boolean isDisabled() {
    	// This is true when either flag is set.
    	return disableGE || disableLV;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

}
