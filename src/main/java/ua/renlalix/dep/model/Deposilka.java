package ua.renlalix.dep.model;

/**
 * A deposilka ("moneybox") to open: currency, start amount, the card it is debited from and the
 * cards whose payments are rounded up into it.
 */
public class Deposilka {
	private String amt;
	private String card;
	private String ccy;
	private String[] cards;

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String[] getCards() {
		return cards;
	}

	public void setCards(String[] cards) {
		this.cards = cards;
	}
}
