/*
 * Models one leg of a trip search and booking: the two stations, the date, the transport type and
 * the TripVariant options found, plus order details such as code, tax, ticket, total price and
 * card. A variant and its places are chosen later through changeVariant and changePlaces.
 * getTripInfo then combines that choice with the station names into one semicolon-separated
 * description, so the choice must be made first, because changedVariant and changedPlaces start
 * out null.
 */
package ua.renlalix.tickets.model;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.tickets.model.TicketsConstants.TransportType;

public class TripSegment {

	private int id;
	private String lang;
	private String date;
	private String creationTime;
	private Station fromStation;
	private Station toStation;
	private int transportType;
	/**
	 * This starts as an empty list, so getVariants returns non-null unless setVariants was given
	 * null.
	 */
	private List<TripVariant> variants = new ArrayList<TripVariant>();
	private String orderCode;
	private String tax; // сбор
	private String ticket;
	private String totPrice;
	private int bed;
	private boolean oneCompartment;

	private String card;

	private TripVariant changedVariant;
	private List<Place> changedPlaces;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public Station getFromStation() {
		return fromStation;
	}

	public void setFromStation(Station fromStation) {
		this.fromStation = fromStation;
	}

	public Station getToStation() {
		return toStation;
	}

	public void setToStation(Station toStation) {
		this.toStation = toStation;
	}

	public int getTransportType() {
		return transportType;
	}

	public void setTransportType(int transportType) {
		this.transportType = transportType;
	}

	public List<TripVariant> getVariants() {
		return variants;
	}

	public void setVariants(List<TripVariant> variants) {
		this.variants = variants;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getTotPrice() {
		return totPrice;
	}

	public void setTotPrice(String totPrice) {
		this.totPrice = totPrice;
	}

	public int getBed() {
		return bed;
	}

	public void setBed(int bed) {
		this.bed = bed;
	}

	public boolean isOneCompartment() {
		return oneCompartment;
	}

	public void setOneCompartment(boolean oneCompartment) {
		this.oneCompartment = oneCompartment;
	}
	
	// признак передаётся не в виде true/false, а в виде 1/0
	public String getOneCompartmentCode() {
		return oneCompartment ? "1" : "0";
	}

	public TripVariant getChangedVariant() {
		return changedVariant;
	}

	// выбрать сделанное изменение
	public void changeVariant(TripVariant changedVariant) {
		this.changedVariant = changedVariant;
	}

	public List<Place> getChangedPlaces() {
		return changedPlaces;
	}

	public void changePlaces(List<Place> changedPlaces) {
		this.changedPlaces = changedPlaces;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	/**
	 * Writes the variant id and the stop points, then a Russian sentence with the station names
	 * and the departure and arrival date and time, then one part per chosen place. Example: id 17,
	 * stop points A and B, a train, and place 12 in car 5 give "17 A-B;Проезд из ... (...) в ...
	 * (...);Вагон 5, место 12;". A NullPointerException follows if either station, changedVariant
	 * or changedPlaces is null, or if a train place has no car.
	 */
	public String getTripInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append(changedVariant.getId()).append(" ");
		sb.append(changedVariant.getSrcStopPoint()).append("-").append(changedVariant.getDstStopPoint()).append(";");
		sb.append("Проезд из ").append(fromStation.getName());
		sb.append(" (").append(changedVariant.getDepDate()).append(" ").append(changedVariant.getSrcDep()).append(")");
		sb.append(" в ").append(toStation.getName());
		sb.append(" (").append(changedVariant.getArrDate()).append(" ").append(changedVariant.getDsrArr()).append(")");
		sb.append(";");
		for (Place pl : changedPlaces) {
			// Only trains name the car; other transport types list the seat number alone, so
			// pl.getCar() is read only for trains.
			if (transportType == TransportType.TRAIN) {
				sb.append("Вагон ").append(pl.getCar().getNum()).append(", место ").append(pl.getNum()).append(";");
			} else {
				sb.append("Место ").append(pl.getNum()).append(";");
			}
		}
		return sb.toString();
	}
}
