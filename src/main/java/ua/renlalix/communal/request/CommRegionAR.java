/*
 * Loads the list of regions with their cities. getParams sends no parameters. parseRParams builds
 * a CommunalRegion for each Region element, with a City for each element child carrying id, name
 * and terminal. The terminal read here is the value CommCategoriesAR later sends to fetch a city's
 * categories. Regions are added to the list that getRegions returns.
 */
package ua.renlalix.communal.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.communal.model.City;
import ua.renlalix.communal.model.CommunalRegion;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * 
 * Получение списка регионов с городами
 * 
 */
public class CommRegionAR extends ApiRequestBased {

	/** Список регионов городов */
	private List<CommunalRegion> regions;

	public CommRegionAR() {
		super("com_get_regions");
		regions = new ArrayList<CommunalRegion>();
	}

	// ~ Функции ------------------------------------------------------
	@Override
	protected String getParams() {
		// An empty builder gives an empty string, so this request carries no parameter elements.
		StringBuilder sb = new StringBuilder();
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			NodeList cnl1;
			List<City> cities;
			Node n;
			Node n2;
			NodeList cnl2;

			cnl1 = XMLParser.stringToDom(resp).getElementsByTagName("Region");

			for (int i = 0; i < cnl1.getLength(); i++) {
				n = cnl1.item(i);
				CommunalRegion region = new CommunalRegion();
				region.setId(Integer.parseInt(n.getAttributes().getNamedItem("id").getNodeValue()));
				region.setName(n.getAttributes().getNamedItem("name").getNodeValue());

				// Every child of the Region is visited, not only City elements; the node-type
				// check below drops text and comment nodes.
				cnl2 = cnl1.item(i).getChildNodes();
				cities = new ArrayList<City>();

				// Reads every element child; whitespace text nodes between City elements are
				// skipped, so both indented and compact responses are handled.
				for (int j = 0; j < cnl2.getLength(); j++) {
					n2 = cnl2.item(j);
					if (n2.getNodeType() != Node.ELEMENT_NODE) {
						continue;
					}
					try {
						City city = new City();
						city.setId(Integer.parseInt(n2.getAttributes().getNamedItem("id").getNodeValue()));
						city.setName(n2.getAttributes().getNamedItem("name").getNodeValue());
						city.setTerminal(n2.getAttributes().getNamedItem("terminal").getNodeValue());
						cities.add(city);
					} catch (NullPointerException e) {
						e.printStackTrace(System.err);
						break;
					}
				}
				region.setCities(cities);
				regions.add(region);
			}

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	// ~ Геттеры сеттеры -------------------------------------------------------

	public List<CommunalRegion> getRegions() {
		return regions;
	}

}
