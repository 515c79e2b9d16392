package ua.renlalix.uapay.model;

/**
 * A payment by account details in two stages (stage 1 asks for the names and the commission,
 * stage 2 pays): a card payment's fields plus the details, the recipient bank's MFO and the
 * recipient's OKPO; the recipient's account is the payment's "to".
 */
public class Payment extends ua.renlalix.transfers.model.Payment {
	private String description;
	private String recMfo;
	private String recOkpo;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRecMfo() {
		return recMfo;
	}

	public void setRecMfo(String recMfo) {
		this.recMfo = recMfo;
	}

	public String getRecOkpo() {
		return recOkpo;
	}

	public void setRecOkpo(String recOkpo) {
		this.recOkpo = recOkpo;
	}
}
