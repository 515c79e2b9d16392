/*
 * Stand-in for Google Maps v1's Projection (part of a map renderer, not rebuilt): converts
 * between positions and the pixels of the MapView that made it.
 */
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {
	Point toPixels(GeoPoint in, Point out);

	float metersToEquatorPixels(float meters);
}
