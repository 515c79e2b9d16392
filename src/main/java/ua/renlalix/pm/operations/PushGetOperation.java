/*
 * Invoice operation that runs one prebuilt request for a payment. On success it points the
 * payment's destination at its card and opens PushPayment with no parent window; on failure it
 * shows the error text in a dialog.
 */
package ua.renlalix.pm.operations;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.InvoiceOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.pm.model.Payment;
import ua.renlalix.pm.ui.PushPayment;

public class PushGetOperation implements InvoiceOperation {

    ApiRequestBased ar;
    Activity act;
    Payment pay;


    public PushGetOperation(Activity act, ApiRequestBased ar, Payment pay) {
        this.ar     = ar;
        this.act    = act;
        this.pay    = pay;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        return new ApiRequestBased[]{ar,};
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        Log.v("INVOICE GET OPERATION", "Success");
        // The destination is copied from the card before the window is built, so PushPayment
        // receives the payment already pointing at that card.
        pay.setTo(pay.getCard());
        PushPayment win = new PushPayment(act, null, pay);
        win.show();
    }


    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        alertMessage(errMess);
    }

    /**
     * Shows a dialog on act whose title is the TransF lookup of the Ошибка key and whose body is
     * the given text. Its single OK button only dismisses it.
     */
    public void alertMessage(String alertText)
    {
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setTitle((new TransF(act)).getS("Ошибка"));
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
