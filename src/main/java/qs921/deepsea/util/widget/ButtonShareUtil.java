/*
 * Builds the GradientDrawable that ColorButton uses as its background. radius is in pixels, so
 * callers convert dp first.
 */
package qs921.deepsea.util.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ButtonShareUtil {
	/** A solid rounded rectangle. */
	public static Drawable generateButtonshare(int radius, int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(radius);
		drawable.setColor(color);
		return drawable;
	}
}
