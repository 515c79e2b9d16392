/*
 * Fetches the currencies for one country id and builds a Currency for each currency element of the
 * response. The element's id attribute becomes the code and its name attribute the name. The list
 * starts empty and only parseRParams adds to it, so getResult is empty before a response arrives,
 * or when parsing fails at the first element.
 */
package ua.renlalix.wu.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.wu.model.Currency;

public class WUCurrencyAR extends ApiRequestBased {
	private List<Currency> currencies;
	private String countryId;
	
	public WUCurrencyAR(String countryId) {
		super("wu_currency");
		currencies = new ArrayList<Currency>();
		this.countryId = countryId;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<country>").append(countryId).append("</country>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("currency");
			for(int i=0; i<cnl.getLength(); i++) {
				Node n = cnl.item(i);
				Currency ccy = new Currency();
				ccy.setCode(n.getAttributes().getNamedItem("id").getNodeValue());
				ccy.setName(n.getAttributes().getNamedItem("name").getNodeValue());
				currencies.add(ccy);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}
	
	public List<Currency> getResult() {
		return currencies;
	}
}
