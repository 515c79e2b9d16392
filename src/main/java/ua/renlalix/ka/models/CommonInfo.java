/*
 * Holds a booking's shared values as seven strings with getters and setters; times and price are
 * not parsed, so their format is whatever was stored, and unset fields stay null.
 */
package ua.renlalix.ka.models;

/**
 * The common part of a booking: id, type, service, begin and end time, total price and currency.
 */
public class CommonInfo {
	private String id;
	private String type;
	private String service;
	/**
	 * begDateTime and endDateTime are stored independently; no check keeps the end after the
	 * begin.
	 */
	private String begDateTime;
	private String endDateTime;
	/**
	 * A text amount, with its currency held separately in totalCurr.
	 */
	private String totalPrice;
	private String totalCurr;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getBegDateTime() {
		return begDateTime;
	}

	public void setBegDateTime(String begDateTime) {
		this.begDateTime = begDateTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getTotalCurr() {
		return totalCurr;
	}

	public void setTotalCurr(String totalCurr) {
		this.totalCurr = totalCurr;
	}
}
