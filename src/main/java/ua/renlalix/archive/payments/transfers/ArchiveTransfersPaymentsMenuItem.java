/*
 * Menu item "Archive" for the transfers and payments section, shown only for banks PB, MO and
 * ABANK. A click in demo mode shows a not-allowed message. Otherwise it runs PaymentsArchiveGetter
 * through AccessController, which sends the archive requests and opens the archive window with the
 * replies.
 */
package ua.renlalix.archive.payments.transfers;

import android.app.Activity;

import ua.renlalix.archive.payments.statements.R;
import ua.renlalix.archive.payments.transfers.tasks.PaymentsArchiveGetter;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;

/**
 * Класс пункта "Архив" в разделе "Переводы и платежи".
 */
public class ArchiveTransfersPaymentsMenuItem implements PluginMenuItem {


    boolean disableGE = false;
    boolean disableLV = false;

    /**
     * Both flags are fixed here, so a later change of UserData.bank or demo mode is not seen until
     * a new item is built.
     */
    public ArchiveTransfersPaymentsMenuItem(){

            disableGE = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.GE;
            disableLV = !PluginManager.getInstance().isDemo() && UserData.bank == Bank.LV;

    }

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Archive");
    }

    @Override
    public int getIcon() {
        return R.drawable.archive; 
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {

        if(PluginManager.getInstance().isDemo()){
            ResultWindow rw = new ResultWindow(act, currentWindow, new TransF(act).getS("Operation is not allowed in demo mode"), true);
            rw.show();
        }else{
            // A months value of -1 makes the archive span from one month ago to now. Filter
            // position 0 is handed on to the archive window.
            new AccessController(new PaymentsArchiveGetter(act, -1, currentWindow, 0)).doOperation();
        }

    }

    @Override
    public boolean isDisabled() {
        // The item is disabled only outside demo mode and only when the bank is LV.
        return disableLV;
    }

    @Override
    public boolean isVisible() {
        return UserData.bank == Bank.PB || UserData.bank == Bank.MO || UserData.bank == Bank.ABANK;
    }

}
