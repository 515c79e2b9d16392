/*
 * Requests the "payphone_lst" list and turns each phone element of the XML reply into an
 * InvoicePay holding its amt and num attributes. The number is normalised to an international
 * prefix. Results accumulate in one list returned by getPhones.
 */
package ua.renlalix.invoice.requests;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.invoice.model.InvoicePay;

public class InvoiceGerRecentAR extends ApiRequestBased {

	private List<InvoicePay> invoices = new ArrayList<InvoicePay>();

	public InvoiceGerRecentAR(String act) {
		super("payphone_lst");
	}

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("phone");
			for (int i = 0; i < cnl.getLength(); i++) {
				Node n = cnl.item(i);
				InvoicePay phone = new InvoicePay();
				phone.setAmount(n.getAttributes().getNamedItem("amt").getNodeValue());
				phone.setPhone(replacePhone(n.getAttributes().getNamedItem("num").getNodeValue()));
				invoices.add(phone);
			}
		} catch (Exception ex) {
			// A missing attribute or a malformed reply stops the loop here, leaving the phones
			// parsed before it in the list.
			ex.printStackTrace();
		}
	}

	private String replacePhone(String phone) {
		// "80501234567" becomes "+380501234567" and "0501234567" becomes "+380501234567"; other
		// numbers pass unchanged. An empty number throws, which ends parsing through the catch in
		// parseRParams.
		if (phone.substring(0, 1).equals("8")) {
			phone = "+3" + phone;
		} else if (phone.substring(0, 1).equals("0")) {
			phone = "+38" + phone;
		}
		return phone;
	}

	public List<InvoicePay> getPhones() {
		return invoices;
	}
}
