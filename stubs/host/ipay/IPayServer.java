/*
 * Replacement for the iPay reader backend (IPayConnector.URL): an HTTP server on 127.0.0.1 that
 * takes the app's JSON bodies ({"action", "p24session", "imei", ...}) and answers
 * {"response":{"status":"success"|"failure", "code", ...}} from its own in-memory state: the
 * merchants the bank registered (act ipay_reg), the sessions the bank opened (act ipay), the
 * payment waiting for confirmation and the payments received. A payment debits the payer's card
 * when the bank's replacement holds it, credits the merchant's payout card or account there (less
 * the commission) and goes into the merchant's archive. One-time codes go to the bank
 * replacement's log as "SMS to <phone>"; receipts it "e-mails" go to this server's log.
 */
package ipay;

import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import bank.BankData;
import bank.BankData.Account;
import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankServer;
import site.Site;

public final class IPayServer extends Site {

	/** A refused action: its code goes back with status "failure". */
	public static class Failure extends Exception {
		public Failure(String code) {
			super(code);
		}
	}

	interface Action {
		void handle(Merchant m, JSONObject req, JSONObject out) throws Exception;
	}

	/** A bank customer who accepts cards: where the money goes and what he has received. */
	public static class Merchant {
		public final Customer customer;
		public String payWay, payNumber, email, mfo = "", okpo = "", company = "";
		public boolean active;
		/** Settings waiting for the SMS code: pay_way, pay_number, email, mfo, okpo, company. */
		String[] edit;
		String editCode;
		Payment pending;
		public final List<Payment> payments = new ArrayList<Payment>();

		Merchant(Customer customer) {
			this.customer = customer;
		}
	}

	public static class Payment {
		public String id, card, exp, ccy, description, phone, date, receiptEmail;
		public BigDecimal amount, comission;
		public byte[] sign;
		String otp;
	}

	/** Activation codes printed on the instructions of the readers sold; each one activates once. */
	private static final List<String> READER_CODES = Arrays.asList("31415926", "27182818");
	/** Payments from this amount on are confirmed by the payer with an SMS code. */
	private static final BigDecimal OTP_FROM = new BigDecimal("500");
	private static final BigDecimal COMMISSION = new BigDecimal("0.0275");

	private static IPayServer instance;

	private final Map<String, Merchant> merchants = new HashMap<String, Merchant>();
	/** ipay_session to the key of the bank customer it was opened for. */
	private final Map<String, String> sessions = new HashMap<String, String>();
	private final Set<String> usedCodes = new HashSet<String>();
	/** Phone numbers that ordered a reader. */
	public final List<String> readerOrders = new ArrayList<String>();
	private final Map<String, Action> actions = new HashMap<String, Action>();
	private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	private IPayServer() {
		super("/api/reader");
		register();
	}

	public static synchronized IPayServer get() {
		if (instance == null)
			instance = new IPayServer();
		return instance;
	}

	public synchronized void reset() {
		merchants.clear();
		sessions.clear();
		usedCodes.clear();
		readerOrders.clear();
		log.clear();
	}

	public List<String> log() {
		return new ArrayList<String>(log);
	}

	private void log(String line) {
		log.add(line);
		System.out.println("[ipay] " + line);
	}

	private static String key(Customer c) {
		return c.login + "/" + c.bank;
	}

	// ---- for the bank's acts (ipay, ipay_reg)

	public synchronized Merchant merchant(Customer c) {
		return merchants.get(key(c));
	}

	public synchronized String openSession(Customer c) {
		String s = "ip" + BankServer.get().newRef();
		sessions.put(s, key(c));
		return s;
	}

	/** Registers the customer; a non-empty code must be an unused reader's code, else null. */
	public synchronized Merchant register(Customer c, String payWay, String payNumber, String email, String code) {
		Merchant m = new Merchant(c);
		if (code != null && !code.isEmpty() && !activate(m, code))
			return null;
		m.payWay = payWay;
		m.payNumber = payNumber;
		m.email = email;
		merchants.put(key(c), m);
		return m;
	}

