/*
 * Operation that sends one prebuilt request. On success it opens PushResultWindow for the stored
 * id; on error it shows the error text in a dialog titled with the TransF lookup of the "Ошибка
 * при оплате" key.
 */
package ua.renlalix.pm.operations;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.pm.ui.PushResultWindow;

public class PushLiqOperation implements IAPIOperation {

    ApiRequestBased ar;
    Window parent;
    String id;
    Activity act;



    public PushLiqOperation(ApiRequestBased ar, Window parent, Activity act, String id) {
        this.ar     = ar;
        this.parent = parent;
        this.id     = id;
        this.act    = act;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        return new ApiRequestBased[]{ar,};
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // The parent reference is cleared before the result window opens, and that window is built
        // with a null parent. The result is therefore not tied to the window this operation
        // started from.
        parent = null;
        PushResultWindow win = new PushResultWindow(act, null, id);
        win.show();
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        alertMessage(errMess);
    }

    /**
     * The OK button only dismisses the dialog; nothing is sent again.
     */
    public void alertMessage(String alertText)
    {
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setTitle((new TransF(act)).getS("Ошибка при оплате"));
        alertDialog.setMessage(alertText);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                return;
            }
        });

        alertDialog.show();
    }

    @Override
    public WindowHeader getHeader() {
        return null;
    }
}
