/*
 * Plain holder of the merchant's settings as strings, with one getter and setter per field;
 * nothing is checked or converted, and each field stays null until set.
 */
package ua.renlalix.ipay.models;

/**
 * The merchant's settings on the reader backend: payout way and number, e-mail, legal details, device.
 */
public class User {
	private String email;
	private String payway;
	/**
	 * Read together with payway: it holds the number for the payout way stored there.
	 */
	private String payNumber;
	private String mfo;
	private String okpo;
	private String company;
	/**
	 * Kept as the text it was set to; no format is enforced.
	 */
	private String imei;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPayway() {
		return payway;
	}

	public void setPayway(String payway) {
		this.payway = payway;
	}

	public String getPayNumber() {
		return payNumber;
	}

	public void setPayNumber(String payNumber) {
		this.payNumber = payNumber;
	}

	public String getMfo() {
		return mfo;
	}

	public void setMfo(String mfo) {
		this.mfo = mfo;
	}

	public String getOkpo() {
		return okpo;
	}

	public void setOkpo(String okpo) {
		this.okpo = okpo;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}
}
