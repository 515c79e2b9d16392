/*
 * Describes one "upayment" API request. The constructor stores the payment fields, passes amount
 * and currency to setAmt and setCcy, and switches RegularManager into an active pay operation.
 * getParams writes the fields as XML elements, and parseRParams reads the payer and recipient
 * names, amounts and commissions back from an OK response. The test flag is sent as "1" or "0" and
 * is reported through isTest.
 */
package ua.renlalix.uapay.request;

import android.text.TextUtils;

import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class UPaymentAR extends ApiRequestBased {
	private String card;
	private String ccy;
	private String recOkpo;
	private String recMfo;
	private String recAcc;
	private String recName;
	private String desc;
	private String amount;
	private boolean test;
	private String notice;

	public UPaymentAR(String card, String ccy, String recOkpo, String recMfo,
			String recAcc, String recName, String desc, String amount,
			String notice, boolean test) {
		super("upayment");
		this.card = card;
		this.ccy = ccy;
		this.recOkpo = recOkpo;
		this.recMfo = recMfo;
		this.recAcc = recAcc;
		this.recName = recName;
		this.desc = desc;
		this.amount = amount;
		this.test = test;
		this.notice = notice;
		setAmt(amount);
		setCcy(ccy);
		// These RegularManager calls run as soon as the object is created, before any request is
		// sent.
		RegularManager.getInstance().setActive(true);
		RegularManager.getInstance().setPayOperation(true);
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<from_card>").append(card).append("</from_card>");
		// The recipient account goes into to_card. Only the name, details and notice pass through
		// escapeXml; the other values are written unchanged.
		sb.append("<to_card>").append(recAcc).append("</to_card>");
		sb.append("<to_name>").append(escapeXml(recName)).append("</to_name>");
		sb.append("<to_mfo>").append(recMfo).append("</to_mfo>");
		sb.append("<to_okpo>").append(recOkpo).append("</to_okpo>");
		sb.append("<amt>").append(amount).append("</amt>");
		sb.append("<ccy>").append(ccy).append("</ccy>");
		sb.append("<details>").append(escapeXml(desc)).append("</details>");
		sb.append("<notice>").append(escapeXml(notice)).append("</notice>");
		sb.append("<test>").append(isTest() ? "1" : "0").append("</test>");
		return sb.toString();
	}

	// Escapes free text for use inside the request XML; null stays null
	private static String escapeXml(String s) {
		return s == null ? null : TextUtils.htmlEncode(s);
	}

	private String ref;
	private String fio_a;
	private String fio_b;
	private String amt_a;
	private String amt_b;
	private String com_a;
	private String com_b;

	@Override
	protected void parseRParams(String resp) {
		// Fields are read only when the state is OK; otherwise every result getter keeps returning
		// null.
		if (getState().equals("OK")) {
			try {
				ref = XMLParser.getTagContent(resp, "ref");
				fio_a = XMLParser.getTagContent(resp, "fio_a");
				fio_b = XMLParser.getTagContent(resp, "fio_b");
				amt_a = XMLParser.getTagContent(resp, "amt_a");
				amt_b = XMLParser.getTagContent(resp, "amt_b");
				// The response tags comis_a and comis_b fill com_a and com_b. If a lookup throws,
				// the fields read before it keep their values and the rest stay null.
				com_a = XMLParser.getTagContent(resp, "comis_a");
				com_b = XMLParser.getTagContent(resp, "comis_b");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isTest() {
		return test;
	}

	public String getAmt_a() {
		return amt_a;
	}

	public String getAmt_b() {
		return amt_b;
	}

	public String getCom_a() {
		return com_a;
	}

	public String getCom_b() {
		return com_b;
	}

	public String getFio_a() {
		return fio_a;
	}

	public String getFio_b() {
		return fio_b;
	}

	public String getRef() {
		return ref;
	}

}
