/*
 * Acts of invoices, meetings, payments by account details, cheque cashing and shortened payment
 * details for the bank API server's replacement: an invoice asks a phone for money and stays in
 * the sender's archive (state w, r or p) until the payer settles it; a meeting registration, a
 * cheque held for checking and a zip code of payment details are archive rows too; a payment by
 * account details is priced at stage 1 (test) and debits the card at stage 0.
 */
package bank;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Base64;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer.Refusal;

import static bank.BankServer.tag;

public class InvoiceActs {

	/** Commission of a payment by account details: 1% of the amount, at least 2.00. */
	static final BigDecimal COMMISSION_RATE = new BigDecimal("0.01"), COMMISSION_MIN = new BigDecimal("2.00");

	/** The bank's code (MFO) given with the details of its cards. */
	static final String BANK_MFO = "300001";

	/** The tags of the details that a zip code stands for (kept in its row's extra). */
	static final String[] REQUISITES = { "template", "card_number", "mfo", "okpo", "bank_name", "name", "inn", "kpp",
			"bik_bank", "currency" };

	void register(final BankServer s) {
		final BankData d = s.data;

		s.on("invoice_set", 1, (r, out) -> {
			Customer c = r.customer();
			String phone = r.need("phone");
			if (!phone.matches("\\+\\d{9,13}"))
				throw new Refusal("wrong phone");
			Card card = c.card(r.need("card"));
			if (card == null)
				throw new Refusal("card not found");
			BigDecimal amt = BankServer.amount(r.need("amt"));
			Record rec = d.record(c, "invoice", card, phone, amt, r.need("currency"), r.get("comment"));
			rec.state = "w";
			d.issueInvoice(c, card, phone, amt, rec.ccy, rec.details).record = rec;
			out.append(tag("id", rec.ref));
		});

		s.on("invoice_arh", 1, (r, out) -> {
			out.append("<Invoices>");
			for (Record rec : r.customer().archive)
				if (rec.kind.equals("invoice"))
					out.append("<invoice>").append(tag("date", rec.date)).append(tag("amount", rec.amount))
							.append(tag("phone", rec.to)).append(tag("description", rec.details)).append(tag("state", rec.state))
							.append(tag("date_pay", rec.extra.getOrDefault("date_pay", "null"))).append("</invoice>");
			out.append("</Invoices>");
		});

		s.on("meeting_add_man", 1, (r, out) -> {
			Customer c = r.customer();
			String number = r.need("number");
			if (!number.matches("\\d+"))
				throw new Refusal("meeting not found");
			for (Record rec : c.archive)
				if (rec.kind.equals("meeting") && rec.to.equals(number))
					throw new Refusal("already registered");
			d.record(c, "meeting", null, number, null, null, null);
		});

		s.on("upayment", 2, (r, out) -> {
			Customer c = r.customer();
			Card card = c.card(r.need("from_card"));
			if (card == null)
				throw new Refusal("card not found");
			String acc = r.need("to_card"), mfo = r.need("to_mfo"), okpo = r.need("to_okpo"), name = r.need("to_name");
			if (!acc.matches("\\d{5,14}") || !mfo.matches("\\d{6}") || !okpo.matches("\\d{8}|\\d{10}"))
				throw new Refusal("wrong requisites");
			if (!card.ccy.equals(r.need("ccy")))
				throw new Refusal("wrong currency");
			BigDecimal amt = BankServer.amount(r.need("amt")).setScale(2, RoundingMode.HALF_UP);
			BigDecimal com = amt.multiply(COMMISSION_RATE).setScale(2, RoundingMode.HALF_UP).max(COMMISSION_MIN);
			String ref = "";
			if ("0".equals(r.get("test"))) {
				d.debit(card, amt.add(com));
				Record rec = d.record(c, "upayment", card, acc, amt, card.ccy, r.need("details"));
				rec.extra.put("mfo", mfo);
				rec.extra.put("okpo", okpo);
				rec.extra.put("name", name);
				rec.extra.put("commission", com.toPlainString());
				ref = rec.ref;
			}
			out.append(tag("ref", ref)).append(tag("fio_a", c.name)).append(tag("fio_b", name)).append(tag("amt_a", amt))
					.append(tag("amt_b", amt)).append(tag("comis_a", com)).append(tag("comis_b", "0.00"));
		});

		// a cheque is held for checking; the photos' sizes are kept
		s.on("accept_receipt", 1, (r, out) -> {
			Customer c = r.customer();
			Card card = c.card(r.get("card"));
			if (card == null)
				throw new Refusal("card not found");
			String a = r.get("image_side_a"), b = r.get("image_side_b");
			if (a == null || b == null)
				throw new Refusal("no images");
			Record rec = d.record(c, "receipt", card, "", null, card.ccy, null);
			rec.state = "wt";
			try {
				rec.extra.put("image_a", String.valueOf(Base64.getMimeDecoder().decode(a).length));
				rec.extra.put("image_b", String.valueOf(Base64.getMimeDecoder().decode(b).length));
			} catch (IllegalArgumentException ex) {
				c.archive.remove(rec);
				throw new Refusal("wrong image");
			}
			out.append(tag("result", true));
		});

		s.on("get_requisit", 1, (r, out) -> {
			Customer c = r.customer();
			if (!"getInfo".equals(r.get("action")))
				throw new Refusal("unknown action");
			Card card = c.card(r.need("card"));
			if (card == null)
				throw new Refusal("card not found");
			out.append(tag("card_number", account(card))).append(tag("mfo", BANK_MFO)).append(tag("okpo", c.inn))
					.append(tag("bank_name", c.bank + " bank")).append(tag("name", c.name))
					.append(tag("details", "To the card " + card.num));
		});

		s.on("zip_requisit", 1, (r, out) -> {
			Customer c = r.customer();
			if (!"getZipCode".equals(r.get("action")))
				throw new Refusal("unknown action");
			String account = r.need("card_number");
			r.need("name");
			Record rec = d.record(c, "zip", null, null, null, r.get("currency"), account);
			rec.to = "Z" + rec.ref.substring(1);
			for (String t : REQUISITES)
				rec.extra.put(t, r.get(t));
			out.append(tag("zip", rec.to));
		});
	}

	/** The account of a card, to which payments by account details reach it. */
	static String account(Card card) {
		return "2625" + card.num.substring(card.num.length() - 10);
	}
}
