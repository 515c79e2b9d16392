/*
 * Request named "send2GEphone" carrying source card, target phone and amount as three XML
 * elements. Each value is escaped so characters such as "<" or "&" cannot break the markup. The
 * response body is not parsed.
 */
package ua.renlalix.mobpop.ge.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class Send2PhoneAR extends ApiRequestBased {

	private String card;
	
	private String phone;
	
	private String amt;
	
	public Send2PhoneAR(String card, String phone, String amt) {
		super("send2GEphone");
		this.card = card;
		this.phone = phone;
		this.amt = amt;
	}

	/**
	 * For example, amount "5&6" is sent as "<amt>5&amp;6</amt>". A null field is appended as the
	 * text "null".
	 */
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<from_card>").append(escapeXml(card)).append("</from_card>");
		sb.append("<to_phone>").append(escapeXml(phone)).append("</to_phone>");
		sb.append("<amt>").append(escapeXml(amt)).append("</amt>");
		return sb.toString();
	}

	/**
	 * "&" must be replaced first, otherwise "&lt;" would turn into "&amp;lt;". A null value passes
	 * through as null.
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
