/*
 * Sends the login, escaped, as a phone element under the check_p24 action. From the reply it
 * collects the text of every /resp/banks/bank element into the list that getBanks returns.
 */
package ua.renlalix.iapi.request;

import java.util.ArrayList;
import java.util.List;

import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

import ua.renlalix.iapi.util.XMLParser;

public class CheckLoginAR extends ApiRequestBased
{
	private String login;
	
	/**
	 * Filled only by parseRParams and returned live by getBanks. It stays empty if the reply has
	 * no bank elements or fails to parse.
	 */
	private List<String> banks = new ArrayList<String>();
	
	public CheckLoginAR(String login)
	{
		super("check_p24");
		
		this.login = login;
	}

	@Override
	protected String getParams()
	{
		return "<phone>"+xmlText(login)+"</phone>";
	}

	@Override
	protected void parseRParams(String resp)
	{
		try
		{ 
			Document doc = XMLParser.stringToDom(resp);
			
			XPath xpath = new DOMXPath("/resp/banks/bank");
			// Jaxen returns the matched nodes in document order. Each bank's first child is cast
			// to Text, so a bank whose first child is not text throws; the catch then ends the
			// loop and keeps the banks added before it.
			List<Node> nbanks = xpath.selectNodes(doc);
			String value;
			
			for(Node node : nbanks)
			{
				if(node.hasChildNodes())
				{
					value =((Text)node.getChildNodes().item(0)).getNodeValue();
					
					banks.add(value);
				}
				
			}
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public List<String> getBanks()
	{
		return banks;
	}
	
	/**
	 * Same five-character XML escaping as the other requests, so a login such as a<b is sent as
	 * a&lt;b.
	 */
	private static String xmlText(String s)
	{
		if (s == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char ch : s.toCharArray())
		{
			switch (ch)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}
	
}
