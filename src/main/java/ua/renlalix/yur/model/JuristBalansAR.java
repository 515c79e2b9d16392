/*
 * Requests the balance of one account under the name "yur_balance". It reads the sum attribute of
 * the first inrest element in the reply, and getInrestSum returns that value.
 */
package ua.renlalix.yur.model;

import org.w3c.dom.Node;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class JuristBalansAR extends ApiRequestBased {

	private String inrestSum = new String();
    private String acc;

	public JuristBalansAR(String acc) {
		super("yur_balance");
        this.acc = acc;
	}

	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<acc>").append(acc).append("</acc>");
		return sb.toString();
	}

	protected void parseRParams(String resp) {
		try {
			Node n = XMLParser.stringToDom(resp).getElementsByTagName("inrest").item(0);
			// If the inrest element or its sum attribute is missing, the exception is printed and
			// inrestSum keeps its earlier value.
			inrestSum = n.getAttributes().getNamedItem("sum").getNodeValue();
		} catch (Exception ex) { ex.printStackTrace(System.err); }
	}

    public String getInrestSum() {
        return inrestSum == null ? "" : inrestSum;
    }

}
