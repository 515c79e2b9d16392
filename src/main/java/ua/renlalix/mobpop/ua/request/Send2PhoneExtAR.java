/*
 * Request named o_send2phone that pays a phone from a card given in full. It is sent without a
 * session, flagged as needing an OTP, and reports needTimeOut as false.
 */
package ua.renlalix.mobpop.ua.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class Send2PhoneExtAR extends ApiRequestBased {

	private String card;

	private String cvv;

	private String expd;

	private String amount;

	private String phone;

	public Send2PhoneExtAR(String card, String expd, String cvv,
			String amount, String phone) {
		super("o_send2phone");
		this.card = card;
		this.expd = expd;
		this.cvv = cvv;
		this.amount = amount;
		this.phone = phone;
	}
	
	/**
	 * needLevel is not stored, and expd and cvv stay null, so getParams omits both.
	 */
	public Send2PhoneExtAR(String card, String amount, String phone, int needLevel) {
        super("o_send2phone");
        this.card = card;
        this.amount = amount;
        this.phone = phone;
    }

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();

		sb.append("<card>").append(card).append("</card>");

		// Expiry and CVV are sent only as a pair; if either one is null, neither element is
		// written.
		if (cvv != null && expd != null) {
			sb.append("<expd>").append(expd).append("</expd>");
			sb.append("<cvv>").append(cvv).append("</cvv>");
		}
		sb.append("<amt>").append(amount).append("</amt>");
		sb.append("<phone>").append(phone).append("</phone>");

		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
	}
	
	@Override
    public boolean isNeedSess() {
        return false;
    }
	
	@Override
	public boolean getNeedOTP() {
        return true;
    }
	
	@Override
    public boolean needTimeOut() {
        return false;
    }	
}
