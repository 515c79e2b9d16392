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
				int start = (sacard.indexOf("(*") + 2);
				acard = sacard.substring(start, start + 4);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return acard;
	}
}
