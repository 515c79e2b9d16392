/*
 * Acts of transfers for the bank API server's replacement: between the customer's own cards
 * (oppayment), to another card of the bank (pbpayment), to a LiqPay account by phone
 * (send2liqpay), the payments archive (upayment_lst), the regular payments that
 * regular_create_pay keeps as archive rows (regular_getlist, regular_set_state), cash transfers by
 * control number (pmtransfer_*) and Western Union (wu_*). Money moves on the cards; each payment
 * leaves an archive row.
 */
package bank;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer.Refusal;
import bank.BankServer.Req;

import static bank.BankServer.esc;
import static bank.BankServer.tag;

public class TransfersActs {

	/** Commission on a transfer to someone else's card, of the debited amount. */
	static final BigDecimal PB_COMMISSION = new BigDecimal("0.005");

	private BankServer s;

	void register(final BankServer s) {
		this.s = s;
		s.on("oppayment", 2, (r, out) -> {
			Customer c = r.customer();
			Card to = c.card(r.need("to_card"));
			if (to == null)
				throw new Refusal("card not found");
			cardToCard(r, out, "P24UTO", BigDecimal.ZERO, to, c);
		});

		s.on("pbpayment", 2, (r, out) -> {
			Card to = s.data.anyCard(r.need("to_card"));
			if (to == null)
				throw new Refusal("card not found");
			cardToCard(r, out, "P24UP2", PB_COMMISSION, to, owner(to));
		});

		s.on("send2liqpay", 2, (r, out) -> {
			Customer c = r.customer();
			Card from = c.card(r.need("card"));
			String phone = r.need("to_phone"), ccy = r.need("ccy");
			BigDecimal amt = BankServer.amount(r.need("amt"));
			s.data.debit(from, convert(c, amt, ccy, from == null ? ccy : from.ccy, true));
			s.data.payProvider("liqpay", phone, amt);
			out.append(tag("ref", s.data.record(c, "P24LQP", from, phone, amt, ccy, "LiqPay " + phone).ref));
		});

		s.on("upayment_lst", 1, (r, out) -> {
			Date from = day(r.need("from"), 0), to = day(r.need("to"), 1);
			for (Record x : r.customer().archive) {
				Date d = day(x.date.substring(0, 10), 0);
				if (x.kind.equals("regular") || d.before(from) || !d.before(to))
					continue;
				String date = x.date.substring(6, 10) + "-" + x.date.substring(3, 5) + "-" + x.date.substring(0, 2) + x.date.substring(10) + ".0";
				out.append("<payment date=\"").append(date).append("\" ref=\"").append(x.ref).append("\" a_card=\"")
						.append(x.card.isEmpty() ? "" : "*" + x.card.substring(x.card.length() - 4)).append("\" b_acc=\"").append(esc(x.to))
						.append("\" b_name=\"").append(esc(x.extra.get("b_name"))).append("\" b_mfo=\"").append(esc(x.extra.get("b_mfo")))
						.append("\" b_okpo=\"").append(esc(x.extra.get("b_okpo"))).append("\" amt=\"").append(x.amount)
						.append("\" status=\"").append("OK".equals(x.state) ? "ok" : "WAIT".equals(x.state) ? "wt" : "er")
						.append("\" ccy=\"").append(x.ccy).append("\" details=\"").append(esc(x.details)).append("\" type=\"")
						.append(x.kind).append("\" source=\"1\"/>");
			}
		});

		// Regular payments are the archive rows of kind "regular" (regular_create_pay makes them).
		s.on("regular_getlist", 1, (r, out) -> {
			for (Record x : r.customer().archive)
				if (x.kind.equals("regular"))
					out.append("<regular_pay>").append(tag("type", x.extra.get("link"))).append(tag("amt", x.amount))
							.append(tag("from_card", x.card.substring(x.card.length() - 4))).append(tag("count", x.extra.get("count")))
							.append(tag("id_pay", x.ref)).append(tag("details", x.details)).append(tag("state", "STOPPED".equals(x.state) ? "w" : "p"))
							.append(tag("ccy", x.ccy)).append(tag("to_card", x.to)).append(tag("next_date", nextDate(x))).append("</regular_pay>");
		});

		s.on("regular_set_state", 2, (r, out) -> {
			String state = r.need("state_pay"), id = r.need("id_pay");
			if (!state.equals("p") && !state.equals("w"))
				throw new Refusal("wrong state");
			for (Record x : r.customer().archive)
				if (x.kind.equals("regular") && x.ref.equals(id)) {
					x.state = state.equals("p") ? "PLANNED" : "STOPPED";
					return;
				}
			throw new Refusal("regular payment not found");
		});

		registerCash(s);
		registerWesternUnion(s);
	}

