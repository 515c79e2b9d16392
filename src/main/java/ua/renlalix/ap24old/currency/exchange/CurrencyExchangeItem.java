/*
 * Main menu entry for currency exchange. It supplies a translated caption and an icon, and on
 * click runs the ReceiveCurrencyRates task through an AccessController; it is always visible, but
 * may be disabled depending on the bank.
 */
package ua.renlalix.ap24old.currency.exchange;

import android.app.Activity;

import ua.renlalix.ap24old.currency.exchange.tasks.ReceiveCurrencyRates;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class CurrencyExchangeItem implements PluginMenuItem {
    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public String getCaption(Activity activity) {
        return new TransF(activity).getS("Currency exchange");
    }

    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public int getIcon() {
        return R.drawable.curr_exch;
    }

    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public void onClick(Activity activity, Window window) {
        new AccessController(new ReceiveCurrencyRates(activity, window)).doOperation();
    }

    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public boolean isVisible() {
        return true;
    }

    /**
     * Disabled unless the user's bank is Bank.PB or Bank.MO, and demo mode enables it for any
     * bank. For example, another bank outside demo gives !false && !false, that is true && true,
     * so the item is disabled.
     */
    @Override // ua.renlalix.iapi.ui.PluginMenuItem
    public boolean isDisabled() {
        return !(UserData.bank == Bank.PB || UserData.bank == Bank.MO) && !PluginManager.getInstance().isDemo();
    }
}
