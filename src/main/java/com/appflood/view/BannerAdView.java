/*
 * Draws a banner ad: a rounded background, the inherited icon, a title and subtitle, and a
 * downloaded logo used as the button image. The constructor scales every base size by fScale once
 * and starts an HTTP request for the logo. When that request finishes, the callback stores the
 * bitmap and asks for a redraw. onDraw rebuilds every rectangle from the current view size on each
 * pass, so the layout follows resizes.
 */
package com.appflood.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.appflood.config.Constants;
import com.appflood.http.HttpRequest;
import com.appflood.util.Logger;
import com.appflood.util.Size;

public final class BannerAdView extends BaseAdView {
	private Paint fillPaint;
	private RectF background;
	Bitmap logo;
	private RectF iconRect; // 图标
	private Rect buttonRect; // 按钮图标
	private int offset; // 外边框
	private Size iconSize;
	private Size buttonSize;
	private int padding = 13;
	private float titleSize = 20.0F;
	private int subtitleSize = 16;
	private int spacing = 25;

	public BannerAdView(Context context, float fScale, int offset) {
		super(context);
		iconSize = new Size(421, 206);
		iconSize.scale(fScale);
		buttonSize = new Size(104, 40);
		buttonSize.scale(fScale);
		padding = (int) (padding * fScale);
		// Casting to int drops the fraction, so the text size is always a whole number even though
		// the field is a float.
		titleSize = (int) (titleSize * fScale);
		subtitleSize = (int) (subtitleSize * fScale);
		spacing = (int) (spacing * fScale);
		fillPaint = new Paint();
		// The outer margin is scaled the same way as the other sizes, so it keeps its proportion
		// at any density.
		this.offset = (int) (offset * fScale);

		HttpRequest req = new HttpRequest(
				Constants.baseUrl + Constants.downloadIconPath);
		req.listener = new HttpRequest.Listener() {

			@Override
			public void requestFinished(HttpRequest request) {
				// The logo stays null until this runs; postInvalidate, unlike invalidate, may be
				// called from any thread, so the view redraws with the bitmap.
				logo = request.getBitmap();
				postInvalidate();
			}

			@Override
			public void requestFailed(int responseCode) {
				Logger.error("failed to download download png");

			}
		};
		req.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			int left = offset;
			int top = offset;
			// right works out to width minus offset, so the background is inset by offset on every
			// side; with width 600 and offset 10, left is 10 and right is 590.
			int right = getWidth() + left - offset * 2;
			int bottom = getHeight() + top - offset * 2;

			background = new RectF(left, top, right, bottom);

			iconRect = new RectF(left + padding, top + padding, left + padding
					+ (int) iconSize.width, top + (int) iconSize.height);

			// The button's right edge lines up with the icon's right edge plus 2 pixels.
			int buttonLeft = (int) (iconRect.right + 2 - (int) buttonSize.width);
			// Half the leftover height below the icon centers the button vertically; with bottom
			// 300, icon bottom 220 and button height 40, vSpacing is 20 and buttonTop is 240.
			float vSpacing = (bottom - iconRect.bottom - (int) buttonSize.height) / 2.f;
			int buttonTop = (int) (iconRect.bottom + vSpacing);
			int buttonRight = (int) iconRect.right + 2;
			int buttonBottom = buttonTop + (int) buttonSize.height;
			buttonRect = new Rect(buttonLeft, buttonTop, buttonRight, buttonBottom);

			fillPaint.setColor(0xfff7f8fd);
			fillPaint.setStyle(Paint.Style.FILL);
			canvas.drawRoundRect(background, 3, 3, fillPaint);

			if (icon != null)
				canvas.drawBitmap(icon, null, iconRect, null);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(0xff555f74);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setTextSize(titleSize);
			paint.setTextAlign(Paint.Align.LEFT);

			if (titleText != null) {
				Rect r = new Rect();
				paint.getTextBounds(titleText, 0, titleText.length(), r);
				// The title baseline sits two thirds of the text height below the button top; a
				// bounds height of 15 gives 30 / 3 = 10.
				canvas.drawText(titleText, iconRect.left, buttonRect.top
						+ (r.height() << 1) / 3, paint);
			}

			if (subtitleText != null) {
				paint.setTypeface(Typeface.DEFAULT);
				paint.setTextSize(subtitleSize);
				// The subtitle baseline is the button's bottom edge, so both lines of text sit
				// left of the button, in the same band.
				canvas.drawText(subtitleText, iconRect.left, buttonRect.bottom, paint);
			}

			canvas.drawBitmap(logo, null, buttonRect, null);
		} catch (Throwable t) {
		}
	}
}
