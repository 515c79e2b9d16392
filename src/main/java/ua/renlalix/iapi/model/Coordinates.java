/*
 * Holds a latitude, longitude and accuracy with a changed flag, and converts the position to a
 * maps GeoPoint.
 */
package ua.renlalix.iapi.model;

import com.google.android.maps.GeoPoint;

/**
 * The last known position of the phone; changed is set once a real position came in.
 */
public class Coordinates {
	private double latitude, longtitude;
	private float accuracy;
	private boolean changed;

	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongtitude() {
		return longtitude;
	}
	public void setLongtitude(double longtitude) {
		this.longtitude = longtitude;
	}
	public float getAccuracy() {
		return accuracy;
	}
	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}
	public boolean isChanged() {
		return changed;
	}
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public GeoPoint toGeoPoint() {
		// GeoPoint takes integer microdegrees: multiplying by 1E6 and casting truncates toward
		// zero, so 30.5 becomes 30500000.
		return new GeoPoint((int) (latitude * 1E6), (int) (longtitude * 1E6));
	}
}
