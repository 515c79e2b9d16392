/*
 * Calls the get_gold_rates API, which takes no parameters, and turns each exchangerate element of
 * the reply into a GoldRates object.
 */
package ua.renlalix.goldpayments.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.goldpayments.model.GoldRates;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class ReceiveGoldRatesAR extends ApiRequestBased {

	
	/**
	 * Filled by parseRParams; getGoldRates returns this same list.
	 */
	private List<GoldRates> goldRates= new ArrayList<GoldRates>();
	
	public ReceiveGoldRatesAR() {
		super("get_gold_rates");
	}

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		System.err.println("GET GOLD RATES: "+resp);
		// A missing attribute or a bad number throws and ends the loop. Rates added before the
		// failure stay in the list.
		try {
			NodeList gnl = XMLParser.stringToDom(resp).getElementsByTagName("exchangerate");
			for (int i=0; i<gnl.getLength();i++) {
				GoldRates gr = new GoldRates();
				Node cn = gnl.item(i);
				NamedNodeMap currencyRates = cn.getAttributes();				
				gr.setCcy(currencyRates.getNamedItem("ccy").getNodeValue());
				gr.setBaseCcy(currencyRates.getNamedItem("base_ccy").getNodeValue());
				// The buy and sale attributes pass through the GoldRates setters, which rescale
				// them.
				gr.setBuyRate(currencyRates.getNamedItem("buy").getNodeValue());
				gr.setSellRate(currencyRates.getNamedItem("sale").getNodeValue());				
				goldRates.add(gr);
				
			}
			
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	public List<GoldRates> getGoldRates() {
		return goldRates;
	}

	

}
