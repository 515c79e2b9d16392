/*
 * Stand-in for Google Maps v1's MapView (a map renderer, not rebuilt): a plain view group that
 * keeps a centre and a zoom level and draws its overlays; it draws no map tiles. At zoom level z
 * the world is 256 * 2^z pixels wide, and a pixel covers the same number of degrees across and up.
 * Before it is laid out it reports the spans v1 reported then: 0 high and 360 degrees wide.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	static final int MIN_ZOOM = 1, MAX_ZOOM = 21;
	private static final double EQUATOR_METERS = 40075016.686;

	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context ctx, String apiKey) {
		super(ctx);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	/** Degrees (times 1E6) one pixel covers at the current zoom. */
	private double e6PerPixel() {
		return 360e6 / (256.0 * Math.pow(2, zoom));
	}

	public int getLatitudeSpan() {
		return (int) (getHeight() * e6PerPixel());
	}

	public int getLongitudeSpan() {
		return getWidth() == 0 ? 360000000 : (int) (getWidth() * e6PerPixel());
	}

	public Projection getProjection() {
		return new Projection() {
			@Override
			public Point toPixels(GeoPoint in, Point out) {
				Point p = out != null ? out : new Point();
				p.x = (int) Math.round(getWidth() / 2.0 + (in.getLongitudeE6() - center.getLongitudeE6()) / e6PerPixel());
				p.y = (int) Math.round(getHeight() / 2.0 - (in.getLatitudeE6() - center.getLatitudeE6()) / e6PerPixel());
				return p;
			}

			@Override
			public float metersToEquatorPixels(float meters) {
				return (float) (meters / (EQUATOR_METERS / (256.0 * Math.pow(2, zoom))));
			}
		};
	}

	/** A map takes all the room it is offered. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (Overlay o : new ArrayList<Overlay>(overlays))
			o.draw(canvas, this, false);
		super.dispatchDraw(canvas);
	}
}
