package ua.renlalix.communal.model;

/**
 * A payment by template: the card (last four digits) it is paid from, amount, currency and the
 * template's id. Stage 2 with a password makes the sender check the password first.
 */
public class Payment {

	private String from;
	private String amt;
	private String ccy;
	private int tplID;
	private int stage;
	private String pass;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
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

	public int getTplID() {
		return tplID;
	}

	public void setTplID(int tplID) {
		this.tplID = tplID;
	}

	public int getStage() {
		return stage;
	}

	public String getPass() {
		return pass;
	}
}
