/*
 * Builds the exchange_gold API request from a Payment and writes the server's answer back into
 * that same Payment object. getParams writes the tags in a fixed order. parseRParams copies the
 * six reply fields onto the payment, and getPayment hands it back to the task.
 */
package ua.renlalix.goldpayments.request;

import ua.renlalix.goldpayments.model.Payment;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class BuySellGoldAR extends ApiRequestBased {

	private Payment pay;

	public BuySellGoldAR(Payment pay) {
		super("exchange_gold");
		this.pay = pay;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<oper_type>").append(pay.getOperType()).append("</oper_type>");
		sb.append("<card_to>").append(pay.getCardTo()).append("</card_to>");
		sb.append("<card_from>").append(pay.getCardFrom()).append("</card_from>");
		sb.append("<gram>").append(pay.getGram()).append("</gram>");
		sb.append("<ccy>").append(pay.getAmtCcy()).append("</ccy>");		
		// Stage 1 marks the call as a test. Any other stage sends isTest 0.
		if(pay.getStage()==1){
			sb.append("<isTest>").append("1").append("</isTest>");	
		} else {
			sb.append("<isTest>").append("0").append("</isTest>");
		}
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		System.err.println("REQUEST exchange_gold: " + resp);
		// A parse failure is only logged. Fields set before the failure keep their new values and
		// the rest keep their old ones.
		try{
			pay.setFio_a(XMLParser.getTagContent(resp, "fio_a"));
			pay.setFio_b(XMLParser.getTagContent(resp, "fio_b"));
			pay.setAmt_a(XMLParser.getTagContent(resp, "amt_a"));
			pay.setAmt_b(XMLParser.getTagContent(resp, "amt_b"));
			pay.setComis_a(XMLParser.getTagContent(resp, "comis_a"));
			pay.setComis_b(XMLParser.getTagContent(resp, "comis_b"));
		} catch (Exception e){
			e.printStackTrace(System.err);
		}
	}

	public Payment getPayment() {
		return pay;
	}
	
	
}
