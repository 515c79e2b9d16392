/*
 * Asks the server for the customer's deposits, sending no parameters. It turns each deposit
 * element of the reply into a Deposit, and getDeposits returns the list that parseRParams has
 * filled, which is empty until a reply has been parsed.
 */
package ua.renlalix.dep.request;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ua.renlalix.dep.model.Deposit;
import ua.renlalix.dep.texts.CredDepGuides;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

/**
 * The customer's deposits, open and closed ("deposit_list"); the currency comes as its numeric
 * code.
 */
public class DepositListAR extends ApiRequestBased {

	private ArrayList<Deposit> deposits = new ArrayList<Deposit>();

	public DepositListAR() {
		super("deposit_list");
	}

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			NodeList dnl = XMLParser.stringToDom(resp).getElementsByTagName("deposit");
			for (int i = 0; i < dnl.getLength(); i++) {
				Element e = (Element) dnl.item(i);
				Deposit d = new Deposit();
				// getAttribute gives "" for an attribute the element lacks, so a missing field
				// becomes an empty string, not null.
				d.setName(e.getAttribute("name"));
				d.setState(e.getAttribute("state"));
				d.setDateCreate(e.getAttribute("date_open"));
				d.setDateEnd(e.getAttribute("date_end"));
				d.setPan(e.getAttribute("acc"));
				// The currency comes as a numeric code and is stored as whatever
				// CredDepGuides.getCurrency maps that code to.
				d.setCcy(CredDepGuides.getCurrency(e.getAttribute("ccy")));
				d.setAmount(e.getAttribute("amount"));
				d.setBaseRate(e.getAttribute("rate"));
				deposits.add(d);
			}
		} catch (Exception e) {
			// A reply that fails to parse is only logged, and the deposits read before the failure
			// stay in the list.
			e.printStackTrace();
		}
	}

	public ArrayList<Deposit> getDeposits() {
		return deposits;
	}
}
