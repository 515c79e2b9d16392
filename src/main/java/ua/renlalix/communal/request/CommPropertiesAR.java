/*
 * Asks for the payer properties of one service within its division and turns the reply into a
 * Properties object. getParams sends the division id taken from the service, then the service id.
 * parseRParams parses the reply, runs BiplanUtil's contract check on it and builds Properties from
 * the first Properties element. getProperties returns null before parsing, and also after a
 * failure, because the exception is only printed.
 */
package ua.renlalix.communal.request;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import ua.renlalix.communal.model.Properties;
import ua.renlalix.communal.model.Service;
import ua.renlalix.communal.util.BiplanUtil;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Кабинет Коммунальных платежей (Поставщики услуг) Запрос свойств
 * 
 */
public class CommPropertiesAR extends ApiRequestBased {

	/** Свойства для плательщика */
	private Properties properties;

	/** Объект услуги для которой запрашиваются свойства */
	private Service service;

	/**
	 * 
	 * @param service
	 *            Услуга из группы услуг поставщика услуг
	 */
	public CommPropertiesAR(Service service) {
		super("com_get_properties");
		this.service = service;
	}

	// ~ Реализация методов класса -------------------------------------
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		// The service must already be linked to a division, as CommServiceAR does for every
		// service it builds.
		sb.append("<division_id>").append(service.getDivision().getId()).append("</division_id>");
		sb.append("<service_id>").append(service.getId()).append("</service_id>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			Document doc = XMLParser.stringToDom(resp);
			BiplanUtil.checkContractProps(doc);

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
