/*
 * Asks for a provider's service tree and groups its services into DivisionService objects.
 * getParams sends the same company id, category id and contract type as CommBillsAR. parseRParams
 * reads each top-level Node of every ServiceTree. A DIVISION node becomes a division holding its
 * SERVICE children. A top-level SERVICE node goes into a division that has only the company set,
 * and that division is reused when the list already holds an equal one. fillAccount copies the
 * account and MFO from each service's Account child.
 */
package ua.renlalix.communal.request;

import java.util.ArrayList;
import java.util.List;

import org.jaxen.JaxenException;
import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import ua.renlalix.communal.model.Company;
import ua.renlalix.communal.model.DivisionService;
import ua.renlalix.communal.model.Service;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * Кабинет Коммунальных платежей (Поставщики услуг) Запрос групп услуг
 * 
 */
public class CommServiceAR extends ApiRequestBased {

	/** Список групп услуг */
	private List<DivisionService> divisions;

	/** Объект поставщика услуг для которого требуются группы услуг */
	private Company company;

	public CommServiceAR(Company company) {
		super("com_get_services");
		divisions = new ArrayList<DivisionService>();
		this.company = company;
	}

	// ~ Реализация методов класса -------------------------------------
	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<company_id>").append(company.getId()).append("</company_id>");
		sb.append("<category_id>").append(company.getCategory().getId()).append("</category_id>");
		sb.append("<typeContract>").append(company.getTypeStr()).append("</typeContract>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {

		try {
			Document doc = XMLParser.stringToDom(resp);

			XPath xpath = new DOMXPath("//ServiceTree/Node");
			// This path is relative and is evaluated against each division node, so it takes only
			// that node's direct SERVICE children.
			XPath expServices = new DOMXPath("Node[@type='SERVICE']");

			List<Node> list = xpath.selectNodes(doc);
			for (Node node : list) {
				int id = Integer.parseInt(node.getAttributes().getNamedItem("id").getNodeValue());
				String label = node.getAttributes().getNamedItem("label").getNodeValue().trim();

				// The type must be exactly DIVISION or SERVICE, and any other top-level node is
				// skipped. A missing type attribute throws and ends the parse.
				if ("DIVISION".equals(node.getAttributes().getNamedItem("type").getNodeValue())) {

					DivisionService division = new DivisionService();
					division.setId(id);
					division.setLabel(label);
					List<Node> nservices = expServices.selectNodes(node);
					for (Node nservice : nservices) {
						id = Integer.parseInt(nservice.getAttributes().getNamedItem("id").getNodeValue());
						label = nservice.getAttributes().getNamedItem("label").getNodeValue().trim();

						Service service = new Service(id, label);
						fillAccount(nservice, service);
						// The company is set only inside this loop, so a division with no SERVICE
						// children is added without a company.
						division.setCompany(company);
						service.setDivision(division);
						division.getServices().add(service);
					}
					divisions.add(division);
				} else if ("SERVICE".equals(node.getAttributes().getNamedItem("type").getNodeValue())) {
					Service service = new Service(id, label);
					fillAccount(node, service);
					DivisionService division = new DivisionService();
					division.setCompany(company);
					// contains and indexOf rely on DivisionService.equals. When an equal division
					// is found, the service joins that existing object, and the new one is
					// discarded.
					if (divisions.contains(division))
						division = divisions.get(divisions.indexOf(division));
					else
						divisions.add(division);
					service.setDivision(division);
					division.getServices().add(service);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Takes the first Account child of the service node. Without one, naccount is null and
	 * getAttributes throws, which ends the whole parse in the caller's catch.
	 */
	private void fillAccount(Node node, Service service) throws JaxenException {
		Node naccount = (Node) (new DOMXPath("Account")).selectSingleNode(node);
		NamedNodeMap naccattr = naccount.getAttributes();

		service.setAccount(naccattr.getNamedItem("account").getNodeValue());
		service.setMfo(naccattr.getNamedItem("mfo").getNodeValue());
	}

	// ~ Геттеры сеттеры ----------------------------------------

	public List<DivisionService> getDivisions() {
		return divisions;
	}

}
