/*
 * Represents one departure option inside a TripSegment, with times, dates, stop points, carrier
 * fields, a link back to the segment, and lists of seats and cars. Two derived values summarise
 * the seats: the lowest seat cost as formatted text and the total seat count over all seat
 * entries.
 */
package ua.renlalix.tickets.model;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TripVariant {

	/**
	 * Pinned to Locale.US so the separator is always a dot, whatever the device locale. The #
	 * integer digits are optional, so 0.5 formats as ".50".
	 */
	private static DecimalFormat decimalFormater = new DecimalFormat("######.00", new DecimalFormatSymbols(Locale.US));

	private String srcArr;
	private String srcDep;
	private String dsrArr;
	private String dstDep;
	private String arrDate;
	private String depDate;
	private String srcStopPoint;
	private String dstStopPoint;
	private String id;
	/**
	 * Each Seat supplies a cost and a count, which getMinCost and getSeatCount read.
	 */
	private List<Seat> seats;
	private String cbs;
	private String duration;
	private String guididx;
	private String owner;
	private String state;
	private String tosId;
	private String transporter;
	/**
	 * This is set separately from TripSegment's variant list, so nothing here keeps the two links
	 * in step.
	 */
	private TripSegment segment;
	private List<Car> cars;

	/**
	 * Converts every seat cost with Double.valueOf and formats the smallest one. Example: costs
	 * 120.5 and 99 give "99.00". With no seats or a null list, the result is an empty string, not
	 * zero.
	 */
	public String getMinCost() {
		String minCost = "";
		if (seats != null && !seats.isEmpty()) {
			List<Double> costs = new ArrayList<Double>();
			for (Seat seat : seats) {
				costs.add(Double.valueOf(seat.getCost()));
			}
			minCost = decimalFormater.format(Collections.min(costs));
		}
		return minCost;
	}

	/**
	 * Adds the count of each seat entry, so counts 3 and 4 give 7; a null or empty list gives 0.
	 */
	public int getSeatCount() {
		int count = 0;
		if (seats != null) {
			for (Seat seat : seats) {
				count += seat.getCount();
			}
		}
		return count;
	}

	public String getArrDate() {
		return arrDate;
	}

	public void setArrDate(String arrDate) {
		this.arrDate = arrDate;
	}

	public String getDepDate() {
		return depDate;
	}

	public void setDepDate(String depDate) {
		this.depDate = depDate;
	}

	public String getDsrArr() {
		return dsrArr;
	}

	public void setDsrArr(String dsrArr) {
		this.dsrArr = dsrArr;
	}

	public String getDstDep() {
		return dstDep;
	}

	public void setDstDep(String dstDep) {
		this.dstDep = dstDep;
	}

	public String getDstStopPoint() {
		return dstStopPoint;
	}

	public void setDstStopPoint(String dstStopPoint) {
		this.dstStopPoint = dstStopPoint;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSrcArr() {
		return srcArr;
	}

	public void setSrcArr(String srcArr) {
		this.srcArr = srcArr;
	}

	public String getSrcDep() {
		return srcDep;
	}

	public void setSrcDep(String srcDep) {
		this.srcDep = srcDep;
	}

	public String getSrcStopPoint() {
		return srcStopPoint;
	}

	public void setSrcStopPoint(String srcStopPoint) {
		this.srcStopPoint = srcStopPoint;
	}

	public List<Seat> getSeats() {
		return seats;
	}

	public void setSeats(List<Seat> seats) {
		this.seats = seats;
	}

	public String getCbs() {
		return cbs;
	}

	public void setCbs(String cbs) {
		this.cbs = cbs;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getGuididx() {
		return guididx;
	}

	public void setGuididx(String guididx) {
		this.guididx = guididx;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTosId() {
		return tosId;
	}

	public void setTosId(String tosId) {
		this.tosId = tosId;
	}

	public String getTransporter() {
		return transporter;
	}

	public void setTransporter(String transporter) {
		this.transporter = transporter;
	}

	public TripSegment getSegment() {
		return segment;
	}

	public void setSegment(TripSegment segment) {
		this.segment = segment;
	}

	public List<Car> getCars() {
		return cars;
	}

	public void setCars(List<Car> cars) {
		this.cars = cars;
	}

}
