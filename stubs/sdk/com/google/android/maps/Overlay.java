/*
 * Stand-in for Google Maps v1's Overlay (part of a map renderer, not rebuilt): something the
 * MapView draws over the map.
 */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}
}
