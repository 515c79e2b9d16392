package ua.renlalix.mobpop.ua.model;

/**
 * A phone the customer topped up before (payphone_lst), with the amount paid. Serves the ua, ru
 * and ge variants.
 */
public class PayPhone {
	private String phone;
	private String amount;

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
}
