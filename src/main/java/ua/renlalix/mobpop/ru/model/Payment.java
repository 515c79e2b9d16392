/*
 * Mutable holder for one phone top-up, shared between the request and the windows. Card, phone and
 * amount go into the send2RUphone body. com_a and oper are filled from a test-mode reply. stage
 * tells PaySender whether to run a test request or the final one.
 */
package ua.renlalix.mobpop.ru.model;

import java.util.Map;

public class Payment {

	private String fromCard;
	private String fromCardName;
	private String phone;
	private String amt;
	private String pass;
	/**
	 * Set by Send2RUPhoneAR from the reply's comis_a tag, and only when that request ran in test
	 * mode; oper likewise comes from the operator tag.
	 */
	private String com_a;
	private String oper;

	private Map<String, Object> attrs;
	/**
	 * Stays 0 until set; PaySender treats only STAGE_CMT as the real send and every other value, 0
	 * included, as a test request.
	 */
	private int stage;
	private boolean test;

	/**
	 * After a successful reply, PaySender opens PayPhoneNextWindow at STAGE_PRP and a completion
	 * message at STAGE_CMT.
	 */
	public static final int STAGE_PRP = 1;
	public static final int STAGE_CMT = 2;
	
	public String getFromCard() {
		return fromCard;
	}

	public void setFromCard(String fromCard) {
		this.fromCard = fromCard;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFromCardName() {
		return fromCardName;
	}

	public void setFromCardName(String fromCardName) {
		this.fromCardName = fromCardName;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public Map<String, Object> getAttrs() {
		return attrs;
	}

	public void setAttrs(Map<String, Object> attrs) {
		this.attrs = attrs;
	}

	public boolean isTest() {
		return test;
	}

	public void setTest(boolean test) {
		this.test = test;
	}

	public String getCom_a() {
		return com_a;
	}

	public void setCom_a(String com_a) {
		this.com_a = com_a;
	}

	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

}
