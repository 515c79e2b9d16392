/*
 * Builds the "login" request that signs in by external id alone, sending empty login and pass
 * elements plus ext_id. The login read from the reply is stored both on this request and in the
 * shared UserData.login.
 */
package ua.renlalix.pm.requests;

import android.content.Context;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Login 
 */

public class PushReloginAR extends ApiRequestBased {
	public static final String TAG = "C2P24DM";
	private String extid;
	public Context ctx;
	
	public String login;

	public PushReloginAR(String extid, Context parms) {
		super("login");
		this.extid = extid;
		ctx = parms;
	}
	
	public String getExtid(){
		return extid;
	}

	public String getLogin() {
		return login;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();

		sb.append("<login></login>");
		sb.append("<pass></pass>");

		sb.append("<ext_id>").append(extid).append("</ext_id>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		login = XMLParser.getTagContent(resp, "login");
		UserData.login = login;
	}

}
