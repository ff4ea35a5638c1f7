/*
 * Drives the single-player activity under Robolectric. Each test launches it through its launcher
 * entry, taps cells with Board, and advances the main looper's clock to run the countdown. The
 * board strings use r for the player, g for the computer, b for a lifted piece and w for an empty
 * cell.
 */
package com.rallevex.makealine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class A1ActivityTest {
	private ActivityController<A1Activity> controller;
	private A1Activity activity;
	private Board board;

	@Before
	public void launch() throws Exception {
		controller = Robolectric.buildActivity(A1Activity.class, Launch.launcherIntent("A1Activity")).setup();
		activity = controller.get();
		board = new Board(activity, R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
				R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9);
		// The computer draws its move with the activity's Random; this one always takes the first
		// legal move: the lowest empty cell while placing, else the lowest empty cell it can reach.
		Field random = A1Activity.class.getDeclaredField("r");
		random.setAccessible(true);
		random.set(activity, new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		});
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/**
	 * Idling runs whatever the click left queued, so the screen has settled before anything is
	 * read.
	 */
	private void play() {
		view(R.id.imageView21).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void seconds(int seconds) {
		// This advances the looper's clock and runs each task that falls due in that span, so the
		// countdown ticks fire as if the seconds had passed.
		ShadowLooper.idleMainLooper(seconds * 1000L, TimeUnit.MILLISECONDS);
	}

	@Test
	public void launchShowsHighScoreAndPlayOnly() {
		assertTrue(board.states().trim().isEmpty());
		assertEquals("High Score: 0", text(R.id.textView1));
		assertEquals(1, new DatabaseHandler(activity).getMakeALineCount());
		assertEquals(View.VISIBLE, view(R.id.imageView21).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.textView2).getVisibility());
		assertEquals(View.GONE, view(R.id.textView3).getVisibility());
	}

	@Test
	public void playStartsBoardScoreAndCountdown() {
		play();
		assertEquals("w1 w2 w3 w4 w5 w6 w7 w8 w9", board.states());
		assertEquals("Score: 0", text(R.id.textView2));
		assertEquals("Time Remaining: 60s", text(R.id.textView3));
		assertEquals(View.GONE, view(R.id.imageView21).getVisibility());
		seconds(3);
		assertEquals("Time Remaining: 57s", text(R.id.textView3));
	}

	@Test
	public void computerAnswersEachPlacementUntilThreeEach() {
		play();
		// The player's piece goes to 3, and the computer answers at 1, the lowest empty cell.
		board.tap(3);
		assertEquals("g1 w2 r3 w4 w5 w6 w7 w8 w9", board.states());
		board.tap(3, 1);
		assertEquals("taken cells refuse taps", "g1 w2 r3 w4 w5 w6 w7 w8 w9", board.states());
		// r2 is answered by g4 and r6 by g5, each the lowest empty cell at the time; that makes
		// three pieces a side.
		board.tap(2, 6);
		assertEquals("g1 r2 r3 g4 g5 r6 w7 w8 w9", board.states());
		board.tap(7);
		assertEquals("placing ended", "g1 r2 r3 g4 g5 r6 w7 w8 w9", board.states());
	}

	@Test
	public void liftPutBackMoveAndComputerMovesToEmptyNeighbour() {
		play();
		board.tap(3, 2, 6);
		// After placing ends, tapping your own piece lifts it and marks it b; a second tap puts it
		// back.
		board.tap(6);
		assertEquals("g1 r2 r3 g4 g5 b6 w7 w8 w9", board.states());
		board.tap(6);
		assertEquals("g1 r2 r3 g4 g5 r6 w7 w8 w9", board.states());
		// The piece at 2 is not lifted, because no neighbouring cell is empty.
		board.tap(2);
		assertEquals("no empty neighbour", "g1 r2 r3 g4 g5 r6 w7 w8 w9", board.states());
		// Moving 6 to 9 frees 6, and the computer answers by moving its piece from 5 into it.
		board.tap(6, 9);
		assertEquals("green 5 moved to 6", "g1 r2 r3 g4 w5 g6 w7 w8 r9", board.states());
	}

	@Test
	public void winScoresBanksTimeFreezesBoardAndSavesHighScore() {
		play();
		// r7 draws g1 and r8 draws g2, then r9 completes the row and wins before the computer
		// answers a third time.
		board.tap(7, 8, 9);
		assertTrue(board.states().trim().isEmpty());
		assertTrue(ShadowToast.showedToast("You Won"));
		assertEquals("Tap to Continue", ShadowToast.getTextOfLatestToast());
		assertEquals("Score: 1", text(R.id.textView2));
		assertEquals("High Score: 1", text(R.id.textView1));
		// No time has elapsed, yet the clock went from 60 to 70 seconds, so this win added 10.
		assertEquals("Time Remaining: 70s", text(R.id.textView3));
		seconds(5);
		assertEquals("the clock stops between rounds", "Time Remaining: 70s", text(R.id.textView3));
		// A pause and resume between rounds must not drop the added seconds; tapping 5 then starts
		// the next round.
		controller.pause().resume();
		board.tap(5);
		ShadowLooper.idleMainLooper();
		assertEquals("a pause keeps the bonus", "Time Remaining: 70s", text(R.id.textView3));
		assertEquals(1, new DatabaseHandler(activity).getMakeALine(1).getWON());
	}

	@Test
	public void threeGreenInALineLoses() {
		play();
		// r4 draws g1, r5 draws g2 and r9 draws g3, so the computer's 1 2 3 line ends the round.
		board.tap(4, 5, 9);
		assertTrue(board.states().trim().isEmpty());
		assertTrue(ShadowToast.showedToast("You Lose"));
		assertEquals("Score: 0", text(R.id.textView2));
	}

	@Test
	public void nextRoundKeepsTimeAndComputerOpensEverySecondRound() {
		play();
		board.tap(7, 8, 9);
		// This tap only starts round two, and the computer opens at 1.
		board.tap(5);
		assertEquals("the computer opens", "g1 w2 w3 w4 w5 w6 w7 w8 w9", board.states());
		ShadowLooper.idleMainLooper();
		assertEquals("Time Remaining: 70s", text(R.id.textView3));
		// r7 draws g2 and r8 draws g3, which gives the computer 1 2 3.
		board.tap(7, 8);
		assertTrue(ShadowToast.showedToast("You Lose"));
		long now = SystemClock.uptimeMillis();
		// A touch anywhere on the activity also starts the next round; the player opens round
		// three, so the board stays empty.
		activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals("the player opens", "w1 w2 w3 w4 w5 w6 w7 w8 w9", board.states());
	}

	@Test
	public void timeOutClearsBoardAndBringsBackPlay() {
		play();
		board.tap(5);
		seconds(60);
		assertEquals("Time Remaining: 0s", text(R.id.textView3));
		assertTrue(board.states().trim().isEmpty());
		assertEquals(View.VISIBLE, view(R.id.imageView21).getVisibility());
		assertEquals(View.GONE, view(R.id.textView3).getVisibility());
	}

	@Test
	public void pauseKeepsTimeLeftAndDestroyStopsTimerAndAd() {
		play();
		seconds(10);
		controller.pause();
		// The twenty paused seconds do not count: 60 minus the 10 that ran leaves 50.
		seconds(20);
		controller.resume();
		ShadowLooper.idleMainLooper();
		assertEquals("Time Remaining: 50s", text(R.id.textView3));
		controller.pause().stop().destroy();
		// After destroy the timer no longer runs; a timeout would have brought Play back into
		// view.
		seconds(60);
		assertEquals(View.GONE, view(R.id.imageView21).getVisibility());
		// The ad view is loaded and resumed on launch, paused and resumed with the activity, and
		// destroyed last.
		assertEquals("[loadAd, resume, pause, resume, pause, destroy]", Board.adCalls());
	}

	@Test
	public void highScoreSurvivesNewLaunch() {
		play();
		board.tap(7, 8, 9);
		controller.pause().stop().destroy();
		// A fresh instance reads the high score that the first one saved.
		A1Activity again = Robolectric.buildActivity(A1Activity.class, Launch.launcherIntent("A1Activity"))
				.setup().get();
		assertEquals("High Score: 1", ((TextView) again.findViewById(R.id.textView1)).getText().toString());
	}
}
