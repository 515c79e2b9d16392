/*
 * Runs the "payphone_lst" request with no parameters. It turns each phone element of the XML reply
 * into a PayPhone holding its amt attribute and normalized num attribute. The list is read through
 * getPhones once the request has run.
 */
package ua.renlalix.mobpop.ru.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.mobpop.ua.model.PayPhone;

public class PayPhonesAR extends ApiRequestBased {

	private List<PayPhone> phones;

	public PayPhonesAR() {
		super("payphone_lst");
		phones = new ArrayList<PayPhone>();
	}

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			org.w3c.dom.Document doc = XMLParser.stringToDom(resp);

			// Elements are matched by tag name anywhere in the reply, and an empty match leaves
			// the list empty.
			NodeList cnl = doc.getElementsByTagName("phone");
			for (int i = 0; i < cnl.getLength(); i++) {
				Node n = cnl.item(i);

				PayPhone phone = new PayPhone();
				// A phone element lacking amt or num throws here. The catch below then keeps the
				// phones already added and drops the rest.
				phone.setAmount(n.getAttributes().getNamedItem("amt")
						.getNodeValue());
				phone.setPhone(replacePhone(n.getAttributes()
						.getNamedItem("num").getNodeValue()));
				this.phones.add(phone);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Chooses the prefix by the first character: "8..." becomes "+38..." and "0..." becomes
	 * "+380...". Anything else is returned as is. The value must not be empty, since substring(0,
	 * 1) needs one character.
	 */
	private String replacePhone(String phone) {
		if (phone.substring(0, 1).equals("8")) {
			phone = "+3" + phone;
		} else if (phone.substring(0, 1).equals("0")) {
			phone = "+38" + phone;
		}
		return phone;
	}

	public List<PayPhone> getPhones() {
		return phones;
	}

}
