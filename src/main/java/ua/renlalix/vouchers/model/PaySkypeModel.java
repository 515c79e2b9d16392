/*
 * Holds one payment request's input, which is the card, the amount as text and isTest, where
 * SkypePayAR treats 1 as a preview and any other value as the payment.
 */
package ua.renlalix.vouchers.model;

public class PaySkypeModel {
	private String	card;
	private String	amt;
	private int		isTest;
	
	public String getAmt() {
		return amt;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
	public int getIsTest() {
		return isTest;
	}
	public void setIsTest(int isTest) {
		this.isTest = isTest;
	}
	public String getCard() {
		return card;
	}
	public void setCard(String card) {
		this.card = card;
	}
	
}
