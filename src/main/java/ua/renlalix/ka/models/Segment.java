/*
 * Describes one leg of a flight as strings: endpoint codes, company, booking code, airlines,
 * flight number, aircraft, terminals, departure and arrival times, stop count, flight time and
 * e-ticket. Flight keeps a list of these, and its getFlightTime and getFlightCommonInfo read
 * getFlightTime and getBookingCode from the last leg only.
 */
package ua.renlalix.ka.models;

public class Segment {
	public String getSegCodeTO() {
		return segCodeTO;
	}

	public void setSegCodeTO(String segCodeTO) {
		this.segCodeTO = segCodeTO;
	}

	public String getSegCodeFrom() {
		return segCodeFrom;
	}

	public void setSegCodeFrom(String segCodeFrom) {
		this.segCodeFrom = segCodeFrom;
	}

	private String segCodeTO;
	private String segCodeFrom;
	private String segmentCompany;

	public String getSegmentCompany() {
		return segmentCompany;
	}

	public void setSegmentCompany(String segmentCompany) {
		this.segmentCompany = segmentCompany;
	}

	/**
	 * Flight.getFlightCommonInfo puts the last leg's booking code at the end of its colon-joined
	 * string.
	 */
	public String getBookingCode() {
		return bookingCode;
	}

	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}

	private String bookingCode;
	/**
	 * Leg numbers, stop counts and times are kept as strings, so nothing here orders legs or does
	 * arithmetic on them; a caller that needs to sort legs must parse these values itself.
	 */
	private String SegNum;
	private String DepAirpType;
	private String DepTerminal;
	private String ArrTerminal;
	private String OpAirline;
	private String MarkAirline;
	private String FlightNumber;
	private String AircraftType;
	private String ArrAirpType;

	public String getSegNum() {
		return SegNum;
	}

	public void setSegNum(String segNum) {
		SegNum = segNum;
	}

	public String getDepAirpType() {
		return DepAirpType;
	}

	public void setDepAirpType(String depAirpType) {
		DepAirpType = depAirpType;
	}

	public String getDepTerminal() {
		return DepTerminal;
	}

	public void setDepTerminal(String depTerminal) {
		DepTerminal = depTerminal;
	}

	public String getArrAirpType() {
		return ArrAirpType;
	}

	public void setArrAirpType(String arrAirpType) {
		ArrAirpType = arrAirpType;
	}

	public String getArrTerminal() {
		return ArrTerminal;
	}

	public void setArrTerminal(String arrTerminal) {
		ArrTerminal = arrTerminal;
	}

	public String getOpAirline() {
		return OpAirline;
	}

	public void setOpAirline(String opAirline) {
		OpAirline = opAirline;
	}

	public String getMarkAirline() {
		return MarkAirline;
	}

	public void setMarkAirline(String markAirline) {
		MarkAirline = markAirline;
	}

	public String getFlightNumber() {
		return FlightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		FlightNumber = flightNumber;
	}

	public String getAircraftType() {
		return AircraftType;
	}

	public void setAircraftType(String aircraftType) {
		AircraftType = aircraftType;
	}

	public String getDepDateTime() {
		return DepDateTime;
	}

	public void setDepDateTime(String depDateTime) {
		DepDateTime = depDateTime;
	}

	public String getArrDateTime() {
		return ArrDateTime;
	}

	public void setArrDateTime(String arrDateTime) {
		ArrDateTime = arrDateTime;
	}

	public String getStopNum() {
		return StopNum;
	}

	public void setStopNum(String stopNum) {
		StopNum = stopNum;
	}

	/**
	 * Read by Flight.getFlightTime, which returns only the final leg's value and not a total over
	 * all legs.
	 */
	public String getFlightTime() {
		return FlightTime;
	}

	public void setFlightTime(String flightTime) {
		FlightTime = flightTime;
	}

	public String getETicket() {
		return ETicket;
	}

	public void setETicket(String eTicket) {
		ETicket = eTicket;
	}

	/**
	 * Departure and arrival values are stored exactly as given; nothing checks that arrival comes
	 * after departure.
	 */
	private String DepDateTime;
	private String ArrDateTime;
	private String StopNum;
	private String FlightTime;
	private String ETicket;

}
