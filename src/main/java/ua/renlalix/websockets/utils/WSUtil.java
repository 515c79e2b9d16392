package ua.renlalix.websockets.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the push WebSocket service.
 */
public class WSUtil {

	/**
	 * SHA-1 of a login, used as the push channel name.
	 */
	public static class AeSimpleSHA1 {

		/**
		 * Returns the SHA-1 of the UTF-8 bytes of login as 40 lowercase hex digits. The service
		 * listens on the channel "p24_" + this value.
		 */
		public static String makeChannel(String login) {
			try {
				MessageDigest md = MessageDigest.getInstance("SHA-1");
				byte[] hash = md.digest((login == null ? "" : login).getBytes("UTF-8"));
				StringBuilder sb = new StringBuilder(hash.length * 2);
				for (byte b : hash) {
					sb.append(Character.forDigit((b >> 4) & 0x0f, 16));
					sb.append(Character.forDigit(b & 0x0f, 16));
				}
				return sb.toString();
			} catch (NoSuchAlgorithmException e) {
				// every Java platform has SHA-1
				throw new IllegalStateException(e);
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
