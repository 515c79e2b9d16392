/*
 * Mutable holder for one phone payment: source card and its display name, target phone, amount and
 * password as strings, a stage, an attribute map and a test flag. PaySender reads the card, phone
 * and amount from it to build its request.
 */
package ua.renlalix.mobpop.ge.model;

import java.util.Map;

public class Payment {

	private String fromCard;
	
	private String phone;
	
	private String fromCardName;
	
	private String amt;
	
	private String pass;
	
	private int stage;
	
	/**
	 * Stays null until setAttrs is called.
	 */
	private Map<String, Object> attrs;
	
	private boolean test;
	
	/**
	 * Stage values. Nothing here checks that stage holds one of them, and a new Payment starts at
	 * stage 0.
	 */
	public final static int STAGE_PRP = 1, STAGE_CMT = 2;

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
	
	
}
