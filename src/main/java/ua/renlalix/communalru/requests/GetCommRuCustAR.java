/*
 * Requests the customers of one category by sending the category code in a category element. Each
 * child of the response's contragents element becomes a Customer built from its id, category,
 * code, details, options, min_amount and max_amount children. Customers with code WMN or VKO are
 * dropped. The resulting list and the requested category are published through static fields of
 * CommRuCustomerWindow.
 */
package ua.renlalix.communalru.requests;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.communalru.ui.CommRuCustomerWindow;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.cyvazo.communalru.model.Category;
import ua.cyvazo.communalru.model.Customer;

public class GetCommRuCustAR extends ApiRequestBased {

	List<Customer> customers;
	Category cat;

	public GetCommRuCustAR(String act, Category cat) {
		super(act);
		this.cat = cat;

	}

	@Override
	protected String getParams() {

		StringBuilder sb = new StringBuilder();
		sb.append("<category>").append(cat.getCode()).append("</category>");
		Log.v("123", sb.toString());
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("Customers", resp);

		try {
			Document doc = XMLParser.stringToDom(resp);
			// Only the first contragents element is read. If none exists, item(0) is null and the
			// next call throws; the catch prints the error and customers stays null.
			Node custBs = doc.getElementsByTagName("contragents").item(0);
			NodeList childCustsNodes = custBs.getChildNodes();
			// The capacity counts every child node, text nodes included, so it is only an upper
			// bound on the final list size.
			customers = new ArrayList<Customer>(childCustsNodes.getLength());
			for (int i = 0; i < childCustsNodes.getLength(); i++) {

				Node cn = childCustsNodes.item(i);
				NodeList nodes = cn.getChildNodes();
				Customer cust = new Customer();
				for (int j = 0; j < nodes.getLength(); j++) {
					Node cus = nodes.item(j);
					if (cus.getNodeName().toString().equals("id")) {
						cust.setCust_id(getCharacterDataFromElement(cus));
					}
					if (cus.getNodeName().toString().equals("category")) {
						cust.setCust_cat(getCharacterDataFromElement(cus));
					}
					if (cus.getNodeName().toString().equals("code")) {
						cust.setCust_code(getCharacterDataFromElement(cus));
					}
					if (cus.getNodeName().toString().equals("details")) {
						cust.setCust_details(getCharacterDataFromElement(cus));
					}
					if (cus.getNodeName().toString().equals("options")) {
						cust.setCust_options(getCharacterDataFromElement(cus));
					}
					if (cus.getNodeName().toString().equals("min_amount")) {
						cust.setCust_min_amount(getCharacterDataFromElement(cus));
					}
					if (cus.getNodeName().toString().equals("max_amount")) {
						cust.setCust_max_amount(getCharacterDataFromElement(cus));
					}
				}
				// Customers with codes WMN and VKO are skipped. Every customer that is kept gets
				// an empty fromInstance value.
				if (cust.getCust_code().equals("WMN") || cust.getCust_code().equals("VKO")){
					continue;
				} else {
					cust.setFromInstance("");
					customers.add(cust);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

		// Both fields are set even when parsing failed, and the category is stored next to the
		// list that was requested for it.
		CommRuCustomerWindow.customers = customers;
		CommRuCustomerWindow.cat = cat;

	}

	/**
	 * Uses the same first-child rule as GetCommRuCatAR: text or CDATA returns its data, and
	 * anything else returns ?.
	 */
	private String getCharacterDataFromElement(Node inSegmentNode) {
		Node child = inSegmentNode.getFirstChild();
		String data;
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			data = cd.getData();
		} else {
			data = "?";
		}
		return data;
	}
}
