/*
 * Acts of the online services (VKontakte votes, Yandex.Money, WebMoney, Skype and Ukash
 * vouchers) for the bank API server's replacement, answered from online.xml beside this file (the
 * VKontakte users, the Yandex.Money and WebMoney accounts, each service's commission) and from the
 * server's state. Each service pays in two stages: the first works out what the customer's card is
 * charged (the amount and the commission at the bank's rates) and keeps it for the session, the
 * second debits the card, credits the service's account and writes an archive row.
 * - vkpay_prp (card, login, amt in roubles) names the user (id, name, page link); vkpay_cmt pays it.
 *   An unknown login gets the error "Eror 25 No such user exists" that the app translates.
 * - yndx_payment, wm_payment: <istest> 1 names the account's holder, any other stage pays what the
 *   first worked out for the same account and amount.
 * - skype_pay, ukash_pay: a voucher of a nominal bought by the customer; <istest> 1 gives the price
 *   with commission, 0 buys it and keeps the voucher's code in the archive row.
 */
package bank;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer.Refusal;
import bank.BankServer.Req;

import static bank.BankServer.tag;

public class OnlineActs {

	/** A payment worked out by a first stage and paid by the second. */
	static class Prepared {
		Customer customer;
		Card card;
		String account, details;
		BigDecimal amount, commission, total, cardCommission;
	}

	private static final BigDecimal HUNDRED = new BigDecimal(100);

	private BankServer s;
	private Element root;
	/** First stages by session and service. */
	private final Map<String, Prepared> prepared = new HashMap<String, Prepared>();

	void register(final BankServer s) {
		this.s = s;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(OnlineActs.class.getResourceAsStream("online.xml"))
					.getDocumentElement();
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}

		s.on("vkpay_prp", 2, (r, out) -> {
			Element user = find("vk", "login", r.need("login"));
			if (user == null)
				throw new Refusal("Eror 25 No such user exists");
			Prepared p = prepare(r, "vk", r.need("card"), user.getAttribute("id"), r.need("amt"));
			p.details = "VKontakte votes for " + user.getAttribute("name") + " (" + user.getAttribute("id") + ")";
			out.append(tag("id", user.getAttribute("id"))).append(tag("name", user.getAttribute("name")))
					.append(tag("link", user.getAttribute("link"))).append(tag("eqamt", p.total)).append(tag("eqccy", p.card.ccy))
					.append(tag("com_a", p.cardCommission));
		});

		s.on("vkpay_cmt", 2, (r, out) -> out.append(tag("ref", pay(r, "vk", null, null).ref)));

		s.on("yndx_payment", 2, (r, out) -> wallet(r, out, "yandex"));
		s.on("wm_payment", 2, (r, out) -> wallet(r, out, "webmoney"));

