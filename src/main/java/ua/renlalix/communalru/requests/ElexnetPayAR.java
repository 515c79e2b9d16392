/*
 * Builds the body of a payment request and parses its response. getParams writes the payment's
 * stage, card, category, item and amount as XML elements. parseRParams copies the response fields
 * back into the same Payment object, which callers read through getPay.
 */
package ua.renlalix.communalru.requests;

import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.cyvazo.communalru.model.Payment;

public class ElexnetPayAR extends ApiRequestBased {

	Payment pay;

	public ElexnetPayAR(String act, Payment pay) {
		super(act);
		this.pay = pay;
	}

	public Payment getPay() {
		return pay;
	}

	public void setPay(Payment pay) {
		this.pay = pay;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		// The stage number is sent twice, once under istest and once under test.
		sb.append("<istest>").append(Integer.toString(pay.getStage()))
				.append("</istest>");
		sb.append("<test>").append(Integer.toString(pay.getStage()))
				.append("</test>");
		sb.append("<card>").append(pay.getCard()).append("</card>");
		sb.append("<item_cat>").append(pay.getItem_cat()).append("</item_cat>");
		sb.append("<item_id>").append(pay.getItem_id()).append("</item_id>");
		sb.append("<amt>").append(pay.getAmt()).append("</amt>");

		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("Elexnet resp = ", resp);
		// The Payment is updated in place, and amt is replaced by all_amount from the response. If
		// a lookup throws, fields set before it keep their new values and the rest keep their old
		// ones.
		try {

			pay.setFio(XMLParser.getTagContent(resp, "fio"));
			pay.setAmt(XMLParser.getTagContent(resp, "all_amount"));
			pay.setComission(XMLParser.getTagContent(resp, "comission"));
			pay.setCatData(XMLParser.getTagContent(resp, "item_cat_data"));
			pay.setComission_summ(XMLParser.getTagContent(resp, "new_comission"));
			pay.setAmt_all(XMLParser.getTagContent(resp, "new_amount"));
			pay.setA_ccy(XMLParser.getTagContent(resp, "a_ccy"));

		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

	}

	@Override
	public boolean isTest() {
		// Stage 1 marks this as a test request; any other stage is treated as a real one.
		return pay.getStage() == 1;
	}
}
