/*
 * Sends a payment request for an already ordered segment, passing its order code, trip info and
 * card. The response is not read, so this request does not change the segment.
 */
package ua.renlalix.tickets.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.tickets.model.TripSegment;

public class TicketPayAR extends ApiRequestBased{

	private TripSegment segment;
	
	public TicketPayAR(TripSegment segment) {
		super("ticket_pay");
		this.segment = segment;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<order_code>").append(segment.getOrderCode()).append("</order_code>");
		sb.append("<trip_info>").append(segment.getTripInfo()).append("</trip_info>");
		sb.append("<card>").append(segment.getCard()).append("</card>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		
	}
	
}
