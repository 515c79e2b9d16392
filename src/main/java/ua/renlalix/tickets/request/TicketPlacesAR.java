/*
 * Requests the seats of one car and stores the free ones on that car. getParams identifies the car
 * by its variant's segment id, its variant guididx and its car number. parseRParams builds a Place
 * for each free place element, linked back to the same car.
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
import ua.renlalix.tickets.model.Car;
import ua.renlalix.tickets.model.Place;

public class TicketPlacesAR extends ApiRequestBased {

	private Car car;
	
	public TicketPlacesAR(Car car) {
		super("ticket_places");
		this.car = car;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<trip_segment_id>").append(car.getTripVariant().getSegment().getId()).append("</trip_segment_id>");
		sb.append("<trip_variant_guididx>").append(car.getTripVariant().getGuididx()).append("</trip_variant_guididx>");
		sb.append("<car_num>").append(car.getNum()).append("</car_num>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try{
			Document doc = XMLParser.stringToDom(resp);
			List<Place> places = new ArrayList<Place>();
			NodeList pnl = doc.getElementsByTagName("place");
			for(int i=0;i<pnl.getLength();i++){
				Node pn = pnl.item(i);
				NamedNodeMap pattrs = pn.getAttributes();
				// to add only free places
				boolean free = pattrs.getNamedItem("free").getNodeValue().equals("1");						
				if(free){
					Place place = new Place();
					place.setFree(free);
					place.setLocId(Integer.parseInt(pattrs.getNamedItem("loc_id").getNodeValue()));
					place.setNum(pattrs.getNamedItem("num").getNodeValue());
					place.setCar(car);
					places.add(place);
				}
			}
			// This is set only after the loop, so a failure partway never leaves a partial list.
			car.setPlaces(places);
		}catch(Exception ex){
			car.setPlaces(new ArrayList<Place>());
			ex.printStackTrace();
		}
	}

	public Car getCar() {
		return car;
	}
	
}
