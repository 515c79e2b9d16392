/*
 * Base of the small replacements for servers other than the bank's (the QR API, the auction
 * site, the iPay reader backend): an HTTP server on 127.0.0.1 (free port) answering one path, with the helpers they share.
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public abstract class Site {

	private final HttpServer http;
	private final String path;

	protected Site(String path) {
		this.path = path;
		try {
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
		http.createContext(path, this::serve);
		http.start();
	}

	/** Answers one request. */
	protected abstract void serve(HttpExchange ex);

	/** The address of the path it answers, for the app's setting. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + path;
	}

	/** Sends the answer with its HTTP status. */
	protected static void send(HttpExchange ex, int status, String type, String body) {
		System.out.println("[" + ex.getRequestURI().getPath() + "] " + status + " " + body);
		try {
			byte[] out = body.getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
			ex.sendResponseHeaders(status, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The name=value pairs of a URL query or a form body. */
	protected static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<String, String>();
		if (raw != null)
			for (String p : raw.split("&")) {
				int i = p.indexOf('=');
				try {
					m.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8"));
				} catch (Exception e) {
					throw new IllegalArgumentException(e);
				}
			}
		return m;
	}
}
