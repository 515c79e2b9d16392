/*
 * Mutable holder for one gold buy or sell request, shared by the request and task classes. The
 * caller sets the operation type, the two cards, the gram amount, the currency and the stage. The
 * exchange request then fills the fio, amt and comis pairs from the server reply. Stage 1 is sent
 * as a test call and stage 2 as the committing one.
 */
package ua.renlalix.goldpayments.model;

public class Payment {

	/**
	 * Values for operType, which is sent unchanged in the oper_type tag.
	 */
	public static final String OPER_SELL = "SELL";
	public static final String OPER_BUY = "BUY";
	public static final int STAGE_PRP = 1;
	public static final int STAGE_CMT = 2;

	private String operType;
	private String cardTo;
	private String cardFrom;
	private String gram;
	private String amt;
	private String amtCcy;
	private String from;
	private String to;
	private String fio_a;
	private String fio_b;
	private String amt_a;
	private String amt_b;
	private String comis_a;
	private String comis_b;
	/**
	 * Only the value 1 is checked. Stage 1 sends isTest 1 and reopens the buy/sell window; any
	 * other value, including the default 0, commits and shows the completion screen.
	 */
	private int stage;

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getCardTo() {
		return cardTo;
	}

	public void setCardTo(String cardTo) {
		this.cardTo = cardTo;
	}

	public String getCardFrom() {
		return cardFrom;
	}

	public void setCardFrom(String cardFrom) {
		this.cardFrom = cardFrom;
	}

	public String getGram() {
		return gram;
	}

	public void setGram(String gram) {
		this.gram = gram;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getAmtCcy() {
		return amtCcy;
	}

	public void setAmtCcy(String amtCcy) {
		this.amtCcy = amtCcy;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public String getFio_a() {
		return fio_a;
	}

	public void setFio_a(String fio_a) {
		this.fio_a = fio_a;
	}

	public String getFio_b() {
		return fio_b;
	}

	public void setFio_b(String fio_b) {
		this.fio_b = fio_b;
	}

	public String getAmt_a() {
		return amt_a;
	}

	public void setAmt_a(String amt_a) {
		this.amt_a = amt_a;
	}

	public String getAmt_b() {
		return amt_b;
	}

	public void setAmt_b(String amt_b) {
		this.amt_b = amt_b;
	}

	public String getComis_a() {
		return comis_a;
	}

	public void setComis_a(String comis_a) {
		this.comis_a = comis_a;
	}

	public String getComis_b() {
		return comis_b;
	}

	public void setComis_b(String comis_b) {
		this.comis_b = comis_b;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}
	
	
}
