/*
 * Builds the gios_pay_prp request for a card and the bill lines, with the same extras and counters
 * layout as the gios_pay body but no expiry or CVV, and reads back amount, commission, id and
 * currency. Once these are read it switches on RegularManager's active and pay-operation flags.
 */
package ua.renlalix.givc.request;

import java.util.ArrayList;

import ua.renlalix.givc.model.GivcSelectItem;
import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class GivcPayFinal extends ApiRequestBased {

	private String card;
	private String amt;
	private String com;
	private String id;
	private String ccy;
	private String cvv;
	private String expDate;

	public GivcPayFinal(String card, ArrayList<GivcSelectItem> items) {
		super("gios_pay_prp");

		this.card = card;
		this.items = items;
	}

	/**
	 * Declared after the constructor, yet its initializer runs before the constructor body, so the
	 * caller's list replaces this empty one.
	 */
	private ArrayList<GivcSelectItem> items = new ArrayList<GivcSelectItem>();

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<card>").append(card).append("</card>");

		sb.append("<extras>");
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getType().equals("ExtraFee")) {
				sb.append("<extra code=\"").append(items.get(i).getCode()).append("\" subcode=\"").append(items.get(i).getSubCode()).append("\" sum=\"").append(
						items.get(i).getPayable()).append("\"/>");
			}
		}
		sb.append("</extras>");
		sb.append("<counters>");
		for (int i = 0; i < items.size(); i++) {
			// Counters whose sum is exactly "0" or "0.00" are omitted, while fee lines are always
			// listed, even at zero.
			if (items.get(i).getType().equals("Counter") && !(items.get(i).getPayable().equals("0") || items.get(i).getPayable().equals("0.00"))) {
				sb.append("<counter code=\"").append(items.get(i).getCode()).append("\" subcode=\"").append(items.get(i).getSubCode()).append("\" curr_value=\"").append(
						items.get(i).getNewValue()).append("\" sum=\"").append(items.get(i).getPayable()).append("\"/>");
			}
		}
		sb.append("</counters>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			// The four tags are read in turn; if one read throws, the fields after it and both
			// RegularManager flags are left unset.
			amt = XMLParser.getTagContent(resp, "amt");
			com = XMLParser.getTagContent(resp, "com_a");
			id = XMLParser.getTagContent(resp, "id");
			ccy = XMLParser.getTagContent(resp, "ccy");
			setAmt(amt);
			setCcy(ccy);
			RegularManager.getInstance().setActive(true);
			RegularManager.getInstance().setPayOperation(true);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	public String getGivcAmt() {
		return amt;
	}

	public String getGivcCom() {
		return com;
	}

	public String getId() {
		return id;
	}

	public String getCcy() {
		return ccy;
	}
}
