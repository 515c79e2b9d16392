/*
 * Keeps one process-wide tracker of the device location in a shared Coordinates object. Fixes come
 * either from the listener or from the providers' last known locations, and both paths go through
 * setCoordinates. That method marks the coordinates changed and unregisters the listener after the
 * first fix unless a MapView has been set. getCoordinates and getCurrentCoordinates return that
 * same object, while requestLocationUpdates chooses the providers and exit stops listening.
 */
package ua.renlalix.iapi.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.maps.MapView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.model.Coordinates;
import ua.renlalix.iapi.texts.TransF;

public class LocationUtils {
	/**
	 * Created by the first getInstance(Activity) call, and the activity passed to later calls is
	 * ignored. The no-argument getInstance returns null until that first call.
	 */
	private static LocationUtils instance;

	private LocationManager manager;
	private Activity act;
	private Coordinates coordinates = new Coordinates();
	private MapView mapView;

	private LocationUtils(Activity act) {
		this.act = act;
		manager = (LocationManager)act.getSystemService(Context.LOCATION_SERVICE);
	}
	
	public static synchronized LocationUtils getInstance(Activity act) {
		if (instance == null) {
			instance = new LocationUtils(act);
		}
		return instance;
	}
	
	public static LocationUtils getInstance() {
		return instance;
	}
	
	private LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			setCoordinates(location);
		}
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) { }
		@Override
		public void onProviderEnabled(String provider) {
			// Only GPS changes are reported, shown on the activity PluginManager reports as
			// current rather than the one stored here.
			if (provider.equals("gps")) {
				Toast.makeText(PluginManager.getInstance().getCurrActivity(), 
						new TransF(PluginManager.getInstance().getCurrActivity()).getS("GPS enabled"), Toast.LENGTH_SHORT).show();
			}			
		}
		@Override
		public void onProviderDisabled(String provider) { 
			if (provider.equals("gps")) {
				Toast.makeText(PluginManager.getInstance().getCurrActivity(), 
						new TransF(PluginManager.getInstance().getCurrActivity()).getS("GPS disabled. Please, enable GPS for your location best determination"), Toast.LENGTH_SHORT).show();
			}
			
		}
	};
	
	public void setCoordinates(Location location) {
		coordinates.setLatitude(location.getLatitude());
		coordinates.setLongtitude(location.getLongitude());
		coordinates.setAccuracy(location.getAccuracy());
		coordinates.setChanged(true);		
		
		// Without a map view the listener is one-shot, so the first fix stops all updates; once a
		// MapView is set, updates keep arriving.
		if (mapView == null && locationListener != null) {
			manager.removeUpdates(locationListener);
		}
	}
	
	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}
	
	public Coordinates getCoordinates() {
		if (!coordinates.isChanged()) {
			updateLastKnowLocation(coordinates);
		}
		return coordinates;
	}
	
	/**
	 * Registers afresh and returns at once, and later fixes land in the returned object. With
	 * nothing recorded yet it falls back to the last known location and shows errmsg if even that
	 * is absent.
	 */
	public Coordinates getCurrentCoordinates(boolean withGPS, String errmsg) {
		manager.removeUpdates(locationListener);
		
		requestLocationUpdates(withGPS);		
		
		if (!coordinates.isChanged()) {
			updateLastKnowLocation(coordinates);
			if (!coordinates.isChanged()) {
				Toast.makeText(act.getApplication(), errmsg, Toast.LENGTH_LONG).show();
			}
		}
		
		return coordinates;
	}
	
	public boolean requestLocationUpdates(boolean withGPS) {
		boolean res = false;
		
		// Network is used only when its provider is enabled and Wi-Fi is on; otherwise the passive
		// provider is tried, which needs SDK_INT above 7. GPS is added on top when requested and
		// present on the device. For example, Wi-Fi off, passive enabled and withGPS true
		// registers passive plus GPS and returns true.
		WifiManager wfManager = (WifiManager)act.getSystemService(Context.WIFI_SERVICE);
		if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
				wfManager.isWifiEnabled()) {
			// A 1 ms minimum time and 0 m minimum distance ask for updates as often as the
			// provider delivers them.
			manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1, 0, locationListener);
			res = true;
		} else if (Build.VERSION.SDK_INT > 7 && 
			manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
			manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1, 0, locationListener);
			res = true;			
		}
				
		if (withGPS && manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1, 0, locationListener);
			res = true;
		}
		return res;
	}
	
	private void updateLastKnowLocation(Coordinates coordinates) {		
		
		LocationManager lmanager = (LocationManager)act.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
        // Takes the first non-null last known fix in the order GPS, network, passive, not the most
        // accurate one. Because it goes through setCoordinates, it also unregisters the listener
        // when no map view is set.
        for (String p : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER }) {
            location = lmanager.getLastKnownLocation(p);
            if (location != null) break;
        }

        if (location != null) {
        	setCoordinates(location);
        }
	}

	private Location getBestAvailableLocation() {
		LocationManager locmanager = (LocationManager)act.getSystemService(Context.LOCATION_SERVICE); 
	    Location bestLocation = null;
	    // Example: a network fix at 50 m and a GPS fix at 10 m give the GPS location. Providers
	    // without a last fix are skipped, and null is returned when all are empty.
	    for ( String p : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER } ) {
	       Location location = locmanager.getLastKnownLocation(p);
	       if (location != null) {
	          // accuracy is a radius in meters, so smaller is better
	          if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
	                bestLocation = location;
	          }
	       }
	    }
	    return bestLocation;
	}

	public void exit() {
		if (locationListener != null) {
			manager.removeUpdates(locationListener);
			mapView = null;
			
			// If no fix has arrived yet, network or passive updates restart without GPS. With
			// mapView now null, the first fix that arrives unregisters them again.
			if (!coordinates.isChanged()) {
				requestLocationUpdates(false);
			}
		}
	}
}
