package ua.renlalix.invoice.util;

/**
 * Helpers of the invoice windows.
 */
public class InvoiceUtil {

	/**
	 * Brings a number picked from the contacts to the international form the invoice needs:
	 * spaces, dashes and brackets go, and a leading 8 gets "+3", a leading 0 "+38" and any other
	 * number without "+" a "+", so "050 111-22-33" becomes "+380501112233".
	 */
	public static String fillPhoneNumber(String phone) {
		String digits = phone.replaceAll("[^0-9+]", "");
		if (digits.startsWith("+"))
			return digits;
		if (digits.startsWith("8"))
			return "+3" + digits;
		if (digits.startsWith("0"))
			return "+38" + digits;
		return "+" + digits;
	}
}
