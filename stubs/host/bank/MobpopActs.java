/*
 * Acts of mobile top-up (mobpop ua/ru/ge) for the bank API server's replacement: the phones a
 * customer topped up before (payphone_lst), top-up of a Ukrainian phone from a card
 * (send2phone, send2myphone), the same without a session, by a typed card and a one-time code
 * (o_send2phone), the top-up archive (mobpop_get_arch), Russian top-up with a test stage that
 * names the operator and the commission (send2RUphone) and the Georgian bank's top-up
 * (send2GEphone). Each top-up debits the card, credits the operator's account and writes an
 * archive row of kind "mobpop".
 */
package bank;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer.Refusal;

import static bank.BankServer.tag;

public class MobpopActs {

	static final String KIND = "mobpop";

	/** Russian mobile codes (the three digits after +7) by operator. */
	static final String[][] RU_OPERATORS = { { "MTS", "91", "98" }, { "Beeline", "903", "905", "906", "909", "96" },
			{ "MegaFon", "92", "93" }, { "Tele2", "900", "901", "902", "904", "95", "977", "99" } };

	/** Commission of a Russian top-up, in per cent of the amount. */
	static final BigDecimal RU_COMMISSION = new BigDecimal("1.0");

	void register(final BankServer s) {
		final BankData d = s.data;

		s.on("payphone_lst", 1, (r, out) -> {
			// each phone with each amount paid to it, the latest first
			Map<String, String> seen = new LinkedHashMap<String, String>();
			Customer cu = r.customer();
			for (int i = cu.archive.size() - 1; i >= 0; i--) {
				Record x = cu.archive.get(i);
				if (KIND.equals(x.kind))
					seen.put(x.to + " " + x.amount, "<phone amt=\"" + x.amount + "\" num=\"" + BankServer.esc(x.to) + "\"/>");
			}
			out.append("<phones>");
			for (String p : seen.values())
				out.append(p);
			out.append("</phones>");
		});

		s.on("send2phone", 2, (r, out) -> {
			Customer cu = r.customer();
			topUp(s, cu, cu.card(r.need("from_card")), uaPhone(r.need("to_phone")), BankServer.amount(r.need("amt")), BigDecimal.ZERO, "UAH", null);
		});

		s.on("send2myphone", 2, (r, out) -> {
			Customer cu = r.customer();
			topUp(s, cu, cu.card(r.need("from_card")), cu.login, BankServer.amount(r.need("amt")), BigDecimal.ZERO, "UAH", null);
		});

		s.on("o_send2phone", 0, (r, out) -> {
			s.checkOtp(r);
			String phone = uaPhone(r.need("phone")), num = r.need("card");
			BigDecimal amt = BankServer.amount(r.need("amt"));
			Card card = ProvidersActs.typedCard(d, num, r.get("expd"), r.get("cvv"));
			if (card == null) {
				// another bank's card: charged through the card network, not here
				d.payProvider(uaOperator(phone), phone, amt);
				s.log("top-up of " + phone + " by outside card *" + num.substring(Math.max(0, num.length() - 4)) + ": " + amt);
				return;
			}
			topUp(s, owner(d, card), card, phone, amt, BigDecimal.ZERO, "UAH", null);
		});

		s.on("mobpop_get_arch", 1, (r, out) -> {
			String from = r.need("date_in"), to = r.need("date_out");
			SimpleDateFormat rec = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss"), day = new SimpleDateFormat("yyyy-MM-dd"),
					resp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
			out.append("<payments>");
			for (Record x : r.customer().archive) {
				if (!KIND.equals(x.kind))
					continue;
				java.util.Date date;
				try {
					date = rec.parse(x.date);
				} catch (java.text.ParseException ex) {
					throw new IllegalStateException(ex);
				}
				String when = day.format(date);
				if (when.compareTo(from) < 0 || when.compareTo(to) > 0)
					continue;
				out.append("<payment amt=\"").append(x.amount).append("\" date=\"").append(resp.format(date)).append("\" state=\"")
						.append(x.state.toLowerCase()).append("\" card=\"").append(x.card).append("\" phone=\"")
						.append(BankServer.esc(x.to)).append("\" ccy=\"").append(x.ccy).append("\"/>");
			}
			out.append("</payments>");
		});

		s.on("send2RUphone", 2, (r, out) -> {
			Customer cu = r.customer();
			String phone = r.need("to_phone");
			if (!phone.matches("\\+7\\d{10}"))
				throw new Refusal("wrong phone");
			String operator = ruOperator(phone.substring(2, 5));
			BigDecimal amt = BankServer.amount(r.need("amt"));
			BigDecimal com = amt.multiply(RU_COMMISSION).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
			Card card = cu.card(r.need("from_card"));
			if ("1".equals(r.get("test"))) {
				// the test stage only names the operator and the commission
				if (card == null)
					throw new Refusal("card not found");
				out.append(tag("comis_a", com)).append(tag("operator", operator));
				return;
			}
			topUp(s, cu, card, phone, amt, com, "RUB", operator);
		});

		s.on("send2GEphone", 2, (r, out) -> {
			Customer cu = r.customer();
			String phone = r.get("to_phone");
			topUp(s, cu, cu.card(r.need("from_card")), phone == null || phone.isEmpty() ? cu.login : phone, BankServer.amount(r.need("amt")),
					BigDecimal.ZERO, "GEL", null);
		});
	}

	/**
	 * Debits the amount and the commission from the card (in its currency, which must be the
	 * top-up's), credits the operator's account with the amount and writes the archive row.
	 */
	static void topUp(BankServer s, Customer cu, Card card, String phone, BigDecimal amt, BigDecimal com, String ccy, String operator)
			throws Refusal {
		if (card != null && !ccy.equals(card.ccy))
			throw new Refusal("wrong card currency");
		s.data.debit(card, amt.add(com));
		s.data.payProvider(operator == null ? uaOperator(phone) : operator, phone, amt);
		Record x = s.data.record(cu, KIND, card, phone, amt, ccy, "top-up of " + phone);
		if (com.signum() > 0)
			x.extra.put("commission", com.toPlainString());
	}

	/** A Ukrainian phone, or a PEOPLEnet contract number sent as "#" and its 8 digits. */
	static String uaPhone(String phone) throws Refusal {
		if (!phone.matches("\\+380\\d{9}|#\\d{8}"))
			throw new Refusal("wrong phone");
		return phone;
	}

	/** PEOPLEnet (code 092, or one of its contracts) has its own account; the others share "mobile". */
	static String uaOperator(String phone) {
		return phone.startsWith("+38092") || phone.startsWith("#") ? "PEOPLEnet" : "mobile";
	}

	static String ruOperator(String code) throws Refusal {
		for (String[] op : RU_OPERATORS)
			for (int i = 1; i < op.length; i++)
				if (code.startsWith(op[i]))
					return op[0];
		throw new Refusal("unknown operator");
	}

	static Customer owner(BankData d, Card card) {
		for (Customer c : d.customers)
			if (c.cards.contains(card))
				return c;
		return null;
	}
}
