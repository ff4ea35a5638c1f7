package com.appflood.util;

/** A width and height in pixels, scaled together. */
public class Size {
	public float width;
	public float height;

	public Size(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Both sides take one factor, so the ratio holds: 40x20 times 2 is 80x40.
	 */
	public void scale(float factor) {
		width *= factor;
		height *= factor;
	}
}
