/*
 * Utility acts of the bank API server's replacement, answered from communal.xml beside this file
 * and from the server's state:
 * - Ukrainian utilities (com_*): regions and cities, categories, companies, their services and
 *   forms, the payer search of bill companies, templates (com_list shows the ones the customer
 *   has and creates with com_send_properties), payment by template (com_pay debits the card, pays
 *   the company and writes the archive row that com_arh and com_detail show).
 * - Russian utilities through Elexnet (get_category_elexnet, get_contragent_elexnet, pay_elexnet
 *   in two stages: the first works out the commission, the second pays).
 * - Kyiv utilities (GIVC): gios_bills shows an account's bill and is remembered for the session
 *   (or for the guest); gios_pay_prp prepares the payment of the chosen sums, gios_pay_cmt pays
 *   it; gios_pay pays at once, for a guest with a typed card and a one-time code.
 */
package bank;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer.Refusal;
import bank.BankServer.Req;

import static bank.BankServer.esc;
import static bank.BankServer.tag;

public class CommunalActs {

	/** A customer's utility template: a company's service paid for one payer's account. */
	static class Template {
		int id;
		String name, description;
		Element company, service, payer;
	}

	/** A payment worked out by a first stage and paid by the second. */
	static class Prepared {
		Customer customer;
		Card card;
		String account, details, holder, rate;
		BigDecimal amount, commission, total;
	}

	private static final SimpleDateFormat ARCHIVE_DATE = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	private static final SimpleDateFormat REPLY_DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

	private BankServer s;
	private Element root;
	private final XPath xpath = XPathFactory.newInstance().newXPath();
	/** Templates by customer (a reset of the server makes new customers, so they start over). */
	private final Map<Customer, List<Template>> templates = new WeakHashMap<Customer, List<Template>>();
	/** The bill company of the last com_get_bills and the GIVC account of the last gios_bills, by session ("" for guests). */
	private final Map<String, Element> lastCompany = new HashMap<String, Element>();
	private final Map<String, Element> lastGivc = new HashMap<String, Element>();
	private final Map<String, Prepared> prepared = new HashMap<String, Prepared>();
	private int nextTemplate = 100;

