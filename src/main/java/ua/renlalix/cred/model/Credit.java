/*
 * Plain holder for one credit row parsed by CreditAR. Each field is kept as the raw response
 * string, and the card and amount fields are set separately. Only getBtl_tlcode transforms its
 * value: it maps the stored program code to a program name through CredGuides, so that getter does
 * not return what the setter received.
 */
package ua.renlalix.cred.model;

import ua.renlalix.cred.texts.CredGuides;

public class Credit {
	
	/**
	 * CreditAR's parser never sets these two fields; they are filled only through their setters.
	 */
	private String amount_to_card;
	private String cardOfPayment;
	
	/**
	 * Each field below matches one name attribute in the credit_list response, e.g. a node with
	 * name="pr_s" is stored in pr_s.
	 */
	private String bdl_bal_s;
	private String bdl_dat_p;
	private String bdl_dat_s;
	private String bdm_3_acc;
	private String btl_tlcode;
	private String edl_ccy;
	private String month_paym;
	private String okv_nach;
	private String okv_telo;
	private String pr_s;

	public String getAmountToCard() {
		return amount_to_card;
	}
	public void setAmountToCard(String amount_to_card) {
		this.amount_to_card = amount_to_card;
	}
	public String getCardOfPayment() {
		return cardOfPayment;
	}
	public void setCardOfPayment(String cardOfPayment) {
		this.cardOfPayment = cardOfPayment;
	}
	
	public String getBdl_bal_s() {
		return bdl_bal_s;
	}
	public void setBdl_bal_s(String bdl_bal_s) {
		this.bdl_bal_s = bdl_bal_s;
	}
	
	public String getBdl_dat_p() {
		return bdl_dat_p;
	}
	public void setBdl_dat_p(String bdl_dat_p) {
		this.bdl_dat_p = bdl_dat_p;
	}
	
	public String getBdl_dat_s() {
		return bdl_dat_s;
	}
	public void setBdl_dat_s(String bdl_dat_s) {
		this.bdl_dat_s = bdl_dat_s;
	}
	
	public String getBdm_3_acc() {
		return bdm_3_acc;
	}
	public void setBdm_3_acc(String bdm_3_acc) {
		this.bdm_3_acc = bdm_3_acc;
	}
	
	// возвращает название кредитной программы по её коду
	public String getBtl_tlcode() {
		
		// A null code returns null without consulting CredGuides; any non-null code, an empty one
		// included, goes to the lookup.
		if (btl_tlcode == null) {
			return null;
		}
		return CredGuides.getCredProg(btl_tlcode);
	}
	public void setBtl_tlcode(String btl_tlcode) {
		
		// The raw code is stored and translated again on every get, so a later change in
		// CredGuides shows up without re-parsing.
		this.btl_tlcode = btl_tlcode;
	}
	
	public String getEdl_ccy() {
		return edl_ccy;
	}
	public void setEdl_ccy(String edl_ccy) {
		this.edl_ccy = edl_ccy;
	}
	
	public String getMonth_paym() {
		return month_paym;
	}
	public void setMonth_paym(String month_paym) {
		this.month_paym = month_paym;
	}
	
	public String getOkv_nach() {
		return okv_nach;
	}
	public void setOkv_nach(String okv_nach) {
		this.okv_nach = okv_nach;
	}
	
	public String getOkv_telo() {
		return okv_telo;
	}
	public void setOkv_telo(String okv_telo) {
		this.okv_telo = okv_telo;
	}
	
	public String getPr_s() {
		return pr_s;
	}
	public void setPr_s(String pr_s) {
		this.pr_s = pr_s;
	}
	
	
}
