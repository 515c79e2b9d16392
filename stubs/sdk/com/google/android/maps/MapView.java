/*
 * Stand-in for Google Maps v1's MapView (a map renderer, not rebuilt): a plain view group.
 */
package com.google.android.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	public MapView(Context ctx, String apiKey) {
		super(ctx);
	}
}
