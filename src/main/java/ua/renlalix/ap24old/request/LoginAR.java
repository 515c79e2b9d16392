/*
 * Builds the login request from credentials, an external id, a bank and an optional phone. After
 * the reply arrives, it replaces the login with the one the server sends back.
 */
package ua.renlalix.ap24old.request;

import android.text.TextUtils;

import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class LoginAR extends ApiRequestBased {
	
	private String login;
	private String password;
	private String extid;
	private Bank bank;
	private final String phone;
	
	public LoginAR(String login, String password, String extid,
			Bank bank, String phone) {
		super("login");
		this.login = login;
		this.password = password;
		this.extid = extid;
		this.bank = bank;
		this.phone = phone;
	}

	public String getExtid() {
		return extid;
	}
	
	public String getLogin() {
		return login;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Tags go out in this order: login, pass, phone when given, ext_id, bank. The text values are
	 * escaped, but the bank name is not.
	 */
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<login>").append(escapeXml(login)).append("</login>");
		sb.append("<pass>").append(escapeXml(password)).append("</pass>");
		if (phone != null) {
			sb.append("<phone>").append(escapeXml(phone)).append("</phone>");
		}
		sb.append("<ext_id>").append(escapeXml(extid)).append("</ext_id>");
		// bank must be non-null here, or name() throws.
		sb.append("<bank>").append(bank.name()).append("</bank>");
		return sb.toString();
	}

	private static String escapeXml(String s) {
		return s == null ? null : TextUtils.htmlEncode(s);
	}

	/**
	 * Overwrites the login passed in, so getLogin returns the server's value once the request
	 * completes.
	 */
	protected void parseRParams(String resp) {
		login = XMLParser.getTagContent(resp, "login");
	}
}
