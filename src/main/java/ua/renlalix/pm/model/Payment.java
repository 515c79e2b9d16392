package ua.renlalix.pm.model;

/**
 * A payment of an invoice that came by push: a card payment in two stages that also keeps the
 * card the invoice names.
 */
public class Payment extends ua.renlalix.transfers.model.Payment {
	private String card;

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}
}
