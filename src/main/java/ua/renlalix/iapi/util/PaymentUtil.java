/*
 * Extracts the four characters after "(*" in a selected item's text, e.g. "Visa (*1234)" gives
 * "1234"; a null item, no marker or too short a text give "".
 */
package ua.renlalix.iapi.util;

import android.app.Activity;

public class PaymentUtil {

	public PaymentUtil() {
	}
	
	public static String getCardNum(Activity act, Object aselectedItem,
			String message) {
		String acard = "";
		try {
			if (aselectedItem == null) {
				DialogFactory.createAlertDialog(act, message);
			} else {
				String sacard = aselectedItem.toString();
				int start = sacard.indexOf("(*");
				if (start >= 0)
					acard = sacard.substring(start + 2, start + 6);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return acard;
	}
}
