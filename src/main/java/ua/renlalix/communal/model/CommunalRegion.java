/*
 * Holds a region's id, name and cities. cities stays null until setCities stores the given list as
 * it is.
 */
package ua.renlalix.communal.model;

import java.util.List;

/**
 * A region with its cities, as com_get_regions lists them.
 */
public class CommunalRegion {
	private int id;
	private String name;
	private List<City> cities;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<City> getCities() {
		return cities;
	}

	public void setCities(List<City> cities) {
		this.cities = cities;
	}
}
