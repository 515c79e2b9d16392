package ua.renlalix.stmts.model;

/**
 * One row of the exported statement spreadsheet: date, card, purpose, amount and currency of the
 * operation, amount and currency of the card, and the card's rest.
 */
public class StatementGeneral {
	private String date;
	private String card;
	private String destination;
	private String amt;
	private String currency;
	private String amtCardCur;
	private String cardCurr;
	private String rest;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getAmtCardCur() {
		return amtCardCur;
	}

	public void setAmtCardCur(String amtCardCur) {
		this.amtCardCur = amtCardCur;
	}

	public String getCardCurr() {
		return cardCurr;
	}

	public void setCardCurr(String cardCurr) {
		this.cardCurr = cardCurr;
	}

	public String getRest() {
		return rest;
	}

	public void setRest(String rest) {
		this.rest = rest;
	}
}
