/*
 * Requests gios_bills for a jek, account and period, then turns the XML reply into bill lines: one
 * item per ExtraFee node and one per Counter node, each named from the Payment whose code and
 * subcode match. Account owner and street address are read first, and any failure is printed and
 * swallowed, leaving whatever was gathered so far.
 */
package ua.renlalix.givc.request;

import java.util.ArrayList;
import java.util.List;

import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import ua.renlalix.givc.model.GivcSelectItem;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class GivcPay extends ApiRequestBased {

	private String jek;
	private String pacc;
	private String period;

	public GivcPay(String jek, String pacc, String period) {
		super("gios_bills");
		this.jek = jek;
		this.pacc = pacc;
		this.period = period;
	}

	/**
	 * Filled by parseRParams and handed out as-is by getGivcItems, fee lines first and counters
	 * after them.
	 */
	private ArrayList<GivcSelectItem> items = new ArrayList<GivcSelectItem>();
	private String name;
	private String addr;

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<jek>").append(jek).append("</jek>");
		sb.append("<period>").append(pacc).append("</period>");
		sb.append("<pacc>").append(period).append("</pacc>");
		System.err.println("gios_bills RESPONSE: " + sb.toString());
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			Document doc = XMLParser.stringToDom(resp);
			List<Node> nodesFee = new DOMXPath("//BillData/PaymentInfo/ExtraFeeList/ExtraFee").selectNodes(doc);
			List<Node> nodesCounter = new DOMXPath("//BillData/PaymentInfo/CounterList/Counter").selectNodes(doc);
			List<Node> nodesNames = new DOMXPath("//PaymentsList/Payment").selectNodes(doc);
			// If AccountInfo or either of its attributes is missing, the exception fires here
			// before any item is added, so the list stays empty and name and addr stay null.
			Node nodeAccountInfo = (Node) new DOMXPath("//BillData/AccountInfo").selectSingleNode(doc);
			addr = nodeAccountInfo.getAttributes().getNamedItem("StreetAddress").getNodeValue();
			name = nodeAccountInfo.getAttributes().getNamedItem("AccountOwner").getNodeValue();
			for (int i = 0; i < nodesFee.size(); i++) {
				Node ng = nodesFee.get(i);
				GivcSelectItem givcItem = new GivcSelectItem();
				givcItem.setType("ExtraFee");
				givcItem.setExtraFee(ng.getAttributes().getNamedItem("ExtraFee").getNodeValue());
				givcItem.setGrant(ng.getAttributes().getNamedItem("Grant").getNodeValue());
				givcItem.setCompensation(ng.getAttributes().getNamedItem("Compensation").getNodeValue());
				// The bill's ExtraFee value goes into both extraFee and pay, while payable, the
				// sum the pay requests send, starts at "0".
				givcItem.setPay(ng.getAttributes().getNamedItem("ExtraFee").getNodeValue());
				givcItem.setPayable("0");
				givcItem.setCode(ng.getAttributes().getNamedItem("Code").getNodeValue());
				givcItem.setSubCode(ng.getAttributes().getNamedItem("Subcode").getNodeValue());
				// The match key is Code joined to Subcode, so Code "12" and Subcode "3" give
				// "123"; Payment nodes spell their attribute SubCode.
				String multCodeFee = ng.getAttributes().getNamedItem("Code").getNodeValue() + ng.getAttributes().getNamedItem("Subcode").getNodeValue();
				for (int j = 0; j < nodesNames.size(); j++) {
					Node ng2 = nodesNames.get(j);
					String multCodeName = ng2.getAttributes().getNamedItem("Code").getNodeValue() + ng2.getAttributes().getNamedItem("SubCode").getNodeValue();
					// Every Payment is scanned with no break, so the last match sets the name;
					// with no match, serviceName stays null.
					if (multCodeFee.equals(multCodeName)) {
						givcItem.setServiceName(ng2.getAttributes().getNamedItem("LeftName").getNodeValue());
					}
				}
				items.add(givcItem);

			}
			for (int i = 0; i < nodesCounter.size(); i++) {
				Node ng = nodesCounter.get(i);
				GivcSelectItem givcItem = new GivcSelectItem();
				givcItem.setType("Counter");
				givcItem.setTariff(ng.getAttributes().getNamedItem("Tariff").getNodeValue());
				givcItem.setPreviousValue(ng.getAttributes().getNamedItem("PreviousValue").getNodeValue());
				givcItem.setPayable("0");
				// Counters start with a zero sum and a zero new reading, so the pay requests leave
				// them out while payable is still "0".
				givcItem.setNewValue("0");
				givcItem.setCode(ng.getAttributes().getNamedItem("Code").getNodeValue());
				givcItem.setSubCode(ng.getAttributes().getNamedItem("Subcode").getNodeValue());
				String multCodeFee = ng.getAttributes().getNamedItem("Code").getNodeValue() + ng.getAttributes().getNamedItem("Subcode").getNodeValue();
				for (int j = 0; j < nodesNames.size(); j++) {
					Node ng2 = nodesNames.get(j);
					String multCodeName = ng2.getAttributes().getNamedItem("Code").getNodeValue() + ng2.getAttributes().getNamedItem("SubCode").getNodeValue();
					if (multCodeFee.equals(multCodeName)) {
						givcItem.setServiceName(ng2.getAttributes().getNamedItem("LeftName").getNodeValue());
					}
				}
				items.add(givcItem);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	public ArrayList<GivcSelectItem> getGivcItems() {
		return items;
	}

	public String getGivcName() {
		return name;
	}

	public String getGivcAddr() {
		return addr;
	}

}
