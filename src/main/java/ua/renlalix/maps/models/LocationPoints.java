/*
 * Holds a city's name, priority and coordinates. The latitude and longitude accessors read and
 * write the wrapped Coordinates object.
 */
package ua.renlalix.maps.models;

import ua.renlalix.iapi.model.Coordinates;

public class LocationPoints {

	private Coordinates coordinates;
	private String cityName;
	/**
	 * Null until setCityPrioritet is called; CitiesCoorinatesAR always sets it, to 0 when absent.
	 */
	private Integer cityPoritet;
	
	public LocationPoints() {
		// Created here so setLat and setLon work on a new object.
		coordinates = new Coordinates();
	}
	
	public void setCoordinates(Coordinates coordinates) {
		// Replaces the held object; later setLat and setLon calls write into the one passed here.
		this.coordinates = coordinates;
	}
	
	public Coordinates getCoordinates() {
		return this.coordinates;
	}
	
	public String getName() {
		
		return cityName;
		
	}

	public void setName(String name) {
		this.cityName = name;
	}

	public void setLat(double lat) {
		coordinates.setLatitude(lat);
	}

	public void setLon(double lon) {
		coordinates.setLongtitude(lon);
	}

	public double getLat() {
		return coordinates.getLatitude();
	}

	public double getLon() {
		return coordinates.getLongtitude();
	}

	public void setCityPrioritet(int cityPoritet) {
		this.cityPoritet = cityPoritet;
	}

	public Integer getCityPrioritet() {
		return cityPoritet;
	}

}
