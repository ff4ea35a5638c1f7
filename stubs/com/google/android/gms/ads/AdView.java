package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view: ads are not served here. It holds the banner's
 * place in the layout, shows nothing and logs each call under the tag "AdView".
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Here this only logs. The real AdView requests an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd");
	}

	public void pause() {
		Log.i("AdView", "pause");
	}

	public void resume() {
		Log.i("AdView", "resume");
	}

	public void destroy() {
		Log.i("AdView", "destroy");
	}
}
