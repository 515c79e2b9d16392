/*
 * Receives a broadcast with an int "state" extra and records the headset state in SharedWork as
 * "connected" or "disconnected". On connect, it checks whether the insert-reader dialog is flagged
 * as shown. If so, it clears the flag, dismisses the current DialogFactory dialog if visible, and
 * opens a ReadWindow in "receive" mode over PluginManager's current activity and window.
 */
package ua.renlalix.ipay.services;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.ipay.dialog.DialogFactory;
import ua.renlalix.ipay.ui.ReadWindow;
import ua.renlalix.ipay.utils.SharedWork;

public class HeadSetBrstReceiver extends BroadcastReceiver {



    @Override
    public void onReceive(Context context, Intent intent) {
        // Bundle.getInt returns 0 for a missing key, so a missing state counts as disconnected;
        // any nonzero value counts as connected.
        int state = intent.getExtras().getInt("state");
        if (state == 0)
            SharedWork.setHeadSetState(context, "disconnected");
        else {
            SharedWork.setHeadSetState(context, "connected");

            if (SharedWork.getInsertReaderDialogStatus(context).equals("show")) {
                SharedWork.setInsertReaderDialogStatus(context, "hide");
                AlertDialog dialog = DialogFactory.getCurrDialog();
                if (dialog != null) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }

                // ReadWindow needs both the activity and the window. If either is null no window
                // opens, although the flag is already set to "hide".
                if (PluginManager.getInstance().getCurrActivity() != null &&
                        PluginManager.getInstance().getCurrWindow() != null) {
                    ReadWindow window = new ReadWindow(PluginManager.getInstance().getCurrActivity(),
                            PluginManager.getInstance().getCurrWindow(),
                            "receive");
                    window.show();
                }

            }
        }
    }
}
