package ua.renlalix.football.models;

/**
 * A stadium sector: id, number (the reply's name), tribune name and free seats.
 */
public class Sector {
	/** -1 until a sector is chosen (PlacesWindow tests for it). */
	private Integer id = -1;
	private String number;
	private String name;
	private Integer countPlace;

	public int getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getCountPlace() {
		return countPlace;
	}

	public void setCountPlace(Integer countPlace) {
		this.countPlace = countPlace;
	}
}
