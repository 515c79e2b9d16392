/*
 * Requests the list of countries with an empty parameter string. Each country element of the
 * response becomes a Country holding only its id and name attributes, collected in the list
 * getResult returns. Parse failures are printed, and countries added before the failure are kept.
 */
package ua.renlalix.wu.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.wu.model.Country;

public class WUCountriesAR extends ApiRequestBased {
	private List<Country> countries;
	
	public WUCountriesAR() {
		super("wu_countries");
		countries = new ArrayList<Country>();
	}

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("country");
			for(int i=0; i<cnl.getLength(); i++) {
				Node n = cnl.item(i);
				Country c = new Country();
				c.setCountryId(n.getAttributes().getNamedItem("id").getNodeValue());
				c.setCountryName(n.getAttributes().getNamedItem("name").getNodeValue());
				countries.add(c);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	public List<Country> getResult() {
		return countries;
	}
}
