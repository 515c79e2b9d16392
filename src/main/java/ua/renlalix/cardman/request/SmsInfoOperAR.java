/*
 * Request named after its operation string, used to query SMS-info state for a card and to run
 * other SMS operations. getParams sends card, oper and phone without escaping. parseRParams reads
 * state_card and date_add, and for sms_info it also collects the non-empty card values under data
 * elements. Callers read the status, the date, the card list and the item index after the request
 * completes.
 */
package ua.renlalix.cardman.request;

import android.util.Log;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.cardman.BuildConfig;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class SmsInfoOperAR extends ApiRequestBased {

	private String card;
	private String oper;
	private String phone;
	/**
	 * Stays null until parsing. If parsing throws before a status is set, the catch block turns it
	 * into an empty string so callers can still call string methods on it.
	 */
	private String status = null;
	private String date = null;
	private ArrayList<String> cards;
	private boolean result;
	private int item = 0;

	public SmsInfoOperAR(String card, String oper, String phone, int item) {
		super(oper);
		this.oper = oper;
		this.card = card;
		this.phone = phone;
		this.cards = new ArrayList<String>();
		this.item = item;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<card>").append(card).append("</card>");
		sb.append("<oper>").append(oper).append("</oper>");
		sb.append("<phone>").append(phone).append("</phone>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {

		try {
			Document doc = XMLParser.stringToDom(resp);
			Node nn = doc.getElementsByTagName("state_card").item(0);
			status = getNodeText(nn, "state_card");
			Node nn_date = doc.getElementsByTagName("date_add").item(0);
			date = getNodeText(nn_date, "date_add");

			// Only sms_info fills the card list. For example, three data elements, one with a
			// blank card, add two entries.
			if (oper.equals("sms_info")) {
				NodeList cnl = doc.getElementsByTagName("data");
				for (int i = 0; i < cnl.getLength(); i++) {
					Node n = cnl.item(i);
					String acc = getNodeText(n, "card");
					if (!acc.equals(""))
						cards.add(acc);
				}
			}
			// The response carries card numbers, so it is only logged in debug builds
			if (BuildConfig.DEBUG) {
				Log.v("RESPONCE - ", resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (status == null)
				status = "";
		}
	}

	public String getDate() {
		return date;
	}

	public ArrayList<String> getCardList() {
		return cards;
	}

	public int getItemCard() {
		return item;
	}

	public String getStatus() {
		return status;
	}
	
	/**
	 * Returns the text of the first nodeName descendant, or an empty string for a null,
	 * non-element or childless node. In the result, ampersands become spaces and double quotes
	 * become single quotes.
	 */
	private String getNodeText(Node node, String nodeName) {
		
		if (node == null || node.getNodeType() != Node.ELEMENT_NODE)
			return "";
		Element el = (Element) node;
		NodeList nl = el.getElementsByTagName(nodeName);
		if (nl.getLength() > 0) {
			Node node1 = nl.item(0);
			if (node1.getNodeType() == Node.ELEMENT_NODE) {
								
				Element el1 = (Element) node1;
				if (el1.getFirstChild()!=null) {
					return el1.getFirstChild().getNodeValue().replace('&', ' ').replace('"', '\'');
				}
			}
		}
		return "";
	}

}
