/*
 * Acts of push invoices and the home-screen widget for the bank API server's replacement
 * (invoice_get, invoice_pay, widget_get_trans), and the link to the push server's replacement:
 * new invoices and balance changes go to the customers' push channels.
 */
package bank;

import java.math.BigDecimal;

import org.json.JSONObject;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Invoice;
import bank.BankServer.Refusal;
import push.PushServer;

import static bank.BankServer.tag;

public class PushActs {

	void register(final BankServer s) {
		final BankData d = s.data;

		s.on("invoice_get", 1, (r, out) -> {
			Invoice inv = invoice(d, r.customer(), r.need("id"));
			out.append("<invoice>").append(tag("id", inv.id)).append(tag("amount", inv.amount)).append(tag("ccy", inv.ccy))
					.append(tag("card", inv.card)).append(tag("comment", inv.comment)).append("</invoice>");
		});

		s.on("invoice_pay", 2, (r, out) -> {
			Customer c = r.customer();
			Invoice inv = invoice(d, c, r.need("invoice_id"));
			Card from = c.card(r.need("sender_card")), to = d.anyCard(r.need("receiver"));
			if (from == null || to == null || !to.num.equals(inv.card))
				throw new Refusal("card not found");
			if (BankServer.amount(r.need("amount")).compareTo(inv.amount) != 0 || !from.ccy.equals(inv.ccy))
				throw new Refusal("wrong amount");
			d.debit(from, inv.amount);
			d.credit(to, inv.amount);
			inv.state = "PAID";
			if (inv.record != null) {
				inv.record.state = "p";
				inv.record.extra.put("date_pay", new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new java.util.Date()));
			}
			out.append(tag("ref", d.record(c, "invoice_pay", from, inv.card, inv.amount, inv.ccy, inv.comment).ref));
		});

		s.on("widget_get_trans", 1, (r, out) -> {
			Card card = r.customer().card(r.get("card"));
			if (card != null)
				out.append(tag("balance", card.amt)).append(tag("ccy", card.ccy));
		});

		d.events = new BankData.Events() {
			@Override
			public void balance(Card card, BigDecimal change) {
				Customer owner = d.owner(card);
				if (owner != null)
					PushServer.get().send(owner.login, "balance", new JSONObject(java.util.Map.of("amount", change.toPlainString(),
							"card", card.num, "comment", "", "Ccy", card.ccy, "balance", card.amt.toPlainString())));
			}

			@Override
			public void invoice(Invoice inv) {
				PushServer.get().send(inv.payer, "invoice", new JSONObject(java.util.Map.of("id", inv.id, "comment", inv.comment,
						"amt", inv.amount.toPlainString(), "ccy", inv.ccy, "card", inv.card)));
			}
		};
	}

	/** The customer's unpaid invoice with this id. */
	private static Invoice invoice(BankData d, Customer c, String id) throws Refusal {
		for (Invoice inv : d.invoices)
			if (String.valueOf(inv.id).equals(id.trim()) && inv.payer.equals(c.login) && "NEW".equals(inv.state))
				return inv;
		throw new Refusal("invoice not found");
	}
}
