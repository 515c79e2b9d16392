/*
 * Opens an HttpURLConnection with the method, body and content type given. It either reads the
 * whole reply into a UTF-8 string and disconnects, or hands the open stream to the caller.
 * Timeouts come from the explicit value or, when that is 0, from the interval flag.
 */
package ua.renlalix.iapi.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP transport of the requests. Every failure is reported as an IOException whose message is
 * "http_error".
 */
public class Http {

	public static final String HTTP_ERROR = "http_error";

	/** Read timeout of the requests that may take long (payments, logins). */
	private static final int LONG_TIMEOUT = 120000;

	private static final int SHORT_TIMEOUT = 30000;

	public static String Request(String url, String method, String body, String ctype,
			boolean interval, int timeout) throws IOException {
		// open wraps its own failures already, which is why it sits outside this try.
		HttpURLConnection con = open(url, method, body, ctype, interval, timeout);
		try {
			// HttpURLConnection throws an IOException here for 4xx and 5xx statuses, so server
			// error statuses also surface as http_error.
			return read(con.getInputStream());
		} catch (IOException ex) {
			throw new IOException(HTTP_ERROR, ex);
		} finally {
			con.disconnect();
		}
	}

	public static String Request(String url, boolean interval, int timeout) throws IOException {
		return Request(url, "GET", null, null, interval, timeout);
	}

	public static String Request(String url, boolean interval) throws IOException {
		// A timeout of 0 means the defaults that interval chooses.
		return Request(url, interval, 0);
	}

	/**
	 * Sends the request and hands over the reply as a stream, for replies read while they come.
	 */
	public static InputStreamReader RequestPull(String url, String method, String body,
			String ctype) throws IOException {
		// interval is true here, so the read timeout is the long one.
		HttpURLConnection con = open(url, method, body, ctype, true, 0);
		try {
			// On success the connection stays open, and closing the returned reader is up to the
			// caller.
			return new InputStreamReader(con.getInputStream(), "UTF-8");
		} catch (IOException ex) {
			con.disconnect();
			throw new IOException(HTTP_ERROR, ex);
		}
	}

	private static HttpURLConnection open(String url, String method, String body, String ctype,
			boolean interval, int timeout) throws IOException {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setRequestMethod(method);
			con.setConnectTimeout(timeout > 0 ? timeout : SHORT_TIMEOUT);
			// With timeout 0 and interval true, the connect timeout is 30000 and the read timeout
			// 120000. With timeout 5000, both are 5000.
			con.setReadTimeout(timeout > 0 ? timeout : interval ? LONG_TIMEOUT : SHORT_TIMEOUT);
			if (ctype != null)
				con.setRequestProperty("Content-Type", ctype + "; charset=UTF-8");
			if (body != null) {
				con.setDoOutput(true);
				OutputStream out = con.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			return con;
		} catch (IOException ex) {
			throw new IOException(HTTP_ERROR, ex);
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) > 0)
			buf.write(b, 0, n);
		in.close();
		// The bytes are decoded as UTF-8 whatever charset the reply declares.
		return buf.toString("UTF-8");
	}
}
