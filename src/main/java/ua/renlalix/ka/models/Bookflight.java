/*
 * Groups a booking's code, id and status strings with its Flight object and traveller list; the
 * first four fields go through getters and setters, while travellers is read and written directly.
 */
package ua.renlalix.ka.models;

import java.util.List;

/**
 * A booking of a flight: code, id, status, the flight and its travellers.
 */
public class Bookflight {
	private String bookCode;
	private String bookID;
	private String bookStatus;
	private Flight flight;
	/**
	 * Public and without an accessor; null until assigned.
	 */
	public List<Traveller> travellers;

	public String getBookCode() {
		return bookCode;
	}

	public void setBookCode(String bookCode) {
		this.bookCode = bookCode;
	}

	public String getBookID() {
		return bookID;
	}

	public void setBookID(String bookID) {
		this.bookID = bookID;
	}

	public String getBookStatus() {
		return bookStatus;
	}

	public void setBookStatus(String bookStatus) {
		this.bookStatus = bookStatus;
	}

	public Flight getFlight() {
		return flight;
	}

	public void setFlight(Flight flight) {
		this.flight = flight;
	}
}
