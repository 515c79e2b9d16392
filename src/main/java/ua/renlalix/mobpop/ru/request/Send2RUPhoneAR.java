/*
 * Builds the send2RUphone body from a Payment's card, phone and amount plus a 0/1 test flag. In
 * test mode it copies comis_a and operator from the reply back into that same Payment.
 */
package ua.renlalix.mobpop.ru.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.mobpop.ru.model.Payment;

public class Send2RUPhoneAR extends ApiRequestBased {

	private Payment payment;
	private boolean test;

	public Send2RUPhoneAR(Payment payment, boolean test) {

		super("send2RUphone");
		this.payment = payment;
		this.test = test;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		// Values are appended as they are, with no escaping, so they must already be plain text.
		sb.append("<from_card>").append(payment.getFromCard())
				.append("</from_card>");
		sb.append("<to_phone>").append(payment.getPhone())
				.append("</to_phone>");
		sb.append("<amt>").append(payment.getAmt()).append("</amt>");
		// For example, test true yields <test>1</test>.
		sb.append("<test>").append(isTest() ? 1 : 0).append("</test>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		// A non-test reply is not read at all, which leaves com_a and oper as they were.
		if (test) {
			payment.setCom_a(XMLParser.getTagContent(resp, "comis_a"));
			payment.setOper(XMLParser.getTagContent(resp, "operator")); 
		}
	}

	@Override
	public boolean needTimeOut() {
		return false;
	}

	@Override
	public boolean isTest() {
		return test;
	}

}
