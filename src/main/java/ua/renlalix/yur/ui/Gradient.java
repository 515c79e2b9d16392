/*
 * Builds a rectangle with a top-to-bottom linear gradient and the given corner radius.
 * SetTransparency turns a percentage into the drawable's alpha and returns the same object so
 * calls can be chained.
 */
package ua.renlalix.yur.ui;

import android.graphics.drawable.GradientDrawable;

public class Gradient extends GradientDrawable {
	public Gradient(int[]colors, int corner){
		super(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		try {
			setShape(GradientDrawable.RECTANGLE);
			setGradientType(GradientDrawable.LINEAR_GRADIENT);			
			setCornerRadius(corner);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public Gradient SetTransparency(int transparencyPercent){
		// Uses integer arithmetic. For 10, the result is 255 - 2550/100 = 255 - 25 = 230. For 0
		// the alpha stays 255, and for 100 it becomes 0.
		setAlpha(255-(transparencyPercent*255)/100);
		return this;
	}
}