	void register(final BankServer s) {
		this.s = s;
		root = load(CommunalActs.class.getResourceAsStream("communal.xml"));

		s.on("com_list", 1, (r, out) -> {
			for (Template t : templates(r.customer()))
				out.append("<tpl id=\"").append(t.id).append("\" name=\"").append(esc(t.name)).append("\" debt=\"")
						.append(debt(t.company, t.service, t.payer)).append("\"/>");
		});

		s.on("com_get_regions", 1, (r, out) -> {
			out.append("<Regions>");
			for (Element region : all(root, "region")) {
				out.append("<Region").append(attrs(region, "id", "name")).append(">");
				for (Element city : all(region, "city"))
					out.append("<City").append(attrs(city, "id", "name", "terminal")).append("/>");
				out.append("</Region>");
			}
			out.append("</Regions>");
		});

		s.on("com_get_companies", 1, (r, out) -> {
			String terminal = code(r.need("terminal"), "unknown city");
			for (Element group : all(root, "group")) {
				StringBuilder cats = new StringBuilder();
				for (Element cat : all(group, "category"))
					if (!all(root, "company[@category='" + cat.getAttribute("id") + "' and contains(concat(',', @terminals, ','), ',"
							+ terminal + ",')]").isEmpty())
						cats.append("<Category").append(attrs(cat, "enabled", "id", "name")).append("/>");
				if (cats.length() > 0)
					out.append("<CategoryGroup").append(attrs(group, "id", "name")).append(">").append(cats).append("</CategoryGroup>");
			}
		});

		s.on("com_get_companies_by_cat", 1, (r, out) -> {
			out.append("<Companies>");
			for (Element c : all(root, "company[@category='" + number(r.need("cat_id")) + "']"))
				out.append("<Company").append(attrs(c, "id", "name", "okpo")).append(" processType=\"").append(c.getAttribute("process"))
						.append("\"/>");
			out.append("</Companies>");
		});

		s.on("com_get_services", 1, (r, out) -> {
			Element company = company(r.need("company_id"));
			out.append("<ServiceTree>");
			for (Element division : all(company, "division")) {
				out.append("<Node type=\"DIVISION\" id=\"").append(division.getAttribute("id")).append("\" label=\"")
						.append(esc(division.getAttribute("label"))).append("\">");
				for (Element service : all(division, "service"))
					serviceNode(service, out);
				out.append("</Node>");
			}
			for (Element service : all(company, "service"))
				serviceNode(service, out);
			out.append("</ServiceTree>");
		});

		s.on("com_get_properties", 1, (r, out) -> xml(one(service(r.need("service_id")), "Properties"), out));

		s.on("com_get_bills", 1, (r, out) -> {
			Element company = company(r.need("company_id"));
			Element form = one(company, "Properties");
			if (form == null)
				return;
			lastCompany.put(r.session.key, company);
			xml(form, out);
		});

		s.on("com_search_params", 1, (r, out) -> {
			Element company = lastCompany.get(r.session.key);
			if (company == null)
				throw new Refusal("no company chosen");
			Map<String, String> props = props(r);
			String payerId = props.get("PAYER_ID");
			if (payerId != null) {
				bill(company, one(company, "payer[@id='" + number(payerId) + "']"), out);
				return;
			}
			StringBuilder items = new StringBuilder();
			for (Element p : all(company, "payer"))
				if (p.getAttribute("account").startsWith(String.valueOf(props.get("ACCOUNT")).trim()))
					items.append("<Item id=\"").append(p.getAttribute("id")).append("\"><RefData value=\"").append(esc(p.getAttribute("name")))
							.append("\"/><RefData value=\"").append(esc(p.getAttribute("address"))).append("\"/></Item>");
			if (items.length() > 0)
				out.append("<Properties name=\"search_params\"><Body type=\"OUTPUT\"><Group label=\"Payer\" name=\"RESULT\" type=\"RESULT\">")
						.append("<Property xsi:type=\"ReferenceListProperty\" name=\"PAYER_ID\" label=\"Payer\">").append(items)
						.append("</Property></Group></Body></Properties>");
		});

		s.on("com_send_properties", 1, (r, out) -> {
			Customer c = r.customer();
			String name = r.need("tpl_name");
			for (Template t : templates(c))
				if (t.name.equalsIgnoreCase(name))
					throw new Refusal("template name is taken");
			String form = r.need("props_name");
			Element service = service(form.substring(form.lastIndexOf('-') + 1));
			Element company = (Element) xpath("ancestor::company", service, XPathConstants.NODE);
			Element payer = one(company, "payer[@account='" + number(props(r).get("ACCOUNT")) + "']");
			if (payer == null)
				throw new Refusal("payer not found");
			Template t = template(c, name, company, service, payer);
			t.description = r.get("description");
			out.append(tag("tpl_id", t.id));
		});

		s.on("com_pay", 2, (r, out) -> {
			Customer c = r.customer();
			Template t = null;
			for (Template x : templates(c))
				if (String.valueOf(x.id).equals(r.get("tpl_id")))
					t = x;
			if (t == null)
				throw new Refusal("template not found");
			Card card = c.card(r.need("card"));
			BigDecimal amt = BankServer.amount(r.need("amt"));
			if (card != null && !card.ccy.equals(r.need("ccy")))
				throw new Refusal("wrong currency");
			Record rec = pay(c, card, t, amt);
			out.append(tag("ref", rec.ref));
		});

		s.on("com_arh", 1, (r, out) -> {
			Date from = date(r.need("from") + " 00:00:00"), to = date(r.need("to") + " 23:59:59");
			for (Record rec : r.customer().archive) {
				Date d = date(rec.date);
				if ("communal".equals(rec.kind) && !d.before(from) && !d.after(to))
					out.append("<payment date=\"").append(REPLY_DATE.format(d)).append("\" bill_id=\"").append(rec.ref)
							.append("\" amt=\"").append(rec.amount).append("\"").append(extra(rec, "status", "pay_dest", "u_name")).append("/>");
			}
		});

		s.on("com_detail", 1, (r, out) -> {
			for (Record rec : r.customer().archive)
				if ("communal".equals(rec.kind) && rec.ref.equals(r.need("bill_id"))) {
					out.append("<payment date=\"").append(REPLY_DATE.format(date(rec.date))).append("\" bill_num=\"").append(rec.ref)
							.append("\" from_card=\"").append(mask(rec.card)).append("\" amt=\"").append(rec.amount).append("\"")
							.append(extra(rec, "status", "commission", "rec_name", "rec_okpo", "rec_mfo", "rec_acc", "pay_dest", "u_name"))
							.append("/>");
					return;
				}
			throw new Refusal("payment not found");
		});

		s.on("get_category_elexnet", 1, (r, out) -> {
			out.append("<categories>");
			for (Element cat : all(root, "elexnet/category"))
				out.append("<category>").append(tag("id", cat.getAttribute("id"))).append(tag("code", cat.getAttribute("code")))
						.append(tag("details", cat.getAttribute("details"))).append("</category>");
			out.append("</categories>");
		});

		s.on("get_contragent_elexnet", 1, (r, out) -> {
			Element cat = one(root, "elexnet/category[@code='" + code(r.need("category"), "unknown category") + "']");
			if (cat == null)
				throw new Refusal("unknown category");
			out.append("<contragents>");
			for (Element x : all(cat, "contragent")) {
				out.append("<contragent>").append(tag("id", x.getAttribute("id"))).append(tag("category", cat.getAttribute("code")));
				for (String name : new String[] { "code", "details", "options", "min_amount", "max_amount" })
					out.append(tag(name, x.getAttribute(name)));
				out.append("</contragent>");
			}
			out.append("</contragents>");
		});

		s.on("pay_elexnet", 2, (r, out) -> {
			Customer c = r.customer();
			String key = c.login + "/" + r.need("item_cat") + "/" + r.need("item_id");
			if ("1".equals(r.get("istest"))) {
				Prepared p = elexnet(c, r);
				prepared.put(key, p);
				out.append(tag("fio", p.holder)).append(tag("all_amount", p.total)).append(tag("comission", p.rate))
						.append(tag("item_cat_data", p.details)).append(tag("new_comission", p.commission))
						.append(tag("new_amount", p.amount)).append(tag("a_ccy", p.card.ccy));
				return;
			}
			Prepared p = prepared.get(key);
			if (p == null || p.customer != c || p.total.compareTo(BankServer.amount(r.need("amt"))) != 0)
				throw new Refusal("elexnet status = 2");
			s.data.debit(p.card, p.total);
			s.data.payProvider("elexnet:" + r.get("item_cat"), p.account, p.amount);
			prepared.remove(key);
			out.append(tag("ref", s.data.record(c, "elexnet", p.card, r.get("item_cat"), p.total, p.card.ccy, p.details).ref));
		});

		s.on("gios_bills", 0, (r, out) -> {
			Element acc = one(root, "givc/account[@jek='" + number(r.need("jek")) + "' and @pacc='" + number(r.need("pacc")) + "']");
			if (acc == null || !r.need("period").matches("\\d{6}"))
				throw new Refusal("client_not_found");
			lastGivc.put(r.session == null ? "" : r.session.key, acc);
			out.append("<BillData><AccountInfo StreetAddress=\"").append(esc(acc.getAttribute("address"))).append("\" AccountOwner=\"")
					.append(esc(acc.getAttribute("owner"))).append("\"/><PaymentInfo><ExtraFeeList>");
			for (Element fee : all(acc, "fee"))
				out.append("<ExtraFee ExtraFee=\"").append(fee.getAttribute("amt")).append("\" Grant=\"").append(fee.getAttribute("grant"))
						.append("\" Compensation=\"").append(fee.getAttribute("compensation")).append("\" Code=\"").append(fee.getAttribute("code"))
						.append("\" Subcode=\"").append(fee.getAttribute("subcode")).append("\"/>");
			out.append("</ExtraFeeList><CounterList>");
			for (Element ctr : all(acc, "counter"))
				out.append("<Counter Tariff=\"").append(ctr.getAttribute("tariff")).append("\" PreviousValue=\"").append(ctr.getAttribute("previous"))
						.append("\" Code=\"").append(ctr.getAttribute("code")).append("\" Subcode=\"").append(ctr.getAttribute("subcode")).append("\"/>");
			out.append("</CounterList></PaymentInfo></BillData><PaymentsList>");
			for (Element svc : all(root, "givc/service"))
				out.append("<Payment Code=\"").append(svc.getAttribute("code")).append("\" SubCode=\"").append(svc.getAttribute("subcode"))
						.append("\" LeftName=\"").append(esc(svc.getAttribute("name"))).append("\"/>");
			out.append("</PaymentsList>");
		});

		s.on("gios_pay_prp", 2, (r, out) -> {
			Customer c = r.customer();
			Prepared p = givc(r, c, c.card(r.need("card")));
			String id = s.newRef();
			prepared.put(id, p);
			out.append(tag("amt", p.amount)).append(tag("com_a", p.commission)).append(tag("id", id)).append(tag("ccy", p.card.ccy));
		});

		s.on("gios_pay_cmt", 2, (r, out) -> {
			Prepared p = prepared.get(r.need("id"));
			if (p == null || p.customer != r.customer())
				throw new Refusal("payment not found");
			prepared.remove(r.get("id"));
			out.append(tag("ref", givcPay(p).ref));
		});

		s.on("gios_pay", 0, (r, out) -> {
			Prepared p;
			if (r.get("exdate") != null) {
				s.checkOtp(r);
				Card card = s.data.anyCard(r.need("card"));
				if (card == null || !card.expd.equals(r.get("exdate")) || !card.cvv.equals(r.get("cvv")))
					throw new Refusal("card data is wrong");
				Customer owner = null;
				for (Customer c : s.data.customers)
					if (c.cards.contains(card))
						owner = c;
				p = givc(r, owner, card);
			} else {
				Customer c = r.customer();
				p = givc(r, c, c.card(r.need("card")));
			}
			out.append(tag("ref", givcPay(p).ref));
		});
	}

