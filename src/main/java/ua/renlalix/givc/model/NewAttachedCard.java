package ua.renlalix.givc.model;

/**
 * A card typed in by a payer who has no card with the bank: number, CVV and expiry month and year.
 */
public class NewAttachedCard {
	private String cardnum;
	private String cvv;
	private String expmonth;
	private String expyear;

	public String getCardnum() {
		return cardnum;
	}

	public void setCardnum(String cardnum) {
		this.cardnum = cardnum;
	}

	public String getCvv() {
		return cvv;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public String getExpmonth() {
		return expmonth;
	}

	public void setExpmonth(String expmonth) {
		this.expmonth = expmonth;
	}

	public String getExpyear() {
		return expyear;
	}

	public void setExpyear(String expyear) {
		this.expyear = expyear;
	}
}
