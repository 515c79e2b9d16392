/*
 * Holds one carriage of a trip variant as plain fields filled by setters. It keeps a link back to
 * its TripVariant and the list of its Place objects, so code holding only a car can reach the trip
 * it belongs to.
 */
package ua.renlalix.tickets.model;

import java.util.List;

/**
 * A carriage of a trip variant: free places, price, number, place type (tos_id) and its free places.
 */
public class Car {
	private int freeCount;
	private String ccy;
	/**
	 * The cost is kept as text; nothing here parses, checks or rounds it.
	 */
	private String cost;
	private String num;
	/**
	 * The place type id is a plain int, 0 until set.
	 */
	private int tosId;
	/**
	 * Both setters store the given objects as they are; nothing here links the variant or places
	 * back to this car.
	 */
	private TripVariant tripVariant;
	private List<Place> places;

	public int getFreeCount() {
		return freeCount;
	}

	public void setFreeCount(int freeCount) {
		this.freeCount = freeCount;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public int getTosId() {
		return tosId;
	}

	public void setTosId(int tosId) {
		this.tosId = tosId;
	}

	public TripVariant getTripVariant() {
		return tripVariant;
	}

	public void setTripVariant(TripVariant tripVariant) {
		this.tripVariant = tripVariant;
	}

	public List<Place> getPlaces() {
		return places;
	}

	public void setPlaces(List<Place> places) {
		this.places = places;
	}
}
