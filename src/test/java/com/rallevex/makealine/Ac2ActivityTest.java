/*
 * Drives the two-player activity, in which no computer moves. Red places first in the first round,
 * and the opening side alternates each round. The tests tap cells through Board and read the cell
 * states, the score labels and the toasts.
 */
package com.rallevex.makealine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Ac2ActivityTest {
	private ActivityController<Ac2Activity> controller;
	private Ac2Activity activity;
	private Board board;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(Ac2Activity.class, Launch.launcherIntent("Ac2Activity")).setup();
		activity = controller.get();
		board = new Board(activity, R.id.imageView11, R.id.imageView12, R.id.imageView13, R.id.imageView14, R.id.imageView15,
				R.id.imageView16, R.id.imageView17, R.id.imageView18, R.id.imageView19);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launchShowsEmptyBoardAndZeroScoresWithRedToMove() {
		assertEquals("w1 w2 w3 w4 w5 w6 w7 w8 w9", board.states());
		assertEquals("Red: 0", text(R.id.textView4));
		assertEquals("Green: 0", text(R.id.textView5));
		board.tap(5);
		assertEquals("w1 w2 w3 w4 r5 w6 w7 w8 w9", board.states());
	}

	@Test
	public void sidesPlaceInTurnThreeEachAndTakenCellsRefuseTaps() {
		// The second taps on 1 and on 2 land on taken cells, so they are refused and the turn does
		// not pass.
		board.tap(1, 1, 2, 2);
		assertEquals("r1 g2 w3 w4 w5 w6 w7 w8 w9", board.states());
		board.tap(6, 4, 8, 9);
		// r6, g4, r8 and g9 complete three pieces a side.
		assertEquals("r1 g2 w3 g4 w5 r6 w7 r8 g9", board.states());
		board.tap(3);
		assertEquals("placing ended after six pieces", "r1 g2 w3 g4 w5 r6 w7 r8 g9", board.states());
	}

	@Test
	public void sideToMoveLiftsPutsBackAndMovesToAnEmptyNeighbour() {
		board.tap(1, 2, 6, 4, 8, 9);
		board.tap(9);
		assertEquals("green may not lift on red's turn", "r1 g2 w3 g4 w5 r6 w7 r8 g9", board.states());
		board.tap(1);
		assertEquals("b1 g2 w3 g4 w5 r6 w7 r8 g9", board.states());
		board.tap(1);
		assertEquals("r1 g2 w3 g4 w5 r6 w7 r8 g9", board.states());
		// 3 is not next to 1, so the piece stays lifted and nothing moves.
		board.tap(1, 3);
		assertEquals("not a neighbour of 1", "b1 g2 w3 g4 w5 r6 w7 r8 g9", board.states());
		// Red moves from 1 to 5, so diagonal steps count as neighbours.
		board.tap(5);
		assertEquals("w1 g2 w3 g4 r5 r6 w7 r8 g9", board.states());
		board.tap(6);
		assertEquals("the turn passed to green", "w1 g2 w3 g4 r5 r6 w7 r8 g9", board.states());
		// Green lifts 4 and moves it to 1, which red has just freed.
		board.tap(4, 1);
		assertEquals("g1 g2 w3 w4 r5 r6 w7 r8 g9", board.states());
	}

	@Test
	public void winScoresFreezesBoardAndNextTapStartsRoundWithOtherSide() {
		// r1, g4, r2, g5 and r3 complete the top row for red.
		board.tap(1, 4, 2, 5, 3);
		assertEquals("Red: 1", text(R.id.textView4));
		assertTrue(ShadowToast.showedToast("Red Won"));
		assertEquals("Tap to Continue", ShadowToast.getTextOfLatestToast());
		assertTrue("frozen", board.states().trim().isEmpty());
		board.tap(7);
		assertEquals("the tap only starts the round", "w1 w2 w3 w4 w5 w6 w7 w8 w9", board.states());
		// Green opens round two, and g1, r2, g4, r3 and g7 complete the left column.
		board.tap(1, 2, 4, 3, 7);
		assertEquals("green opened and won", "Green: 1", text(R.id.textView5));
		assertEquals("Green Won", ShadowToast.getTextOfLatestToast());
		// The three toasts are Red Won, Tap to Continue and Green Won.
		assertEquals("no second Tap to Continue", 3, ShadowToast.shownToastCount());
		long now = SystemClock.uptimeMillis();
		// A touch on the activity starts round three, which red opens.
		activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		board.tap(5);
		assertEquals("red opens again", "w1 w2 w3 w4 r5 w6 w7 w8 w9", board.states());
	}

	@Test
	public void adViewFollowsTheActivity() {
		// setup logs loadAd and resume, and stop logs nothing.
		controller.pause().resume().pause().stop().destroy();
		assertEquals("[loadAd, resume, pause, resume, pause, destroy]", Board.adCalls());
	}
}
