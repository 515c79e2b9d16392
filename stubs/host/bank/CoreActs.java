/*
 * Acts of start-up and login for the bank API server's replacement: version check, rates,
 * device re-login, login by login and password with a one-time code, password check, one-time
 * codes for guest payments (open_otp; the acts check them with BankServer.checkOtp), cards and
 * balances, attached cards, accounts of legal entities, logout.
 */
package bank;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import bank.BankData.Account;
import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankServer.Refusal;
import bank.BankServer.Session;

import static bank.BankServer.tag;

public class CoreActs {

	void register(final BankServer s) {
		final BankData d = s.data;

		s.on("check_version", 0, (r, out) -> out.append(tag("result", compare(r.need("version"), d.latestVersion) >= 0)));

		s.on("get_rates_by_bank", 0, (r, out) -> {
			String bank = r.session != null && r.session.customer != null ? r.session.customer.bank : "PB";
			Map<String, BigDecimal[]> m = d.rates.get(bank);
			if (m == null)
				return;
			for (Map.Entry<String, BigDecimal[]> e : m.entrySet())
				out.append("<row><x ccy=\"").append(e.getKey()).append("\" buy=\"").append(e.getValue()[0])
						.append("\" sale=\"").append(e.getValue()[1]).append("\"/></row>");
		});

		s.on("check_p24", 0, (r, out) -> {
			out.append("<banks>");
			for (Customer c : d.byLogin(r.need("phone")))
				out.append(tag("bank", c.bank));
			out.append("</banks>");
		});

		s.on("login", 0, (r, out) -> {
			String login = r.get("login"), extId = r.get("ext_id");
			Session session;
			if (login == null || login.isEmpty()) {
				// re-login of a device that logged in before
				Customer c = d.byDevice(extId);
				if (c == null)
					throw new Refusal("unknown device");
				session = s.newSession(c, 1);
			} else {
				Customer c = d.byLogin(login, r.get("bank"));
				if (c == null || !c.password.equals(r.get("pass")))
					throw new Refusal("auth fail");
				session = s.newSession(c, 0);
				String phone = r.get("phone");
				session.otp = s.sendCode(phone != null && !phone.isEmpty() ? phone : c.login, 4);
				session.device = extId;
			}
			out.append(tag("session", session.key)).append(tag("s_level", session.level));
			out.append(tag("login", session.customer.login));
		});

		s.on("check_otp", 0, (r, out) -> {
			Session session = r.session;
			r.customer();
			if (session.otp == null || !session.otp.equals(r.get("otp_pass")))
				throw new Refusal("OTP check fail");
			session.otp = null;
			session.level = 2;
			if (session.device != null && !session.device.isEmpty())
				session.customer.devices.add(session.device);
		});

		s.on("open_otp", 0, (r, out) -> s.sendCode(r.need("otp_phone"), 4));

		s.on("check_pass", 0, (r, out) -> {
			Customer c = r.customer();
			if (!c.password.equals(r.get("pass")))
				throw new Refusal("auth fail");
			r.session.level = Math.min(3, Math.max(2, r.session.level + 1));
			out.append(tag("login", c.login));
		});

		s.on("card_list", 1, (r, out) -> {
			for (Card c : r.customer().cards)
				out.append("<card>").append(tag("id", c.id)).append(tag("rate", c.rate)).append(tag("name", c.name))
						.append(tag("num", c.num)).append(tag("amt", c.amt)).append(tag("cur", c.ccy))
						.append(tag("status", c.status)).append(tag("change", "")).append(tag("type", c.type))
						.append(tag("can_pay", c.canPay ? 1 : 0)).append(tag("hide_stmns", c.hideStmns ? 1 : 0))
						.append(tag("hide_pays", c.hidePays ? 1 : 0)).append(tag("is_credit", c.credit ? 1 : 0))
						.append(tag("credit_limit", c.creditLimit)).append("</card>");
		});

		s.on("r_balance", 1, (r, out) -> {
			Customer cu = r.customer();
			for (String num : String.valueOf(r.get("card")).split(",")) {
				Card c = cu.card(num.trim());
				if (c == null)
					continue;
				out.append("<card>").append(tag("acc", c.num)).append(tag("balans", c.amt)).append(tag("avbalans", c.amt.add(c.creditLimit)))
						.append(tag("ccy", c.ccy)).append(tag("state", c.status)).append(tag("can_pay", c.canPay ? 1 : 0))
						.append(tag("errmessage", "")).append(tag("credit_limit", c.creditLimit)).append(tag("min_pay", "0")).append("</card>");
			}
		});

		s.on("attached_cards_list", 1, (r, out) -> {
			List<Card> list = r.customer().attached;
			for (Card c : list)
				out.append("<card>").append(tag("id", c.id)).append(tag("name", c.name)).append(tag("num", c.num))
						.append(tag("type", c.type)).append("</card>");
		});

		s.on("yur_acc_list", 1, (r, out) -> {
			for (Account a : r.customer().accounts)
				out.append("<yuracc ccy=\"").append(a.ccy).append("\" name=\"").append(BankServer.esc(a.name))
						.append("\" num=\"").append(a.num).append("\" state=\"").append(a.status).append("\"/>");
		});

		s.on("logout", 0, (r, out) -> {
			if (r.session != null) {
				s.sessions.remove(r.session.key);
				s.log("session of " + r.session.customer.login + " ended");
			}
		});
	}

	/** Compares dotted version numbers. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
			int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
			if (p != q)
				return p < q ? -1 : 1;
		}
		return 0;
	}
}
