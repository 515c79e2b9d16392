/*
 * Acts of cards and statements, card management, SMS info, legal-entity accounts, credits,
 * deposits and gold for the bank API server's replacement. Statement lines are the card's lines
 * of the past (cards.xml) and the customer's archive rows on that card, with the rest worked back
 * from the card's balance. What each customer holds here (credits, deposits, SMS info, limits,
 * requests) starts from cards.xml beside this file and lives as long as the customer's data.
 */
package bank;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import bank.BankData.Account;
import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer.Refusal;

import static bank.BankData.children;
import static bank.BankServer.amount;
import static bank.BankServer.esc;
import static bank.BankServer.tag;

public class CardsActs {

	/** Grams in a troy ounce, the unit of gold accounts and of the gold rates. */
	static final BigDecimal OUNCE = new BigDecimal("31.1");
	/** A request for SMS info is carried out within this time (50 hours). */
	static final long SMS_INFO_DELAY = 50L * 3600 * 1000;

	/** A line of a card statement or of an account's movements: date, amount, text. */
	static class Line {
		Date date;
		String card, ccy, text, img = "";
		BigDecimal amt, cardAmt;
	}

	/** What a customer holds in this part: maps of attributes as in cards.xml, kept as they change. */
	public static class Holdings {
		public final List<Line> lines = new ArrayList<Line>(), yur = new ArrayList<Line>();
		public final List<Map<String, String>> credits = new ArrayList<Map<String, String>>();
		public final List<Map<String, String>> deposits = new ArrayList<Map<String, String>>();
		/** SMS info by card number: the date of the request ("yyyy-MM-dd HH:mm:ss.SSS"). */
		public final Map<String, String> smsInfo = new HashMap<String, String>();
		/** Cash and internet limits by card number, e.g. "500.00 till 31.12.2030". */
		public final Map<String, String> limits = new HashMap<String, String>(), inetLimits = new HashMap<String, String>();
		/** Reissue and PIN-unlock requests: "oper card comment". */
		public final List<String> requests = new ArrayList<String>();
	}

	private static final Element data;
	private static final Map<Customer, Holdings> holdings = new WeakHashMap<Customer, Holdings>();
	private BankServer s;

