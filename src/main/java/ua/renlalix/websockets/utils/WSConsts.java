package ua.renlalix.websockets.utils;

/**
 * Constants of the push WebSocket service.
 */
public class WSConsts {

	/**
	 * Values of the "type" field of a push message.
	 */
	public enum WSMessages {
		notification, invoice, balance
	}

	/**
	 * Preferences file of the service.
	 */
	public static final String PREFS = "ap24";

	/**
	 * Login of the last signed-in user; the push channel is made from it. Written at login.
	 */
	public static final String PREF_SRV_LOGIN = "srv_login";

	/**
	 * Boolean setting "background service" (Yes/No, default Yes). With No the service stops.
	 */
	public static final String PREF_SERVICE_ON = "service_on";
}
