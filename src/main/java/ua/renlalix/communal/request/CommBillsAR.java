/*
 * Asks for the bills of one service provider and turns the XML reply into a Properties object.
 * getParams sends three elements: the provider id, its category id and its contract type string.
 * parseRParams parses the reply and runs BiplanUtil's search-params check on it. It then builds
 * Properties from the first Properties element. getProperties returns null until a reply is
 * parsed, and it stays null when parsing throws, because the exception is only printed.
 */
package ua.renlalix.communal.request;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import ua.renlalix.communal.model.Company;
import ua.renlalix.communal.model.Properties;
import ua.renlalix.communal.util.BiplanUtil;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Кабинет Коммунальных платежей (Поставщики услуг) Запрос свойств
 * 
 */
public class CommBillsAR extends ApiRequestBased {

	/** Свойства для плательщика */
	private Properties properties;

	/** Объект поставщика услуг */
	private Company company;

	/**
	 * 
	 * @param company
	 *            Поставщик услуг
	 */
	public CommBillsAR(Company company) {
		super("com_get_bills");
		this.company = company;
	}

	// ~ Реализация методов класса -------------------------------------
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<company_id>").append(company.getId()).append("</company_id>");
		// The company must already have a category; with none set, this line throws before any
		// text is returned.
		sb.append("<category_id>").append(company.getCategory().getId()).append("</category_id>");
		sb.append("<typeContract>").append(company.getTypeStr()).append("</typeContract>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			Document doc = XMLParser.stringToDom(resp);
			BiplanUtil.checkSearchParamsProps(doc);

			Node nproperties = doc.getElementsByTagName("Properties").item(0);
			properties = BiplanUtil.createProperties(nproperties);

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	// ~ Геттеры сеттеры ------------------------------------------------
	public Properties getProperties() {
		return properties;
	}
}
