/*
 * Checks in the background whether the installed version is current and shows the update prompt
 * afterwards. onPreExecute shows the no-connection dialog when offline. doInBackground sends the
 * installed version name and stores the reply in needUpdate. onPostExecute shows the update dialog
 * only when the device is online, needUpdate is false and the activity is not finishing.
 */
package ua.renlalix.ap24old.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import ua.renlalix.ap24old.dialog.DialogFactory;
import ua.renlalix.ap24old.request.CheckUpdatePresentAR;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.util.PhoneUtil;

public class CheckVersionTask extends AsyncTask {
	private final Activity activity;
	/**
	 * Starts true, so a check that fails or is skipped while offline never leads to the update
	 * dialog.
	 */
	private boolean needUpdate = true;

	public CheckVersionTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!PhoneUtil.isOnline(activity)) {
			DialogFactory.getInternetErrDialog(activity);
		}
	}

	@Override
	protected Object doInBackground(Object... paramss) {
		if (PhoneUtil.isOnline(activity)) {
			try {
				CheckUpdatePresentAR ar = new CheckUpdatePresentAR(
						activity.getPackageManager().getPackageInfo(
								activity.getPackageName(), 0).versionName);
				CheckUpdatePresentAR ar1 = (CheckUpdatePresentAR) IapiConnector.sendRequest(ar);
				needUpdate = ar1.getResult();
			} catch (Exception ex) {
				// Any failure, including a missing package entry or a request error, leaves
				// needUpdate at true.
				ex.printStackTrace(System.err);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Connectivity is checked again because it may have changed while the request ran, and a
		// finishing activity gets no dialog.
		if (PhoneUtil.isOnline(activity) && !needUpdate
				&& !activity.isFinishing()) {
			DialogFactory.getUpdateDialog(activity);
		}
	}
}
