/*
 * Stand-in for Google Maps v1's MapController (part of a map renderer, not rebuilt): sets the zoom
 * level and the centre that its MapView keeps; animateTo moves at once.
 */
package com.google.android.maps;

public class MapController {
	private final MapView view;

	MapController(MapView view) {
		this.view = view;
	}

	public int setZoom(int zoomLevel) {
		view.zoom = Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, zoomLevel));
		view.invalidate();
		return view.zoom;
	}

	public boolean zoomIn() {
		int was = view.zoom;
		return setZoom(was + 1) != was;
	}

	public boolean zoomOut() {
		int was = view.zoom;
		return setZoom(was - 1) != was;
	}

	public void animateTo(GeoPoint point) {
		view.center = point;
		view.invalidate();
	}
}
