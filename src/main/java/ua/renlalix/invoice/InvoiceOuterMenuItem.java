/*
 * Menu item that reads the saved server login from the private "ap24" preferences on click and
 * passes it to a Coder task for the current window. If no login is stored, it shows the translated
 * "Auth" message as a long toast instead. The item is always visible and never reported as
 * disabled.
 */
package ua.renlalix.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.invoice.qr.Coder;

public class InvoiceOuterMenuItem implements PluginMenuItem {

    boolean disableGE = !PluginManager.getInstance().isDemo() &&
            UserData.bank == Bank.GE;
    boolean disableLV = !PluginManager.getInstance().isDemo() &&
            UserData.bank == Bank.LV;

    @Override
    public String getCaption(Activity act) {
        return new TransF(act).getS("Uncontact");
    }

    @Override
    public int getIcon() {
        return R.drawable.qr;
    }

    @Override
    public void onClick(Activity act, Window currentWindow) {
        SharedPreferences sp = act.getSharedPreferences("ap24",
                Context.MODE_PRIVATE);
        // A missing key and a stored empty string both read as "" here, so both cases show the
        // message and return before any Coder is created.
        if(sp.getString("srv_login","").equals("")){
            Toast.makeText(act, new TransF(act).getS("Auth"),
                    Toast.LENGTH_LONG).show();
            return;
        }
        Coder cqrm =new Coder(act,currentWindow);
        // The login is read again here; at this point it is the same value that was just checked
        // to be non-empty.
        cqrm.execute(sp.getString("srv_login",""));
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