	/**
	 * The next run of a regular payment: its start moved on by its interval (extra interval and
	 * interval_type day, month or year) until it is in the future; empty when unknown.
	 */
	static String nextDate(Record x) throws Refusal {
		String interval = x.extra.get("interval"), type = x.extra.get("interval_type");
		if (interval == null || type == null)
			return "";
		Calendar cal = Calendar.getInstance();
		cal.setTime(day(x.date.substring(0, 10), 0));
		int field = type.equals("day") ? Calendar.DATE : type.equals("month") ? Calendar.MONTH : Calendar.YEAR;
		do
			cal.add(field, Math.max(1, Integer.parseInt(interval)));
		while (cal.getTime().before(new Date()));
		return new SimpleDateFormat("dd.MM.yyyy").format(cal.getTime());
	}

	// ---- cash transfers by control number ----

	/** Countries: id, name, own currency, USD and EUR offered (Y/N); then their regions, id:name. */
	static final String[][] PM_COUNTRIES = {
			{ "UA", "Ukraine", "UAH", "Y", "Y", "KV:Kyiv region", "LV:Lviv region", "OD:Odesa region" },
			{ "RU", "Russia", "RUB", "Y", "Y", "MOW:Moscow", "SPE:Saint Petersburg" },
			{ "KG", "Kyrgyzstan", "KGS", "Y", "N", "BIS:Bishkek" },
			{ "GE", "Georgia", "GEL", "Y", "Y" } };

	/** Commission on sending a cash transfer, of the debited amount. */
	static final BigDecimal PM_COMMISSION = new BigDecimal("0.01");

	private void registerCash(final BankServer s) {
		s.on("pmtransfer_prp", 1, (r, out) -> {
			r.customer();
			out.append("<countries>");
			for (String[] c : PM_COUNTRIES)
				out.append("<country id=\"").append(c[0]).append("\" ccy_usd=\"").append(c[3]).append("\" ccy_eur=\"").append(c[4])
						.append("\"><ccy code=\"").append(c[2]).append("\"/>").append(esc(c[1])).append("</country>");
			out.append("</countries><regions>");
			for (String[] c : PM_COUNTRIES)
				for (int i = 5; i < c.length; i++)
					out.append("<region id=\"").append(c[i].split(":")[0]).append("\"><country id=\"").append(c[0]).append("\"/>")
							.append(esc(c[i].split(":")[1])).append("</region>");
			out.append("</regions>");
		});

		s.on("pmtransfer_send", 2, (r, out) -> {
			Customer c = r.customer();
			Card from = c.card(r.need("card"));
			String[] country = pmCountry(r.need("country"));
			String ccy = r.need("ccy"), region = r.get("region"), phone = r.need("notice");
			if (!(ccy.equals("UAH") && country[2].equals("UAH") || ccy.equals("USD") && country[3].equals("Y") || ccy.equals("EUR") && country[4].equals("Y")))
				throw new Refusal("wrong currency");
			boolean regionOk = country.length == 5 && (region == null || region.isEmpty());
			for (int i = 5; i < country.length; i++)
				regionOk |= country[i].startsWith(region + ":");
			if (!regionOk)
				throw new Refusal("wrong region");
			BigDecimal amt = BankServer.amount(r.need("amt"));
			BigDecimal debit = convert(c, amt, ccy, from == null ? ccy : from.ccy, true);
			s.data.debit(from, debit.add(debit.multiply(PM_COMMISSION).setScale(2, RoundingMode.HALF_UP)));
			String control = digits(10);
			Record rec = s.data.record(c, "P24PMS", from, r.need("lname") + " " + r.need("fname"), amt, ccy,
					"Cash transfer to " + country[1] + ", " + r.need("city"));
			rec.extra.put("control", control);
			rec.extra.put("lname", r.need("lname"));
			rec.extra.put("fname", r.need("fname"));
			s.log("SMS to " + phone + ": control number " + control);
			out.append(tag("control", control));
		});

		s.on("pmtransfer_rec", 2, (r, out) -> {
			Customer c = r.customer();
			Card to = c.card(r.need("card"));
			if (to == null)
				throw new Refusal("card not found");
			String control = r.need("control");
			Record sent = find("P24PMS", "control", control);
			if (sent == null || find("P24PMR", "control", control) != null)
				throw new Refusal("transfer not found");
			if (sent.amount.compareTo(BankServer.amount(r.need("amt"))) != 0 || !sent.ccy.equals(r.need("ccy")))
				throw new Refusal("wrong amount");
			if (!sent.extra.get("lname").equalsIgnoreCase(r.need("lname").trim()) || !sent.extra.get("fname").equalsIgnoreCase(r.need("fname").trim()))
				throw new Refusal("wrong recipient");
			s.data.credit(to, convert(c, sent.amount, sent.ccy, to.ccy, false));
			s.data.record(c, "P24PMR", to, to.num, sent.amount, sent.ccy, "Cash transfer received").extra.put("control", control);
		});
	}

