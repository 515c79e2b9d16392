package ua.renlalix.invoice.model;

/**
 * An invoice to send: the payer's phone, the amount and comment as typed, and the last four
 * digits of the card that receives the money.
 */
public class InvoicePay {
	private String phone;
	private String amount;
	private String comment;
	private String card;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}
}
