package ua.renlalix.stmts.model;

/**
 * One line of a card statement (p24_stats &lt;order&gt;): order id, amount and currency of the operation,
 * amount in the card's currency, the card's rest after it, date, text, icon and colour.
 */
public class Statement {
	private int orderId;
	private String rest;
	private String amt;
	private String ccy;
	private String cardAmt;
	private String date;
	private String text;
	private String img;
	private String color;

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getRest() {
		return rest;
	}

	public void setRest(String rest) {
		this.rest = rest;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getCardAmt() {
		return cardAmt;
	}

	public void setCardAmt(String cardAmt) {
		this.cardAmt = cardAmt;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
