/*
 * Replacement for the bank's API server (IapiConnector.API_URL): an HTTP server on 127.0.0.1
 * that takes the app's XML acts (<req><act>NAME</act>...</req>) and answers each one from the
 * request and its own in-memory state (customers, cards, sessions, archives), read at start from
 * customers.xml beside this file. The acts of each part are in their own *Acts file, registered
 * below. The one-time codes it "sends by SMS" are written to its log.
 */
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import bank.BankData.Customer;

public final class BankServer {

	/** One act's answer: appends the reply's own tags, or throws Refusal. */
	public interface Act {
		void handle(Req req, StringBuilder out) throws Refusal;
	}

	/** A refused act: its text goes back in <err> with st=FAIL (or st=ES when the session is gone). */
	public static class Refusal extends Exception {
		final String state;

		public Refusal(String err) {
			this("FAIL", err);
		}

		Refusal(String state, String err) {
			super(err);
			this.state = state;
		}
	}

	/** A session: who, how far authenticated (s_level) and from which device. */
	public static class Session {
		public final String key;
		public Customer customer;
		public int level;
		public String otp, device;

		Session(String key) {
			this.key = key;
		}
	}

	/** The request as the server sees it. */
	public final class Req {
		public final String act;
		public final Element root;
		public final Session session;

		Req(Element root) {
			this.root = root;
			this.act = get("act");
			String key = get("session");
			this.session = key == null ? null : sessions.get(key);
		}

		/** Text of the first element with this name, or null. */
		public String get(String tag) {
			NodeList nl = root.getElementsByTagName(tag);
			return nl.getLength() == 0 ? null : nl.item(0).getTextContent();
		}

		/** Text of the element, refusing the act when it is missing or empty. */
		public String need(String tag) throws Refusal {
			String v = get(tag);
			if (v == null || v.trim().isEmpty())
				throw new Refusal("empty " + tag);
			return v.trim();
		}

		public List<Element> all(String tag) {
			List<Element> list = new ArrayList<Element>();
			NodeList nl = root.getElementsByTagName(tag);
			for (int i = 0; i < nl.getLength(); i++)
				list.add((Element) nl.item(i));
			return list;
		}

		/** The customer of this request's session; an unknown session ends it (st=ES). */
		public Customer customer() throws Refusal {
			if (session == null || session.customer == null)
				throw new Refusal("ES", "session expired");
			return session.customer;
		}
	}

	private static BankServer instance;

	public final BankData data;
	public final Map<String, Session> sessions = Collections.synchronizedMap(new HashMap<String, Session>());
	private final Map<String, Act> acts = new HashMap<String, Act>();
	private final Map<String, Integer> levels = new HashMap<String, Integer>();
	private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private final AtomicLong counter = new AtomicLong(100000);
	private final HttpServer http;

