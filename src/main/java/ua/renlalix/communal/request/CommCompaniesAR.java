/*
 * Asks for the service providers of one category and attaches them to that same Category object.
 * The constructor gives the category an empty companies list, and getParams sends the category id.
 * For each Companies/Company element that XPath finds anywhere in the reply, parseRParams adds a
 * Company linked back to the category. Callers read the filled category through getCategory.
 */
package ua.renlalix.communal.request;

import java.util.ArrayList;
import java.util.List;

import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import ua.renlalix.communal.model.Category;
import ua.renlalix.communal.model.Company;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Получение поставщиков услуг по заданной категории услуг
 * 
 */
public class CommCompaniesAR extends ApiRequestBased {
	/** Категория услуг */
	private Category mCategory;

	/**
	 * 
	 * @param category
	 *            Категория услуг для которой требуются поставщики услуг
	 */
	public CommCompaniesAR(Category category) {
		super("com_get_companies_by_cat");
		this.mCategory = category;
		// This resets the caller's own category object at construction, so companies loaded
		// earlier for it are dropped even before any reply arrives.
		this.mCategory.setCompanies(new ArrayList<Company>());
	}

	// ~ Функции --------------------------------------------------------

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<cat_id>").append(mCategory.getId()).append("</cat_id>");
		return sb.toString();
	}

	protected void parseRParams(String resp) {
		try {
			Document d = XMLParser.stringToDom(resp);
			XPath xpath = new DOMXPath("//Companies/Company");
			List<Node> list = xpath.selectNodes(d);

			for (Node node : list) {
				NamedNodeMap attrs = node.getAttributes();
				Company company = new Company();
				company.setCategory(mCategory);
				company.setId(Integer.parseInt(attrs.getNamedItem("id").getNodeValue()));
				company.setName(attrs.getNamedItem("name").getNodeValue());
				company.setOkpo(attrs.getNamedItem("okpo").getNodeValue());

				String processType = attrs.getNamedItem("processType").getNodeValue();
				// CONTRACT maps to type 1 and BILL to type 2, ignoring letter case. Any other
				// value leaves setType uncalled for that company.
				if (processType.equalsIgnoreCase("CONTRACT"))
					company.setType(1);
				else if (processType.equalsIgnoreCase("BILL"))
					company.setType(2);

				mCategory.getCompanies().add(company);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// ~ Геттеры сеттеры ----------------------------------------------

	public Category getCategory() {
		return mCategory;
	}

}
