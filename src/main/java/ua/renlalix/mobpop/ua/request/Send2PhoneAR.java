/*
 * Request named send2phone that pays a given phone from a card in UAH. getParams sends card,
 * target phone and amount, and the reply body is not parsed.
 */
package ua.renlalix.mobpop.ua.request;

import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.request.ApiRequestBased;

public class Send2PhoneAR extends ApiRequestBased {

	private String card;

	private String phone;

	private String amt;

	public Send2PhoneAR(String card, String phone, String amt) {
		super("send2phone");
		this.card = card;
		this.phone = phone;
		this.amt = amt;

		setAmt(amt);
		setCcy("UAH");
		// Construction alone changes the card stored on the RegularManager singleton's request,
		// even if this request is never sent.
		RegularManager.getInstance().getReqReq().setAcard(card);
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();

		sb.append("<from_card>").append(card).append("</from_card>");
		sb.append("<to_phone>").append(phone).append("</to_phone>");
		sb.append("<amt>").append(amt).append("</amt>");

		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {

	}
}
