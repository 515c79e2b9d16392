/*
 * Shared constants for the widget: a service interval, preference key names, four distinct integer
 * codes (1 to 4) for widget events, and a package-visible settings name.
 */
package ua.renlalix.widget.util;

public class WidjetConsts {
	
	public static final int SERVICE_INTERVAL = 40;
	
	public static final String KEY_USERS_PHONE = "key_users_phone";
	public static final String KEY_LAST_TRANSACTION_ID = "key_last_transaction_id";
	
	public static final int WIDGET_NEW_TRANSACTION = 0x00000001;
	public static final int WIDGET_SERVICE_STARTED = 0x00000002;
	public static final int WIDGET_PHONE_GETTED = 0x00000003;
	public static final int WIDGET_ERROR = 0x00000004;
	
	static final String settingsConst = "ap24old-widget";

}
