/*
 * Acts of provider payments for the bank API server's replacement: Kyivstar home internet
 * (pay_kyivstar without a session, pay_kyivstar24 from a customer's card), Freshtel
 * (pay_freshtel, by contract or business contract and personal account), Bilink (pay_bilink),
 * Datagroup by service (pay_datagroup) and Freenet with the balance of its accounts (rest_freenet,
 * pay_freenet). Without a session the payer types a card and gives the one-time code: a card of
 * this bank must match its expiry and CVV and is debited, another bank's card is charged through
 * the card network (not here). The amount lands on the provider's account and a card of this
 * bank gets an archive row of kind "provider". PEOPLEnet is paid through the mobile top-up acts
 * (MobpopActs).
 */
package bank;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankServer.Refusal;
import bank.BankServer.Req;

import static bank.BankServer.tag;

public class ProvidersActs {

	static final String KIND = "provider";

	/** Datagroup's services by the code the app sends. */
	static final String[] DATAGROUP_SERVICES = { null, "Telephone", "Internet", "TV" };

	/** Freenet's accounts with their balances before any payment through this bank. */
	static final Map<String, BigDecimal> FREENET = new HashMap<String, BigDecimal>();

	static {
		FREENET.put("1002003", new BigDecimal("-42.50"));
		FREENET.put("1002004", new BigDecimal("120.00"));
	}

	void register(final BankServer s) {
		s.on("pay_kyivstar", 0, (r, out) -> pay(s, r, "Kyivstar", r.need("account")));
		s.on("pay_kyivstar24", 2, (r, out) -> pay(s, r, "Kyivstar", r.need("account")));

		s.on("pay_freshtel", 0, (r, out) -> {
			String personal = r.get("personal_account_number");
			pay(s, r, "Freshtel", r.need("contract_number") + (personal == null ? "" : "/" + personal));
		});

		s.on("pay_bilink", 0, (r, out) -> pay(s, r, "Bilink", r.need("account")));

		s.on("pay_datagroup", 0, (r, out) -> {
			String code = r.need("service_code");
			if (!code.matches("[1-3]"))
				throw new Refusal("unknown service");
			pay(s, r, "Datagroup " + DATAGROUP_SERVICES[Integer.parseInt(code)], r.need("account"));
		});

		s.on("rest_freenet", 0, (r, out) -> out.append(tag("rest", freenetRest(s.data, r.need("account")))));

		s.on("pay_freenet", 0, (r, out) -> {
			String account = r.need("account");
			freenetRest(s.data, account);
			pay(s, r, "Freenet", account);
		});
	}

	/**
	 * Pays the request's amount to the provider's account: from the session customer's card named
	 * by its last digits, or without a session from a typed card after the one-time code.
	 */
	static void pay(BankServer s, Req r, String provider, String account) throws Refusal {
		BigDecimal amt = BankServer.amount(r.need("amt"));
		String num = r.need("card");
		Customer cu;
		Card card;
		if (r.session != null && r.session.customer != null) {
			cu = r.customer();
			card = cu.card(num);
			if (card == null)
				throw new Refusal("card not found");
		} else {
			s.checkOtp(r);
			card = typedCard(s.data, num, r.get("exdate"), r.get("cvv"));
			cu = card == null ? null : s.data.owner(card);
		}
		if (card != null) {
			if (!"UAH".equals(card.ccy))
				throw new Refusal("wrong card currency");
			s.data.debit(card, amt);
			s.data.record(cu, KIND, card, provider + " " + account, amt, card.ccy, "payment to " + provider + ", account " + account);
		} else {
			s.log("payment to " + provider + " " + account + " by outside card *" + num.substring(Math.max(0, num.length() - 4)) + ": " + amt);
		}
		s.data.payProvider(provider, account, amt);
	}

	/**
	 * A card typed in full: this bank's card when it holds the number (its expiry and CVV must
	 * match), null for another bank's card.
	 */
	static Card typedCard(BankData d, String num, String expd, String cvv) throws Refusal {
		Card card = d.anyCard(num);
		if (card != null && (!card.expd.equals(expd) || !card.cvv.equals(cvv)))
			throw new Refusal("wrong card data");
		return card;
	}

	/** The Freenet account's balance with what was paid to it here; refuses an unknown account. */
	static BigDecimal freenetRest(BankData d, String account) throws Refusal {
		BigDecimal rest = FREENET.get(account);
		if (rest == null)
			throw new Refusal("account not found");
		BigDecimal paid = d.providerAccounts.get("Freenet:" + account);
		return paid == null ? rest : rest.add(paid);
	}
}
