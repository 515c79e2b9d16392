/*
 * Static helpers that show alert dialogs on the given activity. One shows a plain message and
 * returns the dialog to the caller, one shows an error with a translated title, and one shows an
 * operation result with a translated title. Each dialog is shown at once when it is built.
 */
package ua.renlalix.iapi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import ua.renlalix.iapi.texts.TransF;

public class DialogFactory {

    public static Dialog createAlertDialog(Activity act, String message){
        AlertDialog.Builder db = new AlertDialog.Builder(act);
        db.setMessage(message);
        return db.show();
    }

    /**
     * Pressing OK moves focus back to the given view, so view must not be null.
     */
    public static void showError(Activity activity, String mess, final View view) {
        AlertDialog dialog = new android.app.AlertDialog.Builder(activity).create();
        dialog.setTitle(new TransF(activity).getS("Error"));
        dialog.setMessage(mess);
        dialog.setButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                view.requestFocus();
            }
        });
        dialog.show();
    }

    public static void regSuccess(Activity activity, String mess) {
        AlertDialog dialog = new android.app.AlertDialog.Builder(activity).create();
        dialog.setTitle(new TransF(activity).getS("Operation Result"));
        dialog.setMessage(mess);
        // The empty listener is what puts an OK button on the dialog; clicking it only closes the
        // dialog.
        dialog.setButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }
}
