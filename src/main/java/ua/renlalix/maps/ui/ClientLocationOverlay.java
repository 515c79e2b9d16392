/*
 * Draws the device's current position on the map as a translucent accuracy circle with a darker
 * outline and a marker bitmap centred on the point. The constructor loads the bitmap and builds
 * the three paints once, and draw reads fresh coordinates from the shared LocationUtils instance
 * on every frame.
 */
package ua.renlalix.maps.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import ua.renlalix.iapi.model.Coordinates;
import ua.renlalix.iapi.util.LocationUtils;
import ua.renlalix.maps.R;

public class ClientLocationOverlay extends Overlay {
	/**
	 * Upper bound, in screen pixels, for the accuracy circle's radius, so a large accuracy value
	 * never grows the circle past 180 pixels.
	 */
	private static final float MAX_RADIUS = 180;
	private Activity activity;
	private Bitmap marker;
	private Paint innerPaint, borderPaint, pointPaint;
	private LocationUtils locationUtils;

	public ClientLocationOverlay(Activity act) {
		activity = act;
		marker = BitmapFactory.decodeResource(act.getResources(),
				R.drawable.ledlightblue);

		locationUtils = LocationUtils.getInstance(act);
		
		innerPaint = new Paint();
		innerPaint.setAntiAlias(true);
		innerPaint.setARGB(100, 0, 168, 224);
		innerPaint.setStyle(Paint.Style.FILL);

		borderPaint = new Paint();
		borderPaint.setARGB(100, 0, 77, 102);
		borderPaint.setAntiAlias(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2.0f);

		pointPaint = new Paint();
		pointPaint.setStrokeWidth(1);
		pointPaint.setARGB(255, 255, 255, 255);
		pointPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Coordinates coordinates = locationUtils.getCoordinates();
		// The shadow pass is skipped, so the circle is painted once per frame. Nothing is drawn
		// until the coordinates report isChanged().
		if (!shadow && coordinates.isChanged()) {
			Point screenCoords = new Point();
			GeoPoint geoPoint = coordinates.toGeoPoint();
			mapView.getProjection().toPixels(geoPoint, screenCoords);
			// Accuracy in metres is converted to pixels at the equator scale of the current zoom,
			// then capped at MAX_RADIUS.
			float radius = mapView.getProjection().metersToEquatorPixels(coordinates.getAccuracy());
			if(radius>MAX_RADIUS){
				radius = MAX_RADIUS;
			}
			canvas.drawCircle(screenCoords.x, screenCoords.y, radius,
					innerPaint);
			canvas.drawCircle(screenCoords.x, screenCoords.y, radius,
					borderPaint);
			// Subtracting half the bitmap size centres the marker on the point; a 16-pixel-wide
			// marker at x 100 starts at x 92.
			canvas.drawBitmap(marker, screenCoords.x - marker.getWidth() / 2,
					screenCoords.y - marker.getHeight() / 2, pointPaint);
		}
	}
}
