package ua.renlalix.invoice.model;

/**
 * An invoice of the archive as the server lists it: dates and amount as text, state w (waiting),
 * r (refused) or p (paid).
 */
public class ArchiveInvoice {
	private String date;
	private String amount;
	private String phone;
	private String description;
	private String state;
	private String date_pay;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDate_pay() {
		return date_pay;
	}

	public void setDate_pay(String date_pay) {
		this.date_pay = date_pay;
	}
}
