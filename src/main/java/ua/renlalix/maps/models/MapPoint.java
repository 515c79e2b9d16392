/*
 * Holds one map point as text fields filled by setters: identifiers, type, bank, coordinates,
 * status, change date, city, address, info and comment. Only type, coordinates, address, info and
 * comment can be read back through getters; the other fields are only written.
 */
package ua.renlalix.maps.models;

/**
 * One point (branch, ATM, shop, terminal) of the mpoints reply; values kept as the reply's text.
 */
public class MapPoint {
	private String id;
	private String typePoint;
	private String idPoint;
	private String bank;
	/**
	 * Latitude stays a string, as does longtitude, and nothing here parses or range-checks them,
	 * so a malformed value passes through unchanged to whoever reads it.
	 */
	private String latitude;
	/**
	 * Spelled longtitude in the field, its getter and its setter; a rename must change all three.
	 */
	private String longtitude;
	private String status;
	private String dateChange;
	private String city;
	private String address;
	private String info;
	private String comment;

	public void setId(String id) {
		this.id = id;
	}

	public String getTypePoint() {
		return typePoint;
	}

	public void setTypePoint(String typePoint) {
		this.typePoint = typePoint;
	}

	public void setIdPoint(String idPoint) {
		this.idPoint = idPoint;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongtitude() {
		return longtitude;
	}

	public void setLongtitude(String longtitude) {
		this.longtitude = longtitude;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setDateChange(String dateChange) {
		this.dateChange = dateChange;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
