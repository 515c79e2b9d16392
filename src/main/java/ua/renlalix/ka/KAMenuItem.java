/*
 * Supplies the plugin's menu entry: a translated caption, a fixed icon, and a click handler. On
 * each click it builds a new countries request and runs the countries operation through an access
 * controller. The entry always reports itself enabled and visible.
 */
package ua.renlalix.ka;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.ka.opers.GetCountriesOperation;
import ua.renlalix.ka.requests.GetCountriesAR;

public class KAMenuItem implements PluginMenuItem {
    /**
     * Replaced on every click, so it only ever holds the request from the most recent click.
     */
    GetCountriesAR countriesAR;

    /**
     * Evaluated once, when the item is constructed: true only outside demo mode when the user's
     * bank is GE.
     */
    private boolean disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;
    private boolean disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;
    private boolean disableABank = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;

    public KAMenuItem() {


    }

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("KATickets");
    }

    @Override
    public int getIcon() {
        return R.drawable.kiy_avia;
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {
        countriesAR = new GetCountriesAR("ka_countries");
        // The operation receives the activity, the fresh request and the window it was opened
        // from, and is started through the controller's doOperation.
        new AccessController(new GetCountriesOperation(act, countriesAR, currentWindow)).doOperation();
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

}
