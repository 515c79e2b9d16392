package ua.renlalix.invoice.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.net.URLEncoder;

import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.Http;
import ua.renlalix.iapi.util.PhoneUtil;

/**
 * Confirms a scanned code of the bank's web pages (a login in the browser, "ap24…", or payments
 * to confirm, "chart_P24…") at the QR API, with this phone's IMEI, and tells the user the
 * outcome: done, the code has expired, or an error.
 */
public class CodeSender extends AsyncTask<String, Void, String> {

	/** The QR API's answer for a code whose time is over. */
	private static final String EXPIRED = "EXPIRED";

	private final Activity act;
	private ProgressDialog dialog;

	public CodeSender(Activity act) {
		this.act = act;
	}

	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(act);
		dialog.setMessage(new TransF(act).getS("Please wait..."));
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Returns the QR API's answer, or null when it could not be reached or refused the code.
	 */
	@Override
	protected String doInBackground(String... params) {
		try {
			return Http.Request(IapiConnector.QRAPI_URL + "?code=" + URLEncoder.encode(params[0], "UTF-8")
					+ "&imei=" + PhoneUtil.getImei(act), false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String resp) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String message;
		if (resp == null)
			message = "Error, try again";
		else if (EXPIRED.equals(resp.trim()))
			message = "Code time expired. Please, try scanning again";
		else
			message = "Operation complete";
		Toast.makeText(act, new TransF(act).getS(message), Toast.LENGTH_LONG).show();
	}
}
