/*
 * Builds the gios_pay request body from a card, an optional expiry and CVV, and the bill lines,
 * sending every fee line but only counters with a non-zero sum. The response is only logged, and a
 * one-time password is asked for only at session level 0.
 */
package ua.renlalix.givc.request;

import android.util.Log;

import java.util.ArrayList;

import ua.renlalix.givc.model.GivcSelectItem;
import ua.renlalix.givc.model.NewAttachedCard;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.request.ApiRequestBased;

public class GivcOuterPay extends ApiRequestBased {

	private String card;
	private String cvv;
	private String expDate;

	public GivcOuterPay(String card, ArrayList<GivcSelectItem> items) {
		super("gios_pay");

		this.card = card;
		this.items = items;
	}

	/**
	 * Expiry is the month string followed by the year string, so "07" and "25" give "0725"; the
	 * other constructor leaves CVV and expiry null, and they are then left out of the body.
	 */
	public GivcOuterPay(NewAttachedCard newAtC, ArrayList<GivcSelectItem> items) {
		super("gios_pay");
		card = newAtC.getCardnum();
		cvv = newAtC.getCvv();
		expDate = newAtC.getExpmonth() + newAtC.getExpyear();
		this.items = items;
	}

	/**
	 * Declared after the constructors, yet its initializer runs before their bodies, so the list
	 * passed in replaces this empty one.
	 */
	private ArrayList<GivcSelectItem> items = new ArrayList<GivcSelectItem>();

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<card>").append(card).append("</card>");
		if (expDate != null) {
			sb.append("<exdate>").append(expDate).append("</exdate>");
		}
		if (cvv != null) {
			sb.append("<cvv>").append(cvv).append("</cvv>");
		}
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
			// Only the exact strings "0" and "0.00" count as zero here; "0.0" or "00" would still
			// add a counter element.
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
		Log.v("RESPONCE - ", resp);
	}

	@Override
	public boolean needTimeOut() {
		return false;
	}

    @Override
    public boolean getNeedOTP() {
        if (IapiConnector.getSlevel() != 0) {
            return false;
        } else {
            return true;
        }
    }

}
