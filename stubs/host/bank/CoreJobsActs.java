/*
 * Acts of the core jobs for the bank API server's replacement: registration (regn_prp, regn_cmt,
 * regn_noekb), currency exchange between the customer's own cards at the bank's rates
 * (ce_get_currates, ce_do_exchange), regular payments (regular_create_pay) and attached cards
 * (add_card, remove_attached_card).
 */
package bank;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer.Refusal;
import bank.BankServer.Req;
import bank.BankServer.Session;

import static bank.BankServer.tag;

public class CoreJobsActs {

	/** The bank's currency by country code of the phone; other countries can't register. */
	private static final String[][] COUNTRIES = { { "+380", "PB", "UAH" }, { "+7", "MO", "RUB" }, { "+995", "GE", "GEL" },
			{ "+371", "LV", "LVL" } };

	void register(final BankServer s) {
		final BankData d = s.data;

		// Registration step 1: the login and password are kept in a new session with no customer
		// behind it yet, and a code is sent to the phone.
		s.on("regn_prp", 0, (r, out) -> {
			String login = r.need("login");
			String bank = country(login);
			if (!d.byLogin(login).isEmpty())
				throw new Refusal("Error: login exists");
			out.append(tag("bank", bank));
			if (bank.equals("UNKNOWN"))
				return;
			Customer c = new Customer();
			c.login = login;
			c.password = r.need("pass");
			c.bank = bank;
			Session session = s.newSession(c, 0);
			session.otp = s.sendCode(login, 4);
			out.append(tag("session", session.key)).append(tag("s_level", 0));
		});

		// Step 2: the code, and the INN or passport by which the bank knows the person; a person
		// it does not know must give name and passport (regn_noekb).
		s.on("regn_cmt", 0, (r, out) -> {
			Session session = pending(d, r);
			if (session.otp == null || !session.otp.equals(r.get("otp")))
				throw new Refusal("OTP check fail");
			session.otp = null;
			Customer c = session.customer;
			c.inn = r.get("inn");
			c.passSer = r.get("pass_ser");
			c.passNum = r.get("pass_num");
			Customer known = null;
			for (Customer k : d.customers)
				if (c.inn != null ? c.inn.equals(k.inn) : c.passNum != null && c.passNum.equals(k.passNum) && Objects.equals(c.passSer, k.passSer))
					known = k;
			if (known == null)
				throw new Refusal("need_fio_and_passport_data");
			c.name = known.name;
			join(s, session);
		});

		s.on("regn_noekb", 0, (r, out) -> {
			Session session = pending(d, r);
			if (session.otp != null)
				throw new Refusal("OTP check fail");
			Customer c = session.customer;
			c.name = r.need("fname") + " " + r.need("lname") + " " + r.need("mname");
			if (c.bank.equals("PB") || c.bank.equals("GE")) {
				c.passSer = r.need("pass_ser");
				c.passNum = r.need("pass_num");
			}
			join(s, session);
		});

		s.on("ce_get_currates", 1, (r, out) -> {
			Customer c = r.customer();
			for (Map.Entry<String, BigDecimal[]> e : new TreeMap<String, BigDecimal[]>(rates(d, c)).entrySet())
				out.append("<exchangerate ccy=\"").append(e.getKey()).append("\" base_ccy=\"").append(currency(c.bank))
						.append("\" buy=\"").append(e.getValue()[0]).append("\" sale=\"").append(e.getValue()[1]).append("\"/>");
		});

		// Buys <amt> of <ccy> from a card in the bank's currency at the sale rate, or sells it at
		// the buy rate; test=1 only shows what would be debited and credited.
		s.on("ce_do_exchange", 2, (r, out) -> {
			Customer c = r.customer();
			Card a = c.card(r.need("from_card")), b = c.card(r.need("to_card"));
			String ccy = r.need("ccy"), base = currency(c.bank);
			BigDecimal amt = BankServer.amount(r.need("amt"));
			BigDecimal[] rate = rates(d, c).get(ccy);
			if (a == null || b == null || rate == null)
				throw new Refusal("card not found");
			BigDecimal amtA, amtB;
			if (a.ccy.equals(base) && b.ccy.equals(ccy)) {
				amtA = amt.multiply(rate[1]).setScale(2, RoundingMode.HALF_UP);
				amtB = amt;
			} else if (a.ccy.equals(ccy) && b.ccy.equals(base)) {
				amtA = amt;
				amtB = amt.multiply(rate[0]).setScale(2, RoundingMode.HALF_UP);
			} else {
				throw new Refusal("wrong currency of card");
			}
			if (!BankData.covers(a, amtA))
				throw new Refusal("not enough money");
			String ref = s.newRef();
			if (!"1".equals(r.get("test"))) {
				d.debit(a, amtA);
				d.credit(b, amtB);
				ref = d.record(c, "exchange", a, b.num, amtA, a.ccy, "exchange " + amtA + " " + a.ccy + " to " + amtB + " " + b.ccy).ref;
			}
			out.append(tag("ref", ref)).append(tag("fio_a", c.name)).append(tag("fio_b", c.name))
					.append(tag("amt_a", amtA + " " + a.ccy)).append(tag("amt_b", amtB + " " + b.ccy))
					.append(tag("comis_a", "0.00 " + a.ccy)).append(tag("comis_b", "0.00 " + b.ccy));
		});

		// A regular payment repeating the recorded requests of a payment (aux_props).
		s.on("regular_create_pay", 2, (r, out) -> {
			Customer c = r.customer();
			Element aux = child(r.root, "aux_props");
			if (aux == null || aux.getElementsByTagName("req").getLength() == 0)
				throw new Refusal("empty aux_props");
			// without a_card or ccy, the card and currency of the recorded payment
			Card card = c.card(ownOrRecorded(r.root, aux, "a_card", "card", "from_card"));
			String ccy = ownOrRecorded(r.root, aux, "ccy", "ccy");
			BigDecimal amt = BankServer.amount(text(r.root, "amt"));
			int count = Integer.parseInt(text(r.root, "interval_count")), interval = Integer.parseInt(text(r.root, "interval"));
			if (card == null || ccy == null || count <= 0 || interval <= 0)
				throw new Refusal("wrong regular payment");
			Record rec = d.record(c, "regular", card, text(r.root, "receiver"), amt, ccy,
					"every " + interval + " " + text(r.root, "interval_type") + ", " + count + " times");
			rec.state = "PLANNED";
			rec.extra.put("link", text(r.root, "link"));
			rec.extra.put("count", String.valueOf(count));
			rec.extra.put("interval", String.valueOf(interval));
			rec.extra.put("interval_type", text(r.root, "interval_type"));
			rec.extra.put("aux_props", String.valueOf(aux.getElementsByTagName("req").getLength()));
			out.append(tag("ref", rec.ref));
		});

		// A card of another bank or person to pay from; attach=0 changes the data of an attached
		// card (old_card_number: its last four digits). A card of this bank must match its expiry
		// and CVV. Attaching a card asks for the password again (level 3).
		s.on("add_card", 3, (r, out) -> {
			Customer c = r.customer();
			String num = r.need("card"), expd = r.need("expd"), cvv = r.need("cvv");
			Card own = d.anyCard(num);
			if (own != null && !(expd.equals(own.expd) && cvv.equals(own.cvv)))
				throw new Refusal("wrong card data");
			Card k = attached(c, r.get("old_card_number"));
			if ("1".equals(r.get("attach"))) {
				if (attached(c, num) != null)
					throw new Refusal("card already attached");
				k = new Card();
				k.id = 1000 + c.attached.size() + 1;
				c.attached.add(k);
			} else if (k == null) {
				throw new Refusal("card not found");
			}
			k.name = r.need("card_name");
			k.num = num;
			k.type = num.startsWith("4") ? "visa" : "master";
			k.expd = expd;
			k.cvv = cvv;
		});

		s.on("remove_attached_card", 2, (r, out) -> {
			Customer c = r.customer();
			Card k = attached(c, r.need("card"));
			if (k == null)
				throw new Refusal("card not found");
			c.attached.remove(k);
		});
	}

