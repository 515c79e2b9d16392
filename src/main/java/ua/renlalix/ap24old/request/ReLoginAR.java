/*
 * Logs in again by external id alone, reusing the login action with empty login and pass tags. The
 * server's login is kept for getLogin, which stays null until a reply is parsed.
 */
package ua.renlalix.ap24old.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class ReLoginAR extends ApiRequestBased {
	
	private String login;
	private String extid;
	
	public ReLoginAR(String extid) {
		super("login");
		this.extid = extid;
	}

	public String getExtid() {
		return extid;
	}
	
	public String getLogin() {
		return login;
	}


	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<login></login>");
		sb.append("<pass></pass>");
		// extid goes in without escaping.
		sb.append("<ext_id>").append(extid).append("</ext_id>");
		return sb.toString();
	}

	protected void parseRParams(String resp) {
		login = XMLParser.getTagContent(resp, "login");
	}
}
