/*
 * Builds the "pmtransfer_rec" request from a PMTrans. getParams writes card, control number,
 * amount, currency, first name and last name as XML elements, and the reply body is not parsed.
 */
package ua.renlalix.pm.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.pm.model.PMTrans;

/**
 * pmtransfer_rec
 */
public class PMTransferReceiveAR extends ApiRequestBased {

	// ////////////////////////////////////////////////////////////
	// members
	/**
	 * PM transaction
	 */
	private PMTrans pmt;

	// ////////////////////////////////////////////////////////////
	// constructor
	public PMTransferReceiveAR(PMTrans pmt) {
		super("pmtransfer_rec");
		this.pmt = pmt;
	}

	// ////////////////////////////////////////////////////////////
	// overriding methods
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<card>").append(esc(pmt.getCard())).append("</card>");
		sb.append("<control>").append(esc(pmt.getContrnum())).append("</control>"); //control_num
		sb.append("<amt>").append(esc(pmt.getAmt())).append("</amt>");
		sb.append("<ccy>").append(esc(pmt.getCcy())).append("</ccy>");
		sb.append("<fname>").append(esc(pmt.getName())).append("</fname>");
		sb.append("<lname>").append(esc(pmt.getLname())).append("</lname>");
		return sb.toString();	
	}

	@Override
	protected void parseRParams(String resp) {
	}

	/**
	 * String.valueOf turns any field into text, so a null field becomes the text "null". The
	 * result passes through XMLParser.replaceBadXmlChars before it is placed between the tags.
	 */
	private static String esc(Object v) {
		return XMLParser.replaceBadXmlChars(String.valueOf(v));
	}
}
