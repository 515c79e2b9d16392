/*
 * Request named send2myphone that tops up the user's own phone from a card. The constructor sets
 * the amount and currency UAH on the base request and records the card on RegularManager's shared
 * request. getParams emits the card and amount, and the reply body is ignored.
 */
package ua.renlalix.mobpop.ua.request;

import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.request.ApiRequestBased;

public class Send2MyPhoneAR extends ApiRequestBased {

	private String card;

	private String amt;

	public Send2MyPhoneAR(String card, String amt) {
		super("send2myphone");

		this.card = card;
		this.amt = amt;

		setAmt(amt);
		setCcy("UAH");
		RegularManager.getInstance().getReqReq().setAcard(card);
	}

	@Override
	protected String getParams() {

		StringBuilder sb = new StringBuilder();

		sb.append("<from_card>").append(card).append("</from_card>");
		sb.append("<amt>").append(amt).append("</amt>");

		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {

	}

}
