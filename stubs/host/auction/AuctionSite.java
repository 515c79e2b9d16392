/*
 * Replacement for the auction site that AuctionWindow posts lots to (AuctionWindow.SAPI_URL): an
 * HTTP server on 127.0.0.1 that takes a lot as a form (seller, title, description, days,
 * start_price, step, min_price, currency, payment), checks it, keeps it in memory and answers
 * with the lot's page; a lot it refuses gets HTTP 400 and a page saying why.
 */
package auction;

import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import bank.BankServer;
import site.Site;

public final class AuctionSite extends Site {

	/** A lot on sale. */
	public static class Lot {
		public int id, days;
		public String seller, title, description, currency, payment, ends;
		public BigDecimal startPrice, step, minPrice;
	}

	private static AuctionSite instance;

	public final List<Lot> lots = Collections.synchronizedList(new ArrayList<Lot>());

	private AuctionSite() {
		super("/lot");
	}

	/** The running server (started on first use). */
	public static synchronized AuctionSite get() {
		if (instance == null)
			instance = new AuctionSite();
		return instance;
	}

	public void reset() {
		lots.clear();
	}

	@Override
	protected void serve(HttpExchange ex) {
		int status = 200;
		String page;
		try {
			Lot lot = lot(query(new String(ex.getRequestBody().readAllBytes(), "UTF-8")));
			lots.add(lot);
			page = "<html><body><h1>Lot " + lot.id + ": " + BankServer.esc(lot.title) + "</h1><p>" + BankServer.esc(lot.description)
					+ "</p><p>Start price " + lot.startPrice + " " + lot.currency + ", step " + lot.step + "</p><p>On sale until "
					+ lot.ends + "</p></body></html>";
		} catch (IllegalArgumentException e) {
			status = 400;
			page = "<html><body><p>The lot is refused: " + BankServer.esc(e.getMessage()) + "</p></body></html>";
		} catch (Exception e) {
			status = 500;
			page = "<html><body><p>" + BankServer.esc(String.valueOf(e)) + "</p></body></html>";
		}
		send(ex, status, "text/html", page);
	}

	/** The lot of the form, refused (IllegalArgumentException) when it is not a valid one. */
	private Lot lot(Map<String, String> f) {
		Lot lot = new Lot();
		lot.seller = need(f, "seller");
		lot.title = need(f, "title");
		lot.description = f.getOrDefault("description", "");
		lot.days = Integer.parseInt(need(f, "days"));
		lot.startPrice = price(need(f, "start_price"));
		lot.step = price(need(f, "step"));
		String min = f.getOrDefault("min_price", "");
		lot.minPrice = min.isEmpty() ? null : price(min);
		lot.currency = need(f, "currency");
		lot.payment = need(f, "payment");
		if (lot.days < 1 || lot.days > 30)
			throw new IllegalArgumentException("wrong duration");
		if (lot.minPrice != null && lot.minPrice.compareTo(lot.startPrice) < 0)
			throw new IllegalArgumentException("min price below start price");
		lot.id = lots.size() + 1;
		lot.ends = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(System.currentTimeMillis() + lot.days * 86400000L));
		return lot;
	}

	private static String need(Map<String, String> f, String name) {
		String v = f.get(name);
		if (v == null || v.trim().isEmpty())
			throw new IllegalArgumentException("no " + name);
		return v.trim();
	}

	private static BigDecimal price(String text) {
		BigDecimal v = new BigDecimal(text);
		if (v.signum() <= 0)
			throw new IllegalArgumentException("wrong price " + text);
		return v;
	}
}
