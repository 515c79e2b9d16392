/*
 * Immutable pair of a card number and its status string, both set once in the constructor.
 */
package ua.renlalix.cardman.model;

public class CardModel {
	
	private String status;
	private String card;
	
	public CardModel(String card, String status) {
		this.status = status;
		this.card = card;
	}
	
	public String getCard() {
		return card;
	}
	
	public String getStatus() {
		return status;
	}
	
}
