/*
 * Runs a two-player three-in-a-row game, red against green, on a 3x3 grid of image cells, with
 * running scores and a banner ad. onCreate sizes the nine cells from the screen, calls
 * initialisation to empty the board, and attaches one click listener per cell. Each listener reads
 * and writes the cells' content-description strings, which hold the board layout, and calls check
 * after every completed placement or move. When check finds a line, it credits the winner, rotates
 * who starts, blanks the descriptions and sets ini, so the next tap on a cell or on the screen
 * calls initialisation for a new round. Each round opens with six placements; after that, players
 * move one piece at a time to an empty linked cell.
 */
package com.rallevex.makealine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity that holds the whole game: the nine grid cells, the two score labels, the ad view and
 * the int fields for scores, turn, phase and the round-over flag. All of these are read and
 * written only from the click and touch callbacks below, which Android runs on the UI thread.
 */
@SuppressLint("NewApi")
public class Ac2Activity extends Activity {

	/**
	 * Banner ad that onCreate finds in the layout and loads once. The three lifecycle overrides
	 * below forward pause, resume and destroy to it, so they rely on onCreate having assigned it
	 * first.
	 */
	private AdView adView;
	/**
	 * Request built with the default builder settings and passed to loadAd; after that, nothing in
	 * this class reads the field again.
	 */
	private AdRequest adRequest;
	// button_count is the number of pieces still to be placed before pieces start moving
	private int red = 0, green = 0, turn = 1, pt = 1, nt = 2, lt = 1, button_count = 6,ini=0;
	// Each cell's content description holds its state: w = empty, r = red, g = green, b = picked up
	private ImageView button1, button2, button3, button4, button5, button6, button7,
			button8, button9;
	/**
	 * Score labels. onCreate writes each one with its starting count, and check rewrites it
	 * whenever that colour completes a line; for example, the second red win shows Red: 2.
	 */
	private TextView sred, sgreen;
	/**
	 * Pauses the ad before the activity itself pauses, the reverse of the order used in onResume.
	 */
	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	/**
	 * Lets the activity resume first, then restarts the ad that onPause paused.
	 */
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	/**
	 * Destroys the ad view ahead of the superclass teardown.
	 */
	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	/**
	 * Activity-level touches reach this method only when no child view has consumed them, for
	 * example taps outside the grid. While a finished round is on show (ini is 1), such a touch
	 * starts a new board through initialisation. initialisation sets ini back to 0, so only the
	 * first event of a gesture causes a reset. Returning false reports the event as unhandled in
	 * every case.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent ev){
    	if(ini==1)
    		initialisation();
		return false;
    	
    }
	/**
	 * Builds the screen in a fixed order: load the ad, measure the display, size the nine cells,
	 * fetch the score labels, clear the board, then attach a click listener to each cell. The
	 * board is cleared before any listener exists because every listener branch matches on the
	 * descriptions that initialisation writes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated here, before any findViewById call below, or those lookups
		// have no views to find.
		setContentView(R.layout.activity_ac2);
		adView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		// The game setup that follows does not depend on the ad having loaded.
		adView.loadAd(adRequest);
		int width = 0, height = 0;
		@SuppressWarnings("deprecation")
		Display display = getWindowManager().getDefaultDisplay();
		// Display.getSize, which fills a Point, exists from API level 13; older releases fall back
		// to the deprecated getWidth and getHeight. The else-if is the exact complement of the
		// first test, so one branch always runs and width and height are always overwritten.
		int sdk = Build.VERSION.SDK_INT;
		if (sdk >= 13) {
			Point size = new Point();
			display.getSize(size);
			width = size.x;
			height = size.y;
		} else if (sdk < 13) {
			width = display.getWidth();
			height = display.getHeight();
		}
		int button_size;
		// The cell edge is a third of one screen side minus a 150-pixel margin. Width is used only
		// when height exceeds width by at least 150. For example, 720x1280 gives 870 <= 1280, so
		// the edge is (720-150)/3 = 190. A 1080x1200 screen gives 1230 > 1200, so height is used:
		// (1200-150)/3 = 350. Integer division drops any remainder.
		if((width+150)<=height)
			button_size = (width-150)/3;
		else
			button_size=(height-150)/3;
		// check treats button1 to button9 as rows 1-2-3, 4-5-6 and 7-8-9, and each listener's link
		// set assumes the same order, so these nine ids must sit in the layout in that order.
		button1 = (ImageView) findViewById(R.id.imageView11);
		button2 = (ImageView) findViewById(R.id.imageView12);
		button3 = (ImageView) findViewById(R.id.imageView13);
		button4 = (ImageView) findViewById(R.id.imageView14);
		button5 = (ImageView) findViewById(R.id.imageView15);
		button6 = (ImageView) findViewById(R.id.imageView16);
		button7 = (ImageView) findViewById(R.id.imageView17);
		button8 = (ImageView) findViewById(R.id.imageView18);
		button9 = (ImageView) findViewById(R.id.imageView19);
		// The minimum here and the maximum set further down are both button_size, so every cell is
		// bounded by the same value in both directions.
		button1.setMinimumWidth(button_size);
		button1.setMinimumHeight(button_size);
		button2.setMinimumHeight(button_size);
		button2.setMinimumWidth(button_size);
		button3.setMinimumHeight(button_size);
		button3.setMinimumWidth(button_size);
		button4.setMinimumHeight(button_size);
		button4.setMinimumWidth(button_size);
		button5.setMinimumHeight(button_size);
		button5.setMinimumWidth(button_size);
		button6.setMinimumHeight(button_size);
		button6.setMinimumWidth(button_size);
		button7.setMinimumHeight(button_size);
		button7.setMinimumWidth(button_size);
		button8.setMinimumHeight(button_size);
		button8.setMinimumWidth(button_size);
		button9.setMinimumHeight(button_size);
		button9.setMinimumWidth(button_size);
		button1.setMaxHeight(button_size);
		button1.setMaxWidth(button_size);
		button2.setMaxHeight(button_size);
		button2.setMaxWidth(button_size);
		button3.setMaxHeight(button_size);
		button3.setMaxWidth(button_size);
		button4.setMaxHeight(button_size);
		button4.setMaxWidth(button_size);
		button5.setMaxHeight(button_size);
		button5.setMaxWidth(button_size);
		button6.setMaxHeight(button_size);
		button6.setMaxWidth(button_size);
		button7.setMaxHeight(button_size);
		button7.setMaxWidth(button_size);
		button8.setMaxHeight(button_size);
		button8.setMaxWidth(button_size);
		button9.setMaxHeight(button_size);
		button9.setMaxWidth(button_size);
		// The labels start from the score fields, which are 0 on a newly created activity.
		sred = (TextView) findViewById(R.id.textView4);
		sgreen = (TextView) findViewById(R.id.textView5);
		sred.setText("Red: ".concat(Integer.toString(red)));
		sgreen.setText("Green: ".concat(Integer.toString(green)));
		// Must run before the listeners are attached: it writes the wN descriptions and the empty
		// images that every branch below matches on, sets button_count to 6 and clears ini.
		initialisation();

		// Click handler for the top-left cell; the other eight cells follow the same template with
		// their own number and linked cells. Branches are tried in order: a pending reset comes
		// first, then the branch for the player in pt (1 red, 2 green). While pieces remain to be
		// placed, a tap on an empty cell places one. Once button_count is 0, a tap can pick up an
		// own piece, put a held piece back, or move the held piece here if this cell is empty and
		// linked to it. This cell links to 2, 4 and 5.
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ini is 1 only between a win and the next reset, so a tap during that time just
				// starts the new round and places nothing.
				if(ini==1)
				{
					initialisation();
				}
				else if (pt == 1) {
					// Placement phase. Pick-up and move are reachable only through the else
					// branch, that is, once button_count reaches 0. Tapping an occupied cell fails
					// the inner test, so the turn stays with the same player.
					if (button_count != 0) {
						if (button1.getContentDescription() == "w1") {
							button1.setContentDescription("r1");
							button1.setImageResource(R.drawable.r1);
							// Each placement counts down one piece and hands over the turn before
							// check runs. With red starting, taps go red, green, red, green, red,
							// green, so after six taps button_count is 0 and each side has three
							// pieces. On a win, check overwrites pt anyway.
							--button_count;
							pt = 2;
							check();
						}
					}

					else if (button1.getContentDescription() == "r1"
							&& ((button2.getContentDescription() == "w2")
								|| (button4.getContentDescription() == "w4") || (button5
									.getContentDescription() == "w5"))
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						// Movement-phase pick-up. The tap must be on the current player's own
						// piece, at least one of its linked cells (2, 4 or 5 here) must be empty,
						// and no other cell may already be marked b, so at most one piece is held
						// at a time. Picking up changes no turn and calls no check.
						button1.setContentDescription("b1");
						button1.setImageResource(R.drawable.b1);
					}

					else if (button1.getContentDescription() == "b1") {
						// Tapping the held piece again puts it back in the mover's colour without
						// using the turn. A b cell keeps no colour of its own, so this relies on
						// pt staying unchanged while a piece is held; it does, because only
						// placements, moves and check change pt.
						button1.setContentDescription("r1");
						button1.setImageResource(R.drawable.r1);
					}

					else if (button2.getContentDescription() == "b2"
							&& button1.getContentDescription() == "w1") {
						// A move: this empty cell takes the mover's colour, the held cell at 2
						// becomes empty, and the turn passes before check looks for a line. Only
						// one piece can be held, so at most one move branch matches and their
						// order does not matter. A held piece on a cell not linked here (3, 6, 7,
						// 8 or 9) matches no branch, and the tap is ignored.
						button1.setContentDescription("r1");
						button1.setImageResource(R.drawable.r1);
						button2.setContentDescription("w2");
						button2.setImageResource(R.drawable.w2);
						pt = 2;
						check();

					}

					else if (button4.getContentDescription() == "b4"
							&& button1.getContentDescription() == "w1") {
						button1.setContentDescription("r1");
						button1.setImageResource(R.drawable.r1);
						button4.setContentDescription("w4");
						button4.setImageResource(R.drawable.w4);
						pt = 2;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button1.getContentDescription() == "w1") {
						button1.setContentDescription("r1");
						button1.setImageResource(R.drawable.r1);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
					}
				}

				else if (pt == 2) {
					if (button_count != 0) {
						if (button1.getContentDescription() == "w1") {
							button1.setContentDescription("g1");
							button1.setImageResource(R.drawable.g1);
							// Red and green count down the same button_count, so the sixth
							// placement ends the phase whichever colour makes it.
							--button_count;
							pt = 1;
							check();
						}
					}

					else if (button1.getContentDescription() == "g1"
							&& ((button2.getContentDescription() == "w2")
								|| (button4.getContentDescription() == "w4") || (button5
									.getContentDescription() == "w5"))
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						// Same pick-up rule as red's but tested against g1, so a player can lift
						// only a piece of their own colour.
						button1.setContentDescription("b1");
						button1.setImageResource(R.drawable.b1);
					}

					else if (button1.getContentDescription() == "b1") {
						button1.setContentDescription("g1");
						button1.setImageResource(R.drawable.g1);
					}

					else if (button2.getContentDescription() == "b2"
							&& button1.getContentDescription() == "w1") {
						button1.setContentDescription("g1");
						button1.setImageResource(R.drawable.g1);
						button2.setContentDescription("w2");
						button2.setImageResource(R.drawable.w2);
						pt = 1;
						check();

					}

					else if (button4.getContentDescription() == "b4"
							&& button1.getContentDescription() == "w1") {
						button1.setContentDescription("g1");
						button1.setImageResource(R.drawable.g1);
						button4.setContentDescription("w4");
						button4.setImageResource(R.drawable.w4);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button1.getContentDescription() == "w1") {
						button1.setContentDescription("g1");
						button1.setImageResource(R.drawable.g1);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 1;
						check();
					}
				}

			}

		});

		// Top-middle cell, linked to 1, 3 and 5. An edge cell reaches the two corners beside it
		// and the centre, but not the other edges or the far corners, so a piece here cannot step
		// straight to 4 or 6. Apart from those links and the b2, w2, r2 and g2 names, the branches
		// repeat button1's.
		button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(ini==1)
				{
					initialisation();
				}
				else if (pt == 1) {
					if (button_count != 0) {
						if (button2.getContentDescription() == "w2") {
							button2.setContentDescription("r2");
							button2.setImageResource(R.drawable.r2);
							--button_count;
							pt = 2;
							check();
						}
					}

					else if (button2.getContentDescription() == "r2"
							&& ((button1.getContentDescription() == "w1")
								|| (button3.getContentDescription() == "w3") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						// The eight not-b tests leave out button2 itself. If button2 is the held
						// piece, the r2 test above already fails and the next branch puts the
						// piece back.
						button2.setContentDescription("b2");
						button2.setImageResource(R.drawable.b2);
					}

					else if (button2.getContentDescription() == "b2") {
						button2.setContentDescription("r2");
						button2.setImageResource(R.drawable.r2);
					}

					else if (button1.getContentDescription() == "b1"
							&& button2.getContentDescription() == "w2") {
						// Every move fills one empty cell and empties the held one, so after the
						// placement phase each side keeps three pieces and the board keeps three
						// empty cells.
						button2.setContentDescription("r2");
						button2.setImageResource(R.drawable.r2);
						button1.setContentDescription("w1");
						button1.setImageResource(R.drawable.w1);
						pt = 2;
						check();

					}

					else if (button3.getContentDescription() == "b3"
							&& button2.getContentDescription() == "w2") {
						button2.setContentDescription("r2");
						button2.setImageResource(R.drawable.r2);
						button3.setContentDescription("w3");
						button3.setImageResource(R.drawable.w3);
						pt = 2;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button2.getContentDescription() == "w2") {
						button2.setContentDescription("r2");
						button2.setImageResource(R.drawable.r2);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
					}
				}

				else if (pt == 2) {
					if (button_count != 0) {
						if (button2.getContentDescription() == "w2") {
							button2.setContentDescription("g2");
							button2.setImageResource(R.drawable.g2);
							--button_count;
							pt = 1;
							check();
						}
					}

					else if (button2.getContentDescription() == "g2"
							&& ((button1.getContentDescription() == "w1")
								|| (button3.getContentDescription() == "w3") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						button2.setContentDescription("b2");
						button2.setImageResource(R.drawable.b2);
					}

					else if (button2.getContentDescription() == "b2") {
						button2.setContentDescription("g2");
						button2.setImageResource(R.drawable.g2);
					}

					else if (button2.getContentDescription() == "w2"
							&& button1.getContentDescription() == "b1") {
						button2.setContentDescription("g2");
						button2.setImageResource(R.drawable.g2);
						button1.setContentDescription("w1");
						button1.setImageResource(R.drawable.w1);
						pt = 1;
						check();

					}

					else if (button3.getContentDescription() == "b3"
							&& button2.getContentDescription() == "w2") {
						button2.setContentDescription("g2");
						button2.setImageResource(R.drawable.g2);
						button3.setContentDescription("w3");
						button3.setImageResource(R.drawable.w3);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button2.getContentDescription() == "w2") {
						button2.setContentDescription("g2");
						button2.setImageResource(R.drawable.g2);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 1;
						check();
					}
				}
			}
		});

		// Top-right corner, linked to 2, 6 and 5; its links mirror button1's across the middle
		// column.
		button3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(ini==1)
				{
					initialisation();
				}
				else if (pt == 1) {
					if (button_count != 0) {
						if (button3.getContentDescription() == "w3") {
							button3.setContentDescription("r3");
							button3.setImageResource(R.drawable.r3);
							--button_count;
							pt = 2;
							check();
						}
					}

					else if (button3.getContentDescription() == "r3"
							&& ((button2.getContentDescription() == "w2")
								|| (button6.getContentDescription() == "w6") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						button3.setContentDescription("b3");
						button3.setImageResource(R.drawable.b3);
					}

					else if (button3.getContentDescription() == "b3") {
						button3.setContentDescription("r3");
						button3.setImageResource(R.drawable.r3);
					}

					else if (button3.getContentDescription() == "w3"
							&& button2.getContentDescription() == "b2") {
						// The held piece slides into this empty cell. For example, red holding 2
						// (b2) and tapping 3 leaves 2 as w2, sets 3 to r3 and makes pt 2 before
						// check runs.
						button3.setContentDescription("r3");
						button3.setImageResource(R.drawable.r3);
						button2.setContentDescription("w2");
						button2.setImageResource(R.drawable.w2);
						pt = 2;
						check();

					}

					else if (button3.getContentDescription() == "w3"
							&& button6.getContentDescription() == "b6") {
						button3.setContentDescription("r3");
						button3.setImageResource(R.drawable.r3);
						button6.setContentDescription("w6");
						button6.setImageResource(R.drawable.w6);
						pt = 2;
						check();

					}

					else if (button3.getContentDescription() == "w3"
							&& button5.getContentDescription() == "b5") {
						button3.setContentDescription("r3");
						button3.setImageResource(R.drawable.r3);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
					}
				}

				else if (pt == 2) {
					if (button_count != 0) {
						if (button3.getContentDescription() == "w3") {
							button3.setContentDescription("g3");
							button3.setImageResource(R.drawable.g3);
							--button_count;
							pt = 1;
							check();
						}
					}

					else if (button3.getContentDescription() == "g3"
							&& ((button2.getContentDescription() == "w2")
								|| (button6.getContentDescription() == "w6") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						button3.setContentDescription("b3");
						button3.setImageResource(R.drawable.b3);
					}

					else if (button3.getContentDescription() == "b3") {
						// A green piece put back while held returns as g3, because the branch is
						// chosen by pt rather than by anything stored in the b3 marker.
						button3.setContentDescription("g3");
						button3.setImageResource(R.drawable.g3);
					}

					else if (button2.getContentDescription() == "b2"
							&& button3.getContentDescription() == "w3") {
						button3.setContentDescription("g3");
						button3.setImageResource(R.drawable.g3);
						button2.setContentDescription("w2");
						button2.setImageResource(R.drawable.w2);
						pt = 1;
						check();

					}

					else if (button6.getContentDescription() == "b6"
							&& button3.getContentDescription() == "w3") {
						button3.setContentDescription("g3");
						button3.setImageResource(R.drawable.g3);
						button6.setContentDescription("w6");
						button6.setImageResource(R.drawable.w6);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button3.getContentDescription() == "w3") {
						button3.setContentDescription("g3");
						button3.setImageResource(R.drawable.g3);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 1;
						check();
					}
				}
			}
		});

		// Middle-left cell, linked to 1, 7 and 5; it cannot reach 2, 3, 6, 8 or 9 in one step.
		button4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(ini==1)
				{
					initialisation();
				}
				else if (pt == 1) {
					if (button_count != 0) {
						if (button4.getContentDescription() == "w4") {
							button4.setContentDescription("r4");
							button4.setImageResource(R.drawable.r4);
							--button_count;
							pt = 2;
							check();
						}
					}

					else if (button4.getContentDescription() == "r4"
							&& ((button1.getContentDescription() == "w1")
								|| (button7.getContentDescription() == "w7") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						// The held marker swaps the cell's image to b4 as well, so the lifted
						// piece is visible; the cell still counts as neither colour until it is
						// put back or moved.
						button4.setContentDescription("b4");
						button4.setImageResource(R.drawable.b4);
					}

					else if (button4.getContentDescription() == "b4") {
						button4.setContentDescription("r4");
						button4.setImageResource(R.drawable.r4);
					}

					else if (button4.getContentDescription() == "w4"
							&& button1.getContentDescription() == "b1") {
						button4.setContentDescription("r4");
						button4.setImageResource(R.drawable.r4);
						button1.setContentDescription("w1");
						button1.setImageResource(R.drawable.w1);
						pt = 2;
						check();

					}

					else if (button4.getContentDescription() == "w4"
							&& button7.getContentDescription() == "b7") {
						button4.setContentDescription("r4");
						button4.setImageResource(R.drawable.r4);
						button7.setContentDescription("w7");
						button7.setImageResource(R.drawable.w7);
						pt = 2;
						check();

					}

					else if (button4.getContentDescription() == "w4"
							&& button5.getContentDescription() == "b5") {
						button4.setContentDescription("r4");
						button4.setImageResource(R.drawable.r4);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
					}
				}

				else if (pt == 2) {
					if (button_count != 0) {
						if (button4.getContentDescription() == "w4") {
							button4.setContentDescription("g4");
							button4.setImageResource(R.drawable.g4);
							--button_count;
							pt = 1;
							check();
						}
					}

					else if (button4.getContentDescription() == "g4"
							&& ((button1.getContentDescription() == "w1")
								|| (button7.getContentDescription() == "w7") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						button4.setContentDescription("b4");
						button4.setImageResource(R.drawable.b4);
					}

					else if (button4.getContentDescription() == "b4") {
						button4.setContentDescription("g4");
						button4.setImageResource(R.drawable.g4);
					}

					else if (button4.getContentDescription() == "w4"
							&& button1.getContentDescription() == "b1") {
						button4.setContentDescription("g4");
						button4.setImageResource(R.drawable.g4);
						button1.setContentDescription("w1");
						button1.setImageResource(R.drawable.w1);
						pt = 1;
						check();

					}

					else if (button7.getContentDescription() == "b7"
							&& button4.getContentDescription() == "w4") {
						button4.setContentDescription("g4");
						button4.setImageResource(R.drawable.g4);
						button7.setContentDescription("w7");
						button7.setImageResource(R.drawable.w7);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button4.getContentDescription() == "w4") {
						button4.setContentDescription("g4");
						button4.setImageResource(R.drawable.g4);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 1;
						check();
					}
				}
			}
		});

		// Centre cell, the only cell linked to all eight others. Its pick-up test passes whenever
		// any other cell is empty, and every diagonal step on the board starts or ends here,
		// because no corner or edge cell links diagonally to another.
		button5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(ini==1)
				{
					initialisation();
				}
				else if (pt == 1) {
					if (button_count != 0) {
						if (button5.getContentDescription() == "w5") {
							button5.setContentDescription("r5");
							button5.setImageResource(R.drawable.r5);
							--button_count;
							pt = 2;
							check();
						}
					}

					else if (button5.getContentDescription() == "r5"
							&& ((button1.getContentDescription() == "w1")
								|| (button7.getContentDescription() == "w7")
								|| (button3.getContentDescription() == "w3")
								|| (button9.getContentDescription() == "w9")
								|| (button2.getContentDescription() == "w2")
								|| (button4.getContentDescription() == "w4")
								|| (button6.getContentDescription() == "w6") || (button8
									.getContentDescription() == "w8"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						// Eight link tests here, against three for every other cell. Like the
						// others, it also requires that no other cell is held.
						button5.setContentDescription("b5");
						button5.setImageResource(R.drawable.b5);
					}

					else if (button5.getContentDescription() == "b5") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
					}

					else if (button5.getContentDescription() == "w5"
							&& button1.getContentDescription() == "b1") {
						// Eight move branches follow, one for each cell that may hold the lifted
						// piece. With at most one piece held, at most one of them matches.
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button1.setContentDescription("w1");
						button1.setImageResource(R.drawable.w1);
						pt = 2;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button7.getContentDescription() == "b7") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button7.setContentDescription("w7");
						button7.setImageResource(R.drawable.w7);
						pt = 2;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button3.getContentDescription() == "b3") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button3.setContentDescription("w3");
						button3.setImageResource(R.drawable.w3);
						pt = 2;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button9.getContentDescription() == "b9") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button9.setContentDescription("w9");
						button9.setImageResource(R.drawable.w9);
						pt = 2;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button2.getContentDescription() == "b2") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button2.setContentDescription("w2");
						button2.setImageResource(R.drawable.w2);
						pt = 2;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button4.getContentDescription() == "b4") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button4.setContentDescription("w4");
						button4.setImageResource(R.drawable.w4);
						pt = 2;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button6.getContentDescription() == "b6") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button6.setContentDescription("w6");
						button6.setImageResource(R.drawable.w6);
						pt = 2;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button8.getContentDescription() == "b8") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button8.setContentDescription("w8");
						button8.setImageResource(R.drawable.w8);
						pt = 2;
						check();
					}
				}

				else if (pt == 2) {
					if (button_count != 0) {
						if (button5.getContentDescription() == "w5") {
							button5.setContentDescription("g5");
							button5.setImageResource(R.drawable.g5);
							--button_count;
							pt = 1;
							check();
						}
					}

					else if (button5.getContentDescription() == "g5"
							&& ((button1.getContentDescription() == "w1")
								|| (button7.getContentDescription() == "w7")
								|| (button3.getContentDescription() == "w3")
								|| (button9.getContentDescription() == "w9")
								|| (button2.getContentDescription() == "w2")
								|| (button4.getContentDescription() == "w4")
								|| (button6.getContentDescription() == "w6") || (button8
									.getContentDescription() == "w8"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						button5.setContentDescription("b5");
						button5.setImageResource(R.drawable.b5);
					}

					else if (button5.getContentDescription() == "b5") {
						button5.setContentDescription("g5");
						button5.setImageResource(R.drawable.g5);
					}

					else if (button5.getContentDescription() == "w5"
							&& button1.getContentDescription() == "b1") {
						// Green's centre moves mirror red's: any held neighbour can slide in, and
						// pt returns to 1 before check.
						button5.setContentDescription("g5");
						button5.setImageResource(R.drawable.g5);
						button1.setContentDescription("w1");
						button1.setImageResource(R.drawable.w1);
						pt = 1;
						check();

					}

					else if (button7.getContentDescription() == "b7"
							&& button5.getContentDescription() == "w5") {
						button5.setContentDescription("g5");
						button5.setImageResource(R.drawable.g5);
						button7.setContentDescription("w7");
						button7.setImageResource(R.drawable.w7);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button3.getContentDescription() == "b3") {
						button5.setContentDescription("g5");
						button5.setImageResource(R.drawable.g5);
						button3.setContentDescription("w3");
						button3.setImageResource(R.drawable.w3);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button9.getContentDescription() == "b9") {
						button5.setContentDescription("g5");
						button5.setImageResource(R.drawable.g5);
						button9.setContentDescription("w9");
						button9.setImageResource(R.drawable.w9);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button2.getContentDescription() == "b2") {
						button5.setContentDescription("g5");
						button5.setImageResource(R.drawable.g5);
						button2.setContentDescription("w2");
						button2.setImageResource(R.drawable.w2);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button4.getContentDescription() == "b4") {
						button5.setContentDescription("g5");
						button5.setImageResource(R.drawable.g5);
						button4.setContentDescription("w4");
						button4.setImageResource(R.drawable.w4);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button6.getContentDescription() == "b6") {
						button5.setContentDescription("g5");
						button5.setImageResource(R.drawable.g5);
						button6.setContentDescription("w6");
						button6.setImageResource(R.drawable.w6);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "w5"
							&& button8.getContentDescription() == "b8") {
						button5.setContentDescription("g5");
						button5.setImageResource(R.drawable.g5);
						button8.setContentDescription("w8");
						button8.setImageResource(R.drawable.w8);
						pt = 1;
						check();
					}
				}
			}
		});

		// Middle-right cell, linked to 3, 9 and 5; the mirror of button4's links.
		button6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(ini==1)
				{
					initialisation();
				}
				else if (pt == 1) {
					if (button_count != 0) {
						if (button6.getContentDescription() == "w6") {
							button6.setContentDescription("r6");
							button6.setImageResource(R.drawable.r6);
							--button_count;
							pt = 2;
							check();
						}
					}

					else if (button6.getContentDescription() == "r6"
							&& ((button3.getContentDescription() == "w3")
								|| (button9.getContentDescription() == "w9") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						button6.setContentDescription("b6");
						button6.setImageResource(R.drawable.b6);
					}

					else if (button6.getContentDescription() == "b6") {
						button6.setContentDescription("r6");
						button6.setImageResource(R.drawable.r6);
					}

					else if (button6.getContentDescription() == "w6"
							&& button3.getContentDescription() == "b3") {
						// Here the held piece comes down from the corner at 3; a piece held at 9
						// or 5 is handled by the two branches that follow.
						button6.setContentDescription("r6");
						button6.setImageResource(R.drawable.r6);
						button3.setContentDescription("w3");
						button3.setImageResource(R.drawable.w3);
						pt = 2;
						check();

					}

					else if (button6.getContentDescription() == "w6"
							&& button9.getContentDescription() == "b9") {
						button6.setContentDescription("r6");
						button6.setImageResource(R.drawable.r6);
						button9.setContentDescription("w9");
						button9.setImageResource(R.drawable.w9);
						pt = 2;
						check();

					}

					else if (button6.getContentDescription() == "w6"
							&& button5.getContentDescription() == "b5") {
						button6.setContentDescription("r6");
						button6.setImageResource(R.drawable.r6);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
					}
				}

				else if (pt == 2) {
					if (button_count != 0) {
						if (button6.getContentDescription() == "w6") {
							button6.setContentDescription("g6");
							button6.setImageResource(R.drawable.g6);
							--button_count;
							pt = 1;
							check();
						}
					}

					else if (button6.getContentDescription() == "g6"
							&& ((button3.getContentDescription() == "w3")
								|| (button9.getContentDescription() == "w9") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						button6.setContentDescription("b6");
						button6.setImageResource(R.drawable.b6);
					}

					else if (button6.getContentDescription() == "b6") {
						button6.setContentDescription("g6");
						button6.setImageResource(R.drawable.g6);
					}

					else if (button6.getContentDescription() == "w6"
							&& button3.getContentDescription() == "b3") {
						button6.setContentDescription("g6");
						button6.setImageResource(R.drawable.g6);
						button3.setContentDescription("w3");
						button3.setImageResource(R.drawable.w3);
						pt = 1;
						check();

					}

					else if (button6.getContentDescription() == "w6"
							&& button9.getContentDescription() == "b9") {
						button6.setContentDescription("g6");
						button6.setImageResource(R.drawable.g6);
						button9.setContentDescription("w9");
						button9.setImageResource(R.drawable.w9);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button6.getContentDescription() == "w6") {
						button6.setContentDescription("g6");
						button6.setImageResource(R.drawable.g6);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 1;
						check();
					}
				}
			}
		});

		// Bottom-left corner, linked to 4, 8 and 5; the mirror of button1's links across the
		// middle row.
		button7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(ini==1)
				{
					initialisation();
				}
				else if (pt == 1) {
					if (button_count != 0) {
						if (button7.getContentDescription() == "w7") {
							button7.setContentDescription("r7");
							button7.setImageResource(R.drawable.r7);
							--button_count;
							pt = 2;
							check();
						}
					}

					else if (button7.getContentDescription() == "r7"
							&& ((button4.getContentDescription() == "w4")
								|| (button8.getContentDescription() == "w8") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						// Tests the same three links that the move branches below accept, so a
						// piece can be lifted only when it has at least one legal destination.
						button7.setContentDescription("b7");
						button7.setImageResource(R.drawable.b7);
					}

					else if (button7.getContentDescription() == "b7") {
						button7.setContentDescription("r7");
						button7.setImageResource(R.drawable.r7);
					}

					else if (button7.getContentDescription() == "w7"
							&& button4.getContentDescription() == "b4") {
						button7.setContentDescription("r7");
						button7.setImageResource(R.drawable.r7);
						button4.setContentDescription("w4");
						button4.setImageResource(R.drawable.w4);
						pt = 2;
						check();

					}

					else if (button7.getContentDescription() == "w7"
							&& button8.getContentDescription() == "b8") {
						button7.setContentDescription("r7");
						button7.setImageResource(R.drawable.r7);
						button8.setContentDescription("w8");
						button8.setImageResource(R.drawable.w8);
						pt = 2;
						check();

					}

					else if (button7.getContentDescription() == "w7"
							&& button5.getContentDescription() == "b5") {
						button7.setContentDescription("r7");
						button7.setImageResource(R.drawable.r7);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
					}
				}

				else if (pt == 2) {
					if (button_count != 0) {
						if (button7.getContentDescription() == "w7") {
							button7.setContentDescription("g7");
							button7.setImageResource(R.drawable.g7);
							--button_count;
							pt = 1;
							check();
						}
					}

					else if (button7.getContentDescription() == "g7"
							&& ((button4.getContentDescription() == "w4")
								|| (button8.getContentDescription() == "w8") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9"))
					{
						button7.setContentDescription("b7");
						button7.setImageResource(R.drawable.b7);
					}

					else if (button7.getContentDescription() == "b7") {
						button7.setContentDescription("g7");
						button7.setImageResource(R.drawable.g7);
					}

					else if (button7.getContentDescription() == "w7"
							&& button4.getContentDescription() == "b4") {
						button7.setContentDescription("g7");
						button7.setImageResource(R.drawable.g7);
						button4.setContentDescription("w4");
						button4.setImageResource(R.drawable.w4);
						pt = 1;
						check();

					}

					else if (button7.getContentDescription() == "w7"
							&& button8.getContentDescription() == "b8") {
						button7.setContentDescription("g7");
						button7.setImageResource(R.drawable.g7);
						button8.setContentDescription("w8");
						button8.setImageResource(R.drawable.w8);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button7.getContentDescription() == "w7") {
						button7.setContentDescription("g7");
						button7.setImageResource(R.drawable.g7);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 1;
						check();
					}
				}
			}
		});

		// Bottom-middle cell, linked to 7, 9 and 5; the mirror of button2's links.
		button8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(ini==1)
				{
					initialisation();
				}
				else if (pt == 1) {
					if (button_count != 0) {
						if (button8.getContentDescription() == "w8") {
							button8.setContentDescription("r8");
							button8.setImageResource(R.drawable.r8);
							--button_count;
							pt = 2;
							check();
						}
					}
					
					else if (button8.getContentDescription() == "r8"
							&& ((button7.getContentDescription() == "w7")
								|| (button9.getContentDescription() == "w9") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button9.getContentDescription() != "b9"))
					{
						// If every linked cell is occupied, this branch fails and so does the
						// put-back test; a tap on such a piece then matches nothing and the player
						// must pick another.
						button8.setContentDescription("b8");
						button8.setImageResource(R.drawable.b8);
					}

					else if (button8.getContentDescription() == "b8") {
						button8.setContentDescription("r8");
						button8.setImageResource(R.drawable.r8);
					}

					else if (button8.getContentDescription() == "w8"
							&& button7.getContentDescription() == "b7") {
						button8.setContentDescription("r8");
						button8.setImageResource(R.drawable.r8);
						button7.setContentDescription("w7");
						button7.setImageResource(R.drawable.w7);
						pt = 2;
						check();

					}

					else if (button8.getContentDescription() == "w8"
							&& button9.getContentDescription() == "b9") {
						button8.setContentDescription("r8");
						button8.setImageResource(R.drawable.r8);
						button9.setContentDescription("w9");
						button9.setImageResource(R.drawable.w9);
						pt = 2;
						check();

					}

					else if (button8.getContentDescription() == "w8"
							&& button5.getContentDescription() == "b5") {
						button8.setContentDescription("r8");
						button8.setImageResource(R.drawable.r8);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
					}
				}

				else if (pt == 2) {
					if (button_count != 0) {
						if (button8.getContentDescription() == "w8") {
							button8.setContentDescription("g8");
							button8.setImageResource(R.drawable.g8);
							--button_count;
							pt = 1;
							check();
						}
					}
					
					else if (button8.getContentDescription() == "g8"
							&& ((button7.getContentDescription() == "w7")
								|| (button9.getContentDescription() == "w9") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button9.getContentDescription() != "b9"))
					{
						button8.setContentDescription("b8");
						button8.setImageResource(R.drawable.b8);
					}

					else if (button8.getContentDescription() == "b8") {
						button8.setContentDescription("g8");
						button8.setImageResource(R.drawable.g8);
					}

					else if (button8.getContentDescription() == "w8"
							&& button7.getContentDescription() == "b7") {
						button8.setContentDescription("g8");
						button8.setImageResource(R.drawable.g8);
						button7.setContentDescription("w7");
						button7.setImageResource(R.drawable.w7);
						pt = 1;
						check();

					}

					else if (button8.getContentDescription() == "w8"
							&& button9.getContentDescription() == "b9") {
						button8.setContentDescription("g8");
						button8.setImageResource(R.drawable.g8);
						button9.setContentDescription("w9");
						button9.setImageResource(R.drawable.w9);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button8.getContentDescription() == "w8") {
						button8.setContentDescription("g8");
						button8.setImageResource(R.drawable.g8);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 1;
						check();
					}
				}
			}
		});

		// Bottom-right corner, linked to 6, 8 and 5; the last of the nine listeners attached in
		// onCreate.
		button9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(ini==1)
				{
					initialisation();
				}
				else if (pt == 1) {
					if (button_count != 0) {
						if (button9.getContentDescription() == "w9") {
							button9.setContentDescription("r9");
							button9.setImageResource(R.drawable.r9);
							--button_count;
							pt = 2;
							check();
						}
					}
					
					else if (button9.getContentDescription() == "r9"
							&& ((button6.getContentDescription() == "w6")
								|| (button8.getContentDescription() == "w8") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8"))
					{
						button9.setContentDescription("b9");
						button9.setImageResource(R.drawable.b9);
					}

					else if (button9.getContentDescription() == "b9") {
						button9.setContentDescription("r9");
						button9.setImageResource(R.drawable.r9);
					}

					else if (button9.getContentDescription() == "w9"
							&& button6.getContentDescription() == "b6") {
						button9.setContentDescription("r9");
						button9.setImageResource(R.drawable.r9);
						button6.setContentDescription("w6");
						button6.setImageResource(R.drawable.w6);
						pt = 2;
						check();

					}

					else if (button9.getContentDescription() == "w9"
							&& button8.getContentDescription() == "b8") {
						button9.setContentDescription("r9");
						button9.setImageResource(R.drawable.r9);
						button8.setContentDescription("w8");
						button8.setImageResource(R.drawable.w8);
						pt = 2;
						check();

					}

					else if (button9.getContentDescription() == "w9"
							&& button5.getContentDescription() == "b5") {
						// Sliding in from the centre; this is the only way a piece reaches 9
						// diagonally.
						button9.setContentDescription("r9");
						button9.setImageResource(R.drawable.r9);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();

					}
				}

				else if (pt == 2) {
					if (button_count != 0) {
						if (button9.getContentDescription() == "w9") {
							button9.setContentDescription("g9");
							button9.setImageResource(R.drawable.g9);
							--button_count;
							pt = 1;
							check();
						}
					}
					
					else if (button9.getContentDescription() == "g9"
							&& ((button6.getContentDescription() == "w6")
								|| (button8.getContentDescription() == "w8") || (button5
									.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8"))
					{
						button9.setContentDescription("b9");
						button9.setImageResource(R.drawable.b9);
					}

					else if (button9.getContentDescription() == "b9") {
						button9.setContentDescription("g9");
						button9.setImageResource(R.drawable.g9);
					}

					else if (button9.getContentDescription() == "w9"
							&& button6.getContentDescription() == "b6") {
						// Green moving down from 6 into the empty corner; the emptied 6 becomes
						// available to either side on later moves.
						button9.setContentDescription("g9");
						button9.setImageResource(R.drawable.g9);
						button6.setContentDescription("w6");
						button6.setImageResource(R.drawable.w6);
						pt = 1;
						check();

					}

					else if (button9.getContentDescription() == "w9"
							&& button8.getContentDescription() == "b8") {
						button9.setContentDescription("g9");
						button9.setImageResource(R.drawable.g9);
						button8.setContentDescription("w8");
						button8.setImageResource(R.drawable.w8);
						pt = 1;
						check();

					}

					else if (button5.getContentDescription() == "b5"
							&& button9.getContentDescription() == "w9") {
						button9.setContentDescription("g9");
						button9.setImageResource(R.drawable.g9);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 1;
						check();
					}
				}
			}
		});
	}

	/**
	 * Runs after every placement or move and looks for a completed line: the three rows, the three
	 * columns and the two diagonals, all red first and then all green. A win raises that colour's
	 * score, shows a toast, rotates the starting side, blanks the descriptions and sets ini so
	 * that the next tap resets the board. With no line, nothing changes.
	 */
	private void check() {
		// Red lines: rows 1-2-3, 4-5-6 and 7-8-9, diagonals 1-5-9 and 3-5-7, columns 1-4-7, 2-5-8
		// and 3-6-9. A held piece reads bN rather than rN and would not count, but check is never
		// called while a piece is held.
		if (((button1.getContentDescription() == "r1")
				&& (button2.getContentDescription() == "r2") && (button3
						.getContentDescription() == "r3"))
				|| ((button4.getContentDescription() == "r4")
						&& (button5.getContentDescription() == "r5") && (button6
								.getContentDescription() == "r6"))
				|| ((button7.getContentDescription() == "r7")
						&& (button8.getContentDescription() == "r8") && (button9
								.getContentDescription() == "r9"))
				|| ((button1.getContentDescription() == "r1")
						&& (button5.getContentDescription() == "r5") && (button9
								.getContentDescription() == "r9"))
				|| ((button3.getContentDescription() == "r3")
						&& (button5.getContentDescription() == "r5") && (button7
								.getContentDescription() == "r7"))
				|| ((button1.getContentDescription() == "r1")
						&& (button4.getContentDescription() == "r4") && (button7
								.getContentDescription() == "r7"))
				|| ((button2.getContentDescription() == "r2")
						&& (button5.getContentDescription() == "r5") && (button8
								.getContentDescription() == "r8"))
				|| ((button3.getContentDescription() == "r3")
						&& (button6.getContentDescription() == "r6") && (button9
								.getContentDescription() == "r9"))) {
			// Nothing in this class resets the scores, so they only grow while the activity lives.
			++red;
			sred.setText("Red: ".concat(Integer.toString(red)));
			Toast.makeText(getApplicationContext(), "Red Won", Toast.LENGTH_SHORT).show();
			// pt, nt and lt rotate so the starting side alternates each round, whoever won. From
			// pt 1, nt 2, lt 1, the first win gives pt 2, nt 1, lt 2, so green opens round two;
			// the second win restores pt 1, nt 2, lt 1. The value pt took from the winning move is
			// discarded, and initialisation leaves pt alone, so this value decides who moves
			// first.
			pt = nt;
			nt = lt;
			lt = pt;
			// A single space matches no listener branch, so the board freezes and the reset branch
			// is the only live path while ini is 1. The pieces' images stay on screen until that
			// reset.
			button1.setContentDescription(" ");
			button2.setContentDescription(" ");
			button3.setContentDescription(" ");
			button4.setContentDescription(" ");
			button5.setContentDescription(" ");
			button6.setContentDescription(" ");
			button7.setContentDescription(" ");
			button8.setContentDescription(" ");
			button9.setContentDescription(" ");
			// turn starts at 1 and is cleared here, so the Tap to Continue hint appears only after
			// the first win in the activity's life.
			if(turn==1)
			{
				Toast.makeText(getApplicationContext(), "Tap to Continue", Toast.LENGTH_SHORT).show();
				turn = 0;
			}
				
			// Arms the reset: the next cell click, or a screen touch no view consumes, calls
			// initialisation instead of playing.
			ini=1;
		}
		
		else if (((button1.getContentDescription() == "g1")
				&& (button2.getContentDescription() == "g2") && (button3
						.getContentDescription() == "g3"))
				|| ((button4.getContentDescription() == "g4")
						&& (button5.getContentDescription() == "g5") && (button6
								.getContentDescription() == "g6"))
				|| ((button7.getContentDescription() == "g7")
						&& (button8.getContentDescription() == "g8") && (button9
								.getContentDescription() == "g9"))
				|| ((button1.getContentDescription() == "g1")
						&& (button5.getContentDescription() == "g5") && (button9
								.getContentDescription() == "g9"))
				|| ((button3.getContentDescription() == "g3")
						&& (button5.getContentDescription() == "g5") && (button7
								.getContentDescription() == "g7"))
				|| ((button1.getContentDescription() == "g1")
						&& (button4.getContentDescription() == "g4") && (button7
								.getContentDescription() == "g7"))
				|| ((button2.getContentDescription() == "g2")
						&& (button5.getContentDescription() == "g5") && (button8
								.getContentDescription() == "g8"))
				|| ((button3.getContentDescription() == "g3")
						&& (button6.getContentDescription() == "g6") && (button9
								.getContentDescription() == "g9"))) {
			// Green's win mirrors red's. Red's lines are tested first and this is an else-if, so a
			// single call credits at most one colour.
			++green;
			sgreen.setText("Green: ".concat(Integer.toString(green)));
			Toast.makeText(getApplicationContext(), "Green Won", Toast.LENGTH_SHORT).show();
			// Same rotation as after a red win, so the starting side depends only on how many
			// rounds have ended, not on who won them.
			pt = nt;
			nt = lt;
			lt = pt;
			button1.setContentDescription(" ");
			button2.setContentDescription(" ");
			button3.setContentDescription(" ");
			button4.setContentDescription(" ");
			button5.setContentDescription(" ");
			button6.setContentDescription(" ");
			button7.setContentDescription(" ");
			button8.setContentDescription(" ");
			button9.setContentDescription(" ");
			if(turn==1){
				Toast.makeText(getApplicationContext(), "Tap to Continue", Toast.LENGTH_SHORT).show();
				turn = 0;
			}
				
			ini=1;
		}
		
		
	}

	/**
	 * Resets the board for a new round: each cell becomes empty in both its description and its
	 * image, the placement count returns to 6, and ini is cleared so taps play again. Scores, pt
	 * and the turn flag are left unchanged.
	 */
	private void initialisation() {
		ini=0;
		button1.setContentDescription("w1");
		button2.setContentDescription("w2");
		button3.setContentDescription("w3");
		button4.setContentDescription("w4");
		button5.setContentDescription("w5");
		button6.setContentDescription("w6");
		button7.setContentDescription("w7");
		button8.setContentDescription("w8");
		button9.setContentDescription("w9");
		// Images are reset as well because check blanks only the descriptions, which leaves the
		// final position drawn until this point.
		button1.setImageResource(R.drawable.w1);
		button2.setImageResource(R.drawable.w2);
		button3.setImageResource(R.drawable.w3);
		button4.setImageResource(R.drawable.w4);
		button5.setImageResource(R.drawable.w5);
		button6.setImageResource(R.drawable.w6);
		button7.setImageResource(R.drawable.w7);
		button8.setImageResource(R.drawable.w8);
		button9.setImageResource(R.drawable.w9);
		// Six pieces, three per side, go down before any piece may move.
		button_count = 6;
	}
	


}
