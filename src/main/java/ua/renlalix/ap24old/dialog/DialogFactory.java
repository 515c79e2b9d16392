/*
 * Builds and shows alert dialogs for an activity: a plain message box, a no-connection error that
 * offers the wireless settings screen, and an update prompt that opens the store page. Titles,
 * messages and most button texts go through LoginTransF, with the English text as the key. Each
 * builder stores its activity and dialog in the static fields and shows the dialog at once. Only
 * showAlertDialog returns anything to the caller.
 */
package ua.renlalix.ap24old.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.PluginManager;

public class DialogFactory {
	/**
	 * Both fields hold whichever activity and dialog were passed or built last. The button
	 * listeners use the activity that built their own dialog.
	 */
	private static AlertDialog dialog;
	private static Activity activity;

	/**
	 * Returns the dialog already shown, so the caller can dismiss it later; it has no title or
	 * buttons.
	 */
	public static Dialog showAlertDialog(Activity act, String message) {
		AlertDialog.Builder db = new AlertDialog.Builder(act);
		db.setMessage(message);
		return db.show();
	}
	public static void getInternetErrDialog(Activity act) {
		activity = act;
		final Activity owner = act;
		dialog = new AlertDialog.Builder(act).create();
		dialog.setTitle(new LoginTransF(act).getS("Error"));
		dialog.setMessage(new LoginTransF(act).getS("No connection to the Internet. Go to the settings?"));
		dialog.setButton("OK", new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
				// NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				// The reload flag is raised before startActivity, so it is already set by the time
				// the user comes back from settings.
				PluginManager.getInstance().setNeedReload(true);
				owner.startActivity(intent);
			}
		});
		dialog.setButton2(new LoginTransF(act).getS("Cancel"), new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				// Cancel backs out of the owning activity as if the user had pressed Back.
				owner.onBackPressed();
			}
		});
		dialog.show();
	}

	public static void getUpdateDialog(Activity act) {
		activity = act;
		final Activity owner = act;
		dialog = new AlertDialog.Builder(act).create();
		dialog.setTitle(new LoginTransF(act).getS("Information"));
		dialog.setMessage(new LoginTransF(act).getS("There are a new version of the program on the Market. We strongly recommend to update the program for more stable program working. Would you like to update?"));
		dialog.setButton(new LoginTransF(act).getS("Go to Market"), new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ua.renlalix.ap24"));
				owner.startActivity(intent);
			}
		});
		dialog.setButton2(new LoginTransF(act).getS("Not now"), new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
			}
		});
		dialog.show();
	}
}
