/*
 * Prepare request vkpay_prp. getParams turns the card, login and amount of the held VKPayment into
 * XML elements. parseRParams writes the response's id, name, link, equivalent amount, currency and
 * commission back into that same object, which getPayment then returns for display.
 */
package ua.renlalix.vk.request;

import android.text.TextUtils;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.vk.model.VKPayment;

/**
 * VK pay prepare request
 */
public class VKPayPrpAR extends ApiRequestBased
{
	private VKPayment payment;
	
	public VKPayPrpAR(VKPayment payment)
	{
		super("vkpay_prp");
		this.payment = payment;
	}

	@Override
	protected String getParams()
	{
		StringBuilder params = new StringBuilder();
		params.append("<card>").append(payment.getCard()).append("</card>");
		// user-typed login is escaped so it cannot break the request XML
		String login = payment.getLogin();
		// A null login is appended as the text null, because StringBuilder.append of a null String
		// writes that word.
		params.append("<login>").append(login == null ? null : TextUtils.htmlEncode(login)).append("</login>");
		params.append("<amt>").append(payment.getAmt()).append("</amt>");
		
		return params.toString();
	}

	@Override
	protected void parseRParams(String resp)
	{
		payment.setUserId(XMLParser.getTagContent(resp, "id"));
		payment.setName(XMLParser.getTagContent(resp, "name"));
		payment.setLink(XMLParser.getTagContent(resp, "link"));
		payment.setEqamt(XMLParser.getTagContent(resp, "eqamt"));
		payment.setEqccy(XMLParser.getTagContent(resp, "eqccy"));
		payment.setCms(XMLParser.getTagContent(resp, "com_a"));
	}

	public VKPayment getPayment()
	{
		return payment;
	}
}
