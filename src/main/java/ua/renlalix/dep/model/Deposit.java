package ua.renlalix.dep.model;

import java.util.Arrays;

import ua.renlalix.dep.texts.CredDepGuides;

/**
 * A deposit of the customer: as listed by the bank (name, state code, dates, account, currency,
 * amount, rate) or as being opened (type code, card, currency, amount).
 */
public class Deposit {
	private String name;
	private String state;
	private String dateCreate;
	private String dateEnd;
	private String pan;
	private String ccy;
	private String amount;
	private String baseRate;
	private String card;
	private String typeCode;

	/**
	 * True while the state code is one of the open, prolonged or in-process codes.
	 */
	public boolean isActive() {
		return Arrays.asList(CredDepGuides.activeStates).contains(state);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The text of the state code, e.g. "Закрыт" for "C".
	 */
	public String getState() {
		return CredDepGuides.getDepStatus(state);
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDateCreate() {
		return dateCreate;
	}

	public void setDateCreate(String dateCreate) {
		this.dateCreate = dateCreate;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBaseRate() {
		return baseRate;
	}

	public void setBaseRate(String baseRate) {
		this.baseRate = baseRate;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
}
