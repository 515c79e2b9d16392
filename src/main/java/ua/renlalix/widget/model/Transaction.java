/*
 * Plain holder of one widget transaction, with every field a String left null until set. The
 * amount and balance are therefore text here, not numbers, and nothing checks them.
 */
package ua.renlalix.widget.model;

/**
 * Card transaction shown by the widget: amount, resulting balance and comment.
 */
public class Transaction {

	private String id;
	private String amount;
	/**
	 * The balance is stored apart from the amount; nothing here works one out from the other.
	 */
	private String balance;
	private String card;
	private String comment;
	private String ccy;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
}