	// ---- Western Union ----

	/**
	 * Countries: id, name, payout currencies (code:name), regions (code:name, for UA, US and MX)
	 * and whether a security question is needed (Q).
	 */
	static final String[][] WU_COUNTRIES = {
			{ "UA", "Ukraine", "", "KV:Kyiv region,LV:Lviv region,KH:Kharkiv region", "" },
			{ "US", "United States", "USD:US Dollar", "NY:New York,CA:California,TX:Texas", "" },
			{ "MX", "Mexico", "USD:US Dollar,MXN:Mexican Peso", "JAL:Jalisco,OAX:Oaxaca", "Q" },
			{ "PL", "Poland", "USD:US Dollar,EUR:Euro,PLN:Polish Zloty", "", "" },
			{ "DE", "Germany", "EUR:Euro", "", "" } };

	/** Sends a customer may make in a day, in US dollars. */
	static final BigDecimal WU_DAY_LIMIT = new BigDecimal("3000");

	/** WU commission: a share of the sendout amount, but not less than the minimum (sendout currency). */
	static final BigDecimal WU_FEE = new BigDecimal("0.03"), WU_MIN_FEE = new BigDecimal("10.00");

	/** Transfers sent from abroad to the bank's customers, waiting to be paid out. */
	static final Record[] WU_INCOMING = {
			incoming("4711235813", "JOHN SMITH", "US", "IVAN PETRENKO", "200.00", "USD", "Merry Christmas"),
			incoming("3141592653", "ANNA NOWAK", "PL", "OLENA KOVAL", "150.00", "EUR", "") };

	/** Sends prepared (wu_send_prp) and payouts found (wu_search), by ref, until confirmed. */
	private final Map<String, Record> wuPending = new java.util.concurrent.ConcurrentHashMap<String, Record>();

