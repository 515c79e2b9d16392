/*
 * Acts of the provider payments Triolan, Vega, Viasat, Volia and Ukrtelecom (Zaporizhzhia and
 * Kyiv) for the bank API server's replacement, answered from providers2.xml beside this file and
 * from the server's state. The acts without "24" are the guests' (typed card with its expiry and
 * CVV, one-time code); the "24" acts and Ukrtelecom's pay from a card of the session's customer.
 * A payment debits the card (another bank's typed card is charged outside, so only the provider
 * is credited), credits the subscriber's account at the provider (BankData.providerAccounts, key
 * "provider:account") and writes an archive row of the provider's kind. rest_viasat shows the
 * Viasat balance, Ukrtelecom's test stage (isTest 1) the subscriber and what is left to pay.
 */
package bank;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankServer.Refusal;
import bank.BankServer.Req;

import static bank.BankServer.tag;

public class Providers2Acts {

	static final String ZUKRTEL = "ukrtelecom-zp", KUKRTEL = "ukrtelecom-kyiv";

	private BankServer s;
	private Element root;

	void register(final BankServer s) {
		this.s = s;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(Providers2Acts.class.getResourceAsStream("providers2.xml"))
					.getDocumentElement();
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}

		s.on("pay_triolan", 0, (r, out) -> pay(r, "triolan", r.need("account"), r.need("service_code"), r.need("amt")));
		s.on("pay_vega", 0, (r, out) -> pay(r, "vega", r.need("account"), r.need("type"), r.need("amt")));
		s.on("pay_vega24", 2, (r, out) -> pay(r, "vega", r.need("account"), r.need("type"), r.need("amt")));
		s.on("pay_viasat", 0, (r, out) -> pay(r, "viasat", r.need("bill"), null, r.need("amt")));
		s.on("pay_viasat24", 2, (r, out) -> pay(r, "viasat", r.need("bill"), null, r.need("amt")));
		s.on("pay_volia", 0, (r, out) -> volia(r));
		s.on("pay_volia24", 2, (r, out) -> volia(r));

		s.on("rest_viasat", 0, (r, out) -> {
			Element sub = subscriber("viasat", r.need("bill"));
			out.append(tag("rest", new BigDecimal(sub.getAttribute("rest")).add(paid("viasat", sub.getAttribute("account")))));
		});

		s.on("pay_zukrtel", 2, (r, out) -> {
			if ("1".equals(r.get("isTest"))) {
				Element sub = find("zukrtel", "phone", r.need("phone"));
				if (sub == null)
					throw new Refusal("subscriber not found");
				String acc = sub.getAttribute("account");
				out.append(tag("firmname", sub.getAttribute("firm"))).append(tag("district", sub.getAttribute("district")))
						.append(tag("account", acc)).append(tag("clientname", sub.getAttribute("client"))).append("<services>");
				// what was paid settles the services in their order
				BigDecimal paid = paid(ZUKRTEL, acc);
				for (Element sv : children(sub, "service")) {
					BigDecimal due = new BigDecimal(sv.getAttribute("topay")), part = paid.min(due);
					paid = paid.subtract(part);
					out.append("<service>").append(tag("servicecode", sv.getAttribute("code"))).append(tag("servicename", sv.getAttribute("name")))
							.append(tag("previoussumm", sv.getAttribute("previous"))).append(tag("currentsumm", sv.getAttribute("current")))
							.append(tag("alreadysumm", new BigDecimal(sv.getAttribute("already")).add(part))).append(tag("summtopay", due.subtract(part)))
							.append(tag("method", sv.getAttribute("method"))).append("</service>");
				}
				out.append("</services>");
				return;
			}
			Element sub = find("zukrtel", "account", r.need("acc"));
			if (sub == null || !sub.getAttribute("district").equals(r.get("district")))
				throw new Refusal("subscriber not found");
			BigDecimal amt = BankServer.amount(r.need("paymentsumm"));
			Customer cu = r.customer();
			charge(cu, cu.card(r.need("card")), ZUKRTEL, sub.getAttribute("account"), amt, "Ukrtelecom (Zaporizhzhia) " + r.get("pu_additional"));
		});

