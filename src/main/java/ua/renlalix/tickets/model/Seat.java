package ua.renlalix.tickets.model;

/**
 * A group of seats of a trip variant: cost (a number as text), currency, how many, place type and location.
 */
public class Seat {
	private String cost;
	private String ccy;
	private int count;
	private int tosId;
	private int locId;

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTosId() {
		return tosId;
	}

	public void setTosId(int tosId) {
		this.tosId = tosId;
	}

	public int getLocId() {
		return locId;
	}

	public void setLocId(int locId) {
		this.locId = locId;
	}
}
