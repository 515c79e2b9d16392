/*
 * Describes one seat: its Car, whether it is free, an int location code and its number as text.
 * TripSegment.getTripInfo reads the car and the number.
 */
package ua.renlalix.tickets.model;

public class Place {

	private Car car;
	private boolean free;
	private int locId;
	private String num;

	public Car getCar() {
		return car;
	}

	public void setCar(Car car) {
		this.car = car;
	}

	public boolean isFree() {
		return free;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

	public int getLocId() {
		return locId;
	}

	public void setLocId(int locId) {
		this.locId = locId;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

}
