/*
 * Asks for rates with get_rates_by_bank and an empty body. It overrides parseResponce itself,
 * building one CurrencyRate per row element from the ccy, buy and sale attributes of that row's
 * children. parseRParams is left empty.
 */
package ua.renlalix.iapi.request;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.model.CurrencyRate;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Request for obtaining currency rates.
 *
 */
public class CurrRateRequest extends ApiRequestBased {

	private ArrayList<CurrencyRate> currates = new ArrayList<CurrencyRate>();
	
	public CurrRateRequest()
	{
		super("get_rates_by_bank");
	}
	
	@Override
	public void parseResponce(String resp)
	{
		try
		{
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("row");
			
			for (int i = 0; i < cnl.getLength(); i++) {
				NodeList nl = cnl.item(i).getChildNodes();
				
				CurrencyRate curr = new CurrencyRate();
				
				// Each child overwrites the same three fields, so a row keeps the values of its
				// last child. A child without these attributes throws, which ends the whole parse
				// in the catch; rates added before it remain.
				for (int j = 0; j < nl.getLength(); j++) {
		                Node n = nl.item(j);
		                
		                curr.setCcy(n.getAttributes().getNamedItem("ccy").getNodeValue());
		                
		                curr.setBuy(Double.parseDouble(n.getAttributes().getNamedItem("buy").getNodeValue()));
		                
		                // The reply's sale attribute is stored as the sell rate; buy and sale must
		                // parse as doubles.
		                curr.setSell(Double.parseDouble(n.getAttributes().getNamedItem("sale").getNodeValue()));
		                
		            }
				
				currates.add(curr);
				
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public ArrayList<CurrencyRate> getCurrates()
	{
		return currates;
	}

	@Override
	protected String getParams()
	{
		// No request parameters are needed.
		return "";
	}

	@Override
	protected void parseRParams(String resp)
	{

	}
	
}
