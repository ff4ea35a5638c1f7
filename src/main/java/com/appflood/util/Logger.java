package com.appflood.util;

import android.util.Log;

/** Writes the ad views' messages to the Android log under the tag "AppFlood". */
public class Logger {
	public static void error(String message) {
		// Tests look these messages up by this tag, so keep it as it is.
		Log.e("AppFlood", message);
	}
}
