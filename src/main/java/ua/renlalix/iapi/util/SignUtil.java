/*
 * Encrypts strings with DES plus Base64 and reads a sort index out of encrypted parameter strings.
 * A static block builds one encrypting and one decrypting cipher from keyStr, and errors there are
 * ignored.
 */
package ua.renlalix.iapi.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class SignUtil {

	private static final String keyStr = "";// your key here
	private static Cipher ecipher;
	private static Cipher dcipher;

	static {
		try {
			DESKeySpec desKeySpec = new DESKeySpec(keyStr.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(desKeySpec);
			ecipher = Cipher.getInstance("DES");
			dcipher = Cipher.getInstance("DES");
			ecipher.init(Cipher.ENCRYPT_MODE, key);
			dcipher.init(Cipher.DECRYPT_MODE, key);
		} catch (Exception e) {
		}

	}

	/**
	 * Decrypts sign, finds sort_index among its $-separated key=value pairs and parses it, e.g.
	 * "a=1$sort_index=5" gives 5. Empty input or a missing key gives 999999999, and a non-numeric
	 * value throws NumberFormatException.
	 */
	public static int getSortIndx(String sign) {
		if (sign == null || sign.length() <= 0)
			return 999999999;
		String value = getParamValue(decrypt(sign), "sort_index");
		if (value != null) {
			return Integer.parseInt(value);
		} else {
			return 999999999;
		}
	}

	private static String getParamValue(String params, String key) {
		if (params == null)
			return null;
		String[] arr = params.split("\\$");
		for (String s : arr) {
			String[] pars = s.split("=");
			if (key.equals(pars[0])) {
				return pars[1];
			}
		}
		return null;
	}

	/**
	 * UTF-8 bytes are DES-encrypted and then Base64-encoded, and any failure returns null.
	 */
	public static String encrypt(String str) {
		try {
			byte[] utf8 = str.getBytes("UTF8");

			byte[] enc = ecipher.doFinal(utf8);

			return Base64.encodeBytes(enc);
		} catch (Exception e) {
		}
		return null;
	}

	private static String decrypt(String str) {
		try {
			byte[] dec = Base64.decode(str);

			byte[] utf8 = dcipher.doFinal(dec);

			return new String(utf8, "UTF8");
		} catch (Exception e) {
		}
		return null;
	}

}
