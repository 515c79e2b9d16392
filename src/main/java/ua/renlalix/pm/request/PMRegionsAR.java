/*
 * Builds the "pmtransfer_prp" request, which sends no parameters, and turns the XML reply into a
 * list of countries and a list of regions. The base class supplies the action name and calls
 * getParams and parseRParams. Parsing appends to both lists, and the getters return those same
 * list objects. Each child node under a countries element becomes one Country, and each child node
 * under a regions element becomes one Region.
 */
package ua.renlalix.pm.request;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.pm.model.Country;
import ua.renlalix.pm.model.Region;

/**
 * pmtransfer_prp
 */
public class PMRegionsAR extends ApiRequestBased {

	// ////////////////////////////////////////////////////////////
	// members
	/**
	 * Countries
	 */
	private ArrayList<Country> countries;
	/**
	 * Regions
	 */
	private ArrayList<Region> regions;

	// ////////////////////////////////////////////////////////////
	// constructor
	public PMRegionsAR() {
		super("pmtransfer_prp");
		// Both lists start empty, so the getters return an empty list rather than null when the
		// reply is missing or fails to parse.
		countries = new ArrayList<Country>();
		regions = new ArrayList<Region>();
	}

	// ////////////////////////////////////////////////////////////
	// overriding methods
	@Override
	protected String getParams() {
		// <countries id='KGZ' ccy_usd='49.28' ccy_eur='62.57'>
		// <ccy code='KGS'></ccy>
		// <name>Кыргызстан</name>
		// </countries>
		// <countries id='RUS' ccy_usd='39.44' ccy_eur='51.68'>
		// <ccy code='RUB'></ccy>
		// <name>Российская Федерация</name>
		// </countries>
		// .......................................................
		// .......................................................
		//
		// <regions id='ALO'>
		// <country id='RUS'></country>
		// <name>Алания</name>
		// </region>
		// <regions id='ALO'>
		// <country id='GRC'></country>
		// <name>Альтос</name>
		// </region>
		// ........................................................
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			// A reply that cannot be turned into a DOM is caught at the end of the method and only
			// printed, which leaves both lists as they were.
			Document d = XMLParser.stringToDom(resp);
			NodeList cnl1 = d.getElementsByTagName("countries");
			int n = cnl1.getLength();
			for (int i = 0; i < n; i++) {
				// Each child here is read as one record: its attributes give the id and the two
				// rates, its first child gives the currency code attribute, and its second child
				// gives the name.
				NodeList cnl2 = cnl1.item(i).getChildNodes();
				int m = cnl2.getLength();
				for (int j = 0; j < m; j++) {
					Node n2 = cnl2.item(j);
					try {
						Country country = new Country();
						country.setCountryId(n2.getAttributes().getNamedItem(
								"id").getNodeValue());
						country.setCcyUSD(n2.getAttributes().getNamedItem(
								"ccy_usd").getNodeValue());
						country.setCcyEUR(n2.getAttributes().getNamedItem(
								"ccy_eur").getNodeValue());
						NodeList nl3 = n2.getChildNodes();
						country.setCcyCode(nl3.item(0).getAttributes()
								.getNamedItem("code").getNodeValue());
						country.setCountryName(nl3.item(1).getNodeValue());
						countries.add(country);
					} catch (java.lang.NullPointerException e) {e.printStackTrace();
						break;
					}
				}
			}
			cnl1 = d.getElementsByTagName("regions");
			n = cnl1.getLength();
			// Regions are read only after every countries element is done, in the same way: the id
			// from the child's attribute, the country id from its first child, and the name from
			// its second.
			for (int i = 0; i < n; i++) {
				NodeList cnl2 = cnl1.item(i).getChildNodes();
				int m = cnl2.getLength();
				for (int j = 0; j < m; j++) {
					Node n2 = cnl2.item(j);
					try {
						Region region = new Region();
						region.setRegionId(n2.getAttributes().getNamedItem("id")
								.getNodeValue());
						NodeList nl3 = n2.getChildNodes();
						region.setCountryId(nl3.item(0).getAttributes()
								.getNamedItem("id").getNodeValue());
						region.setRegionName(nl3.item(1).getNodeValue());
						regions.add(region);
					} catch (java.lang.NullPointerException e) {e.printStackTrace();
						break;
					}
				}
			}
		} catch (Exception e) {e.printStackTrace();
		}
	}

	// ////////////////////////////////////////////////////////////
	// members access
	public ArrayList<Country> getCounties() {
		return countries;
	}

	public ArrayList<Region> getRegions() {
		return regions;
	}



}
