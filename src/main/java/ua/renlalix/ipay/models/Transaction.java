/*
 * Holds one payment's values as text, with no parsing or checks; amount, currency, date and
 * comission stay strings as received, and every field is null until its setter runs.
 */
package ua.renlalix.ipay.models;

/**
 * One received payment of the reader backend's transactions list.
 */
public class Transaction {
	private String id;
	private String status;
	private String description;
	private String card;
	private String currency;
	private String amount;
	private String date;
	/**
	 * Spelled comission, as in its getter and setter, so callers must use that spelling.
	 */
	private String comission;

	public void setId(String id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCard() {
		return card;
	}

	/**
	 * Despite its name, this is the setter of the card field; the value comes back through
	 * getCard.
	 */
	public void setCard_to(String card) {
		this.card = card;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getComission() {
		return comission;
	}

	public void setComission(String comission) {
		this.comission = comission;
	}
}