	private boolean activate(Merchant m, String code) {
		if (!READER_CODES.contains(code) || !usedCodes.add(code))
			return false;
		m.active = true;
		return true;
	}

	public static boolean isEmail(String s) {
		return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
	}

	// ---- the reader backend's actions

	private void register() {
		actions.put("config", (m, r, out) -> {
			out.put("alert", "no");
			out.put("currencies", new JSONArray().put(payoutCcy(m)));
		});

		actions.put("user_info", (m, r, out) -> out.put("user_info", new JSONObject().put("email", m.email).put("pay_way", m.payWay)
				.put("pay_number", m.payNumber).put("mfo", m.mfo).put("okpo", m.okpo).put("company", m.company)));

		actions.put("edit_user_info", (m, r, out) -> {
			String num = r.optString("pay_number");
			String way = card(m.customer, num) != null ? "card" : account(m.customer, num) != null ? "account" : null;
			if (way == null || !isEmail(r.optString("email")))
				throw new Failure("err_incorrect_parameter");
			m.edit = new String[] { way, num, r.optString("email"), r.optString("mfo"), r.optString("okpo"), r.optString("company") };
			m.editCode = BankServer.get().sendCode(m.customer.login, 4);
		});

		actions.put("edit_user_info_confirm", (m, r, out) -> {
			if (m.edit == null)
				throw new Failure("err_null_user_info_data");
			if (!m.editCode.equals(r.optString("otp")))
				throw new Failure("err_incorrect_otp");
			m.payWay = m.edit[0];
			m.payNumber = m.edit[1];
			m.email = m.edit[2];
			m.mfo = m.edit[3];
			m.okpo = m.edit[4];
			m.company = m.edit[5];
			m.edit = null;
		});

		actions.put("activation", (m, r, out) -> {
			if (m.active)
				throw new Failure("err_already_active");
			if (!activate(m, r.optString("code")))
				throw new Failure("err_incorrect_code");
		});

		actions.put("pay_create", (m, r, out) -> {
			Payment p = new Payment();
			p.card = r.optString("card");
			p.exp = r.optString("exp_date");
			p.ccy = r.optString("currency");
			p.phone = "+" + r.optString("phone");
			p.description = r.optString("description");
			try {
				p.amount = new BigDecimal(r.optString("amount")).setScale(2, RoundingMode.HALF_UP);
			} catch (NumberFormatException ex) {
				throw new Failure("err_invalid_amount");
			}
			if (p.amount.signum() <= 0)
				throw new Failure("err_invalid_amount");
			if (!p.ccy.equals(payoutCcy(m)))
				throw new Failure("err_invalid_currency");
			if (!luhn(p.card) || !p.exp.matches("(0[1-9]|1[0-2])\\d\\d"))
				throw new Failure("err_incorrect_card");
			Card payer = BankServer.get().data.anyCard(p.card);
			if (payer != null && (!payer.ccy.equals(p.ccy) || !payer.expd.isEmpty() && !payer.expd.equals(p.exp)))
				throw new Failure("err_processing_answer");
			if (p.amount.compareTo(OTP_FROM) >= 0)
				p.otp = BankServer.get().sendCode(p.phone, 4);
			m.pending = p;
			out.put("need_otp", p.otp != null ? "yes" : "no");
		});

		actions.put("pay_confirm", (m, r, out) -> {
			Payment p = m.pending;
			if (p == null)
				throw new Failure("err_invalid_transaction");
			if (p.otp != null && !p.otp.equals(r.optString("otp")))
				throw new Failure("err_incorrect_otp");
			m.pending = null;
			BankData data = BankServer.get().data;
			Card payer = data.anyCard(p.card);
			if (payer != null) {
				try {
					data.debit(payer, p.amount);
				} catch (BankServer.Refusal ex) {
					throw new Failure("err_processing_answer");
				}
				for (Customer c : data.customers)
					if (c.cards.contains(payer))
						data.record(c, "ipay", payer, m.customer.name, p.amount, p.ccy, p.description);
			}
			p.comission = p.amount.multiply(COMMISSION).setScale(2, RoundingMode.HALF_UP);
			Card card = card(m.customer, m.payNumber);
			if (card != null) {
				data.credit(card, p.amount.subtract(p.comission));
			} else {
				Account a = account(m.customer, m.payNumber);
				a.rest = a.rest.add(p.amount.subtract(p.comission));
			}
			p.id = data.record(m.customer, "ipay", card, p.card.substring(p.card.length() - 4), p.amount, p.ccy, p.description).ref;
			p.date = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date());
			m.payments.add(p);
			out.put("transaction_id", p.id);
		});

