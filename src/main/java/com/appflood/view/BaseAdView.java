package com.appflood.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * The view both ad layouts extend: it holds the ad's icon and texts, which the subclasses draw.
 */
public class BaseAdView extends View {
	/**
	 * These are protected, so code in this package can set them directly, as the tests set icon.
	 */
	protected Bitmap icon;
	protected String titleText;
	protected String subtitleText;

	public BaseAdView(Context context) {
		super(context);
	}

	/** Stores both texts and asks for a redraw; postInvalidate lets any thread call this. */
	public void setText(String title, String subtitle) {
		titleText = title;
		subtitleText = subtitle;
		postInvalidate();
	}
}
