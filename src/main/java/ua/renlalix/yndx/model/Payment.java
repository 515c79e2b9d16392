/*
 * Mutable holder for one Yandex payment, passed between YNDXPayAR, YNDXPayOperation and
 * YNDXPayWindow. All amounts, the commission and the currency are kept as strings with no parsing
 * or checks. The stage field decides what YNDXPayOperation shows after a response.
 */
package ua.renlalix.yndx.model;

public class Payment {
	private String fio;
	private String wmid;
	private String amt;
	private String wallet;
	private String from_card;
	private String comission;
	/**
	 * YNDXPayOperation treats only STAGE_PRP specially; any other stage, including the default 0
	 * and STAGE_CMT, leads to the result screen.
	 */
	public static final int STAGE_PRP = 1;
	public static final int STAGE_CMT = 2;
	/**
	 * Defaults to 0 until setStage is called, which matches neither constant.
	 */
	private int stage;
	private String amt_new;
	private String a_ccy;
	private String amt_all;
	private String comission_summ;
	
	public String getAmt_new() {
		return amt_new;
	}
	public void setAmt_new(String amt_new) {
		this.amt_new = amt_new;
	}
	public String getA_ccy() {
		return a_ccy;
	}
	public void setA_ccy(String a_ccy) {
		this.a_ccy = a_ccy;
	}
	public String getComission_summ() {
		return comission_summ;
	}
	public void setComission_summ(String comission_summ) {
		this.comission_summ = comission_summ;
	}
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
