package ua.renlalix.yndx.model;

/**
 * Keeps the wallet of the last submitted payment form, so that the form refills it when it is
 * built again (the Yandex.Money and WebMoney forms).
 */
public class FormSaver {
	private String wallet;

	public String getWallet() {
		return wallet;
	}

	public void setWallet(String wallet) {
		this.wallet = wallet;
	}
}
