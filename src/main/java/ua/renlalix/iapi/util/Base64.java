/*
 * Wraps Android's Base64. Encoding gives a single line without breaks, and decoding uses the
 * default flags.
 */
package ua.renlalix.iapi.util;

/**
 * Base64 text of byte arrays.
 */
public class Base64 {

	public static String encodeBytes(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}
}
