/*
 * Mutable holder for one Webmoney payment, shared by WMPayAR and the payment windows. The caller
 * sets source card, wallet, amount and stage. The server reply then fills the name, wallet
 * identifier, commissions, total and currency, and replaces the amount and wallet. All money
 * values are kept as strings, exactly as received.
 */
package ua.renlalix.wm.model;

public class Payment {
	/** 
	 * Этапы платежа
	 */
	public static final int STAGE_PRP = 1;
	public static final int STAGE_CMT = 2;
	
	private String fio;
	private String a_ccy;
	public String getA_ccy() {
		return a_ccy;
	}

	public void setA_ccy(String a_ccy) {
		this.a_ccy = a_ccy;
	}

	private String comission_summ;
	public String getComission_summ() {
		return comission_summ;
	}

	public void setComission_summ(String comission_summ) {
		this.comission_summ = comission_summ;
	}

	private String wmid;
	
	public String getWmid() {
		return wmid;
	}

	public void setWmid(String wmid) {
		this.wmid = wmid;
	}

	public String getFio() {
		return fio;
	}

	public void setFio(String fio) {
		this.fio = fio;
	}

	public String getComission() {
		return comission;
	}

	public void setComission(String comission) {
		this.comission = comission;
	}

	private String comission;
	/**
	 * A new Payment starts at stage 0, which matches neither STAGE_PRP nor STAGE_CMT until a
	 * caller sets it.
	 */
	private int stage;
	private String from_card;	
	private String wallet;
	
	/**
	 * Replaced by the reply's new_amount once WMPayAR parses the response.
	 */
	private String amt;
	private String amt_all;
	
	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public String getFrom_card() {
		return from_card;
	}

	public void setFrom_card(String from_card) {
		this.from_card = from_card;
	}

	public String getWallet() {
		return wallet;
	}

	public void setWallet(String wallet) {
		this.wallet = wallet;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getAmt_all() {
		return amt_all;
	}

	public void setAmt_all(String amt_all) {
		this.amt_all = amt_all;
	}
	
	
}
