/*
 * Requests the cars of one trip variant and stores on that variant only the cars that still have
 * free seats. getParams sends the variant's segment id and guididx. parseRParams turns each car
 * element of the response into a Car linked back to the same variant, so the variant is both the
 * input and the output of the request.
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
import ua.renlalix.tickets.model.TripVariant;

public class TicketCarsAR extends ApiRequestBased {

	private TripVariant tripVariant;
	
	/**
	 * The variant must already have its segment set, since getParams reads the segment id through
	 * it.
	 */
	public TicketCarsAR(TripVariant tripVariant) {
		super("ticket_cars");
		this.tripVariant = tripVariant;
		
	}
	
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<trip_segment_id>").append(tripVariant.getSegment().getId()).append("</trip_segment_id>");
		sb.append("<trip_variant_guididx>").append(tripVariant.getGuididx()).append("</trip_variant_guididx>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try{
			Document doc = XMLParser.stringToDom(resp);
			List<Car> cars = new ArrayList<Car>();
			NodeList cnl = doc.getElementsByTagName("car");
			for(int i=0;i<cnl.getLength();i++){
				Node cn = cnl.item(i);
				NamedNodeMap cattrs = cn.getAttributes();
				// A missing free_count counts as zero, so that car is dropped: free_count="3"
				// keeps the car, while an absent attribute does not.
				int freeCount = 0; 
				if(cattrs.getNamedItem("free_count")!=null){
					freeCount = Integer.parseInt(cattrs.getNamedItem("free_count").getNodeValue());
				}
				// add only if seat count > 0 
				if(freeCount>0){
					Car car = new Car();
					car.setFreeCount(freeCount);
					// ccy, cost, num and tos_id are read only for kept cars; if any of them is
					// missing, the whole parse ends in the catch.
					car.setCcy(cattrs.getNamedItem("ccy").getNodeValue());
					car.setCost(cattrs.getNamedItem("cost").getNodeValue());
					car.setNum(cattrs.getNamedItem("num").getNodeValue());
					car.setTosId(Integer.parseInt(cattrs.getNamedItem("tos_id").getNodeValue()));
					car.setTripVariant(tripVariant);
					cars.add(car);
				}
			}
			// Runs only after every car has parsed. On failure the variant is left with no cars.
			tripVariant.setCars(cars);
			
		}catch(Exception ex){
			tripVariant.setCars(new ArrayList<Car>());
			ex.printStackTrace();
		}
	}

	public TripVariant getTripVariant() {
		return tripVariant;
	}
		
}
