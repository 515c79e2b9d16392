/*
 * Builds the "invoice_set" request body from an InvoicePay: phone, amount, comment and card as
 * XML-escaped element text, plus a fixed UAH currency. The response is only logged. The request
 * answers false to the base class's session and timeout checks.
 */
package ua.renlalix.invoice.requests;

import android.text.TextUtils;
import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.invoice.model.InvoicePay;

public class InvoiceSendAR extends ApiRequestBased {
	InvoicePay payment;

	public InvoiceSendAR(String act, InvoicePay payment) {
		super("invoice_set");
		this.payment = payment;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<phone>").append(xmlText(payment.getPhone())).append("</phone>");
		sb.append("<amt>").append(xmlText(payment.getAmount())).append("</amt>");
		sb.append("<comment>").append(xmlText(payment.getComment())).append("</comment>");
		sb.append("<card>").append(xmlText(payment.getCard())).append("</card>");
		sb.append("<currency>").append("UAH").append("</currency>");
		return sb.toString();
	}

	private static String xmlText(Object value) {
		// htmlEncode escapes markup characters, so a comment "A&B" is sent as "A&amp;B".
		// String.valueOf turns a null field into the text "null".
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	@Override
	public boolean isNeedSess(){
		return false;
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("InvoiceSendAR",resp);
	}

	@Override
	public boolean needTimeOut() {
		return false;
	}


}
