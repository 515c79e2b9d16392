/*
 * Acts of the map of branches and ATMs and of iPay card acceptance for the bank API server's
 * replacement. Map (no session needed): the cities (city_coord_list) and the points inside the
 * visible box (mpoints), from maps.xml beside this file. iPay: the customer's iPay state and a
 * session for the reader backend (ipay), and registering the customer as a merchant with his
 * payout card or account, e-mail and a reader's activation code (ipay_reg); the merchants live in
 * the reader backend's replacement (ipay.IPayServer).
 */
package bank;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import bank.BankData.Account;
import bank.BankData.Customer;
import bank.BankServer.Refusal;
import ipay.IPayServer;

import static bank.BankServer.tag;

public class MapsActs {

	/** The elements of maps.xml with this name, each written back as it stands. */
	private static List<Element> read(String name) {
		try {
			NodeList nl = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(MapsActs.class.getResourceAsStream("maps.xml"))
					.getElementsByTagName(name);
			List<Element> l = new ArrayList<Element>();
			for (int i = 0; i < nl.getLength(); i++)
				l.add((Element) nl.item(i));
			return l;
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	private static String element(Element e) {
		StringBuilder sb = new StringBuilder("<").append(e.getTagName());
		NamedNodeMap attrs = e.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
			sb.append(' ').append(attrs.item(i).getNodeName()).append("=\"").append(BankServer.esc(attrs.item(i).getNodeValue())).append('"');
		return sb.append("/>").toString();
	}

	private static double coordinate(String text) throws Refusal {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException ex) {
			throw new Refusal("wrong coordinates");
		}
	}

	void register(final BankServer s) {
		final List<Element> cities = read("city"), points = read("point");

		s.on("city_coord_list", 0, (r, out) -> {
			for (Element c : cities)
				out.append(element(c));
		});

		s.on("mpoints", 0, (r, out) -> {
			double latMin = coordinate(r.need("lat_min")), latMax = coordinate(r.need("lat_max"));
			double lonMin = coordinate(r.need("lon_min")), lonMax = coordinate(r.need("lon_max"));
			for (Element p : points) {
				double lat = Double.parseDouble(p.getAttribute("lat")), lon = Double.parseDouble(p.getAttribute("lon"));
				if (lat >= latMin && lat <= latMax && lon >= lonMin && lon <= lonMax)
					out.append(element(p));
			}
		});

		s.on("ipay", 1, (r, out) -> {
			Customer c = r.customer();
			IPayServer.Merchant m = IPayServer.get().merchant(c);
			out.append(tag("ipay_status", m == null ? "new" : m.active ? "yes" : "old"));
			out.append(tag("ipay_active", m != null && m.active ? "yes" : "no"));
			out.append(tag("ipay_session", IPayServer.get().openSession(c)));
		});

		s.on("ipay_reg", 1, (r, out) -> {
			Customer c = r.customer();
			String type = r.need("num_type"), num = r.need("num"), email = r.need("email");
			String payNumber = null;
			if (type.equals("card") && c.card(num) != null)
				payNumber = c.card(num).num;
			for (Account a : c.accounts)
				if (type.equals("account") && a.num.equals(num))
					payNumber = a.num;
			if (payNumber == null || !IPayServer.isEmail(email))
				throw new Refusal("err_incorrect_parameter");
			if (IPayServer.get().merchant(c) != null)
				throw new Refusal("err_already_registered");
			if (IPayServer.get().register(c, type, payNumber, email, r.get("act_code")) == null)
				throw new Refusal("err_incorrect_act_code");
		});
	}
}