	// ~ Ukrainian utilities ------------------------------------------------------------------

	/** The customer's templates; the first time, the ones and the payments the data gives them. */
	private List<Template> templates(Customer c) throws Refusal {
		List<Template> list = templates.get(c);
		if (list != null)
			return list;
		list = new ArrayList<Template>();
		templates.put(c, list);
		for (Element x : all(root, "template[@login='" + c.login + "']"))
			template(c, x.getAttribute("name"), company(x.getAttribute("company")), service(x.getAttribute("service")),
					payer(x));
		for (Element x : all(root, "paid[@login='" + c.login + "']")) {
			Template t = new Template();
			t.company = company(x.getAttribute("company"));
			t.service = service(x.getAttribute("service"));
			t.payer = payer(x);
			Record rec = record(c, c.card(x.getAttribute("card")), t, new BigDecimal(x.getAttribute("amt")));
			rec.date = ARCHIVE_DATE.format(new Date(System.currentTimeMillis() - Long.parseLong(x.getAttribute("days_ago")) * 86400000L));
			rec.extra.put("status", x.getAttribute("status"));
		}
		return list;
	}

	private Template template(Customer c, String name, Element company, Element service, Element payer) {
		Template t = new Template();
		t.id = nextTemplate++;
		t.name = name;
		t.company = company;
		t.service = service;
		t.payer = payer;
		templates.get(c).add(t);
		return t;
	}

