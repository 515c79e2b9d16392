/*
 * Stand-in for Google Maps v1's MapActivity (part of a map renderer, not rebuilt): a plain
 * activity that hosts a MapView.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