	private void registerWesternUnion(final BankServer s) {
		s.on("wu_countries", 1, (r, out) -> {
			r.customer();
			for (String[] c : WU_COUNTRIES)
				out.append("<country id=\"").append(c[0]).append("\" name=\"").append(esc(c[1])).append("\"/>");
		});

		s.on("wu_country_info", 1, (r, out) -> {
			String[] c = wuCountry(r.need("country"));
			StringBuilder info = new StringBuilder(c[1]).append("\nPayout currencies: ");
			info.append(c[2].isEmpty() ? "UAH" : c[2].replaceAll(":[^,]*", "")).append(".\n");
			if (!c[3].isEmpty())
				info.append("The recipient's region and city are required.\n");
			if (!c[4].isEmpty())
				info.append("A security question and answer are required.\n");
			out.append(tag("info", info));
		});

		s.on("wu_regions", 1, (r, out) -> {
			for (String reg : wuCountry(r.need("country"))[3].split(","))
				if (!reg.isEmpty())
					out.append("<sc stateCode=\"").append(reg.split(":")[0]).append("\" stateName=\"").append(esc(reg.split(":")[1])).append("\"/>");
		});

		s.on("wu_currency", 1, (r, out) -> {
			for (String ccy : wuCountry(r.need("country"))[2].split(","))
				if (!ccy.isEmpty())
					out.append("<currency id=\"").append(ccy.split(":")[0]).append("\" name=\"").append(esc(ccy.split(":")[1])).append("\"/>");
		});

		s.on("wu_send_prp", 1, this::wuSendPrepare);

		s.on("wu_send_cmt", 2, (r, out) -> {
			Customer c = r.customer();
			Record t = wuPending.remove(r.need("ref"));
			if (t == null || !"send".equals(t.extra.get("type")) || c.card(t.card) == null)
				throw new Refusal("WU_REF operation not found");
			Card from = c.card(t.card);
			s.data.debit(from, convert(c, new BigDecimal(t.extra.get("gross")), t.ccy, from.ccy, true));
			t.extra.put("mtcn", digits(10));
			Record rec = s.data.record(c, "P24WUS", from, t.to, t.amount, t.ccy, "Western Union, MTCN " + t.extra.get("mtcn"));
			rec.extra.putAll(t.extra);
			rec.extra.put("date", wuDate(new Date()));
			out.append(tag("mtcn", t.extra.get("mtcn")));
		});

		s.on("wu_search", 1, (r, out) -> {
			Customer c = r.customer();
			String mtcn = r.need("mtcn");
			Record t = find("P24WUS", "mtcn", mtcn);
			for (Record x : WU_INCOMING)
				if (x.extra.get("mtcn").equals(mtcn))
					t = x;
			if (t == null || find("P24WUP", "mtcn", mtcn) != null)
				throw new Refusal("transfer_not_found");
			if (!t.extra.get("sen_country").equals(r.get("sender_country")))
				throw new Refusal("wrong_country");
			BigDecimal payout = new BigDecimal(t.extra.get("expectedPayout")), amt = BankServer.amount(r.need("amt"));
			if (!t.extra.get("payout_ccy").equals(r.get("ccy")) || amt.subtract(payout).abs().compareTo(payout.divide(BigDecimal.TEN)) > 0)
				throw new Refusal("wrong_amount");
			for (String word : t.extra.get("recipient").split(" "))
				if (!c.name.toUpperCase().contains(word.toUpperCase()))
					throw new Refusal("wrong_recipient");
			Card to = c.card(r.need("card"));
			if (to == null)
				throw new Refusal("card not found");
			Record pay = new Record();
			pay.ref = s.newRef();
			pay.card = to.num;
			pay.extra.putAll(t.extra);
			pay.extra.put("type", "pay");
			wuPending.put(pay.ref, pay);
			out.append("<transfer mtcn=\"").append(mtcn).append("\" sender=\"").append(esc(t.extra.get("sender")))
					.append("\" recipient=\"").append(esc(t.extra.get("recipient"))).append("\" amount=\"").append(payout)
					.append(" ").append(t.extra.get("payout_ccy")).append("\" send_date=\"").append(t.extra.get("date"))
					.append("\" ref=\"").append(pay.ref).append("\" to_card=\"").append(to.last4()).append("\" msg=\"")
					.append(esc(t.extra.get("msg"))).append("\"/>");
		});

		s.on("wu_pay", 2, (r, out) -> {
			Customer c = r.customer();
			Record t = wuPending.remove(r.need("ref"));
			if (t == null || !"pay".equals(t.extra.get("type")) || c.card(t.card) == null || find("P24WUP", "mtcn", t.extra.get("mtcn")) != null)
				throw new Refusal("transfer_not_found");
			Card to = c.card(t.card);
			BigDecimal payout = new BigDecimal(t.extra.get("expectedPayout"));
			s.data.credit(to, convert(c, payout, t.extra.get("payout_ccy"), to.ccy, false));
			Record rec = s.data.record(c, "P24WUP", to, to.num, payout, t.extra.get("payout_ccy"), "Western Union, MTCN " + t.extra.get("mtcn"));
			rec.extra.putAll(t.extra);
			rec.extra.put("date", wuDate(new Date()));
		});

		s.on("wu_pay_cancel", 1, (r, out) -> wuPending.remove(r.need("ref")));

		s.on("wu_arch", 1, (r, out) -> {
			Customer c = r.customer();
			Date from = day(r.need("start_date"), 0), to = day(r.need("end_date"), 1);
			for (Record x : c.archive) {
				Date d = day(x.date.substring(0, 10), 0);
				if (!x.kind.startsWith("P24WU") || d.before(from) || !d.before(to))
					continue;
				out.append("<transfer ref=\"").append(x.ref).append("\" card=\"").append(x.card.substring(x.card.length() - 4)).append('"');
				for (String a : new String[] { "mtcn", "sender", "recipient", "principal", "expectedPayout", "date", "type", "rec_country",
						"sen_country", "currentFX", "charges", "gross", "msg" })
					out.append(' ').append(a).append("=\"").append(esc(x.extra.containsKey(a) ? x.extra.get(a) : "")).append('"');
				out.append("/>");
			}
		});
	}