	private Element payer(Element x) throws Refusal {
		return one(company(x.getAttribute("company")), "payer[@account='" + number(x.getAttribute("account")) + "']");
	}

	/** What the payer owes for the service: the data's debt less what payments brought the company. */
	private BigDecimal debt(Element company, Element service, Element payer) throws Refusal {
		Element d = one(payer, "debt[@service='" + service.getAttribute("id") + "']");
		BigDecimal paid = s.data.providerAccounts.get(provider(company, service) + ":" + payer.getAttribute("account"));
		BigDecimal debt = d == null ? BigDecimal.ZERO : new BigDecimal(d.getAttribute("amt"));
		return (paid == null ? debt : debt.subtract(paid)).setScale(2, RoundingMode.HALF_UP);
	}

	private static String provider(Element company, Element service) {
		return "communal:" + company.getAttribute("id") + ":" + service.getAttribute("id");
	}

	private Record pay(Customer c, Card card, Template t, BigDecimal amt) throws Refusal {
		s.data.debit(card, amt);
		s.data.payProvider(provider(t.company, t.service), t.payer.getAttribute("account"), amt);
		Record rec = record(c, card, t, amt);
		rec.extra.put("status", "wt");
		return rec;
	}

	private Record record(Customer c, Card card, Template t, BigDecimal amt) {
		String dest = t.service.getAttribute("label") + ", account " + t.payer.getAttribute("account");
		Record rec = s.data.record(c, "communal", card, t.company.getAttribute("name"), amt, card.ccy, dest);
		rec.extra.put("commission", "0.00");
		rec.extra.put("rec_name", t.company.getAttribute("name"));
		rec.extra.put("rec_okpo", t.company.getAttribute("okpo"));
		rec.extra.put("rec_mfo", t.service.getAttribute("mfo"));
		rec.extra.put("rec_acc", t.service.getAttribute("account"));
		rec.extra.put("pay_dest", dest);
		rec.extra.put("u_name", t.payer.getAttribute("name"));
		return rec;
	}

