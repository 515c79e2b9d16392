/*
 * Plain holder of one account lookup result: account, address, amount and phone, plus an error
 * text and a separate error flag, all set through setters with no checks.
 */
package ua.renlalix.kvukrtelecom.model;

/**
 * An account of Kyiv Ukrtelecom as the lookup (pay_kukrtel) returns it, with the error it may carry.
 */
public class ModelPay {
	private String account;
	private String address;
	private String amt;
	private String phone;
	private String error;
	/**
	 * Set independently of error, and no setter ties the two, so a false flag can sit beside a
	 * non-null error text.
	 */
	private boolean isError;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public boolean getIsError() {
		return isError;
	}

	public void setIsError(boolean isError) {
		this.isError = isError;
	}
}