	/** wu_send_prp: works out the commission, the rate and the payout, and keeps the send by its ref. */
	private void wuSendPrepare(Req r, StringBuilder out) throws Refusal {
		Customer c = r.customer();
		Card from = c.card(r.need("card"));
		if (from == null)
			throw new Refusal("card not found");
		String[] country = wuCountry(r.need("rec_country"));
		String ori = r.need("ori_ccy"), dest = r.need("dest_ccy");
		if (!(country[2].isEmpty() ? "UAH" : country[2]).matches("(.*,)?" + dest + "(:.*)?"))
			throw new Refusal("wrong_currency");
		if (!country[4].isEmpty() && (r.get("test_question") == null || r.get("test_question").trim().isEmpty()))
			throw new Refusal("WU_U1501 A security question and answer are required");
		BigDecimal principal = BankServer.amount(r.need("amt"));
		BigDecimal today = convert(c, principal, ori, "USD", false);
		String date = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
		for (Record x : c.archive)
			if (x.kind.equals("P24WUS") && x.date.startsWith(date))
				today = today.add(convert(c, x.amount, x.ccy, "USD", false));
		if (today.compareTo(WU_DAY_LIMIT) > 0)
			throw new Refusal("check_day_limits_error");
		BigDecimal charges = principal.multiply(WU_FEE).setScale(2, RoundingMode.HALF_UP).max(WU_MIN_FEE);
		BigDecimal payout = convert(c, principal, ori, dest, false);
		String name = (r.need("rec_first_name") + " " + r.need("rec_last_name") + " " + String.valueOf(r.get("rec_mat_name"))).trim();
		Record t = new Record();
		t.ref = s.newRef();
		t.card = from.num;
		t.to = name;
		t.amount = principal;
		t.ccy = ori;
		String[][] extra = { { "type", "send" }, { "sender", c.name }, { "recipient", name }, { "rec_country", country[0] },
				{ "sen_country", "UA" }, { "principal", principal.toString() }, { "expectedPayout", payout.toString() },
				{ "payout_ccy", dest }, { "currentFX", payout.divide(principal, 4, RoundingMode.HALF_UP).toString() },
				{ "charges", charges.toString() }, { "gross", principal.add(charges).toString() }, { "msg", String.valueOf(r.get("msg")) } };
		for (String[] e : extra)
			t.extra.put(e[0], e[1]);
		wuPending.put(t.ref, t);
		out.append("<result ref=\"").append(t.ref).append("\" recipient=\"").append(esc(name)).append("\" charges=\"").append(charges)
				.append("\" currentFX=\"").append(t.extra.get("currentFX")).append("\" expectedPayout=\"").append(payout)
				.append("\" gross=\"").append(t.extra.get("gross")).append("\" messageTolls=\"0.00\" plusCharges=\"0.00\" principal=\"")
				.append(principal).append("\"/>");
	}

	private static String[] wuCountry(String id) throws Refusal {
		for (String[] c : WU_COUNTRIES)
			if (c[0].equals(id))
				return c;
		throw new Refusal("wrong_country");
	}

	private static Record incoming(String mtcn, String sender, String country, String recipient, String amt, String ccy, String msg) {
		Record t = new Record();
		String[][] extra = { { "mtcn", mtcn }, { "sender", sender }, { "sen_country", country }, { "recipient", recipient },
				{ "rec_country", "UA" }, { "principal", amt }, { "expectedPayout", amt }, { "payout_ccy", ccy }, { "currentFX", "1" },
				{ "date", "2026-12-01 10:00:00" }, { "msg", msg } };
		for (String[] e : extra)
			t.extra.put(e[0], e[1]);
		return t;
	}

