/*
 * Builds the "pmtransfer_send" request from a PMTrans. getParams writes nine elements in a fixed
 * order, from card and location through the names, amount and currency, and the reply body is not
 * parsed.
 */
package ua.renlalix.pm.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.pm.model.PMTrans;

/**
 * pmtransfer_send
 */
public class PMTransferSendAR extends ApiRequestBased {

	// ////////////////////////////////////////////////////////////
	// members
	/**
	 * PM transaction
	 */
	private PMTrans pmt;

	// ////////////////////////////////////////////////////////////
	// constructor
	public PMTransferSendAR(PMTrans pmt) {
		super("pmtransfer_send");
		this.pmt = pmt;
	}

	// ////////////////////////////////////////////////////////////
	// overriding methods
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<card>").append(escXml(pmt.getCard())).append("</card>");
		sb.append("<country>").append(escXml(pmt.getCountry())).append("</country>");
		sb.append("<region>").append(escXml(pmt.getRegion())).append("</region>");
		sb.append("<city>").append(escXml(pmt.getCity())).append("</city>");
		sb.append("<fname>").append(escXml(pmt.getName())).append("</fname>");
		sb.append("<lname>").append(escXml(pmt.getLname())).append("</lname>");
		sb.append("<amt>").append(escXml(pmt.getAmt())).append("</amt>");
		sb.append("<ccy>").append(escXml(pmt.getCcy())).append("</ccy>");
		// The notice element carries the transaction's phone value.
		sb.append("<notice>").append(escXml(pmt.getPhone())).append("</notice>");
		return sb.toString();
	}

	/**
	 * String.valueOf turns a null field into the text "null", and each value goes through
	 * XMLParser.replaceBadXmlChars before it is wrapped in its tag.
	 */
	private static String escXml(Object v) {
		return XMLParser.replaceBadXmlChars(String.valueOf(v));
	}

	@Override
	protected void parseRParams(String resp) {
	}


}
