package ua.renlalix.cashing.receipts.model;

/**
 * A cheque to cash: the card to credit (last four digits) and the photos of both sides, Base64.
 */
public class CashingReceipts {
	private String card;
	private String imageA;
	private String imageB;

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getImageA() {
		return imageA;
	}

	public void setImageA(String imageA) {
		this.imageA = imageA;
	}

	public String getImageB() {
		return imageB;
	}

	public void setImageB(String imageB) {
		this.imageB = imageB;
	}
}
