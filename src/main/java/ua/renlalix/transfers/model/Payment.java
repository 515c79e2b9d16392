/*
 * Holds one card-to-card transfer as strings and ints set field by field, with no logic of its
 * own. Which fields are filled depends on the stage the caller sets. The amt, com and fio values
 * each come as an _a and a _b pair.
 */
package ua.renlalix.transfers.model;

/**
 * A payment between cards in two stages: stage 1 asks the server for the commission and the
 * names (test), stage 2 makes it; type tells which kind of transfer it is.
 */
public class Payment {
	private String id;
	/**
	 * type and stage are plain ints with no check; until set they are 0, which matches neither
	 * stage 1 nor stage 2.
	 */
	private int type;
	private int stage;
	private String from;
	private String to;
	/**
	 * Amounts and commissions are kept as text, never parsed here, so their format is whatever the
	 * setter was given.
	 */
	private String amt;
	private String ccy;
	private String amt_a;
	private String amt_b;
	private String com_a;
	private String com_b;
	private String fio_a;
	private String fio_b;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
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

	public String getCom_a() {
		return com_a;
	}

	public void setCom_a(String com_a) {
		this.com_a = com_a;
	}

	public String getCom_b() {
		return com_b;
	}

	public void setCom_b(String com_b) {
		this.com_b = com_b;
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
}
