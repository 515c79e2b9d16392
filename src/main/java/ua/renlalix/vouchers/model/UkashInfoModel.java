/*
 * Carries what a test ukash_pay reply returns: the fio, nominal and with_comiss values, the card,
 * and the PayUkashModel to send next, plus a show-result flag.
 */
package ua.renlalix.vouchers.model;

public class UkashInfoModel {

	private String fio;
	private String nominal;
	private String witch_comiss;
	private String card;
	private PayUkashModel model;
	private String ccy;
	/**
	 * Starts false and changes only through setShowResult.
	 */
	private boolean isShowResult = false;

	public PayUkashModel getModel() {
		return model;
	}

	public void setModel(PayUkashModel model) {
		this.model = model;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getFio() {
		return fio;
	}

	public void setFio(String fio) {
		this.fio = fio;
	}

	public String getNominal() {
		return nominal;
	}

	public void setNominal(String nominal) {
		this.nominal = nominal;
	}

	public String getWitch_comiss() {
		return witch_comiss;
	}

	/**
	 * Expects a value with a space in it, and the text after the first space becomes ccy: "10.50
	 * USD" stores ccy "USD" and keeps the whole string as witch_comiss.
	 */
	public void setWitch_comiss(String witch_comiss) {
		String buf = witch_comiss;
		buf.substring(0, buf.indexOf(" ")); // W/o code

		String Ccy = witch_comiss.substring(witch_comiss.indexOf(" ") + 1);
		setCcy(Ccy);
		this.witch_comiss = witch_comiss;
	}

	public String getCcy() {
		return ccy;
	}

	/**
	 * Private, so ccy is only ever set through setWitch_comiss.
	 */
	private void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public boolean isShowResult() {
		return isShowResult;
	}

	public void setShowResult(boolean isShowResult) {
		this.isShowResult = isShowResult;
	}

}
