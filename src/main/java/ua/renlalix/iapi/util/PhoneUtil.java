/*
 * Reports whether a network is connected and reads the phone's device id and line number. Both
 * readers return "" instead of null or a SecurityException.
 */
package ua.renlalix.iapi.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state and the phone's identity.
 */
public class PhoneUtil {

	public static boolean isOnline(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which counts as offline.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The device id (IMEI) that identifies this phone to the server as ext_id; "" when unknown.
	 */
	public static String getImei(Context ctx) {
		try {
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId can return null, and it throws SecurityException without the phone-state
			// permission. Both give "".
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (SecurityException ex) {
			return "";
		}
	}

	public static String getPhoneNumber(Activity act) {
		try {
			TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
			// The line number is read from the SIM and is often null. Null gives "".
			String number = tm.getLine1Number();
			return number == null ? "" : number;
		} catch (SecurityException ex) {
			return "";
		}
	}
}
