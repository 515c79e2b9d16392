package ua.renlalix.websockets.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import ua.renlalix.pm.service.PushService;

/**
 * Starts and stops the push service (pm.service.PushService) from the settings kept in the
 * preferences file "ap24".
 */
public class WSController {

	/**
	 * Whether the service should listen: the background service setting is on (default) and a
	 * login is stored, since the push channel is made from it.
	 */
	public static boolean checkPrefs(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(WSConsts.PREFS, Context.MODE_PRIVATE);
		return prefs.getBoolean(WSConsts.PREF_SERVICE_ON, true)
				&& prefs.getString(WSConsts.PREF_SRV_LOGIN, "").length() > 0;
	}

	/**
	 * Sends the service ACTION_STOP when the setting is off, otherwise ACTION_CHECK. The service
	 * then checks the prefs itself on its main thread, after a login running at the same time has
	 * stored srv_login, and starts listening or stops.
	 */
	public static void startService(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(WSConsts.PREFS, Context.MODE_PRIVATE);
		Intent intent = new Intent();
		intent.setClass(ctx, PushService.class);
		if (prefs.getBoolean(WSConsts.PREF_SERVICE_ON, true)) {
			intent.setAction(PushService.ACTION_CHECK);
		} else {
			intent.setAction(PushService.ACTION_STOP);
		}
		ctx.startService(intent);
	}
}
