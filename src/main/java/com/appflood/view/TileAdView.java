/*
 * Draws an ad tile: the inherited icon at the top, a gradient button below it, and a title
 * centered on the button. The constructor picks base sizes for one of two variants and scales
 * them. The large variant uses 15 for every margin and also paints a rounded background, while the
 * small one uses smaller image and button sizes and tighter margins. Each call to setText shows
 * the fixed button label in place of the given title.
 */
package com.appflood.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import com.appflood.config.Constants;
import com.appflood.util.Size;

public final class TileAdView extends BaseAdView {
	private int textSize;
	private Paint paint;
	private int left;
	private int gap;
	private int top;
	private float scale;
	private boolean large;
	private int inset;
	private Size imageSize;
	private Size buttonSize;

	public TileAdView(Context context, float fScale, boolean large) {
		super(context);
		left = 15;
		gap = 15;
		top = 15;
		scale = 1.0f;
		imageSize = new Size(182, 89);
		buttonSize = new Size(182, 32);
		textSize = 20;
		inset = 5;
		scale = fScale;
		this.large = large;
		if (this.large) {
			// All three margins share the same scaled value in the large layout.
			left = top = gap = (int) (this.scale * 15);
			imageSize.scale(fScale);
			buttonSize.scale(fScale);
			// The compound assignment truncates, so a scale of 1.5 turns inset 5 into 7.
			inset *= fScale;
			textSize *= this.scale;
		} else {
			// The small variant replaces the image and button sizes with smaller base sizes before
			// scaling them.
			imageSize = new Size(155, 76);
			imageSize.scale(fScale);
			buttonSize = new Size(155, 25);
			buttonSize.scale(fScale);
			top = (int) (this.scale * 11);
			left = gap = (int) (this.scale * 8);
			inset *= fScale;
			textSize = (int) (15 * scale);
		}
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		try {
			if (large) {
				paint.setColor(0xfff7f8fd);
				// The same paint receives a text shadow further down, so the shadow is cleared
				// here; without this the background would be drawn with the shadow left from the
				// previous pass.
				paint.clearShadowLayer();
				paint.setStyle(Paint.Style.FILL);
				// The background is inset by inset, plus 1 pixel at the left and top and 2 at the
				// right and bottom.
				canvas.drawRoundRect(new RectF(new Rect(1 + inset, 1 + inset,
								getWidth() - 2 - inset, getHeight() - 2 - inset)), 3f, 3f, paint);
			}
			int imageleft = this.left + inset;
			int imagetop = this.top + inset;
			int imageright = this.left + (int) imageSize.width + inset;
			int imagebottom = this.top + (int) imageSize.height + inset;
			if (icon != null)
				canvas.drawBitmap(icon, null, new RectF(imageleft, imagetop, imageright, imagebottom), null);
			GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0xffd45000, 0xfff27d00});
			gd.setCornerRadius(3.0F);
			int textleft = this.left + inset;
			// The button starts gap pixels below the image; at scale 1 in the large layout the
			// image ends at 15 + 89 + 5 = 109 and the button starts at 15 + 15 + 89 + 5 = 124.
			int texttop = this.gap + top + (int) imageSize.height + inset;
			int textright = textleft + (int) buttonSize.width;
			int textbottom = texttop + (int) buttonSize.height;
			gd.setBounds(new Rect(textleft, texttop, textright, textbottom));
			gd.draw(canvas);
			if (titleText != null) {
				paint.setColor(0xffeff1f4);
				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.setTextAlign(Paint.Align.CENTER);

				paint.setShadowLayer(2, 0, -1, 0xffa55e00);
				paint.setTextSize(textSize);

				Paint.FontMetrics metrics = paint.getFontMetrics();
				// This shifts the baseline so the text is centered vertically on the button's
				// center.
				float textOffset = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
				canvas.drawText(titleText, gd.getBounds().centerX(), textOffset + gd.getBounds().centerY(), paint);
			}
		} catch (Throwable t) {
		}
	}

	@Override
	public final void setText(String title, String subtitle) {
		// The title argument is never used; the fixed button label is always shown, and
		// postInvalidate triggers a redraw with the new text.
		titleText = Constants.buttonLabel;
		subtitleText = subtitle;
		postInvalidate();
	}
}
