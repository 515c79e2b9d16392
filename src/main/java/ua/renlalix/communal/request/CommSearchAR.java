/*
 * Searches by property values taken from a template and collects the matching Properties.
 * getParams writes one escaped prop element per map entry. parseRParams handles two reply shapes.
 * When BiplanUtil reports a packet, it builds Properties from every Properties element two levels
 * below a Packet. Otherwise it builds one from the first Properties element, and only when the
 * search-params check returns true.
 */
package ua.renlalix.communal.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import ua.renlalix.communal.model.Properties;
import ua.renlalix.communal.util.BiplanUtil;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Коммунальные (Прочие) Поиск по значениям свойств из шаблона
 * 
 */
public class CommSearchAR extends ApiRequestBased {

	/**
	 * Matches are appended across parses; the list stays empty when the check returns false or
	 * nothing is found.
	 */
	private List<Properties> propertieses;
	private HashMap<String, String> values;

	/**
	 * 
	 * @param values
	 *            Значения свойств по их именам
	 */
	public CommSearchAR(HashMap<String, String> values) {
		super("com_search_params");
		propertieses = new ArrayList<Properties>();
		this.values = values;
	}

	// ~ Функции -------------------------------------------------------

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();

		// HashMap iteration order is unspecified, so the prop elements need not follow the order
		// in which the values were put.
		for (String name : values.keySet()) {
			sb.append("<prop name=\"").append(escapeXml(name)).append("\" value=\"")
					.append(escapeXml(values.get(name))).append("\" />");
		}

		return sb.toString();
	}

	/**
	 * Replaces the five XML special characters, so a&b becomes a&amp;b and "x" becomes
	 * &quot;x&quot;. Null is returned as null, and append then writes it as the text null.
	 */
	private static String escapeXml(String value) {
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			Document doc = XMLParser.stringToDom(resp);
			Node nproperties;
			if (BiplanUtil.isPackage(doc)) {
				// Matches Properties elements with exactly one element of any name between them
				// and a Packet element.
				XPath xpath = new DOMXPath("//Packet/*/Properties");
				List<Node> list = xpath.selectNodes(doc);
				for (Node node : list) {
					propertieses.add(BiplanUtil.createProperties(node));
				}
			} else {
				boolean isCont = BiplanUtil.checkSearchParamsProps(doc);
				if (!isCont)
					return;

				nproperties = doc.getElementsByTagName("Properties").item(0);
				propertieses.add(BiplanUtil.createProperties(nproperties));
			}

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	// ~ Геттеры сеттеры -------------------------------------------------------
	public List<Properties> getPropertieses() {
		return propertieses;
	}

}
