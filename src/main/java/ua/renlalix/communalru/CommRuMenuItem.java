/*
 * Main-menu entry for the communal payments plugin. It is shown only for the MO bank and greyed
 * out outside demo mode for the PB, GE and LV banks. A click starts the category request, whose
 * completion opens the main window.
 */
package ua.renlalix.communalru;

import android.app.Activity;

import ua.renlalix.communalru.opers.CommRuCatOperation;
import ua.renlalix.communalru.requests.GetCommRuCatAR;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class CommRuMenuItem implements PluginMenuItem {

    /**
     * The three flags are computed once, when the item is constructed. A later change of
     * UserData.bank or demo mode is not reflected until a new item is built.
     */
    boolean disablePB = ( !PluginManager.getInstance().isDemo()
            && UserData.bank == Bank.PB );
    boolean disableGE = ( !PluginManager.getInstance().isDemo()
            && UserData.bank == Bank.GE );
    boolean disableLV = ( !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV );


    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Communal");
    }

    @Override
    public int getIcon() {
        return R.drawable.home_white;
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {

        // The action name goes to the request base class, CommRuCatOperation carries the request,
        // and AccessController runs the operation.
        GetCommRuCatAR cAR = new GetCommRuCatAR("get_category_elexnet");
        new AccessController(new CommRuCatOperation(act, cAR, currentWindow)).doOperation();
    }

    @Override
    public boolean isDisabled() {
        return disableGE || disableLV || disablePB;
    }

    @Override
    public boolean isVisible() {
        // Both branches require Bank.MO and differ only in demo mode, so the result is true
        // exactly when the bank is MO.
        return ( UserData.bank == Bank.MO
                && PluginManager.getInstance().isDemo() ) ||
                ( UserData.bank == Bank.MO && !PluginManager.getInstance().isDemo() );
    }

}
