package ua.renlalix.pm.request;

import ua.renlalix.iapi.request.ApiRequestBased;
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
		sb.append("<card>").append(pmt.getCard()).append("</card>");
		sb.append("<country>").append(pmt.getCountry()).append("</country>");
		sb.append("<region>").append(pmt.getRegion()).append("</region>");
		sb.append("<city>").append(pmt.getCity()).append("</city>");
		sb.append("<fname>").append(pmt.getName()).append("</fname>");
		sb.append("<lname>").append(pmt.getLname()).append("</lname>");
		sb.append("<amt>").append(pmt.getAmt()).append("</amt>");
		sb.append("<ccy>").append(pmt.getCcy()).append("</ccy>");
		sb.append("<notice>").append(pmt.getPhone()).append("</notice>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
	}


}
