/*
 * Asks for the list of payment templates and builds a Template from each tpl element's id, name
 * and debt attributes. getParams sends no parameters, and the parsed templates are added to the
 * list that getTemplates returns.
 */
package ua.renlalix.communal.request;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.communal.model.Template;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Список шаблонов Запрос-Ответ
 * 
 * 
 */
public class CommunalAR extends ApiRequestBased {
	/** Шаблоны коммунальных услуг */
	private ArrayList<Template> templates;

	public CommunalAR() {
		super("com_list");
		templates = new ArrayList<Template>();
	}

	// ~ Реализация методов класса -------------------------------------
	@Override
	protected String getParams() {
		return "";
	}

	public boolean needTimeOut() {
		return false;
	}

	protected void parseRParams(String resp) {
		try {
			NodeList cnl;
			Template c;
			Node n;

			cnl = XMLParser.stringToDom(resp).getElementsByTagName("tpl");

			for (int i = 0; i < cnl.getLength(); i++) {
				n = cnl.item(i);
				c = new Template();
				// A tpl missing id, name or debt, or one with a non-numeric id, throws. The loop
				// then stops, and templates keeps only the entries added before it.
				c.setId(Integer.parseInt(n.getAttributes().getNamedItem("id").getNodeValue()));
				c.setName(n.getAttributes().getNamedItem("name").getNodeValue());
				c.setDebt(n.getAttributes().getNamedItem("debt").getNodeValue());
				templates.add(c);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public ArrayList<Template> getTemplates() {
		return templates;
	}

}
