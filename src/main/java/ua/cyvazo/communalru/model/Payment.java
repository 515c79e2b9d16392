/*
 * Holds the data of one payment: card, item, amounts, commission, currency and payer name. All of
 * these are Strings stored as given. An int stage marks which step of the payment the object is
 * in, using the two constants declared here.
 */
package ua.cyvazo.communalru.model;

public class Payment {
	/**
	 * The stage constants start at 1, so the int default of 0 matches neither of them.
	 */
	public static final int STAGE_PRP = 1;//Preliminary registration payment
	public static final int STAGE_CMT = 2;//Confirmation of payment
	
	private String card;
	private String item_cat;
	private String item_id;
	private String amt;
	private String amt_all;
	private String itemCatData;
	private String fio;//Ф.И.О
	private String comission;
	private String comission_summ;
	/**
	 * The field starts at 0, which is neither STAGE_PRP nor STAGE_CMT, until setStage is called.
	 */
	private int  stage;
	private String a_ccy;
	
	public int getStage() {
		return stage;
	}
	public void setStage(int stage) {
		this.stage = stage;
	}
	public String getCard() {
		return card;
	}
	public void setCard(String card) {
		this.card = card;
	}
	public String getItem_cat() {
		return item_cat;
	}
	public void setItem_cat(String item_cat) {
		this.item_cat = item_cat;
	}
	public String getItem_id() {
		return item_id;
	}
	public void setItem_id(String item_id) {
		this.item_id = item_id;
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
	/**
	 * This getter and setCatData read and write the field itemCatData, so the accessor names
	 * differ from the field name.
	 */
	public String getCatData() {
		return itemCatData;
	}
	public void setCatData(String catData) {
		this.itemCatData = catData;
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
	public String getComission_summ() {
		return comission_summ;
	}
	public void setComission_summ(String comission_summ) {
		this.comission_summ = comission_summ;
	}
	public String getA_ccy() {
		return a_ccy;
	}
	public void setA_ccy(String a_ccy) {
		this.a_ccy = a_ccy;
	}
}