		actions.put("caption", (m, r, out) -> {
			Payment p = null;
			for (Payment x : m.payments)
				if (x.id.equals(r.optString("transaction_id")))
					p = x;
			if (p == null)
				throw new Failure("err_invalid_transaction");
			byte[] png = Base64.getMimeDecoder().decode(r.optString("image"));
			if (!isEmail(r.optString("email")) || png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G')
				throw new Failure("err_incorrect_parameter");
			p.sign = png;
			p.receiptEmail = r.optString("email");
			log("E-mail to " + p.receiptEmail + ": receipt of payment " + p.id + ", " + p.amount + " " + p.ccy + ", signed");
		});

		actions.put("transactions", (m, r, out) -> {
			if (m.payments.isEmpty())
				throw new Failure("err_no_transactions_found");
			JSONArray list = new JSONArray();
			for (Payment p : m.payments)
				list.put(new JSONObject().put("id", p.id).put("status", "success").put("description", p.description)
						.put("card", p.card.substring(p.card.length() - 4)).put("currency", p.ccy).put("amount", p.amount.toPlainString())
						.put("date", p.date).put("comission", p.comission.toPlainString()));
			out.put("transactions", list);
		});

		actions.put("order_reader", (m, r, out) -> {
			if (r.optString("phone").isEmpty())
				throw new Failure("err_null_param_phone");
			log("reader ordered for " + r.optString("phone"));
			readerOrders.add(r.optString("phone"));
		});
	}

	private static Card card(Customer c, String num) {
		for (Card k : c.cards)
			if (k.num.equals(num))
				return k;
		return null;
	}

	private static Account account(Customer c, String num) {
		for (Account a : c.accounts)
			if (a.num.equals(num))
				return a;
		return null;
	}

	private static String payoutCcy(Merchant m) {
		Card k = card(m.customer, m.payNumber);
		return k != null ? k.ccy : account(m.customer, m.payNumber).ccy;
	}

	private static boolean luhn(String num) {
		if (!num.matches("\\d{13,19}"))
			return false;
		int sum = 0;
		for (int i = 0; i < num.length(); i++) {
			int d = num.charAt(num.length() - 1 - i) - '0';
			sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
		}
		return sum % 10 == 0;
	}

	/** Answers one request body. */
	public synchronized String answer(String body) throws Exception {
		JSONObject req = new JSONObject(body);
		String action = req.optString("action");
		JSONObject out = new JSONObject();
		try {
			Action a = actions.get(action);
			if (a == null)
				throw new Failure("err_unknown_action");
			String who = sessions.get(req.optString("p24session"));
			if (who == null)
				throw new Failure("err_p24session_expired");
			Merchant m = merchants.get(who);
			if (m == null && !action.equals("order_reader"))
				throw new Failure("err_user_not_found");
			log("action " + action + " (" + who + ")");
			a.handle(m, req, out);
			out.put("status", "success");
		} catch (Failure f) {
			log("action " + action + " refused: " + f.getMessage());
			out = new JSONObject().put("status", "failure").put("code", f.getMessage());
		}
		return new JSONObject().put("response", out).toString();
	}

	@Override
	protected void serve(HttpExchange ex) {
		String reply;
		try {
			reply = answer(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
		} catch (Exception e) {
			reply = "{\"response\": \"\"}";
		}
		send(ex, 200, "application/json", reply);
	}
}
