package ua.renlalix.givc.request;

import ua.renlalix.iapi.request.ApiRequestBased;

/**
 * gios_pay_cmt request: confirms the GIVC payment that gios_pay_prp prepared, by its id.
 */
public class GivcCheck extends ApiRequestBased {

	private String id;

	public GivcCheck(String id) {
		super("gios_pay_cmt");
		this.id = id;
	}

	@Override
	protected String getParams() {
		return "<id>" + id + "</id>";
	}

	@Override
	protected void parseRParams(String resp) {
	}

	@Override
	public boolean needTimeOut() {
		return false;
	}
}