		s.on("skype_pay", 2, (r, out) -> voucher(r, out, "skype"));
		s.on("ukash_pay", 2, (r, out) -> voucher(r, out, "ukash"));
	}

	/** Yandex.Money and WebMoney: the account's holder and the charge, then the payment. */
	private void wallet(Req r, StringBuilder out, String service) throws Refusal {
		String num = r.need("wallet");
		if (!"1".equals(r.get("istest"))) {
			pay(r, service, num, r.need("amount"));
			return;
		}
		Element acc = find(service, "num", num);
		if (acc == null)
			throw new Refusal("account not found");
		Prepared p = prepare(r, service, r.need("from_card"), num, r.need("amount"));
		p.details = service + " " + num + " (" + acc.getAttribute("fio") + ")";
		out.append(tag("fio", acc.getAttribute("fio"))).append(tag("new_amount", p.amount))
				.append(tag("comission", service(service).getAttribute("commission"))).append(tag("wallet", num))
				.append(tag("wmid", acc.getAttribute("wmid"))).append(tag("new_comission", p.commission))
				.append(tag("all_amount", p.total)).append(tag("a_ccy", p.card.ccy));
	}

	/** Skype and Ukash vouchers: the price, then the purchase. */
	private void voucher(Req r, StringBuilder out, String service) throws Refusal {
		String nominal = r.need("amount");
		if (!"1".equals(r.get("istest"))) {
			Record x = pay(r, service, r.customer().login, nominal);
			x.extra.put("voucher", String.valueOf(1000000000L + (long) (Math.random() * 8999999999L)));
			s.log(x.details + " for " + x.to + ": code " + x.extra.get("voucher"));
			return;
		}
		if (!Arrays.asList(service(service).getAttribute("nominals").split(",")).contains(nominal))
			throw new Refusal("wrong nominal");
		Customer c = r.customer();
		Prepared p = prepare(r, service, r.need("from_card"), c.login, nominal);
		p.details = service + " voucher " + nominal + " " + service(service).getAttribute("ccy");
		out.append(tag("fio", c.name)).append(tag("nominal", nominal)).append(tag("with_comiss", p.total + " " + p.card.ccy));
	}

	/** Works out the charge of the service's amount to the customer's card and keeps it for the session. */
	private Prepared prepare(Req r, String service, String card, String account, String amount) throws Refusal {
		Prepared p = new Prepared();
		p.customer = r.customer();
		p.card = p.customer.card(card);
		if (p.card == null)
			throw new Refusal("card not found");
		Element x = service(service);
		String ccy = x.getAttribute("ccy");
		p.account = account;
		p.amount = BankServer.amount(amount).setScale(2, RoundingMode.HALF_UP);
		p.commission = p.amount.multiply(new BigDecimal(x.getAttribute("commission"))).divide(HUNDRED, 2, RoundingMode.HALF_UP);
		p.total = toCard(p.customer, p.card, p.amount.add(p.commission), ccy);
		p.cardCommission = toCard(p.customer, p.card, p.commission, ccy);
		prepared.put(r.session.key + ":" + service, p);
		return p;
	}

	/**
	 * Pays the session's first stage of the service (for the same account and amount when given):
	 * debits the card, credits the service's account and writes the archive row, which it returns.
	 */
	private Record pay(Req r, String service, String account, String amount) throws Refusal {
		Prepared p = prepared.get(r.session.key + ":" + service);
		if (p == null || p.customer != r.customer() || (account != null && !account.equals(p.account))
				|| (amount != null && BankServer.amount(amount).compareTo(p.amount) != 0))
			throw new Refusal("payment not prepared");
		s.data.debit(p.card, p.total);
		s.data.payProvider(service, p.account, p.amount);
		prepared.remove(r.session.key + ":" + service);
		return s.data.record(p.customer, service, p.card, p.account, p.total, p.card.ccy, p.details);
	}

	/**
	 * The amount in the card's currency at the customer's bank's rates: the bank sells the
	 * service's currency for its own and buys the card's.
	 */
	private BigDecimal toCard(Customer c, Card card, BigDecimal amount, String ccy) throws Refusal {
		if (ccy.equals(card.ccy))
			return amount;
		Map<String, BigDecimal[]> rates = s.data.rates.get(c.bank);
		if (rates == null)
			throw new Refusal("no rate for " + ccy);
		// a currency without a rate is the bank's own
		BigDecimal[] from = rates.get(ccy), to = rates.get(card.ccy);
		BigDecimal own = from == null ? amount : amount.multiply(from[1]);
		return to == null ? own.setScale(2, RoundingMode.HALF_UP) : own.divide(to[0], 2, RoundingMode.HALF_UP);
	}

	private Element service(String name) {
		return (Element) root.getElementsByTagName(name).item(0);
	}

	/** The service's entry whose attribute has this value, or null. */
	private Element find(String service, String attr, String value) {
		NodeList nl = service(service).getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
			if (nl.item(i) instanceof Element && value.equals(((Element) nl.item(i)).getAttribute(attr)))
				return (Element) nl.item(i);
		return null;
	}
}
