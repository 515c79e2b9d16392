/*
 * Builds a payment request from the tickets and the card: the match id from the tickets' game, a
 * sector id, the card, then one place element per seat. The response is not read.
 */
package ua.renlalix.football.request;

import ua.renlalix.football.models.Place;
import ua.renlalix.football.models.Tickets;
import ua.renlalix.iapi.request.ApiRequestBased;

public class PayTicketsAR extends  ApiRequestBased{


	private Tickets tickect;
	private String card;


	public PayTicketsAR(Tickets tickets, String card) {
		super("football_pay");
		tickect = tickets;
		this.card = card;
	}

	@Override
	protected String getParams() {
		StringBuilder st = new StringBuilder();
		st.append("<match_id>").append(tickect.getGame().getId()).append("</match_id>");
		// Only the first place's sector is sent, so places must be non-empty or get(0) throws.
		st.append("<sector_id>").append(tickect.places.get(0).getSector().getId()).append("</sector_id>");
		st.append("<a_card>").append(card).append("</a_card>");
		st.append("<places>");
		// Place ids 7 and 9 give <places><place>7</place><place>9</place></places>.
		for(Place pl:tickect.places){
			st.append("<place>").append(pl.getId()).append("</place>");
		}
		st.append("</places>");
		return st.toString();
	}

	@Override
	protected void parseRParams(String resp) {
	}

}
