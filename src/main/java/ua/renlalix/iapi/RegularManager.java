/*
 * Singleton holding the state of a regular-payment flow: an active flag, a pay-operation flag and
 * a RegularPaymentReq that collects requests through addReqInList and is rendered by
 * getRegularXml.
 */
package ua.renlalix.iapi;

import ua.renlalix.iapi.model.RegularPaymentReq;

public class RegularManager {
	
	private static RegularManager manager;
	
	private boolean isActive = false;
	
	private RegularPaymentReq reqReq = new RegularPaymentReq();

	private boolean isPayOperation = false;
	
	private RegularManager() {
		
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}
	
	public boolean isPayOperation() {
		return isPayOperation;
	}

	public void setPayOperation(boolean isPayOperation) {
		this.isPayOperation = isPayOperation;
	}

	public static RegularManager getInstance() {
		if (manager == null) {
			manager = new RegularManager();
		}
		return manager;
	}

	public RegularPaymentReq getReqReq() {
		return reqReq;
	}

	public void addReqInList(String req, String act) {
		reqReq.addReq(req, act);
	}
	
	public StringBuilder getRegularXml() {
		return reqReq.getRequestSb();
	}
	
	public void clearData() {
		// Replaces the request object instead of emptying it, so a reference taken earlier from
		// getReqReq still holds the old requests.
		reqReq = new RegularPaymentReq();
		isActive = false;
		isPayOperation = false;
	}

}
