/*
 * Request named "send2GEphone" carrying only the source card and amount as escaped XML elements.
 * PaySender uses it when the target phone equals the login. The response body is not parsed.
 */
package ua.renlalix.mobpop.ge.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class Send2MyPhoneAR extends ApiRequestBased {

	
	private String card;
	
	private String amt;
	
	public Send2MyPhoneAR(String card, String amt) {
		super("send2GEphone");
		this.card = card;
		this.amt = amt;
	}

	@Override
	protected String getParams() {		
		StringBuilder sb = new StringBuilder();
		sb.append("<from_card>").append(escapeXml(card)).append("</from_card>");
		sb.append("<amt>").append(escapeXml(amt)).append("</amt>");
		return sb.toString();
	}

	/**
	 * A null value is returned as null, and StringBuilder then appends it as the text "null".
	 */
	private static String escapeXml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	@Override
	protected void parseRParams(String resp) {
		
	}

}