	static {
		try {
			data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(CardsActs.class.getResourceAsStream("cards.xml"))
					.getDocumentElement();
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	/** The customer's holdings, read from cards.xml on first use. */
	public static synchronized Holdings of(Customer c) {
		Holdings h = holdings.get(c);
		if (h != null)
			return h;
		h = new Holdings();
		holdings.put(c, h);
		for (Element e : children(data, "customer")) {
			if (!e.getAttribute("login").equals(c.login))
				continue;
			for (Element x : children(e, "stmt")) {
				Card card = c.card(x.getAttribute("card"));
				h.lines.add(line(card.num, card.ccy, daysAgo(Integer.parseInt(x.getAttribute("days")), x.getAttribute("time")),
						new BigDecimal(x.getAttribute("amt")), x.getAttribute("text"), x.getAttribute("img")));
			}
			for (Element x : children(e, "yur")) {
				BigDecimal amt = new BigDecimal(x.getAttribute("amt"));
				h.yur.add(line(x.getAttribute("acc"), "UAH", daysAgo(Integer.parseInt(x.getAttribute("days")), "10:00:00"), amt,
						x.getAttribute("text"), ""));
			}
			for (Element x : children(e, "credit"))
				h.credits.add(attrs(x));
			for (Element x : children(e, "deposit")) {
				Map<String, String> d = attrs(x);
				d.put("date_open", day(-Integer.parseInt(d.get("opened"))) + " 00:00:00");
				d.put("date_end", day(Integer.parseInt(d.get("ends"))) + " 00:00:00");
				h.deposits.add(d);
			}
			for (Element x : children(e, "sms"))
				h.smsInfo.put(x.getAttribute("card"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(daysAgo(30, "12:00:00")));
		}
		return h;
	}

	void register(final BankServer s) {
		this.s = s;
		final BankData d = s.data;

		// Cards and statements

		s.on("p24_stats", 1, (r, out) -> {
			Customer c = r.customer();
			Card card = c.card(r.need("num"));
			if (card == null)
				throw new Refusal("card not found");
			SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
			Date from, to;
			try {
				from = df.parse(r.need("from"));
				to = new Date(df.parse(r.need("to")).getTime() + 24L * 3600 * 1000);
			} catch (java.text.ParseException ex) {
				throw new Refusal("wrong date");
			}
			List<Line> lines = statement(c, card);
			BigDecimal rest = card.amt;
			int id = 0;
			for (Line l : lines) {
				if (!l.date.before(from) && l.date.before(to))
					out.append("<order>").append(tag("order_id", ++id)).append(tag("rest", rest)).append(tag("amt", l.amt))
							.append(tag("cur", l.ccy)).append(tag("card_amt", l.cardAmt)).append(tag("date", dateTime(l.date)))
							.append(tag("text", l.text)).append(tag("img", l.img)).append("</order>");
				rest = rest.subtract(l.cardAmt);
			}
		});

		// Card management and SMS info

		s.on("cardman", 2, (r, out) -> {
			Customer c = r.customer();
			Holdings h = of(c);
			Card card = c.card(r.need("card"));
			if (card == null)
				throw new Refusal("card not found");
			String oper = r.need("oper");
			boolean locked = "RSTR".equals(card.status);
			switch (oper) {
			case "lock":
				if (locked)
					throw new Refusal("card is already locked");
				card.status = "RSTR";
				card.canPay = false;
				break;
			case "unlock":
				if (!locked)
					throw new Refusal("card is not locked");
				card.status = "NORM";
				card.canPay = true;
				break;
			case "reem":
				h.requests.add("reem " + card.num + " " + r.need("comment"));
				break;
			case "unpin":
				h.requests.add("unpin " + card.num + " " + r.get("comment"));
				break;
			case "limit":
				BigDecimal sum = amount(r.get("sum"));
				Date till;
				try {
					till = new SimpleDateFormat("dd.MM.yyyy").parse(r.need("date"));
				} catch (java.text.ParseException ex) {
					throw new Refusal("wrong date");
				}
				if (till.getTime() + 24L * 3600 * 1000 <= System.currentTimeMillis())
					throw new Refusal("limit date is past");
				h.limits.put(card.num, sum + " till " + r.get("date"));
				break;
			case "inet_limit":
				BigDecimal inet = amount(r.get("sum"));
				if ("0".equals(r.get("fbshare"))) {
					Card from = c.card(r.need("acard"));
					if (from == null || !"UAH".equals(from.ccy))
						throw new Refusal("card not found");
					d.debit(from, BigDecimal.ONE);
					d.record(c, "cardman", from, "", new BigDecimal("1.00"), "UAH", "Internet limit of card *" + card.last4());
				} else if (!"1".equals(r.get("fbshare"))) {
					throw new Refusal("wrong fbshare");
				}
				h.inetLimits.put(card.num, inet.toString());
				break;
			default:
				throw new Refusal("unknown oper " + oper);
			}
			s.log("cardman " + oper + " *" + card.last4() + " (" + c.login + ")");
		});

		s.on("sms_info", 1, (r, out) -> {
			Customer c = r.customer();
			Card card = smsCard(r);
			String date = of(c).smsInfo.get(card.num);
			if (date != null && connected(date))
				out.append("<data>").append(tag("card", card.num)).append("</data>");
			if (!"NORM".equals(card.status))
				out.append(field("state_card", "no"));
			else if (date != null)
				out.append(field("state_card", "ok")).append(field("date_add", date));
		});

		s.on("add_sms_info", 2, (r, out) -> {
			Customer c = r.customer();
			Card card = smsCard(r);
			Map<String, String> sms = of(c).smsInfo;
			if (sms.containsKey(card.num))
				out.append(field("state_card", "WT"));
			else if (!"NORM".equals(card.status))
				out.append(field("state_card", "no"));
			else {
				sms.put(card.num, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
				s.log("SMS info for *" + card.last4() + " to " + r.get("phone"));
				out.append(field("state_card", "OK"));
			}
		});

		// Accounts of legal entities

		s.on("yur_rest", 1, (r, out) -> {
			Account a = yurAccount(r);
			Calendar month = Calendar.getInstance();
			month.set(Calendar.DAY_OF_MONTH, 1);
			month.set(Calendar.HOUR_OF_DAY, 0);
			for (Line l : of(r.customer()).yur)
				if (l.card.equals(a.num) && !l.date.before(month.getTime()))
					out.append("<row>").append(col("BPL_DAT_OD", new SimpleDateFormat("dd.MM.yyyy").format(l.date)))
							.append(col("BPL_SUM", l.amt.abs())).append(col("BPL_CCY", a.ccy)).append(col("BPL_OSND", l.text))
							.append(col("BPL_PR_PR", l.amt.signum() > 0 ? "r" : "d")).append("</row>");
		});

		s.on("yur_balance", 1, (r, out) -> {
			Account a = yurAccount(r);
			BigDecimal rest = a.rest;
			String today = day(0);
			for (Line l : of(r.customer()).yur)
				if (l.card.equals(a.num) && day(l.date).equals(today))
					rest = rest.subtract(l.amt);
			out.append("<inrest sum=\"").append(rest).append("\"/>");
		});

		// Credits

		s.on("credit_list", 1, (r, out) -> {
			for (Map<String, String> cr : of(r.customer()).credits) {
				out.append("<row>").append(col("bdl_bal_s", cr.get("amount"))).append(col("edl_ccy", cr.get("ccy")))
						.append(col("okv_telo", cr.get("debt"))).append(col("bdm_3_acc", cr.get("acc")))
						.append(col("bdl_dat_s", isoDay(-Integer.parseInt(cr.get("start")))))
						.append(col("bdl_dat_p", isoDay(Integer.parseInt(cr.get("end")))))
						.append(col("btl_tlcode", cr.get("program"))).append(col("month_paym", cr.get("month")))
						.append(col("okv_nach", cr.get("rate"))).append("</row>");
			}
		});

		s.on("credit_pay", 2, (r, out) -> {
			Customer c = r.customer();
			Map<String, String> credit = null;
			for (Map<String, String> cr : of(c).credits)
				if (cr.get("acc").equals(r.get("account")))
					credit = cr;
			if (credit == null)
				throw new Refusal("credit not found");
			Card card = c.card(r.need("card"));
			BigDecimal amt = amount(r.get("amt")), debt = new BigDecimal(credit.get("debt"));
			if (card == null)
				throw new Refusal("card not found");
			if (!card.ccy.equals(credit.get("ccy")))
				throw new Refusal("the card's currency differs from the credit's");
			if (amt.compareTo(debt) > 0)
				throw new Refusal("the amount is more than the debt");
			d.debit(card, amt);
			credit.put("debt", debt.subtract(amt).toString());
			d.record(c, "credit_pay", card, credit.get("acc"), amt, card.ccy, "Repayment of credit " + credit.get("acc"));
		});

		// Deposits

		s.on("deposit_types", 1, (r, out) -> {
			for (Element t : children(data, "deposit_type")) {
				out.append("<type");
				for (Map.Entry<String, String> a : attrs(t).entrySet())
					out.append(' ').append(a.getKey()).append("=\"").append(esc(a.getValue())).append('"');
				out.append('>');
				for (Element sub : children(t, "sub"))
					out.append("<sub ccy=\"").append(sub.getAttribute("ccy")).append("\" min=\"").append(sub.getAttribute("min"))
							.append("\" percent=\"").append(sub.getAttribute("percent")).append("\"/>");
				out.append("</type>");
			}
		});

		s.on("deposit_list", 1, (r, out) -> {
			for (Map<String, String> dep : of(r.customer()).deposits) {
				out.append("<deposit");
				for (String k : new String[] { "name", "state", "date_open", "date_end", "acc", "ccy", "amount", "rate" })
					out.append(' ').append(k).append("=\"").append(esc(dep.get(k))).append('"');
				out.append("/>");
			}
		});

		s.on("deposit_open", 2, (r, out) -> {
			Element type = null, sub = null;
			for (Element t : children(data, "deposit_type"))
				if (t.getAttribute("code").equals(r.get("type")))
					type = t;
			if (type == null)
				throw new Refusal("unknown deposit type");
			for (Element x : children(type, "sub"))
				if (x.getAttribute("ccy").equals(r.get("ccy")))
					sub = x;
			if (sub == null)
				throw new Refusal("the deposit is not opened in this currency");
			BigDecimal amt = amount(r.get("amt"));
			if (amt.compareTo(new BigDecimal(sub.getAttribute("min"))) < 0)
				throw new Refusal("the amount is less than the minimum");
			openDeposit(r, type.getAttribute("name"), amt, sub.getAttribute("percent"), Integer.parseInt(type.getAttribute("termin")));
		});

		s.on("deposilka_open", 2, (r, out) -> {
			List<Element> cards = r.all("add_card");
			if (cards.isEmpty())
				throw new Refusal("no cards to connect");
			for (Element e : cards)
				if (r.customer().card(e.getTextContent()) == null)
					throw new Refusal("card not found");
			BigDecimal amt = amount(r.get("amt"));
			if (amt.compareTo(BigDecimal.ONE) < 0)
				throw new Refusal("the amount is less than the minimum");
			openDeposit(r, "Deposilka", amt, "UAH".equals(r.get("ccy")) ? "10.0" : "6.0", 365);
		});

		// Gold

		s.on("get_gold_rates", 1, (r, out) -> {
			Element g = children(data, "gold").get(0);
			out.append("<exchangerate ccy=\"XAU\" base_ccy=\"UAH\" buy=\"").append(g.getAttribute("buy")).append("\" sale=\"")
					.append(g.getAttribute("sale")).append("\"/>");
		});

		s.on("exchange_gold", 2, (r, out) -> {
			Customer c = r.customer();
			boolean bankBuys = "BUY".equals(r.need("oper_type"));
			Card from = c.card(r.need("card_from")), to = c.card(r.need("card_to"));
			if (from == null || to == null)
				throw new Refusal("card not found");
			Card gold = bankBuys ? from : to, money = bankBuys ? to : from;
			if (!"XAU".equals(gold.ccy) || !"XAU".equals(r.get("ccy")))
				throw new Refusal("no gold account");
			if (!"UAH".equals(money.ccy))
				throw new Refusal("gold is exchanged for UAH only");
			BigDecimal gram = amount(r.get("gram"));
			Element rates = children(data, "gold").get(0);
			BigDecimal rate = new BigDecimal(rates.getAttribute(bankBuys ? "buy" : "sale"));
			BigDecimal oz = gram.divide(OUNCE, 4, RoundingMode.HALF_UP);
			BigDecimal uah = gram.multiply(rate).divide(OUNCE, 2, RoundingMode.HALF_UP);
			BigDecimal amtA = bankBuys ? oz : uah, amtB = bankBuys ? uah : oz;
			if (!BankData.covers(from, amtA))
				throw new Refusal("not enough money");
			if (!"1".equals(r.get("isTest"))) {
				d.debit(from, amtA);
				d.credit(to, amtB);
				Record rec = d.record(c, "exchange_gold", from, to.num, amtA, from.ccy, (bankBuys ? "Sale of " : "Purchase of ") + gram + " g of gold");
				rec.extra.put("to_amt", amtB.toString());
			}
			out.append(tag("fio_a", c.name)).append(tag("fio_b", c.name)).append(tag("amt_a", amtA + from.ccy))
					.append(tag("amt_b", amtB + to.ccy)).append(tag("comis_a", "0.00UAH")).append(tag("comis_b", "0.00UAH"));
		});
	}

	/** The card's lines, newest first: those of the past and the archive rows on the card. */
	List<Line> statement(Customer c, Card card) {
		List<Line> lines = new ArrayList<Line>();
		for (Line l : of(c).lines)
			if (l.card.equals(card.num))
				lines.add(l);
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		for (Record rec : c.archive) {
			BigDecimal amt = null;
			if (card.num.equals(rec.card))
				amt = rec.amount.negate();
			else if (card.num.equals(rec.to))
				amt = rec.extra.containsKey("to_amt") ? new BigDecimal(rec.extra.get("to_amt")) : rec.amount;
			if (amt == null)
				continue;
			try {
				lines.add(line(card.num, rec.extra.containsKey("to_amt") ? card.ccy : rec.ccy, df.parse(rec.date), amt,
						rec.details != null && !rec.details.isEmpty() ? rec.details : rec.kind, ""));
			} catch (java.text.ParseException ex) {
				throw new IllegalStateException(ex);
			}
		}
		Collections.sort(lines, (a, b) -> b.date.compareTo(a.date));
		return lines;
	}

	private void openDeposit(BankServer.Req r, String name, BigDecimal amt, String rate, int days) throws Refusal {
		Customer c = r.customer();
		Card card = c.card(r.need("card"));
		if (card == null)
			throw new Refusal("card not found");
		if (!card.ccy.equals(r.get("ccy")))
			throw new Refusal("the card's currency differs from the deposit's");
		s.data.debit(card, amt);
		Map<String, String> dep = new HashMap<String, String>();
		dep.put("name", name);
		dep.put("state", "O");
		dep.put("date_open", day(0) + " 00:00:00");
		dep.put("date_end", day(days) + " 00:00:00");
		dep.put("acc", "26355" + s.newRef().substring(1) + "0" + (of(c).deposits.size() + 1));
		dep.put("ccy", card.ccy.equals("UAH") ? "980" : card.ccy.equals("USD") ? "840" : "978");
		dep.put("amount", amt.toString());
		dep.put("rate", rate);
		of(c).deposits.add(dep);
		s.data.record(c, "deposit_open", card, dep.get("acc"), amt, card.ccy, name + " deposit " + dep.get("acc"));
	}

	private Card smsCard(BankServer.Req r) throws Refusal {
		r.need("phone");
		Card card = r.customer().card(r.need("card"));
		if (card == null)
			throw new Refusal("card not found");
		return card;
	}

	/** A request for SMS info made so long ago that the card is connected by now. */
	private static boolean connected(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(date).getTime() + SMS_INFO_DELAY < System.currentTimeMillis();
		} catch (java.text.ParseException ex) {
			return false;
		}
	}

	private static Account yurAccount(BankServer.Req r) throws Refusal {
		for (Account a : r.customer().accounts)
			if (a.num.equals(r.get("acc")))
				return a;
		throw new Refusal("account not found");
	}

	private static Line line(String card, String ccy, Date date, BigDecimal amt, String text, String img) {
		Line l = new Line();
		l.card = card;
		l.ccy = ccy;
		l.date = date;
		l.amt = amt;
		l.cardAmt = amt;
		l.text = text;
		l.img = img;
		return l;
	}

	/** A field of the SMS-info replies: an element holding one of the same name, as the app reads them. */
	private static String field(String name, String value) {
		return "<" + name + ">" + tag(name, value) + "</" + name + ">";
	}

	private static String col(String name, Object value) {
		return "<col name=\"" + name + "\">" + esc(String.valueOf(value)) + "</col>";
	}

	private static Date daysAgo(int days, String time) {
		Calendar cal = Calendar.getInstance();
		String[] t = time.split(":");
		cal.add(Calendar.DATE, -days);
		cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(t[0]));
		cal.set(Calendar.MINUTE, Integer.parseInt(t[1]));
		cal.set(Calendar.SECOND, Integer.parseInt(t[2]));
		if (cal.getTimeInMillis() > System.currentTimeMillis())
			cal.setTimeInMillis(System.currentTimeMillis() - 60000L * (days + 1));
		return cal.getTime();
	}

	/** The day this many days from today, as dd.MM.yyyy. */
	private static String day(int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, days);
		return day(cal.getTime());
	}

	/** The day this many days from today, as "yyyy-MM-dd 00:00:00" (credits). */
	private static String isoDay(int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, days);
		return new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.getTime());
	}

	private static String day(Date date) {
		return new SimpleDateFormat("dd.MM.yyyy").format(date);
	}

	private static String dateTime(Date date) {
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(date);
	}

	private static Map<String, String> attrs(Element e) {
		Map<String, String> m = new java.util.LinkedHashMap<String, String>();
		for (int i = 0; i < e.getAttributes().getLength(); i++)
			m.put(e.getAttributes().item(i).getNodeName(), e.getAttributes().item(i).getNodeValue());
		return m;
	}
}