	/** The bank for the phone's country. */
	private static String country(String login) {
		for (String[] c : COUNTRIES)
			if (login.startsWith(c[0]))
				return c[1];
		return "UNKNOWN";
	}

	private static String currency(String bank) {
		for (String[] c : COUNTRIES)
			if (c[1].equals(bank))
				return c[2];
		return "UNKNOWN";
	}

	private static Map<String, BigDecimal[]> rates(BankData d, Customer c) throws Refusal {
		Map<String, BigDecimal[]> m = d.rates.get(c.bank);
		if (m == null)
			throw new Refusal("no exchange in this bank");
		return m;
	}

	/** The session of a registration under way (its customer not yet among the bank's). */
	private static Session pending(BankData d, Req r) throws Refusal {
		Customer c = r.customer();
		if (d.customers.contains(c))
			throw new Refusal("registration not started");
		return r.session;
	}

	/** Makes the registering person a customer, who logs in from now on by login and password. */
	private static void join(BankServer s, Session session) {
		s.data.customers.add(session.customer);
		s.sessions.remove(session.key);
		s.log("registered " + session.customer.login + " (" + session.customer.name + ")");
	}

	/** The attached card by full number or last four digits; null when none. */
	private static Card attached(Customer c, String num) {
		if (num == null)
			return null;
		for (Card k : c.attached)
			if (k.num.equals(num) || (num.length() == 4 && k.num.endsWith(num)))
				return k;
		return null;
	}

	/** A direct child of the element (the request's own tags, not those of the requests inside). */
	private static Element child(Element e, String name) {
		NodeList nl = e.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
			if (nl.item(i).getNodeType() == Node.ELEMENT_NODE && nl.item(i).getNodeName().equals(name))
				return (Element) nl.item(i);
		return null;
	}

	/** The request's own tag, else the first of these tags in the recorded payment; null when all are empty. */
	private static String ownOrRecorded(Element req, Element aux, String tag, String... recorded) {
		Element x = child(req, tag);
		String v = x == null ? "" : x.getTextContent().trim();
		for (int i = 0; v.isEmpty() && i < recorded.length; i++) {
			NodeList nl = aux.getElementsByTagName(recorded[i]);
			v = nl.getLength() > 0 ? nl.item(0).getTextContent().trim() : "";
		}
		return v.isEmpty() ? null : v;
	}

	private static String text(Element e, String name) throws Refusal {
		Element x = child(e, name);
		if (x == null || x.getTextContent().trim().isEmpty())
			throw new Refusal("empty " + name);
		return x.getTextContent().trim();
	}
}
