/*
 * Button, usable from XML layouts, whose background and white text are set once in the
 * constructor.
 */
package qs921.deepsea.util.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import qs921.deepsea.util.GlobalConfig;

/** A button in GlobalConfig.buttonColor. */
public class ColorButton extends Button {
	public ColorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reads buttonColor now, so later changes do not repaint buttons that already exist.
		setBackground(ButtonShareUtil.generateButtonshare(DensityUtil.dip2px(context, 2.0F), GlobalConfig.buttonColor));
		setTextColor(Color.WHITE);
	}
}
