/*
 * Keeps a named, typed map location. It turns degree coordinates into the integer microdegrees
 * GeoPoint uses.
 */
package ua.renlalix.maps.models;

import com.google.android.maps.GeoPoint;

public class MapLocation {
	/**
	 * Type value for the client's own location.
	 */
	public static final String TYPE_CLIENT = "CLIENT";
	
    private String mName;
    private String type;
    private GeoPoint mPoint;
    
    public MapLocation(String aName, String type, double latitude, double longitude) {
        mName = aName;
        this.type = type;
        // Degrees times a million, cut toward zero by the cast: 50.45 becomes 50450000 and
        // 30.5234567 becomes 30523456.
        mPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
    }
    
    public GeoPoint getPoint() {
        return mPoint;
    }
    
    public String getName() {
        return mName;
    }
    
    public String getType() {
    	return type;
    }
    
    public void setType(String type) {
    	this.type = type;
    }
}
