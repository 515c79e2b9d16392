/*
 * Paints map locations on a MapView that must be a MapViewEx. It draws each location whose type
 * the map currently accepts, plus any client-type location: it decodes that type's marker bitmap,
 * projects the point to screen pixels, and draws the marker with the name text beneath it.
 * getMarker maps the point-type constants to drawables and falls back to the client marker.
 */
package ua.renlalix.maps.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.util.ArrayList;

import ua.renlalix.maps.R;
import ua.renlalix.maps.models.MapLocation;

/**
 * Draws the loaded points of the MapViewEx whose type passes its current filter, each as the
 * legend's marker of its type with its name below; the client's own position gets map_client.
 */
public class MapLocationOverlay extends Overlay {
	private Activity activity;
	private Paint textPaint;

	public MapLocationOverlay(Activity act) {
		activity = act;
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// The cast throws ClassCastException if this overlay is added to a plain MapView.
		MapViewEx map = (MapViewEx) mapView;
		// Only the non-shadow pass draws, so each marker is painted once per frame; a null list
		// means there is nothing to draw.
		if (shadow || map.getMapLocations() == null) {
			return;
		}
		Point screenCoords = new Point();
		// Iterates over a copy, so a change to the map's list during drawing does not disturb the
		// loop.
		for (MapLocation loc : new ArrayList<MapLocation>(map.getMapLocations())) {
			boolean client = MapLocation.TYPE_CLIENT.equals(loc.getType());
			if (!client && !map.isCurrTypePoints(loc.getType())) {
				continue;
			}
			Bitmap marker = BitmapFactory.decodeResource(activity.getResources(), getMarker(loc.getType()));
			map.getProjection().toPixels(loc.getPoint(), screenCoords);
			// The marker's bottom centre stands on the point.
			canvas.drawBitmap(marker, screenCoords.x - marker.getWidth() / 2, screenCoords.y - marker.getHeight(), null);
			if (loc.getName().length() > 0) {
				// The text baseline sits one text size below the point, just under the marker's
				// bottom edge.
				canvas.drawText(loc.getName(), screenCoords.x, screenCoords.y + textPaint.getTextSize(), textPaint);
			}
		}
	}

	private int getMarker(String type) {
		if (MapViewEx.TYPE_POINTS_BRANCH.equals(type)) {
			return R.drawable.map_bank;
		} else if (MapViewEx.TYPE_POINTS_BANKOMAT.equals(type) || MapViewEx.TYPE_POINTS_CUSTATM.equals(type)) {
			return R.drawable.map_bankomat;
		} else if (MapViewEx.TYPE_POINTS_MERCHANT.equals(type)) {
			return R.drawable.map_bonus;
		} else if (MapViewEx.TYPE_POINTS_TERM_SELF.equals(type)) {
			return R.drawable.map_term_self;
		}
		return R.drawable.map_client;
	}
}
