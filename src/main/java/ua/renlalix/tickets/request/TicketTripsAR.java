/*
 * Searches trips between two stations on a date and fills the segment with the variants the server
 * returns. getParams reads the from and to station codes, transport type, date and language from
 * the segment. parseRParams reads the first trip-segment element, its id and its trip-variant
 * children, each with its seat children. Each variant gets a back-reference to the segment, which
 * TicketCarsAR and TicketPlacesAR follow to send the segment id.
 */
package ua.renlalix.tickets.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.tickets.model.Seat;
import ua.renlalix.tickets.model.TripSegment;
import ua.renlalix.tickets.model.TripVariant;

public class TicketTripsAR extends ApiRequestBased {

	private TripSegment segment;
	
	
	/**
	 * The segment must already have both stations set, or getParams fails on getCode.
	 */
	public TicketTripsAR(TripSegment segment) {
		super("ticket_trips");
		this.segment = segment;
	}

	
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<point_a_code>").append(segment.getFromStation().getCode()).append("</point_a_code>");
		sb.append("<point_b_code>").append(segment.getToStation().getCode()).append("</point_b_code>");
		sb.append("<transport_type>").append(segment.getTransportType()).append("</transport_type>");
		sb.append("<trip_date>").append(segment.getDate()).append("</trip_date>");
		sb.append("<lang>").append(segment.getLang()).append("</lang>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try{
			Document doc = XMLParser.stringToDom(resp);
			NodeList cnl = doc.getElementsByTagName("trip-segment");
			// Only the first trip-segment element is used. If there is none, item(0) returns null
			// and the next call throws into the catch.
			Node sigmentNode = cnl.item(0);
			int segmentId = Integer.parseInt(sigmentNode.getAttributes().getNamedItem("id").getNodeValue());
			NodeList vnl = sigmentNode.getChildNodes();
			List<TripVariant> variants = new ArrayList<TripVariant>();
			for(int i=0;i<vnl.getLength();i++){
				Node vn = vnl.item(i);
				// Only direct children are checked, by name, so whitespace text nodes and other
				// elements between variants are skipped.
				if("trip-variant".equals(vn.getNodeName())){
					
					TripVariant variant = new TripVariant();
					
					// All sixteen attributes are required; one missing attribute ends the whole
					// parse, not just this variant.
					variant.setId(vn.getAttributes().getNamedItem("id").getNodeValue());
					variant.setSrcStopPoint(vn.getAttributes().getNamedItem("stoppoint_src").getNodeValue());
					variant.setDstStopPoint(vn.getAttributes().getNamedItem("stoppoint_dst").getNodeValue());
					variant.setSrcArr(vn.getAttributes().getNamedItem("src_arr").getNodeValue());
					variant.setSrcDep(vn.getAttributes().getNamedItem("src_dep").getNodeValue());
					variant.setDsrArr(vn.getAttributes().getNamedItem("dst_arr").getNodeValue());
					variant.setDstDep(vn.getAttributes().getNamedItem("dst_dep").getNodeValue());
					variant.setArrDate(vn.getAttributes().getNamedItem("arr_date").getNodeValue());
					variant.setDepDate(vn.getAttributes().getNamedItem("dep_date").getNodeValue());
					variant.setDuration(vn.getAttributes().getNamedItem("trip_duration").getNodeValue());
					variant.setGuididx(vn.getAttributes().getNamedItem("guididx").getNodeValue());
					variant.setOwner(vn.getAttributes().getNamedItem("owner").getNodeValue());
					variant.setCbs(vn.getAttributes().getNamedItem("cbs").getNodeValue());
					variant.setTransporter(vn.getAttributes().getNamedItem("transporter").getNodeValue());
					variant.setState(vn.getAttributes().getNamedItem("state").getNodeValue());
					variant.setTosId(vn.getAttributes().getNamedItem("tos_id").getNodeValue());
										
					NodeList snl = vn.getChildNodes();
					List<Seat> seats = new ArrayList<Seat>();
					for(int k=0;k<snl.getLength();k++){
						Node sn = snl.item(k);						
						// Seats are read from the variant's direct children. count, tos_id and
						// loc_id must be integers, otherwise NumberFormatException reaches the
						// catch.
						if("seat".equals(sn.getNodeName())){
							NamedNodeMap seatAttr = sn.getAttributes();
							Seat seat = new Seat();
							seat.setCost(seatAttr.getNamedItem("cost").getNodeValue());
							seat.setCcy(seatAttr.getNamedItem("ccy").getNodeValue());
							seat.setCount(Integer.parseInt(seatAttr.getNamedItem("count").getNodeValue()));
							seat.setTosId(Integer.parseInt(seatAttr.getNamedItem("tos_id").getNodeValue()));
							seat.setLocId(Integer.parseInt(seatAttr.getNamedItem("loc_id").getNodeValue()));
							seats.add(seat);
						}
					}
					variant.setSeats(seats);
					// This link is what TicketCarsAR reads to send the segment id.
					variant.setSegment(segment);
					variants.add(variant);
				}
			}
			
			// Runs only after a full parse. On failure the segment keeps its old id and is left
			// with no variants.
			segment.setId(segmentId);
			segment.setVariants(variants);
			
		}catch(Exception ex){
			// Variants built before the failure are discarded; only the empty list is stored.
			segment.setVariants(new ArrayList<TripVariant>());
			ex.printStackTrace();
		}
	}

	public TripSegment getSegment() {
		return segment;
	}
	
}
