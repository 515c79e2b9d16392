/*
 * Asks for information on one country, sending only its id. It keeps the content of the response's
 * info tag as text for getInfo, which returns null until a response has been parsed.
 */
package ua.renlalix.wu.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.wu.model.Country;

public class WUCountryInfoAR extends ApiRequestBased {
	private String info;
	private Country country;
	
	public WUCountryInfoAR(Country country) {
		super("wu_country_info");
		this.country = country;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<country>").append(country.getCountryId()).append("</country>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		info = XMLParser.getTagContent(resp, "info");
	}
	
	public String getInfo() {
		return info;
	}
}
