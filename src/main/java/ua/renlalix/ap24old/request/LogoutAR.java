/*
 * Sends a logout request with an empty parameter body and ignores whatever the server returns.
 */
package ua.renlalix.ap24old.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class LogoutAR extends ApiRequestBased {
	public LogoutAR() {
		super("logout");
	}
	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
	}

}
