/*
 * Request named mobpop_get_arch that fetches archived phone payments between two dates. getParams
 * serializes both dates as day-only XML elements. parseRParams then reads every payment element
 * under payments into a MobpopArchPayment and appends it to the list returned by getPayments. That
 * list is kept across calls, so parsing twice accumulates entries.
 */
package ua.renlalix.mobpop.ua.request;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.mobpop.ua.model.MobpopArchPayment;

public class GetArchMobpopAR extends ApiRequestBased {

	/**
	 * Request dates keep only year, month and day, so any time of day on date_in or date_out is
	 * dropped.
	 */
	private final SimpleDateFormat dateReqFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Response dates must match this pattern, fractional seconds included. Otherwise parse throws,
	 * which ends the loop.
	 */
	private final SimpleDateFormat dateRespFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

	private Date date_in;

	private Date date_out;

	private ArrayList<MobpopArchPayment> payments = new ArrayList<MobpopArchPayment>();

	public ArrayList<MobpopArchPayment> getPayments() {
		return this.payments;
	}

	public GetArchMobpopAR(Date date_in, Date date_out) {
		super("mobpop_get_arch");
		this.date_in = date_in;
		this.date_out = date_out;
	}

	@Override
	protected String getParams() {

		StringBuilder sb = new StringBuilder();

		sb.append("<date_in>").append(dateReqFormat.format(date_in))
				.append("</date_in>");

		sb.append("<date_out>").append(dateReqFormat.format(date_out)).append(
				"</date_out>");

		Log.v("MOBPOP GET ARCH Request: ", sb.toString());

		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		// Any failure, such as an absent attribute giving a null from getNamedItem or an
		// unparseable date, lands in this catch. Payments added before it stay in the list and the
		// rest are lost.
		try {
			Document d = XMLParser.stringToDom(resp);
			XPath xpath = new DOMXPath("//payments/payment");

			List<Node> list = (List<Node>) xpath.selectNodes(d);

			for (Node node : list) {
				NamedNodeMap attrs = node.getAttributes();
				MobpopArchPayment payment = new MobpopArchPayment();
				payment.setAmt(attrs.getNamedItem("amt").getNodeValue());
				payment.setDate(dateRespFormat.parse(attrs.getNamedItem("date")
						.getNodeValue()));
				payment.setState(attrs.getNamedItem("state").getNodeValue());
				payment.setCard(attrs.getNamedItem("card").getNodeValue());
				payment.setPhone(attrs.getNamedItem("phone").getNodeValue());
				payment.setCcy(attrs.getNamedItem("ccy").getNodeValue());

				payments.add(payment);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
