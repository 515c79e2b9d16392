/*
 * State of the bank API server's replacement: customers with their cards, attached cards,
 * accounts and archive, the bank's rates, and provider accounts that payments credit. Loaded from
 * customers.xml; kept in memory only.
 */
package bank;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class BankData {

	public static class Card {
		public int id, rate;
		public String num, name, ccy, type, status, expd, cvv;
		public BigDecimal amt = BigDecimal.ZERO, creditLimit = BigDecimal.ZERO;
		public boolean canPay, credit, hideStmns, hidePays;

		public String last4() {
			return num.substring(num.length() - 4);
		}
	}

	public static class Account {
		public String num, name, ccy, status;
		public BigDecimal rest = BigDecimal.ZERO;
	}

	/** One row of a customer's archive: a payment, transfer or other operation. */
	public static class Record {
		public String ref, date, kind, card, to, ccy, details, state = "OK";
		public BigDecimal amount;
		public final Map<String, String> extra = new HashMap<String, String>();
	}

	/** An invoice one customer sent to a phone: paying it moves the amount to the issuer's card. */
	public static class Invoice {
		public int id;
		public Customer issuer;
		public String payer, card, comment, ccy, state = "NEW";
		public BigDecimal amount;
		/** The row of the issuer's archive that shows it. */
		public Record record;
	}

	/** What happens to customers, for the push server's replacement to tell them. */
	public interface Events {
		void balance(Card card, BigDecimal change);

		void invoice(Invoice invoice);
	}

	public static class Customer {
		public String login, password, bank, name, inn, passSer, passNum;
		public final Set<String> devices = new LinkedHashSet<String>();
		public final List<Card> cards = new ArrayList<Card>();
		public final List<Card> attached = new ArrayList<Card>();
		public final List<Account> accounts = new ArrayList<Account>();
		public final List<Record> archive = new ArrayList<Record>();

		/** The customer's card by full number or by its last four digits; null when none. */
		public Card card(String num) {
			if (num == null)
				return null;
			String n = num.replace("*", "").trim();
			for (Card c : cards)
				if (c.num.equals(n) || (n.length() == 4 && c.num.endsWith(n)))
					return c;
			return null;
		}
	}

	public final List<Customer> customers = new ArrayList<Customer>();
	/** Bank name to currency to {buy, sale}. */
	public final Map<String, Map<String, BigDecimal[]>> rates = new HashMap<String, Map<String, BigDecimal[]>>();
	/** What payments to providers brought in, by "provider:account". */
	public final Map<String, BigDecimal> providerAccounts = new HashMap<String, BigDecimal>();
	public final List<Invoice> invoices = new ArrayList<Invoice>();
	public String latestVersion;
	public Events events;

	static BankData load(InputStream in) {
		BankData d = new BankData();
		d.reset(in);
		return d;
	}

	synchronized void reset(InputStream in) {
		customers.clear();
		invoices.clear();
		rates.clear();
		providerAccounts.clear();
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			latestVersion = root.getAttribute("latest_version");
			for (Element r : children(root, "rates")) {
				Map<String, BigDecimal[]> m = new HashMap<String, BigDecimal[]>();
				for (Element x : children(r, "rate"))
					m.put(x.getAttribute("ccy"), new BigDecimal[] { new BigDecimal(x.getAttribute("buy")), new BigDecimal(x.getAttribute("sale")) });
				rates.put(r.getAttribute("bank"), m);
			}
			for (Element e : children(root, "customer")) {
				Customer c = new Customer();
				c.login = e.getAttribute("login");
				c.password = e.getAttribute("password");
				c.bank = e.getAttribute("bank");
				c.name = e.getAttribute("name");
				c.inn = e.getAttribute("inn");
				for (String dev : e.getAttribute("devices").split(","))
					if (!dev.isEmpty())
						c.devices.add(dev);
				for (Element x : children(e, "card"))
					c.cards.add(card(x));
				for (Element x : children(e, "attached"))
					c.attached.add(card(x));
				for (Element x : children(e, "account")) {
					Account a = new Account();
					a.num = x.getAttribute("num");
					a.name = x.getAttribute("name");
					a.ccy = x.getAttribute("ccy");
					a.status = x.getAttribute("status");
					if (x.hasAttribute("rest"))
						a.rest = new BigDecimal(x.getAttribute("rest"));
					c.accounts.add(a);
				}
				customers.add(c);
			}
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	private static Card card(Element x) {
		Card c = new Card();
		c.id = Integer.parseInt(attr(x, "id", "0"));
		c.rate = Integer.parseInt(attr(x, "rate", "0"));
		c.num = x.getAttribute("num");
		c.name = x.getAttribute("name");
		c.ccy = attr(x, "ccy", "UAH");
		c.type = attr(x, "type", "visa");
		c.status = attr(x, "status", "NORM");
		c.expd = x.getAttribute("expd");
		c.cvv = x.getAttribute("cvv");
		c.amt = new BigDecimal(attr(x, "amt", "0"));
		c.creditLimit = new BigDecimal(attr(x, "credit_limit", "0"));
		c.canPay = !"0".equals(x.getAttribute("can_pay"));
		c.credit = "1".equals(x.getAttribute("is_credit"));
		return c;
	}

	private static String attr(Element x, String name, String def) {
		return x.hasAttribute(name) ? x.getAttribute(name) : def;
	}

	static List<Element> children(Element e, String name) {
		List<Element> l = new ArrayList<Element>();
		NodeList nl = e.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
			if (nl.item(i) instanceof Element && nl.item(i).getNodeName().equals(name))
				l.add((Element) nl.item(i));
		return l;
	}

	/** Customers with this login (one per bank that holds it). */
	public synchronized List<Customer> byLogin(String login) {
		List<Customer> l = new ArrayList<Customer>();
		for (Customer c : customers)
			if (c.login.equals(login))
				l.add(c);
		return l;
	}

	public synchronized Customer byLogin(String login, String bank) {
		for (Customer c : byLogin(login))
			if (bank == null || c.bank.equals(bank))
				return c;
		return null;
	}

	public synchronized Customer byDevice(String extId) {
		if (extId == null || extId.isEmpty())
			return null;
		for (Customer c : customers)
			if (c.devices.contains(extId))
				return c;
		return null;
	}

	/** Any customer's card by its full number (for transfers to another card). */
	public synchronized Card anyCard(String num) {
		for (Customer c : customers)
			for (Card k : c.cards)
				if (k.num.equals(num))
					return k;
		return null;
	}

	/** Whether the card's balance and credit limit cover the amount. */
	public static boolean covers(Card card, BigDecimal amount) {
		return card.amt.add(card.creditLimit).compareTo(amount) >= 0;
	}

	/** Takes the amount from the card, refusing when it cannot pay or lacks the money. */
	public synchronized void debit(Card card, BigDecimal amount) throws BankServer.Refusal {
		if (card == null)
			throw new BankServer.Refusal("card not found");
		if (!card.canPay)
			throw new BankServer.Refusal("card can not pay");
		if (!covers(card, amount))
			throw new BankServer.Refusal("not enough money");
		card.amt = card.amt.subtract(amount);
		if (events != null)
			events.balance(card, amount.negate());
	}

	public synchronized void credit(Card card, BigDecimal amount) {
		card.amt = card.amt.add(amount);
		if (events != null)
			events.balance(card, amount);
	}

	/** The customer whose card this is. */
	public synchronized Customer owner(Card card) {
		for (Customer c : customers)
			if (c.cards.contains(card))
				return c;
		return null;
	}

	/** Keeps a new invoice of the issuer (to be paid to its card) for the payer's phone. */
	public synchronized Invoice issueInvoice(Customer issuer, Card card, String payer, BigDecimal amount, String ccy, String comment) {
		Invoice inv = new Invoice();
		inv.id = invoices.size() + 1;
		inv.issuer = issuer;
		inv.card = card.num;
		inv.payer = payer;
		inv.amount = amount;
		inv.ccy = ccy;
		inv.comment = comment;
		invoices.add(inv);
		if (events != null)
			events.invoice(inv);
		return inv;
	}

	/** Adds the amount to a provider's account. */
	public synchronized void payProvider(String provider, String account, BigDecimal amount) {
		String key = provider + ":" + account;
		BigDecimal had = providerAccounts.get(key);
		providerAccounts.put(key, had == null ? amount : had.add(amount));
	}

	/** Writes a row to the customer's archive and returns it. */
	public synchronized Record record(Customer c, String kind, Card card, String to, BigDecimal amount, String ccy, String details) {
		Record r = new Record();
		r.ref = BankServer.get().newRef();
		r.date = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date());
		r.kind = kind;
		r.card = card == null ? "" : card.num;
		r.to = to;
		r.amount = amount;
		r.ccy = ccy;
		r.details = details;
		c.archive.add(r);
		return r;
	}
}
