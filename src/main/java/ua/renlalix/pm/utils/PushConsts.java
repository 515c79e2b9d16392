/*
 * Holds push connection settings, numeric push type codes, notification IDs and retry intervals,
 * plus a table that maps push type names to those codes.
 */
package ua.renlalix.pm.utils;

import java.util.HashMap;

@Deprecated
public class PushConsts {
	
	public static final String HOST = "203.0.113.50";
	public static final int PORT = 445;
	public static final String PATH = "/sub/";
	public static final String TOKEN = "PUSH_TOKEN_PLACEHOLDER";

	public static final int PUSH_PING = 0;
	public static final int PUSH_INVOICE = 1;
	public static final int PUSH_YUR = 2;

	public static final int NOTIF_DEBUG = 0;
	/**
	 * Both the invoice and the info notifications in PushNotifications are posted under this ID,
	 * so each new one replaces the last.
	 */
	public static final int NOTIF_BOX = 999;

	public static final long INITIAL_RETRY_INTERVAL = 2000L;
    
	public static final long MAXIMUM_RETRY_INTERVAL = 2000L;
	
	/**
	 * Filled once in the static block, with "ping" mapped to 0, "invoice" to 1 and "yur_sign" to
	 * 2; the map is public and mutable.
	 */
	public static HashMap<String,Integer> pushTypes = new HashMap<String, Integer>();
	
	static {
		
		pushTypes.put("ping", PUSH_PING);
		pushTypes.put("invoice", PUSH_INVOICE);
		pushTypes.put("yur_sign", PUSH_YUR);
		
	}
}
