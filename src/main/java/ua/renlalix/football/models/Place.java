package ua.renlalix.football.models;

/**
 * One seat of a sector: its id, seat and row numbers and price. Not the same as tickets.model.Place.
 */
public class Place {
	private Sector sector;
	private Integer id;
	private Integer numPlace;
	private Integer numRow;
	private Double amount;

	public Sector getSector() {
		return sector;
	}

	public void setSector(Sector sector) {
		this.sector = sector;
	}

	public int getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getNumPlace() {
		return numPlace;
	}

	public void setNumPlace(Integer numPlace) {
		this.numPlace = numPlace;
	}

	public Integer getNumRow() {
		return numRow;
	}

	public void setNumRow(Integer numRow) {
		this.numRow = numRow;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}
}