	/** A payer's bill: its head and, for each service of the company, the service's form filled in. */
	private void bill(Element company, Element payer, StringBuilder out) throws Refusal {
		if (payer == null)
			throw new Refusal("payer not found");
		out.append("<Packet><Bill><Properties name=\"bill-head\"><Body type=\"OUTPUT\"><Group label=\"Payer\" name=\"HEAD\" type=\"HEAD\">")
				.append("<Property xsi:type=\"TextProperty\" name=\"FIO\" label=\"Payer\" type=\"TEXT\" readOnly=\"true\" value=\"")
				.append(esc(payer.getAttribute("name"))).append("\"/></Group></Body></Properties></Bill>");
		for (Element service : all(company, "service")) {
			Element form = (Element) one(service, "Properties").cloneNode(true);
			for (Element p : all(form, ".//Property[@name='ACCOUNT']"))
				p.setAttribute("value", payer.getAttribute("account"));
			for (Element p : all(form, ".//Property[@name='DEBT']"))
				p.setAttribute("value", debt(company, service, payer).toPlainString());
			out.append("<Bill>");
			xml(form, out);
			out.append("</Bill>");
		}
		out.append("</Packet>");
	}

	private void serviceNode(Element service, StringBuilder out) {
		out.append("<Node type=\"SERVICE\" id=\"").append(service.getAttribute("id")).append("\" label=\"").append(esc(service.getAttribute("label")))
				.append("\"><Account").append(attrs(service, "account", "mfo")).append("/></Node>");
	}

	private Element company(String id) throws Refusal {
		Element c = one(root, "company[@id='" + number(id) + "']");
		if (c == null)
			throw new Refusal("company not found");
		return c;
	}

	private Element service(String id) throws Refusal {
		Element svc = one(root, "company//service[@id='" + number(id) + "']");
		if (svc == null)
			throw new Refusal("service not found");
		return svc;
	}

	/** The request's form values (<prop name value/>) by name. */
	private static Map<String, String> props(Req r) {
		Map<String, String> m = new HashMap<String, String>();
		for (Element p : r.all("prop"))
			m.put(p.getAttribute("name"), p.getAttribute("value"));
		return m;
	}

