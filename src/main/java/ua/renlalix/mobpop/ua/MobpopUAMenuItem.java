/*
 * Main-menu entry for phone payment whose click path depends on the demo flag of the PluginManager
 * singleton. Outside demo mode a click runs EnterOperation through an AccessController. In demo
 * mode it opens PayPhoneWindow directly with an empty list.
 */
package ua.renlalix.mobpop.ua;

import android.app.Activity;

import java.util.ArrayList;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.mobpop.ua.tasks.EnterOperation;
import ua.renlalix.mobpop.ua.ui.PayPhoneWindow;

public class MobpopUAMenuItem implements PluginMenuItem {
    public MobpopUAMenuItem() {
        
    }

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
        // Demo mode bypasses the AccessController step entirely, so no EnterOperation runs.
        if(!PluginManager.getInstance().isDemo()) {
            EnterOperation oper = new EnterOperation(act, parentWindow);
            AccessController ac = new AccessController(oper);
            ac.doOperation();
        }
        else {
            PayPhoneWindow window = new PayPhoneWindow(act, parentWindow, new ArrayList<>());
            window.show();
        }
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean isVisible() {
        // Shown only when the user's bank is Bank.PB, or to anyone while in demo mode.
        return UserData.bank == Bank.PB || PluginManager.getInstance().isDemo();
    }
}
