/*
 * Looks up stations by type, transport type and name prefix, limited to max results in the given
 * language, and keeps them as code and name pairs. The constructor stores the query values,
 * getParams writes them as XML elements in a fixed order, and parseRParams fills the list that
 * getStations returns.
 */
package ua.renlalix.tickets.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.tickets.model.Station;

public class TicketStationsAR extends ApiRequestBased {

	/**
	 * Stays null until a response is parsed. The list is assigned only after the loop; a failure
	 * partway leaves it empty.
	 */
	private List<Station> stations;
	
	private int stationType;
	private int transportType;
	private int max;
	private String startWith;
	private String lang;
	
	public TicketStationsAR(int stationType, int transportType, int max, String startWith, String lang) {
		super("ticket_stations");
		this.stationType = stationType;
		this.transportType = transportType;
		this.max = max;
		this.startWith = startWith;
		this.lang = lang;
	}
	
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<station_type>").append(stationType).append("</station_type>");
		sb.append("<transport_type>").append(transportType).append("</transport_type>");
		sb.append("<max>").append(max).append("</max>");
		// startWith is appended as is; a null prefix is written as the text null.
		sb.append("<starts_with>").append(startWith).append("</starts_with>");
		sb.append("<lang>").append(lang).append("</lang>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try{
			// Every station element in the response is read, at any depth, and each one must carry
			// both code and name attributes.
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("station");
			List<Station> parsed = new ArrayList<Station>(cnl.getLength());
			for(int i=0;i<cnl.getLength();i++){
				Node n = cnl.item(i);
				Station station = new Station();
				station.setCode(n.getAttributes().getNamedItem("code").getNodeValue());
				station.setName(n.getAttributes().getNamedItem("name").getNodeValue());
				parsed.add(station);
			}
			stations = parsed;
		}catch(Exception ex){
			stations = new ArrayList<Station>();
			ex.printStackTrace();
		}
		
	}

	public List<Station> getStations() {
		return stations;
	}
	
}
