/*
 * Webmoney payment request whose parameters and parsed reply both live in one shared Payment
 * object. getParams writes out stage, source card, wallet and amount. parseRParams writes the
 * server's answer back into that same Payment, which WMPayOperation then reads through getPay.
 */
package ua.renlalix.wm.requests;

import android.text.TextUtils;
import android.util.Log;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.wm.model.Payment;

public class WMPayAR extends ApiRequestBased {

	Payment pay;
		
	public WMPayAR(String act, Payment pay) {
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
		final StringBuilder sb = new StringBuilder();
		
		// The stage number is sent twice, as istest and test; stage 1 produces
		// <istest>1</istest><test>1</test>.
		sb.append("<istest>").append(Integer.toString((pay.getStage()))).append("</istest>");
		sb.append("<test>").append(Integer.toString((pay.getStage()))).append("</test>");
		sb.append("<from_card>").append(xmlText(pay.getFrom_card())).append("</from_card>");
		sb.append("<wallet>").append(xmlText(pay.getWallet())).append("</wallet>");
		sb.append("<amount>").append(xmlText(pay.getAmt())).append("</amount>");
		
		return sb.toString();
	}

	private static String xmlText(String value) {
		// Encodes markup characters such as < and &, and passes a null value on as null.
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("wm req", resp);
		// All tags are read in one try block, so an exception partway leaves the earlier fields
		// updated and the later ones unchanged.
		try {
		pay.setFio(XMLParser.getTagContent(resp, "fio"));
		
		pay.setAmt(XMLParser.getTagContent(resp, "new_amount"));
		pay.setComission(XMLParser.getTagContent(resp, "comission"));
		
		pay.setWallet(XMLParser.getTagContent(resp, "wallet"));		
		pay.setWmid(XMLParser.getTagContent(resp, "wmid"));		
		
		
		pay.setComission_summ(XMLParser.getTagContent(resp, "new_comission"));
		pay.setAmt_all(XMLParser.getTagContent(resp, "all_amount"));		
		pay.setA_ccy(XMLParser.getTagContent(resp, "a_ccy"));
		} catch (Exception ex) {
		ex.printStackTrace(System.err);
		}
	}
	
	@Override
	public boolean isTest() {
		return pay.getStage()== Payment.STAGE_PRP;
	}

}
