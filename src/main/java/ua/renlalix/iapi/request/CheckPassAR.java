/*
 * Sends the escaped password and the bank's enum constant name under check_pass, and keeps the
 * text of the login element from the reply for getLogin.
 */
package ua.renlalix.iapi.request;

import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Request for checking the user password and obtaining the login.
 *
 */
public final class CheckPassAR extends ApiRequestBased {

	/** User supplied password. */
	private String pass;
	
	private String login;
	
	/**
	 * Sent through name(), so the request carries the enum constant's name; the bank must not be
	 * null when getParams runs.
	 */
	private Bank bank;
	
	public CheckPassAR(String pass, Bank bank)
	{
		super("check_pass");
		
		this.pass = pass;
		this.bank = bank;
	}
	
	/**
	 * @return  Request parameters.
	 */
	@Override
	protected String getParams()
	{
		StringBuilder sb = new StringBuilder();
		
		// The password is escaped so characters such as & or < stay text inside the pass element.
		sb.append("<pass>").append(xmlText(pass)).append("</pass>");
		sb.append("<bank>").append(bank.name()).append("</bank>");
		
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp)
	{
		// getLogin returns null until this has run.
		login = XMLParser.getTagContent(resp, "login");
	}

	public String getLogin()
	{
		return login;
	}
	
	private static String xmlText(String s)
	{
		if (s == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char ch : s.toCharArray())
		{
			switch (ch)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}
	
}
