/*
 * Sends a request under an action name chosen by the caller, carrying only the invoice id in an id
 * element, and ignores the reply.
 */
package ua.renlalix.pm.requests;

import ua.renlalix.iapi.request.ApiRequestBased;

public class PushCancelAR extends ApiRequestBased {

	private String invoiceId;

	
	public PushCancelAR(String act, String invoiceId){
		super(act);
		this.invoiceId = invoiceId;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<id>").append(invoiceId).append("</id>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
	}

	// Сессия для этого запроса не нужна
	@Override
	public boolean isNeedSess() {
		return false;
	}
	
}
