/*
 * Request named "credit_pay" that sends card, amt and account elements built from its three
 * constructor arguments. It reads the st and err tag contents of the response into status and
 * errorMessage, which callers fetch through the getters.
 */
package ua.renlalix.cred.request;

import android.text.TextUtils;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class CreditRepayAR extends ApiRequestBased {

	private String status;
	private String errorMessage;

	private String cardOfPayment;
	private String monthPaym;
	private String creditAmount;

	public CreditRepayAR(String cardOfPayment, String monthPaym,
			String creditAmount) {
		super("credit_pay");
		this.cardOfPayment = cardOfPayment;
		this.monthPaym = monthPaym;
		this.creditAmount = creditAmount;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();

		// The value passed as creditAmount is sent in the account element, and monthPaym in amt;
		// PaySender passes the payment's destination as creditAmount.
		sb.append("<card>").append(escape(cardOfPayment)).append("</card>");
		sb.append("<amt>").append(escape(monthPaym)).append("</amt>");
		sb.append("<account>").append(escape(creditAmount)).append("</account>");

		return sb.toString();
	}

	// экранирует спецсимволы XML в значениях параметров
	private static String escape(String value) {
		// htmlEncode turns &, <, > and quotes into entities, so "A&B" is sent as "A&amp;B"; null
		// stays null, and StringBuilder.append then writes the text "null".
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			// If parsing throws, the failure is only printed and any field not yet assigned stays
			// null.
			status = XMLParser.getTagContent(resp,"st");
			errorMessage = XMLParser.getTagContent(resp,"err");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
}
