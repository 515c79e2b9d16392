/*
 * Carries the payment details of a booking as strings: a status, a time limit, and amount/currency
 * pairs for the charge, booking, penalty, total, commission and airline parts. Each pair is set
 * and read on its own. No sum is parsed, converted or checked against the others.
 */
package ua.renlalix.ka.models;

public class PaymentInfo {
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

	private String status;
	private String timeLimit;
	
	/**
	 * Every amount has its own currency field, so two amounts may be in different currencies and
	 * must not be added without first comparing their currencies.
	 */
	private String chargeSum;
	private String chargeCur;
	
	
	private String bookSum;
	private String bookCur;
	
	
	private String penaltySum;
	private String penaltyCur;
	
	
	/**
	 * totalSum holds only what a caller stores in it; nothing here computes it from the other
	 * sums.
	 */
	private String totalSum;
	private String totalCur;
	private String comissionSum;

	public String getChargeSum() {
		return chargeSum;
	}

	public void setChargeSum(String chargeSum) {
		this.chargeSum = chargeSum;
	}

	public String getChargeCur() {
		return chargeCur;
	}

	public void setChargeCur(String chargeCur) {
		this.chargeCur = chargeCur;
	}

	public String getBookSum() {
		return bookSum;
	}

	public void setBookSum(String bookSum) {
		this.bookSum = bookSum;
	}

	public String getBookCur() {
		return bookCur;
	}

	public void setBookCur(String bookCur) {
		this.bookCur = bookCur;
	}

	public String getPenaltySum() {
		return penaltySum;
	}

	public void setPenaltySum(String penaltySum) {
		this.penaltySum = penaltySum;
	}

	public String getPenaltyCur() {
		return penaltyCur;
	}

	public void setPenaltyCur(String penaltyCur) {
		this.penaltyCur = penaltyCur;
	}

	public String getTotalSum() {
		return totalSum;
	}

	public void setTotalSum(String totalSum) {
		this.totalSum = totalSum;
	}

	public String getTotalCur() {
		return totalCur;
	}

	public void setTotalCur(String totalCur) {
		this.totalCur = totalCur;
	}

	public String getComissionSum() {
		return comissionSum;
	}

	public void setComissionSum(String comissionSum) {
		this.comissionSum = comissionSum;
	}

	public String getComissionCur() {
		return comissionCur;
	}

	public void setComissionCur(String comissionCur) {
		this.comissionCur = comissionCur;
	}

	public String getAirlineSum() {
		return airlineSum;
	}

	public void setAirlineSum(String airlineSum) {
		this.airlineSum = airlineSum;
	}

	public String getAirlineCur() {
		return airlineCur;
	}

	public void setAirlineCur(String airlineCur) {
		this.airlineCur = airlineCur;
	}

	/**
	 * Declared apart from comissionSum but forms the currency half of the commission pair.
	 */
	private String comissionCur;
	
	private String airlineSum;
	private String airlineCur;
}
