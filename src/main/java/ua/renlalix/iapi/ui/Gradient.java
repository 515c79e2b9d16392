/*
 * Rounded rectangle filled with a vertical, top-to-bottom linear gradient of the given colors.
 */
package ua.renlalix.iapi.ui;

import android.graphics.drawable.GradientDrawable;

public class Gradient extends GradientDrawable {

	public Gradient(int[] colors, int radius) {
		super(Orientation.TOP_BOTTOM, colors);
		try {
			setShape(GradientDrawable.RECTANGLE);
			setGradientType(GradientDrawable.LINEAR_GRADIENT);
			setCornerRadius(radius);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Gradient SetTransparency(int i) {
		// i is a transparency percentage. For example, i=40 gives 255 - 10200/100 = 153; 0 is
		// opaque and 100 is fully transparent.
		this.setAlpha(255 - i * 255 / 100);
		return this;
	}
}
