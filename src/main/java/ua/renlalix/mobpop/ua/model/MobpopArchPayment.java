/*
 * Holds one archived mobile top-up payment: the date is kept as a Date and formatted on demand,
 * and the other fields are kept as strings.
 */
package ua.renlalix.mobpop.ua.model;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One payment of the mobile top-up archive (mobpop_get_arch): amount, date, state, card, phone and
 * currency.
 */
public class MobpopArchPayment {

	/**
	 * Each instance has its own formatter, so instances never share a SimpleDateFormat, which is
	 * not thread-safe; the pattern gives two-digit day and month, a four-digit year and 24-hour
	 * time.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

	private String amt;
	private Date date;
	private String state;
	private String card;
	private String phone;
	private String ccy;

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * Throws NullPointerException if setDate was never called, because format needs a date.
	 */
	public String getDateStr() {
		return dateFormat.format(date);
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
}
