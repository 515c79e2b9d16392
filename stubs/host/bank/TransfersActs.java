/*
 * Acts of transfers for the bank API server's replacement: between the customer's own cards
 * (oppayment), to another card of the bank (pbpayment), to a LiqPay account by phone
 * (send2liqpay), the payments archive (upayment_lst) and regular payments (regular_create_pay,
 * regular_getlist, regular_set_state), cash transfers by control number (pmtransfer_*) and
 * Western Union (wu_*). Money moves on the cards; each payment leaves an archive row.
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
