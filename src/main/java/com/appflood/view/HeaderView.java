/*
 * Paints a header bar in layers, each one over the last: a solid background, an edge rectangle,
 * then a vertical gradient stretched to the view bounds. The header text is drawn last, centered
 * both ways.
 */
package com.appflood.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.appflood.config.Constants;

public final class HeaderView extends View {
	private Paint textPaint;
	private Paint edgePaint;
	private int textSize = 25;
	private float textOffset;
	private GradientDrawable gradient = new GradientDrawable(
			GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
					0xff173d6a, 0xff4098d8 });
	private Paint backgroundPaint;

	public HeaderView(Context context, float scale) {
		super(context);
		// The compound assignment truncates the scaled size back to an int.
		textSize*=scale;
		textPaint = new Paint();
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setColor(0xffeff1f4);
		// The shadow is offset one pixel upward, which gives the text a slight embossed edge.
		textPaint.setShadowLayer(2, 0, -1, 0xff405d84);

		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		// Adding this to a center y centers the glyphs vertically around it; with font top -20 and
		// bottom 5 it is 12.5 - 5 = 7.5.
		textOffset = (metrics.bottom - metrics.top) / 2 - metrics.bottom;

		edgePaint = new Paint();
		edgePaint.setColor(0xff002454);

		backgroundPaint = new Paint();
		backgroundPaint.setColor(0xff061130);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
			// This rectangle extends one pixel below the view's height, past the area the gradient
			// covers.
			canvas.drawRect(0, 0, getWidth(), getHeight() + 1, edgePaint);
			// Bounds are reset on every draw so the gradient follows the current size.
			gradient.setBounds(0, 0, getWidth(), getHeight());
			gradient.draw(canvas);
			canvas.drawText(Constants.headerText, getWidth() / 2, getHeight() / 2 + textOffset,
					textPaint);
		} catch (Throwable t) {
		}
	}
}
