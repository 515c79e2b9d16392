/*
 * Request named payphone_lst that sends no parameters. It reads each phone element of the reply
 * into a PayPhone with its amt and normalized num. Errors are caught and printed, keeping the
 * phones parsed so far.
 */
package ua.renlalix.mobpop.ua.request;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.mobpop.ua.model.PayPhone;

public class PayPhonesAR extends ApiRequestBased {

	public PayPhonesAR() {
		super("payphone_lst");
	}

	private List<PayPhone> phones = new ArrayList<PayPhone>();

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			Log.v("RESP", resp);
			Document d = XMLParser.stringToDom(resp);
			NodeList cnl = d.getElementsByTagName("phone");

			for (int i = 0; i < cnl.getLength(); i++) {
				Node n = cnl.item(i);

				PayPhone phone = new PayPhone();
				phone.setAmount((n.getAttributes().getNamedItem("amt")
						.getNodeValue()));

				phone.setPhone((replacePhone(n.getAttributes()
						.getNamedItem("num").getNodeValue())));

				phones.add(phone);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Puts local numbers into international form by leading digit: 8 gets +3 and 0 gets +38, e.g.
	 * 050… becomes +38050…. Other numbers pass unchanged. An empty string makes substring throw,
	 * which parseRParams catches.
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
