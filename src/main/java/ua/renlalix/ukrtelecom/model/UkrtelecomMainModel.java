package ua.renlalix.ukrtelecom.model;

/**
 * The phone looked up by the Ukrtelecom window (pay_zukrtel), and its test flag.
 */
public class UkrtelecomMainModel {
	private String phone;
	private String isTest;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}
}