	private BankServer() throws Exception {
		data = BankData.load(BankServer.class.getResourceAsStream("customers.xml"));
		new CoreActs().register(this);
		new PushActs().register(this);
		new MapsActs().register(this);
		new MobpopActs().register(this);
		new CommunalActs().register(this);
		new CoreJobsActs().register(this);
		new InvoiceActs().register(this);
		new TransfersActs().register(this);
		new TravelActs().register(this);
		new CardsActs().register(this);
		new ProvidersActs().register(this);
		new Providers2Acts().register(this);
		new OnlineActs().register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	/** The running server (started on first use). */
	public static synchronized BankServer get() {
		if (instance == null) {
			try {
				instance = new BankServer();
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
		}
		return instance;
	}

	/** Brings the customers, cards and sessions back to the data file's state. */
	public synchronized void reset() {
		data.reset(BankServer.class.getResourceAsStream("customers.xml"));
		sessions.clear();
		log.clear();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/iapi";
	}

	/** Registers an act with the session level it needs (0: no session needed). */
	public void on(String act, int level, Act handler) {
		acts.put(act, handler);
		levels.put(act, level);
	}

	public void log(String line) {
		log.add(line);
		System.out.println("[bank] " + line);
	}

	public List<String> log() {
		return new ArrayList<String>(log);
	}

	/** The last one-time code "sent by SMS" to this phone, or null. */
	public String lastCode(String phone) {
		List<String> l = log();
		for (int i = l.size() - 1; i >= 0; i--)
			if (l.get(i).startsWith("SMS to " + phone + ": "))
				return l.get(i).substring(l.get(i).lastIndexOf(' ') + 1);
		return null;
	}

	/** A random code of the given number of digits, "sent by SMS" to the phone. */
	public String sendCode(String phone, int digits) {
		StringBuilder sb = new StringBuilder();
		java.util.Random rnd = new java.security.SecureRandom();
		for (int i = 0; i < digits; i++)
			sb.append(rnd.nextInt(10));
		log("SMS to " + phone + ": code " + sb);
		return sb.toString();
	}

	public String newRef() {
		return "P" + counter.incrementAndGet();
	}

	public Session newSession(Customer c, int level) {
		Session s = new Session(Long.toHexString(Double.doubleToLongBits(Math.random())) + counter.incrementAndGet());
		s.customer = c;
		s.level = level;
		sessions.put(s.key, s);
		return s;
	}

	public static String esc(String text) {
		if (text == null)
			return "";
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public static String tag(String name, Object value) {
		return "<" + name + ">" + esc(value == null ? "" : value.toString()) + "</" + name + ">";
	}

	/** The amount of the request's tag, refusing what is not a positive number. */
	public static BigDecimal amount(String text) throws Refusal {
		try {
			BigDecimal v = new BigDecimal(text.trim().replace(',', '.'));
			if (v.signum() <= 0)
				throw new Refusal("wrong amount");
			return v;
		} catch (NumberFormatException | NullPointerException ex) {
			throw new Refusal("wrong amount");
		}
	}

	private void serve(HttpExchange ex) {
		String reply;
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			reply = answer(body);
		} catch (Exception e) {
			reply = "<resp><st>FAIL</st><err>" + esc(String.valueOf(e.getMessage())) + "</err></resp>";
		}
		try {
			byte[] out = reply.getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			ex.sendResponseHeaders(200, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Answers one request body. */
	public String answer(byte[] body) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
		Req req = new Req(doc.getDocumentElement());
		Act act = acts.get(req.act);
		Integer need = levels.get(req.act);
		if (req.root.getElementsByTagName("ping").getLength() > 0) {
			if (act == null)
				return "<resp><st>FAIL</st><err>unknown act</err></resp>";
			return "<resp><st>OK</st><pong>1</pong><need_level>" + need + "</need_level></resp>";
		}
		log("act " + req.act + (req.session != null ? " (" + req.session.customer.login + ")" : ""));
		StringBuilder out = new StringBuilder();
		String st = "OK";
		synchronized (this) {
			try {
				if (act == null)
					throw new Refusal("unknown act " + req.act);
				if (need > 0) {
					req.customer();
					if (req.session.level < need)
						throw new Refusal("access denied");
				}
				act.handle(req, out);
			} catch (Refusal r) {
				// a refusal carries the live session and its level too, as the app reads them from every answer
				st = r.state;
				out.setLength(0);
				out.append(tag("err", r.getMessage()));
			}
		}
		Session s = out.indexOf("<session>") >= 0 ? null : req.session;
		String head = "<resp><st>" + st + "</st>";
		if (s != null && sessions.containsKey(s.key))
			head += tag("session", s.key) + tag("s_level", s.level);
		return head + out + "</resp>";
	}

	/** Refuses a guest act whose one-time code (otp_phone and otp) is not the one sent. */
	public void checkOtp(Req req) throws Refusal {
		String phone = req.get("otp_phone"), otp = req.get("otp");
		if (phone == null || otp == null || !otp.equals(lastCode(phone)))
			throw new Refusal("OTP check fail");
	}
}
