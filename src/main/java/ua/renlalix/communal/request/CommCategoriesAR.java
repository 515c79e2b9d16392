/*
 * Asks for the category directory of one city and turns the reply into groups of service
 * categories. The constructor keeps only the city's terminal, and getParams sends it as the single
 * terminal element. parseRParams walks every CategoryGroup element and builds a CategoryGroup from
 * its id and name. It also collects the group's Category children, and each one links back to its
 * group. Groups are added to the list that getGroups returns, so a second parse would append to
 * the entries already there.
 */
package ua.renlalix.communal.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.communal.model.Category;
import ua.renlalix.communal.model.CategoryGroup;
import ua.renlalix.communal.model.City;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Получение справочника категорий
 * 
 */
public class CommCategoriesAR extends ApiRequestBased {

	/** Список групп с категориями услуг */
	private List<CategoryGroup> groups;

	/** Терминал города */
	private String terminal;

	/**
	 * 
	 * @param city
	 *            Объект города для которого выделены категории
	 */
	public CommCategoriesAR(City city) {
		super("com_get_companies");
		groups = new ArrayList<CategoryGroup>();
		// Only the terminal string is kept, so a later change to the city's terminal does not
		// reach this request.
		terminal = city.getTerminal();
	}

	// ~ Функции ------------------------------------------------------
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<terminal>").append(terminal).append("</terminal>");
		return sb.toString();
	}

	/**
	 * Парсинг списка категорий и групп услуг переданного в поле resp
	 * 
	 */
	protected void parseRParams(String resp) {

		try {
			NodeList cnl1;
			Node ng;
			Node ncat;
			NodeList catnodes;
			CategoryGroup group;

			cnl1 = XMLParser.stringToDom(resp).getElementsByTagName("CategoryGroup");

			for (int i = 0; i < cnl1.getLength(); i++) {
				ng = cnl1.item(i);
				group = new CategoryGroup();
				// A missing id attribute throws NullPointerException and a non-numeric one throws
				// NumberFormatException. Either ends the whole parse in the catch below, and the
				// groups already added stay in the list.
				group.setId(Integer.parseInt(ng.getAttributes().getNamedItem("id").getNodeValue()));
				group.setName(ng.getAttributes().getNamedItem("name").getNodeValue().trim());
				List<Category> categories = new ArrayList<Category>();

				catnodes = ng.getChildNodes();
				for (int j = 0; j < catnodes.getLength(); j++) {
					ncat = catnodes.item(j);
					// Only direct children named Category are read; whitespace text nodes and
					// other elements in between are skipped.
					if (ncat.getNodeName().equals("Category")) {
						NamedNodeMap ncatattr = ncat.getAttributes();
						Category category = new Category();
						// Boolean.parseBoolean gives true only for the text true in any letter
						// case, so a value such as 1 or yes marks the category disabled.
						category.setEnabled(Boolean.parseBoolean(ncatattr.getNamedItem("enabled").getNodeValue()));
						category.setId(Integer.parseInt(ncatattr.getNamedItem("id").getNodeValue()));
						category.setName(ncatattr.getNamedItem("name").getNodeValue().trim());
						category.setGroup(group);
						categories.add(category);
					}
				}
				group.setCategories(categories);
				groups.add(group);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ~ Геттеры сеттеры ----------------------------------------------

	public List<CategoryGroup> getGroups() {
		return groups;
	}

}
