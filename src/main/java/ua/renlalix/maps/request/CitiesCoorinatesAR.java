/*
 * Requests the city coordinate list with no parameters. parseRParams reads the response as a DOM
 * and builds one LocationPoints from each city element's name, lat and lon attributes. It adds the
 * optional c priority, default 0, and appends each to the list getCitiesCoordinates returns. On a
 * parse failure the exception is printed, and cities added before it stay.
 */
package ua.renlalix.maps.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.maps.models.LocationPoints;

public class CitiesCoorinatesAR extends ApiRequestBased {	

	private List<LocationPoints> cities;


	public CitiesCoorinatesAR() {
		// Request name handed to the base class.
		super("city_coord_list");	
		this.cities = new ArrayList<LocationPoints>();
	}


	@Override
	protected void parseRParams(String resp) {
		try {
			
			Document dom = XMLParser.stringToDom(resp);
			NodeList nodes = dom.getElementsByTagName("city");

			for (int i = 0; i < nodes.getLength(); i++) {
				
				LocationPoints location = new LocationPoints();
				
				Node n = nodes.item(i);
				NamedNodeMap citys = n.getAttributes();
				
				
				location.setName(citys.getNamedItem("name").getNodeValue());
				// A missing lat or lon attribute throws here, which ends the loop in the catch
				// below.
				location.setLat(Double.valueOf(citys.getNamedItem("lat").getNodeValue()));
				location.setLon(Double.valueOf(citys.getNamedItem("lon").getNodeValue()));
				// For example c="3" gives 3; with no c attribute the priority is 0.
				location.setCityPrioritet((citys.getNamedItem("c")!=null)?(Integer.valueOf(citys.getNamedItem("c").getNodeValue())):0);
					
				cities.add(location);
				
			}			
						
		} catch (Exception e) {
			// Errors are only printed; the caller gets whatever cities were parsed so far.
			e.printStackTrace();
		}
		
	}

	@Override
	protected String getParams() {		

		// This request sends an empty parameter string.
		return "";
	}
	
	public List<LocationPoints> getCitiesCoordinates() {
		return cities;
	}

}
