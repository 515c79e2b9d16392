/*
 * Mutable holder for three strings, jek, account and period, with plain getters and setters and no
 * validation; each field stays null until it is set.
 */
package ua.renlalix.givc.model;

public class GivcPayment {

	private String jek;
	private String account;
	private String period;

	public String getAccount() {
		return account;
	}

	public String getJek() {
		return jek;
	}

	public String getPeriod() {
		return period;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setJek(String jek) {
		this.jek = jek;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

}
