package ua.renlalix.ipay.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.ipay.tasks.IPAYTask;
import ua.renlalix.ipay.utils.SharedWork;

/**
 * Dialogs of the reader: insert the reader (HeadSetBrstReceiver closes it and opens the read window
 * when the reader is plugged in) and order a reader. The dialog shown last is kept.
 */
public class DialogFactory {
	private static AlertDialog dialog;

	public static AlertDialog getCurrDialog() {
		return dialog;
	}

	/**
	 * Asks to plug the reader in; offers manual card input instead, or ordering a reader. While it
	 * shows, the "insert reader" status is "show".
	 */
	public static void insertReaderDialog(final Activity act) {
		dialog = new AlertDialog.Builder(act).create();
		dialog.setTitle(new TransF(act).getS("The device is not found"));
		dialog.setMessage(new TransF(act).getS("Insert a reader in audio jack on your phone"));
		dialog.setButton(new TransF(act).getS("Manual input"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				new IPAYTask(IPAYTask.MANUAL_PAYMENT, act, PluginManager.getInstance().getCurrWindow(), true).execute();
			}
		});
		dialog.setButton2(new TransF(act).getS("No reader?"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				getReaderOrderDialog(act);
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface arg0) {
				SharedWork.setInsertReaderDialogStatus(act, "hide");
			}
		});
		SharedWork.setInsertReaderDialogStatus(act, "show");
		dialog.show();
	}

	/** Confirms ordering a reader: the user's phone number goes to the reader service. */
	public static void getReaderOrderDialog(final Activity act) {
		dialog = new AlertDialog.Builder(act).create();
		dialog.setTitle(new TransF(act).getS("Order reader?"));
		dialog.setMessage(new TransF(act).getS("Your phone number will be sent to service orders."));
		dialog.setButton(new TransF(act).getS("Confirm"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				new IPAYTask(IPAYTask.ORDER_READER, act, PluginManager.getInstance().getCurrWindow(), true)
						.execute(new String[] { PhoneUtil.getImei(act), UserData.login });
			}
		});
		dialog.setButton2(new TransF(act).getS("Cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			}
		});
		dialog.show();
	}
}
