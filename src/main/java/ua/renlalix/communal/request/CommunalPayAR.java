package ua.renlalix.communal.request;

import ua.renlalix.iapi.request.ApiRequestBased;

/**
 * Коммунальные (Прочие) Запрос оплаты шаблона
 * 
 */
public class CommunalPayAR extends ApiRequestBased {

	/** Карта */
	private String card;

	/** Валюта */
	private String ccy;

	/** Сумма */
	private String amt;

	/** Идентификатор шаблона */
	private int tpl_id;

	/**
	 * 
	 * @param card
	 *            Карта, с которой осуществляется оплата
	 * @param amt
	 *            Сумма, которая будет оплачена
	 * @param ccy
	 *            Валюта
	 * @param tpl_id
	 *            Идентификатор шаблона, по которому осуществлется оплата
	 */
	public CommunalPayAR(String card, String amt, String ccy, int tpl_id) {
		super("com_pay");
		this.card = card;
		this.amt = amt;
		this.ccy = ccy;
		this.tpl_id = tpl_id;
	}

	// ~ Функции -------------------------------------------------------
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		// The template id is an int, so it is appended without escaping.
		sb.append("<tpl_id>").append(tpl_id).append("</tpl_id>");
		// String values are escaped before going into element text; a null value is written as
		// "null".
		sb.append("<card>").append(escapeXml(card)).append("</card>");
		sb.append("<amt>").append(escapeXml(amt)).append("</amt>");
		sb.append("<ccy>").append(escapeXml(ccy)).append("</ccy>");
		return sb.toString();
	}

	/**
	 * Replaces the five XML special characters, e.g. 1<2 becomes 1&lt;2; returns null for null.
	 */
	private static String escapeXml(String value) {
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
	}
}
