/*
 * Replacement for the bank's QR API (IapiConnector.QRAPI_URL): an HTTP server on 127.0.0.1 that
 * confirms the codes the bank's web pages and ATMs show as QR codes (a login in the browser,
 * payments to confirm, an ATM authorization) for the phone that scanned them. A code is issued
 * here (as the web page or ATM would have it issued) and lives two minutes; GET
 * /qrapi/check_qrapi?code=&imei= answers OK and notes the customer whose phone has that IMEI,
 * EXPIRED for an old code, and HTTP 404 for a code it never issued or a phone it does not know.
 */
package qrapi;

import com.sun.net.httpserver.HttpExchange;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import bank.BankData.Customer;
import bank.BankServer;
import site.Site;

public final class QrApi extends Site {

	static final long LIFETIME = 120000;

	/** A code shown by a web page or an ATM: when it was issued and who confirmed it. */
	public static class Code {
		public long issued;
		public String confirmedBy;
	}

	private static QrApi instance;

	public final Map<String, Code> codes = Collections.synchronizedMap(new HashMap<String, Code>());

	private QrApi() {
		super("/qrapi/check_qrapi");
	}

	/** The running server (started on first use). */
	public static synchronized QrApi get() {
		if (instance == null)
			instance = new QrApi();
		return instance;
	}

	public void reset() {
		codes.clear();
	}

	/** Issues a code, as a web page or an ATM has one issued to show; ageMillis makes it older. */
	public Code issue(String code, long ageMillis) {
		Code c = new Code();
		c.issued = System.currentTimeMillis() - ageMillis;
		codes.put(code, c);
		return c;
	}

	@Override
	protected void serve(HttpExchange ex) {
		int status = 200;
		String reply;
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		Code code = codes.get(q.get("code"));
		Customer who = BankServer.get().data.byDevice(q.get("imei"));
		if (code == null || who == null) {
			status = 404;
			reply = code == null ? "unknown code" : "unknown phone";
		} else if (System.currentTimeMillis() - code.issued > LIFETIME) {
			reply = "EXPIRED";
		} else {
			code.confirmedBy = who.login;
			reply = "OK";
		}
		send(ex, status, "text/plain", reply);
	}
}
