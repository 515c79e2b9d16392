/*
 * Places an order for the places chosen on a trip segment and writes the server's order details
 * back onto that segment. The place list is taken from the segment once, at construction.
 * getParams lists each place with its car number and type, plus optional benefits. parseRParams
 * copies the order code, ticket, creation time, total price and tax into the segment.
 */
package ua.renlalix.tickets.request;

import java.util.List;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.tickets.model.Benefit;
import ua.renlalix.tickets.model.Place;
import ua.renlalix.tickets.model.TripSegment;

public class TicketOrderAR extends ApiRequestBased {

	private TripSegment segment;
	private List<Place> places;
	private List<Benefit> benefits;
	
	public TicketOrderAR(TripSegment segment, List<Benefit> benefits) {
		super("ticket_order");
		this.segment = segment;
		// This is read from getChangedPlaces once, at construction. It must hold at least one
		// place, because getParams reads the variant guididx from the first place's car.
		this.places = segment.getChangedPlaces();
		this.benefits = benefits;
	}
	
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<trip_segment_id>").append(segment.getId()).append("</trip_segment_id>");
		sb.append("<transporte_type>").append(segment.getTransportType()).append("</transporte_type>");
		sb.append("<variant_guididx>").append(places.get(0).getCar().getTripVariant().getGuididx()).append("</variant_guididx>");
		sb.append("<bed>").append(segment.getBed()).append("</bed>");
		sb.append("<one_compartment>").append(segment.getOneCompartmentCode()).append("</one_compartment>");
		sb.append("<places>");
		for(Place place : places){
			sb.append("<place car_num=\"").append(place.getCar().getNum()).append("\" ");
			sb.append("car_type=\"").append(place.getCar().getTosId()).append("\" ");
			sb.append("loc_num=\"").append(place.getNum()).append("\" ");
			sb.append("loc_type=\"").append(place.getLocId()).append("\" />");
		}
		sb.append("</places>");
		// A null benefit list leaves out the benefits element entirely, while an empty list sends
		// an empty benefits element.
		if(benefits!=null){
			sb.append("<benefits>");
			for(Benefit benefit : benefits){
				sb.append("<benefit type=\"").append(benefit.getType()).append("\" ");
				sb.append("data=\"").append(benefit.getBirthDayStr()).append("\" />");
			}
			sb.append("</benefits>");
		}
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		segment.setOrderCode(XMLParser.getTagContent(resp, "order_code"));
		segment.setTicket(XMLParser.getTagContent(resp, "ticket"));
		segment.setCreationTime(XMLParser.getTagContent(resp, "creation_time"));
		segment.setTotPrice(XMLParser.getTagContent(resp, "tot_price"));
		segment.setTax(XMLParser.getTagContent(resp, "tax"));
	}

	public TripSegment getSegment() {
		return segment;
	}
	
	
	
}
