package com.rallevex.makealine;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Taps and reads an activity's nine cells, numbered 1 to 9 as laid out 1 2 3 / 4 5 6 / 7 8 9. */
class Board {
	private final Activity activity;
	private final int[] ids;

	/**
	 * The ids must be given in cell order, 1 to 9.
	 */
	Board(Activity activity, int... ids) {
		this.activity = activity;
		this.ids = ids;
	}

	/** Taps the given cells in turn. */
	void tap(int... cells) {
		for (int cell : cells)
			activity.findViewById(ids[cell - 1]).performClick();
	}

	/** The nine cell states, e.g. "r1 g2 w3 ...". */
	String states() {
		StringBuilder states = new StringBuilder();
		for (int cell = 1; cell <= 9; cell++)
			states.append(cell == 1 ? "" : " ").append(activity.findViewById(ids[cell - 1]).getContentDescription());
		return states.toString();
	}

	/** The calls the ad view stand-in logged, in order. */
	static String adCalls() {
		List<String> calls = new ArrayList<>();
		// These are the messages the AdView stub logs, one per call.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView"))
			calls.add(item.msg);
		return calls.toString();
	}
}