	// ~ Russian utilities ---------------------------------------------------------------------

	/**
	 * First stage of an Elexnet payment: the provider's account holder, the commission and the
	 * total in the card's currency. Errors in the payer's data are "status = 1", others "status = 2".
	 */
	private Prepared elexnet(Customer c, Req r) throws Refusal {
		Element x = one(root, "elexnet/category/contragent[@code='" + code(r.need("item_cat"), "elexnet status = 2") + "']");
		if (x == null)
			throw new Refusal("elexnet status = 2");
		String item = r.need("item_id");
		Element acc = one(x, "account[@num='" + code(item.split("-")[0], "elexnet status = 1") + "']");
		BigDecimal amt = BankServer.amount(r.need("amt"));
		if (acc == null || amt.compareTo(new BigDecimal(x.getAttribute("min_amount"))) < 0
				|| amt.compareTo(new BigDecimal(x.getAttribute("max_amount"))) > 0)
			throw new Refusal("elexnet status = 1");
		Prepared p = new Prepared();
		p.customer = c;
		p.card = c.card(r.need("card"));
		if (p.card == null)
			throw new Refusal("card not found");
		p.amount = amt.setScale(2, RoundingMode.HALF_UP);
		p.rate = x.getAttribute("commission");
		p.commission = amt.multiply(new BigDecimal(p.rate)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
		p.total = p.amount.add(p.commission);
		if (!"RUB".equals(p.card.ccy)) {
			BigDecimal[] rate = s.data.rates.containsKey(c.bank) ? s.data.rates.get(c.bank).get(p.card.ccy) : null;
			if (rate == null)
				throw new Refusal("elexnet status = 2");
			p.total = p.total.divide(rate[1], 2, RoundingMode.HALF_UP);
		}
		p.account = item;
		p.holder = acc.getAttribute("fio");
		p.details = x.getAttribute("details") + ": " + item + ";";
		return p;
	}

	// ~ Kyiv utilities --------------------------------------------------------------------------

	/** Works out a GIVC payment from the request's sums for the account of the last gios_bills. */
	private Prepared givc(Req r, Customer c, Card card) throws Refusal {
		Element acc = lastGivc.get(r.session == null ? "" : r.session.key);
		if (acc == null)
			throw new Refusal("client_not_found");
		if (card == null)
			throw new Refusal("card not found");
		if (!"UAH".equals(card.ccy))
			throw new Refusal("wrong currency");
		BigDecimal sum = BigDecimal.ZERO;
		for (Element e : r.all("extra")) {
			if (one(acc, "fee[@code='" + number(e.getAttribute("code")) + "' and @subcode='" + number(e.getAttribute("subcode")) + "']") == null)
				throw new Refusal("unknown service");
			BigDecimal v = new BigDecimal(e.getAttribute("sum"));
			if (v.signum() < 0)
				throw new Refusal("wrong amount");
			sum = sum.add(v);
		}
		for (Element e : r.all("counter")) {
			Element ctr = one(acc, "counter[@code='" + number(e.getAttribute("code")) + "' and @subcode='" + number(e.getAttribute("subcode")) + "']");
			if (ctr == null)
				throw new Refusal("unknown service");
			BigDecimal used = new BigDecimal(e.getAttribute("curr_value")).subtract(new BigDecimal(ctr.getAttribute("previous")));
			BigDecimal due = used.multiply(new BigDecimal(ctr.getAttribute("tariff"))).setScale(2, RoundingMode.HALF_UP);
			if (used.signum() <= 0 || due.compareTo(new BigDecimal(e.getAttribute("sum"))) != 0)
				throw new Refusal("wrong counter sum");
			sum = sum.add(due);
		}
		if (sum.signum() <= 0)
			throw new Refusal("wrong amount");
		Element g = one(root, "givc");
		Prepared p = new Prepared();
		p.customer = c;
		p.card = card;
		p.account = acc.getAttribute("jek") + "/" + acc.getAttribute("pacc");
		p.amount = sum.setScale(2, RoundingMode.HALF_UP);
		p.commission = sum.multiply(new BigDecimal(g.getAttribute("commission_pct"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
				.max(new BigDecimal(g.getAttribute("commission_min")));
		p.total = p.amount.add(p.commission);
		p.details = "GIVC, JEK " + acc.getAttribute("jek") + ", account " + acc.getAttribute("pacc");
		return p;
	}

	private Record givcPay(Prepared p) throws Refusal {
		s.data.debit(p.card, p.total);
		s.data.payProvider("givc", p.account, p.amount);
		Record rec = s.data.record(p.customer, "givc", p.card, "GIVC", p.total, p.card.ccy, p.details);
		rec.extra.put("commission", p.commission.toPlainString());
		return rec;
	}

	// ~ Helpers -------------------------------------------------------------------------------

	/** Reads the data file, dropping comments and the blank text between elements. */
	private static Element load(InputStream in) {
		try {
			Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			strip(e);
			return e;
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	private static void strip(Node n) {
		for (Node c = n.getFirstChild(); c != null;) {
			Node next = c.getNextSibling();
			if (c.getNodeType() == Node.COMMENT_NODE || (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().isEmpty()))
				n.removeChild(c);
			else
				strip(c);
			c = next;
		}
	}

	/** Writes the element as compact XML. */
	private static void xml(Element e, StringBuilder out) {
		if (e == null)
			return;
		out.append('<').append(e.getTagName());
		NamedNodeMap a = e.getAttributes();
		for (int i = 0; i < a.getLength(); i++)
			out.append(' ').append(a.item(i).getNodeName()).append("=\"").append(esc(a.item(i).getNodeValue())).append('"');
		if (!e.hasChildNodes()) {
			out.append("/>");
			return;
		}
		out.append('>');
		for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				xml((Element) c, out);
			else
				out.append(esc(c.getNodeValue()));
		out.append("</").append(e.getTagName()).append('>');
	}

	private static String attrs(Element e, String... names) {
		StringBuilder sb = new StringBuilder();
		for (String n : names)
			sb.append(' ').append(n).append("=\"").append(esc(e.getAttribute(n))).append('"');
		return sb.toString();
	}

	private static String extra(Record rec, String... names) {
		StringBuilder sb = new StringBuilder();
		for (String n : names)
			sb.append(' ').append(n).append("=\"").append(esc(rec.extra.get(n))).append('"');
		return sb.toString();
	}

	private static String mask(String card) {
		return card.length() < 8 ? card : card.substring(0, 4) + "********" + card.substring(card.length() - 4);
	}

	private static Date date(String text) throws Refusal {
		try {
			return ARCHIVE_DATE.parse(text);
		} catch (java.text.ParseException ex) {
			throw new Refusal("wrong date");
		}
	}

	/** A value put into an XPath: digits only (ids, accounts), refused otherwise. */
	private static String number(String v) throws Refusal {
		if (v == null || !v.trim().matches("\\d+"))
			throw new Refusal("wrong number");
		return v.trim();
	}

	/** A code or account put into an XPath: letters, digits and _ only, refused with err otherwise. */
	private static String code(String v, String err) throws Refusal {
		if (!v.matches("\\w+"))
			throw new Refusal(err);
		return v;
	}

	private Object xpath(String path, Object ctx, javax.xml.namespace.QName type) {
		try {
			return xpath.evaluate(path, ctx, type);
		} catch (javax.xml.xpath.XPathExpressionException ex) {
			throw new IllegalStateException(ex);
		}
	}

	private Element one(Object ctx, String path) {
		return ctx == null ? null : (Element) xpath(path, ctx, XPathConstants.NODE);
	}

	private List<Element> all(Object ctx, String path) {
		NodeList nl = (NodeList) xpath(path, ctx, XPathConstants.NODESET);
		List<Element> l = new ArrayList<Element>();
		for (int i = 0; i < nl.getLength(); i++)
			l.add((Element) nl.item(i));
		return l;
	}
}
