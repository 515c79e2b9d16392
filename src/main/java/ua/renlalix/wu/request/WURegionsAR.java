/*
 * Fetches the regions of one country id. Each sc element of the response becomes a Region, with
 * its id from the stateCode attribute and its name from stateName, appended to the list getResult
 * returns.
 */
package ua.renlalix.wu.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.wu.model.Region;

public class WURegionsAR extends ApiRequestBased {
	private List<Region> regions;
	private String countryId;
	
	public WURegionsAR(String countryId) {
		super("wu_regions");
		regions = new ArrayList<Region>();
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
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("sc");
			for(int i=0; i<cnl.getLength(); i++) {
				Node n = cnl.item(i);
				Region r = new Region();
				// Both attributes are required. If either is missing, the exception is caught
				// below and printed, and the list keeps only the regions added before that
				// element.
				r.setRegionId(n.getAttributes().getNamedItem("stateCode").getNodeValue());
				r.setRegionName(n.getAttributes().getNamedItem("stateName").getNodeValue());
				regions.add(r);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}
	
	public List<Region> getResult() {
		return regions;
	}
}
