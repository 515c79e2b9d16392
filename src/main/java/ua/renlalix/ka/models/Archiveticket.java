/*
 * Holds one archive row as twelve text fields, each with a getter and setter; nothing is parsed or
 * checked, so amounts and dates stay strings, and any field not set stays null.
 */
package ua.renlalix.ka.models;

/**
 * A row of the air tickets archive.
 */
public class Archiveticket {
	private String id;
	private String bookID;
	private String orderID;
	/**
	 * Kept as text beside ccy; no number conversion is done, so formatting is left to whoever
	 * shows it.
	 */
	private String amount;
	private String ccy;
	/**
	 * airpIn and airpOut are separate strings, with no rule tying them to each other or to any
	 * other field.
	 */
	private String airpIn;
	private String airpOut;
	private String dateFlight;
	private String companyDescr;
	private String flightType;
	/**
	 * stateDescr and stateCode are set independently, so nothing here keeps the description in
	 * step with the code.
	 */
	private String stateDescr;
	private String stateCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBookID() {
		return bookID;
	}

	public void setBookID(String bookID) {
		this.bookID = bookID;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getAirpIn() {
		return airpIn;
	}

	public void setAirpIn(String airpIn) {
		this.airpIn = airpIn;
	}

	public String getAirpOut() {
		return airpOut;
	}

	public void setAirpOut(String airpOut) {
		this.airpOut = airpOut;
	}

	public String getDateFlight() {
		return dateFlight;
	}

	public void setDateFlight(String dateFlight) {
		this.dateFlight = dateFlight;
	}

	public String getCompanyDescr() {
		return companyDescr;
	}

	public void setCompanyDescr(String companyDescr) {
		this.companyDescr = companyDescr;
	}

	public String getFlightType() {
		return flightType;
	}

	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	public String getStateDescr() {
		return stateDescr;
	}

	public void setStateDescr(String stateDescr) {
		this.stateDescr = stateDescr;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
}
