/*
 * Builds an XML request body from a Payment and later writes the response's tag contents back into
 * that same Payment, so callers read results from the object they passed in.
 */
package ua.renlalix.yndx.requests;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.yndx.model.Payment;

public class YNDXPayAR  extends ApiRequestBased {
	
	Payment pay;
	
	public YNDXPayAR(String act,Payment pay){
		super(act);
		this.pay = pay;
	}
	
	public Payment getPay() {
		return pay;
	}

	public void setPay(Payment pay) {
		this.pay = pay;
	}

	/**
	 * Sends the stage number as both istest and test, then card, wallet and amount, with getter
	 * values appended as they are.
	 */
	protected String getParams() {
		StringBuilder sb = new StringBuilder();		
		sb.append("<istest>").append(Integer.toString(pay.getStage())).append("</istest>");
		sb.append("<test>").append(Integer.toString(pay.getStage())).append("</test>");
		sb.append("<from_card>").append(pay.getFrom_card()).append("</from_card>");
		sb.append("<wallet>").append(pay.getWallet()).append("</wallet>");
		sb.append("<amount>").append(pay.getAmt()).append("</amount>");
		return sb.toString();
	}

	/**
	 * The setters run in order inside one try, so if one lookup throws, fields set before it keep
	 * their new values and the rest stay unchanged.
	 */
	protected void parseRParams(String resp) {
		try {
			pay.setFio(XMLParser.getTagContent(resp, "fio"));			
			pay.setAmt_new(XMLParser.getTagContent(resp, "new_amount"));
			pay.setComission(XMLParser.getTagContent(resp, "comission"));
			pay.setWallet(XMLParser.getTagContent(resp, "wallet"));
			pay.setWmid(XMLParser.getTagContent(resp, "wmid"));
			pay.setComission_summ(XMLParser.getTagContent(resp, "new_comission"));			
			pay.setAmt_all(XMLParser.getTagContent(resp, "all_amount"));
			pay.setA_ccy(XMLParser.getTagContent(resp, "a_ccy"));
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}		
	}

	public boolean needTimeOut() {
		return false;
	}

	/**
	 * Only stage 1 counts as a test, which matches the stage value sent in getParams.
	 */
	public boolean isTest() {
		return (pay.getStage() == 1);
	}

}