	/** WU dates sort as text: year first. */
	static String wuDate(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}

	/** The day dd.MM.yyyy, moved by the given number of days. */
	static Date day(String text, int add) throws Refusal {
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(new SimpleDateFormat("dd.MM.yyyy").parse(text));
			cal.add(Calendar.DATE, add);
			return cal.getTime();
		} catch (java.text.ParseException ex) {
			throw new Refusal("wrong date");
		}
	}

	private static String[] pmCountry(String id) throws Refusal {
		for (String[] c : PM_COUNTRIES)
			if (c[0].equals(id))
				return c;
		throw new Refusal("wrong country");
	}

	/** A customer's archive row of this kind whose extra value key is value; null when none. */
	Record find(String kind, String key, String value) {
		for (Customer c : s.data.customers)
			for (Record r : c.archive)
				if (r.kind.equals(kind) && value.equals(r.extra.get(key)))
					return r;
		return null;
	}

	/** A random number of the given count of digits, not starting with 0. */
	static String digits(int count) {
		StringBuilder sb = new StringBuilder();
		java.util.Random rnd = new java.security.SecureRandom();
		sb.append(1 + rnd.nextInt(9));
		while (sb.length() < count)
			sb.append(rnd.nextInt(10));
		return sb.toString();
	}

	/**
	 * A transfer from the customer's card to the card "to" of the customer "rc": test=1 tells the
	 * amounts, names and commission; test=0 moves the money and writes the archive row.
	 */
	private void cardToCard(Req r, StringBuilder out, String kind, BigDecimal rate, Card to, Customer rc) throws Refusal {
		Customer c = r.customer();
		Card from = c.card(r.need("from_card"));
		if (from == null)
			throw new Refusal("card not found");
		if (from == to)
			throw new Refusal("same card");
		String ccy = r.need("ccy");
		BigDecimal amt = BankServer.amount(r.need("amt"));
		BigDecimal amtA = convert(c, amt, ccy, from.ccy, true), amtB = convert(c, amt, ccy, to.ccy, false);
		BigDecimal comA = amtA.multiply(rate).setScale(2, RoundingMode.HALF_UP);
		if (!"1".equals(r.get("test"))) {
			s.data.debit(from, amtA.add(comA));
			s.data.credit(to, amtB);
			Record rec = s.data.record(c, kind, from, to.num, amt, ccy, r.act.equals("oppayment") ? "To own card" : "To card " + to.num);
			rec.extra.put("b_name", rc.name);
			out.append(tag("ref", rec.ref));
		}
		out.append(tag("fio_a", c.name)).append(tag("fio_b", rc.name));
		out.append(tag("amt_a", amtA + " " + from.ccy)).append(tag("amt_b", amtB + " " + to.ccy));
		out.append(tag("comis_a", comA + " " + from.ccy)).append(tag("comis_b", "0.00 " + to.ccy));
	}

	/**
	 * The amount in currency ccy expressed in currency to, at the customer's bank's rates: when the
	 * card pays, the bank sells ccy and buys the card's currency; when it receives, the other way.
	 * A currency without a rate is the bank's own.
	 */
	BigDecimal convert(Customer c, BigDecimal amt, String ccy, String to, boolean paying) {
		if (ccy.equals(to))
			return amt.setScale(2, RoundingMode.HALF_UP);
		Map<String, BigDecimal[]> rates = s.data.rates.get(c.bank);
		BigDecimal[] a = rates == null ? null : rates.get(ccy), b = rates == null ? null : rates.get(to);
		BigDecimal home = a == null ? amt : amt.multiply(a[paying ? 1 : 0]);
		return b == null ? home.setScale(2, RoundingMode.HALF_UP) : home.divide(b[paying ? 0 : 1], 2, RoundingMode.HALF_UP);
	}

	/** The customer who holds the card. */
	Customer owner(Card card) {
		for (Customer c : s.data.customers)
			if (c.cards.contains(card))
				return c;
		return null;
	}
}