		s.on("pay_kukrtel", 2, (r, out) -> {
			String phone = r.get("phone"), acc = r.get("acc");
			Element sub;
			if ("1".equals(r.get("isTest"))) {
				// the lookup answers its errors in <error>, as texts the app translates
				if (phone != null && !phone.matches("044\\d{7}"))
					out.append(tag("error", "Неверный формат номера телефона"));
				else if (phone == null && (acc == null || !acc.matches("\\d{1,12}")))
					out.append(tag("error", "Неверный формат ЛС"));
				else if ((sub = phone != null ? find("kukrtel", "phone", phone) : find("kukrtel", "account", acc)) == null)
					out.append(tag("error", "Лицевой счет не найден"));
				else
					out.append(tag("account", sub.getAttribute("account"))).append(tag("phone", sub.getAttribute("phone")))
							.append(tag("address", sub.getAttribute("address"))).append(tag("amt", paid(KUKRTEL, sub.getAttribute("account"))
									.subtract(new BigDecimal(sub.getAttribute("debt")))));
				return;
			}
			sub = find("kukrtel", "account", acc);
			if (sub == null || (phone != null && !phone.equals(sub.getAttribute("phone"))))
				throw new Refusal("Лицевой счет не найден");
			Customer cu = r.customer();
			charge(cu, cu.card(r.need("card")), KUKRTEL, acc, BankServer.amount(r.need("sum")), "Ukrtelecom (Kyiv) " + acc);
		});
	}

	private void volia(Req r) throws Refusal {
		String acc = r.need("account");
		if (!subscriber("volia", acc).getAttribute("city").equals(r.get("city_code")))
			throw new Refusal("account not found");
		pay(r, "volia", acc, r.need("service_code"), r.need("amt"));
	}

	/** Pays a known subscriber's service (null: any) from the request's card. */
	private void pay(Req r, String provider, String account, String service, String amt) throws Refusal {
		Element sub = subscriber(provider, account);
		if (service != null && !Arrays.asList(sub.getAttribute("services").split(" ")).contains(service))
			throw new Refusal("wrong service");
		BigDecimal sum = BankServer.amount(amt);
		String details = provider + " " + account + (service == null ? "" : " " + service);
		if (r.session != null && r.session.customer != null) {
			Customer cu = r.customer();
			charge(cu, cu.card(r.need("card")), provider, account, sum, details);
			return;
		}
		s.checkOtp(r);
		String num = r.need("card");
		Card card = s.data.anyCard(num);
		if (card == null) {
			// another bank's card: charged through the card network, not here
			s.data.payProvider(provider, account, sum);
			s.log(provider + " " + account + " paid by outside card *" + num.substring(Math.max(0, num.length() - 4)) + ": " + sum);
			return;
		}
		if (!card.expd.equals(r.get("exdate")) || !card.cvv.equals(r.get("cvv")))
			throw new Refusal("wrong card data");
		charge(s.data.owner(card), card, provider, account, sum, details);
	}

	/** Debits the UAH card, credits the provider's account and writes the customer's archive row. */
	private void charge(Customer cu, Card card, String provider, String account, BigDecimal amt, String details) throws Refusal {
		if (card != null && !"UAH".equals(card.ccy))
			throw new Refusal("wrong card currency");
		s.data.debit(card, amt);
		s.data.payProvider(provider, account, amt);
		s.data.record(cu, provider, card, account, amt, "UAH", details);
	}

	private BigDecimal paid(String provider, String account) {
		BigDecimal p = s.data.providerAccounts.get(provider + ":" + account);
		return p == null ? BigDecimal.ZERO : p;
	}

	private Element subscriber(String provider, String account) throws Refusal {
		for (Element e : children(root, "subscriber"))
			if (e.getAttribute("provider").equals(provider) && e.getAttribute("account").equals(account))
				return e;
		throw new Refusal("account not found");
	}

	private Element find(String name, String attr, String value) {
		for (Element e : children(root, name))
			if (e.getAttribute(attr).equals(value))
				return e;
		return null;
	}

	private static List<Element> children(Element e, String name) {
		List<Element> l = new ArrayList<Element>();
		NodeList nl = e.getElementsByTagName(name);
		for (int i = 0; i < nl.getLength(); i++)
			l.add((Element) nl.item(i));
		return l;
	}
}
