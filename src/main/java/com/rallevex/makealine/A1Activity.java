/*
 * Runs a timed three-in-a-row game on a 3×3 grid of ImageViews, where each cell's content
 * description holds its state: "wN" empty, "rN" the player's piece, "bN" a player piece picked up
 * to move, "gN" the computer's piece and " " a locked board. Both sides first place pieces until
 * the shared button_count of six runs out, then move one piece per turn to an empty neighbouring
 * cell. A cell's click listener applies the player's move and calls check(); if the round is still
 * open, playerg() answers and check() runs again. check() ends a round on any red or green line by
 * locking the board, setting ini to 1 and flipping who opens next, and the next tap calls
 * initialisation() to reset the board and restart the countdown from tms. A win adds ten seconds
 * and raises the score, with the best score kept through DatabaseHandler; the lifecycle methods
 * save the remaining time in tms and rebuild the timer from it.
 */
package com.rallevex.makealine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * Lint's NewApi warnings are silenced for the whole class; Display.getSize in onCreate is reached
 * only when SDK_INT is 13 or more.
 */
@SuppressLint("NewApi")
public class A1Activity extends Activity {

	/**
	 * hscore shows the stored best score from the start, score shows won during a game, and
	 * timetxt shows the countdown while a round runs.
	 */
	private TextView hscore,score,timetxt;
	private AdRequest adRequest;
	private AdView adView;
	/**
	 * The nine grid cells, numbered row by row from the top left. Each cell's content description
	 * is its game state, compared with == against literals such as "w1" or "r1", and its image is
	 * kept in step with it.
	 */
	private ImageView button1;
	private ImageView button2;
	private ImageView button3;
	private ImageView button4;
	private ImageView button5;
	private ImageView button6;
	private ImageView button7;
	private ImageView button8;
	private ImageView button9;
	/**
	 * The running timer; onResume and initialisation replace it and onPause, check and onDestroy
	 * cancel it, so it always refers to the latest one created.
	 */
	private CountDownTimer countDownTimer;
	private DatabaseHandler db;
	private int i;
	private int j;
	private int padding;
	/**
	 * The move last drawn by playerg, encoded as from * 9 + to.
	 */
	private int rv;
	/**
	 * t is whole seconds for display, tm the milliseconds left at the last tick, and tms the
	 * milliseconds the next timer starts from; startTime copies tms just before each timer is
	 * built.
	 */
	private long t, startTime, tm,tms;
	/**
	 * Tick period of one second, so onTick refreshes the countdown text once per second.
	 */
	private final long interval = 1 * 1000;
	private ImageView playbtn;
	/**
	 * Touches that no view consumes land here; between rounds (ini 1) any such tap starts the next
	 * round. Returning false reports the event as not handled.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		if(ini==1)
			initialisation();
		return false;
    }
	/**
	 * won counts red lines made in the current game and is reset by the play button; hsc is the
	 * best score, loaded from the database and raised whenever won passes it.
	 */
	private int won=0,hsc=0;
	/**
	 * Number of legal moves playerg found in its last call; it also indexes the moves array while
	 * that array is filled.
	 */
	private int n = 0;
	/**
	 * 1 until the first round ends, so the extra "Tap to Continue" toast shows only once per
	 * activity instance; the play button does not reset it.
	 */
	private int turn = 1;
	/**
	 * pt is 1 while the player may act and 2 while the computer's reply is pending; the listeners
	 * ignore cell taps unless it is 1. nt and lt hold the values check() rotates into pt, so the
	 * side that opens each round alternates.
	 */
	private int pt = 1;
	private int nt = 2;
	private int lt = 1;
	/**
	 * Placements left for both sides together; each player or computer placement takes one, so six
	 * gives three each, and once it reaches 0 the game switches to moving pieces.
	 */
	private int button_count = 6;
	/**
	 * 1 after a line is made: the board is locked with " " and the next tap calls initialisation,
	 * which sets it back to 0.
	 */
	private int ini = 0;
	private Random r = new Random();
	/**
	 * Number of saved score records reported by the database, used only by scoreretrieve.
	 */
	private int count = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a1);
        
		// The banner ad is requested as soon as the layout is set; onPause, onResume and onDestroy
		// forward their lifecycle calls to adView.
		adView = (AdView) this.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
        int height=0;
        int width=0;

        Display display = getWindowManager().getDefaultDisplay();

        int sdk = Build.VERSION.SDK_INT;
        // API 13 added Display.getSize(); older levels fall back to the deprecated
        // getWidth()/getHeight(). padding is centred against 640 or 320 pixels depending on the
        // branch, e.g. width 1080 on the newer path gives (1080-640)/2 = 220. A screen narrower
        // than the reference width gives a negative value.
        if(sdk >= 13) {
        	Point size = new Point();
        	display.getSize(size);
        	width=size.x;
        	height=size.y;
        	padding=((width-640)/2);
        } 
        else if(sdk < 13) {
        	width = display.getWidth();  // deprecated
        	height = display.getHeight();  // deprecated
        	padding=((width-320)/2);
        	}
        // Cells are sized from the width when the screen is at least 150 pixels taller than wide,
        // otherwise from the height, each less 150 pixels and split in three. E.g. 1080×1920 gives
        // 1230 <= 1920, so imgh = (1080-150)/3 = 310; the same screen sideways fails the test and
        // also gives (1080-150)/3 = 310.
        int imgh;
        if(width+150<=height)
        	imgh=(width-150)/3;
        else
        	imgh=(height-150)/3;
        
        
        hscore=(TextView) findViewById(R.id.textView1);
        score=(TextView) findViewById(R.id.textView2);
        timetxt=(TextView) findViewById(R.id.textView3);
        button1 = (ImageView)findViewById(R.id.imageView1);
        button2 = (ImageView)findViewById(R.id.imageView2);
        button3 = (ImageView)findViewById(R.id.imageView3);
        button4 = (ImageView)findViewById(R.id.imageView4);
        button5 = (ImageView)findViewById(R.id.imageView5);
        button6 = (ImageView)findViewById(R.id.imageView6);
        button7 = (ImageView)findViewById(R.id.imageView7);
        button8 = (ImageView)findViewById(R.id.imageView8);
        button9 = (ImageView)findViewById(R.id.imageView9);
        playbtn=(ImageView)findViewById(R.id.imageView21);

        button1.setMinimumWidth(imgh);
        button1.setMinimumHeight(imgh);
        button2.setMinimumHeight(imgh);
        button2.setMinimumWidth(imgh);
        button3.setMinimumHeight(imgh);
        button3.setMinimumWidth(imgh);
        button4.setMinimumHeight(imgh);
        button4.setMinimumWidth(imgh);
        button5.setMinimumHeight(imgh);
        button5.setMinimumWidth(imgh);
        button6.setMinimumHeight(imgh);
        button6.setMinimumWidth(imgh);
        button7.setMinimumHeight(imgh);
        button7.setMinimumWidth(imgh);
        button8.setMinimumHeight(imgh);
        button8.setMinimumWidth(imgh);
        button9.setMinimumHeight(imgh);
        button9.setMinimumWidth(imgh);
        button1.setMaxHeight(imgh);
        button1.setMaxWidth(imgh);
        button2.setMaxHeight(imgh);
        button2.setMaxWidth(imgh);
        button3.setMaxHeight(imgh);
        button3.setMaxWidth(imgh);
        button4.setMaxHeight(imgh);
        button4.setMaxWidth(imgh);
        button5.setMaxHeight(imgh);
        button5.setMaxWidth(imgh);
        button6.setMaxHeight(imgh);
        button6.setMaxWidth(imgh);
        button7.setMaxHeight(imgh);
        button7.setMaxWidth(imgh);
        button8.setMaxHeight(imgh);
        button8.setMaxWidth(imgh);
        button9.setMaxHeight(imgh);
        button9.setMaxWidth(imgh);
        
        // A " " description matches no state, so every cell tap is ignored until the play button
        // calls initialisation.
        button1.setContentDescription(" ");
        button2.setContentDescription(" ");
        button3.setContentDescription(" ");
        button4.setContentDescription(" ");
        button5.setContentDescription(" ");
        button6.setContentDescription(" ");
        button7.setContentDescription(" ");
        button8.setContentDescription(" ");
        button9.setContentDescription(" ");
        
        // The empty images are shown before the first game even though the descriptions stay
        // locked, so the board looks ready but does not react.
        button1.setImageResource(R.drawable.w1);
        button2.setImageResource(R.drawable.w2);
        button3.setImageResource(R.drawable.w3);
        button4.setImageResource(R.drawable.w4);
        button5.setImageResource(R.drawable.w5);
        button6.setImageResource(R.drawable.w6);
        button7.setImageResource(R.drawable.w7);
        button8.setImageResource(R.drawable.w8);
        button9.setImageResource(R.drawable.w9);
        
        // Before the first game only the high score is visible; the play listener later shows the
        // score and the countdown.
        hscore.setVisibility(View.VISIBLE);
        score.setVisibility(View.INVISIBLE);
        timetxt.setVisibility(View.GONE);
        // Loads hsc from the database and shows it before any game starts; it also creates db,
        // which scoreupdate needs later.
        scoreretrieve();
        // tms must be set here because onResume follows onCreate and builds the first timer from
        // it; that timer runs while timetxt is hidden.
        tms=60000L;
        // Starting a game resets the clock to 60 s, the score to zero and pt, nt, lt to 1, 2, 1 so
        // the player opens; initialisation then clears the board and replaces the timer that was
        // running.
        playbtn.setOnClickListener(new View.OnClickListener() 
        {  
            public void onClick(View v) {
            	tms=60000L;
            	pt = 1;
            	nt = 2;
            	lt = 1;
            	won=0;
            	scoredisp();
            	initialisation();
             	playbtn.setVisibility(View.GONE);
            	score.setVisibility(View.VISIBLE);
            	timetxt.setVisibility(View.VISIBLE);
            }
        });
        
        // Each cell listener follows one pattern. Between rounds a tap starts the next round.
        // Otherwise, with pt 1, a tap either places a red piece on an empty cell while
        // button_count allows, or in the moving phase picks up, puts down or moves a red piece to
        // a neighbouring empty cell. For button1 the neighbours are button2, button4 and button5,
        // the same set playerg uses for index 0.
        button1.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {
            	// While ini is 1 a tap on a cell is the tap that continues, so it starts the next
            	// round instead of counting as a move.
            	if (ini == 1){
     				initialisation();
            	}
            	else if (pt == 1) {
            		// While placements remain, only an empty cell takes a tap; any other cell does
            		// nothing here and the moving branches below are not tried.
            		if (button_count != 0) {
            			if (button1.getContentDescription() == "w1") {
            				button1.setContentDescription("r1");
            				button1.setImageResource(R.drawable.r1);
            				// Each red placement uses one of the six shared placements; playerg's
            				// reply uses another.
            				button_count--;
            				pt = 2;
            				// check() runs between the player's move and the computer's reply, so
            				// a completed red line ends the round before green can answer.
            				check();
            				// After a red line check() may leave pt at 2, because rotating 1, 2, 1
            				// gives 2, 1, 2; check() also blanks all nine descriptions, so a
            				// blanked button1 is what keeps the computer from moving on a finished
            				// board.
            				if(pt==2&&button1.getContentDescription()!=" "){
                				playerg();
                				// Setting pt back to 1 before checking the computer's move
                				// matters, because a green line then rotates pt from there and the
                				// next round opens with the right side.
                				pt=1;
                				check();
            				}
						}
					} else if (button1.getContentDescription() == "r1"
							&& ((button2.getContentDescription() == "w2")
							|| (button4.getContentDescription() == "w4")
							|| (button5.getContentDescription() == "w5"))
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9")) {
						// Reached only in the moving phase with this cell red: it becomes the
						// picked-up piece when at least one of its neighbours 2, 4 and 5 is empty
						// and no other cell is picked up, so at most one "b" cell exists at a
						// time.
						button1.setContentDescription("b1");
						button1.setImageResource(R.drawable.b1);
					} else if (button1.getContentDescription() == "b1") {
						// Tapping the picked-up piece again puts it back down as red without using
						// the turn; pt stays 1.
						button1.setContentDescription("r1");
						button1.setImageResource(R.drawable.r1);
					} else if (button2.getContentDescription() == "b2"
							&& button1.getContentDescription() == "w1") {
						// Tapping this empty cell while neighbour 2 holds the picked-up piece
						// moves it: this cell turns red, button2 turns empty, and the turn passes
						// as after a placement. The branches test neighbours 2, 4 and 5 in turn,
						// but with only one "b" at most one can match.
						button1.setContentDescription("r1");
						button1.setImageResource(R.drawable.r1);
						button2.setContentDescription("w2");
						button2.setImageResource(R.drawable.w2);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button4.getContentDescription() == "b4"
							&& button1.getContentDescription() == "w1") {
						button1.setContentDescription("r1");
						button1.setImageResource(R.drawable.r1);
						button4.setContentDescription("w4");
						button4.setImageResource(R.drawable.w4);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button5.getContentDescription() == "b5"
							&& button1.getContentDescription() == "w1") {
						button1.setContentDescription("r1");
						button1.setImageResource(R.drawable.r1);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					}
				}
			}
        });
        
        // button2's neighbours are button1, button3 and button5; the body otherwise matches
        // button1's listener.
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            	if (ini == 1){
     				initialisation();
            	}
            	else if (pt == 1) {
            		if (button_count != 0) {
            			if (button2.getContentDescription() == "w2") {
            				button2.setContentDescription("r2");
            				button2.setImageResource(R.drawable.r2);
            				button_count--;
            				pt = 2;
            				check();
            				if(pt==2&&button1.getContentDescription()!=" "){
                				playerg();
                				pt=1;
                				check();
            				}
						}
					} else if (button2.getContentDescription() == "r2"
							&& ((button1.getContentDescription() == "w1")
							|| (button3.getContentDescription() == "w3")
							|| (button5.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9")) {
						button2.setContentDescription("b2");
						button2.setImageResource(R.drawable.b2);
					} else if (button2.getContentDescription() == "b2") {
						button2.setContentDescription("r2");
						button2.setImageResource(R.drawable.r2);
					} else if (button1.getContentDescription() == "b1"
							&& button2.getContentDescription() == "w2") {
						button2.setContentDescription("r2");
						button2.setImageResource(R.drawable.r2);
						button1.setContentDescription("w1");
						button1.setImageResource(R.drawable.w1);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button3.getContentDescription() == "b3"
							&& button2.getContentDescription() == "w2") {
						button2.setContentDescription("r2");
						button2.setImageResource(R.drawable.r2);
						button3.setContentDescription("w3");
						button3.setImageResource(R.drawable.w3);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button5.getContentDescription() == "b5"
							&& button2.getContentDescription() == "w2") {
						button2.setContentDescription("r2");
						button2.setImageResource(R.drawable.r2);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					}
				}
			}
        });
        
        // button3's neighbours are button2, button6 and button5. Its move branches test its own
        // emptiness first, which gives the same result as the other listeners' order.
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	if (ini == 1){
     				initialisation();
            	}
            	else if (pt == 1) {
	            	if (button_count != 0) {
	            		if (button3.getContentDescription() == "w3") {
	            			button3.setContentDescription("r3");
	            			button3.setImageResource(R.drawable.r3);
	            			button_count--;
	            			pt = 2;
	            			check();
	            			if(pt==2&&button1.getContentDescription()!=" "){
	                			playerg();
	                			pt=1;
	                			check();
	            			}
						}
					} else if (button3.getContentDescription() == "r3"
							&& ((button2.getContentDescription() == "w2")
							|| (button6.getContentDescription() == "w6")
							|| (button5.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9")) {
						button3.setContentDescription("b3");
						button3.setImageResource(R.drawable.b3);
					} else if (button3.getContentDescription() == "b3") {
						button3.setContentDescription("r3");
						button3.setImageResource(R.drawable.r3);
					} else if (button3.getContentDescription() == "w3"
							&& button2.getContentDescription() == "b2") {
						button3.setContentDescription("r3");
						button3.setImageResource(R.drawable.r3);
						button2.setContentDescription("w2");
						button2.setImageResource(R.drawable.w2);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button3.getContentDescription() == "w3"
							&& button6.getContentDescription() == "b6") {
						button3.setContentDescription("r3");
						button3.setImageResource(R.drawable.r3);
						button6.setContentDescription("w6");
						button6.setImageResource(R.drawable.w6);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button3.getContentDescription() == "w3"
							&& button5.getContentDescription() == "b5") {
						button3.setContentDescription("r3");
						button3.setImageResource(R.drawable.r3);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					}
				}
			}
        });
        
        // button4's neighbours are button1, button7 and button5.
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            	if (ini == 1){
     				initialisation();
            	}
            	else if (pt == 1) {
            		if (button_count != 0) {
            			if (button4.getContentDescription() == "w4") {
            				button4.setContentDescription("r4");
            				button4.setImageResource(R.drawable.r4);
            				button_count--;
            				pt = 2;
            				check();
            				if(pt==2&&button1.getContentDescription()!=" "){
                				playerg();
                				pt=1;
                				check();
            				}
						}
					} else if (button4.getContentDescription() == "r4"
							&& ((button1.getContentDescription() == "w1")
							|| (button7.getContentDescription() == "w7")
							|| (button5.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9")) {
						button4.setContentDescription("b4");
						button4.setImageResource(R.drawable.b4);
					} else if (button4.getContentDescription() == "b4") {
						button4.setContentDescription("r4");
						button4.setImageResource(R.drawable.r4);
					} else if (button4.getContentDescription() == "w4"
							&& button1.getContentDescription() == "b1") {
						button4.setContentDescription("r4");
						button4.setImageResource(R.drawable.r4);
						button1.setContentDescription("w1");
						button1.setImageResource(R.drawable.w1);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button4.getContentDescription() == "w4"
							&& button7.getContentDescription() == "b7") {
						button4.setContentDescription("r4");
						button4.setImageResource(R.drawable.r4);
						button7.setContentDescription("w7");
						button7.setImageResource(R.drawable.w7);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button4.getContentDescription() == "w4"
							&& button5.getContentDescription() == "b5") {
						button4.setContentDescription("r4");
						button4.setImageResource(R.drawable.r4);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					}
				}
			}
        });
        
        // The centre cell borders all eight others, so it can be picked up when any other cell is
        // empty and can receive a picked-up piece from any cell.
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            	if (ini == 1){
     				initialisation();
            	}
            	else if (pt == 1) {
            		if (button_count != 0) {
            			if (button5.getContentDescription() == "w5") {
            				button5.setContentDescription("r5");
            				button5.setImageResource(R.drawable.r5);
            				button_count--;
            				pt = 2;
            				check();
            				if(pt==2&&button1.getContentDescription()!=" "){
                				playerg();
                				pt=1;
                				check();
            				}
            			}
            		} else if (button5.getContentDescription() == "r5"
							&& ((button1.getContentDescription() == "w1")
							|| (button7.getContentDescription() == "w7")
							|| (button3.getContentDescription() == "w3")
							|| (button9.getContentDescription() == "w9")
							|| (button2.getContentDescription() == "w2")
							|| (button4.getContentDescription() == "w4")
							|| (button6.getContentDescription() == "w6")
							|| (button8.getContentDescription() == "w8"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9")) {
						button5.setContentDescription("b5");
						button5.setImageResource(R.drawable.b5);
					} else if (button5.getContentDescription() == "b5") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
					} else if (button5.getContentDescription() == "w5"
							&& button1.getContentDescription() == "b1") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button1.setContentDescription("w1");
						button1.setImageResource(R.drawable.w1);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button5.getContentDescription() == "w5"
							&& button7.getContentDescription() == "b7") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button7.setContentDescription("w7");
						button7.setImageResource(R.drawable.w7);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button5.getContentDescription() == "w5"
							&& button3.getContentDescription() == "b3") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button3.setContentDescription("w3");
						button3.setImageResource(R.drawable.w3);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button5.getContentDescription() == "w5"
							&& button9.getContentDescription() == "b9") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button9.setContentDescription("w9");
						button9.setImageResource(R.drawable.w9);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button5.getContentDescription() == "w5"
							&& button2.getContentDescription() == "b2") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button2.setContentDescription("w2");
						button2.setImageResource(R.drawable.w2);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button5.getContentDescription() == "w5"
							&& button4.getContentDescription() == "b4") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button4.setContentDescription("w4");
						button4.setImageResource(R.drawable.w4);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button5.getContentDescription() == "w5"
							&& button6.getContentDescription() == "b6") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button6.setContentDescription("w6");
						button6.setImageResource(R.drawable.w6);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button5.getContentDescription() == "w5"
							&& button8.getContentDescription() == "b8") {
						button5.setContentDescription("r5");
						button5.setImageResource(R.drawable.r5);
						button8.setContentDescription("w8");
						button8.setImageResource(R.drawable.w8);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					}
				}
			}
        });
        
        // button6's neighbours are button3, button9 and button5.
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            	if (ini == 1){
     				initialisation();
            	}
            	else if (pt == 1) {
            		if (button_count != 0) {
            			if (button6.getContentDescription() == "w6") {
            				button6.setContentDescription("r6");
            				button6.setImageResource(R.drawable.r6);
            				button_count--;
            				pt = 2;
            				check();
            				if(pt==2&&button1.getContentDescription()!=" "){
                				playerg();
                				pt=1;
                				check();
            				}
						}
					} else if (button6.getContentDescription() == "r6"
							&& ((button3.getContentDescription() == "w3")
							|| (button9.getContentDescription() == "w9")
							|| (button5.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9")) {
						button6.setContentDescription("b6");
						button6.setImageResource(R.drawable.b6);
					} else if (button6.getContentDescription() == "b6") {
						button6.setContentDescription("r6");
						button6.setImageResource(R.drawable.r6);
					} else if (button6.getContentDescription() == "w6"
							&& button3.getContentDescription() == "b3") {
						button6.setContentDescription("r6");
						button6.setImageResource(R.drawable.r6);
						button3.setContentDescription("w3");
						button3.setImageResource(R.drawable.w3);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button6.getContentDescription() == "w6"
							&& button9.getContentDescription() == "b9") {
						button6.setContentDescription("r6");
						button6.setImageResource(R.drawable.r6);
						button9.setContentDescription("w9");
						button9.setImageResource(R.drawable.w9);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button6.getContentDescription() == "w6"
							&& button5.getContentDescription() == "b5") {
						button6.setContentDescription("r6");
						button6.setImageResource(R.drawable.r6);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					}
				}
			}
        });
        
        // button7's neighbours are button4, button8 and button5.
        button7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            	if (ini == 1){
     				initialisation();
            	}
            	else if (pt == 1) {
            		if (button_count != 0) {
            			if (button7.getContentDescription() == "w7") {
            				button7.setContentDescription("r7");
            				button7.setImageResource(R.drawable.r7);
            				button_count--;
            				pt = 2;
            				check();
            				if(pt==2&&button1.getContentDescription()!=" "){
                				playerg();
                				pt=1;
                				check();
            				}
						}
					} else if (button7.getContentDescription() == "r7"
							&& ((button4.getContentDescription() == "w4")
							|| (button8.getContentDescription() == "w8")
							|| (button5.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button8.getContentDescription() != "b8")
							&& (button9.getContentDescription() != "b9")) {
						button7.setContentDescription("b7");
						button7.setImageResource(R.drawable.b7);
					} else if (button7.getContentDescription() == "b7") {
						button7.setContentDescription("r7");
						button7.setImageResource(R.drawable.r7);
					} else if (button7.getContentDescription() == "w7"
							&& button4.getContentDescription() == "b4") {
						button7.setContentDescription("r7");
						button7.setImageResource(R.drawable.r7);
						button4.setContentDescription("w4");
						button4.setImageResource(R.drawable.w4);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button7.getContentDescription() == "w7"
							&& button8.getContentDescription() == "b8") {
						button7.setContentDescription("r7");
						button7.setImageResource(R.drawable.r7);
						button8.setContentDescription("w8");
						button8.setImageResource(R.drawable.w8);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button7.getContentDescription() == "w7"
							&& button5.getContentDescription() == "b5") {
						button7.setContentDescription("r7");
						button7.setImageResource(R.drawable.r7);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					}
				}
			}
        });
        
        // button8's neighbours are button7, button9 and button5.
        button8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            	if (ini == 1){
     				initialisation();
            	}
            	else if (pt == 1) {
            		if (button_count != 0) {
            			if (button8.getContentDescription() == "w8") {
            				button8.setContentDescription("r8");
            				button8.setImageResource(R.drawable.r8);
            				button_count--;
            				pt = 2;
            				check();
            				if(pt==2&&button1.getContentDescription()!=" "){
                				playerg();
                				pt=1;
                				check();
            				}
						}
					} else if (button8.getContentDescription() == "r8"
							&& ((button7.getContentDescription() == "w7")
							|| (button9.getContentDescription() == "w9")
							|| (button5.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button9.getContentDescription() != "b9")) {
						button8.setContentDescription("b8");
						button8.setImageResource(R.drawable.b8);
					} else if (button8.getContentDescription() == "b8") {
						button8.setContentDescription("r8");
						button8.setImageResource(R.drawable.r8);
					} else if (button8.getContentDescription() == "w8"
							&& button7.getContentDescription() == "b7") {
						button8.setContentDescription("r8");
						button8.setImageResource(R.drawable.r8);
						button7.setContentDescription("w7");
						button7.setImageResource(R.drawable.w7);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button8.getContentDescription() == "w8"
							&& button9.getContentDescription() == "b9") {
						button8.setContentDescription("r8");
						button8.setImageResource(R.drawable.r8);
						button9.setContentDescription("w9");
						button9.setImageResource(R.drawable.w9);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button8.getContentDescription() == "w8"
							&& button5.getContentDescription() == "b5") {
						button8.setContentDescription("r8");
						button8.setImageResource(R.drawable.r8);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					}
				}
			}
        });
        
        // button9's neighbours are button6, button8 and button5.
        button9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            	if (ini == 1){
     				initialisation();
            	}
            	else if (pt == 1) {
            		if (button_count != 0) {
            			if (button9.getContentDescription() == "w9") {
            				button9.setContentDescription("r9");
            				button9.setImageResource(R.drawable.r9);
            				button_count--;
            				pt = 2;
            				check();
            				if(pt==2&&button1.getContentDescription()!=" "){
                				playerg();
                				pt=1;
                				check();
            				}
						}
					} else if (button9.getContentDescription() == "r9"
							&& ((button6.getContentDescription() == "w6")
							|| (button8.getContentDescription() == "w8")
							|| (button5.getContentDescription() == "w5"))
							&& (button1.getContentDescription() != "b1")
							&& (button2.getContentDescription() != "b2")
							&& (button3.getContentDescription() != "b3")
							&& (button4.getContentDescription() != "b4")
							&& (button5.getContentDescription() != "b5")
							&& (button6.getContentDescription() != "b6")
							&& (button7.getContentDescription() != "b7")
							&& (button8.getContentDescription() != "b8")) {
						button9.setContentDescription("b9");
						button9.setImageResource(R.drawable.b9);
					} else if (button9.getContentDescription() == "b9") {
						button9.setContentDescription("r9");
						button9.setImageResource(R.drawable.r9);
					} else if (button9.getContentDescription() == "w9"
							&& button6.getContentDescription() == "b6") {
						button9.setContentDescription("r9");
						button9.setImageResource(R.drawable.r9);
						button6.setContentDescription("w6");
						button6.setImageResource(R.drawable.w6);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button9.getContentDescription() == "w9"
							&& button8.getContentDescription() == "b8") {
						button9.setContentDescription("r9");
						button9.setImageResource(R.drawable.r9);
						button8.setContentDescription("w8");
						button8.setImageResource(R.drawable.w8);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					} else if (button9.getContentDescription() == "w9"
							&& button5.getContentDescription() == "b5") {
						button9.setContentDescription("r9");
						button9.setImageResource(R.drawable.r9);
						button5.setContentDescription("w5");
						button5.setImageResource(R.drawable.w5);
						pt = 2;
						check();
        				if(pt==2&&button1.getContentDescription()!=" "){
            				playerg();
            				pt=1;
            				check();
        				}
					}
				}
			}
        });
    }
	/**
	 * The computer's move for green. While pieces are still to be placed it puts one on an empty
	 * cell and counts button_count down; afterwards it moves one green piece to an empty
	 * neighbour. The move is drawn with r from all legal ones; with none the board stays as it is.
	 * The literals are the listeners' own, so their == tests match.
	 */
	private void playerg() {
		// Index k of each array belongs to button k+1, so cells[k], empty[k], green[k] and both
		// image ids describe the same cell.
		ImageView[] cells = { button1, button2, button3, button4, button5, button6, button7, button8, button9 };
		String[] empty = { "w1", "w2", "w3", "w4", "w5", "w6", "w7", "w8", "w9" };
		String[] green = { "g1", "g2", "g3", "g4", "g5", "g6", "g7", "g8", "g9" };
		int[] emptyImage = { R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5,
				R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9 };
		int[] greenImage = { R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5,
				R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9 };
		// Cells counted from 0: 0 1 2 / 3 4 5 / 6 7 8, the centre touching all others.
		int[][] neighbours = { { 1, 3, 4 }, { 0, 2, 4 }, { 1, 4, 5 }, { 0, 4, 6 }, { 0, 1, 2, 3, 5, 6, 7, 8 },
				{ 2, 4, 8 }, { 3, 4, 7 }, { 4, 6, 8 }, { 4, 5, 7 } };
		// Each legal move is kept as from * 9 + to; a placement has from == to.
		int[] moves = new int[72];
		// n starts from zero on every call and ends as the number of moves found.
		n = 0;
		for (int to = 0; to < 9; to++) {
			// Only empty cells can be targets; a locked " " cell never matches, so playerg finds
			// no move on a blanked board.
			if (cells[to].getContentDescription() != empty[to])
				continue;
			// During placement every empty cell is a move. Afterwards a target needs a green piece
			// in a neighbouring cell, one entry per such piece; e.g. with green on indices 4 and 2
			// and index 5 empty, both 4*9+5 = 41 and 2*9+5 = 23 are listed. The 72 slots exceed
			// the 32 neighbour pairs in the table.
			if (button_count != 0)
				moves[n++] = to * 9 + to;
			else
				for (int from : neighbours[to])
					if (cells[from].getContentDescription() == green[from])
						moves[n++] = from * 9 + to;
		}
		// With no legal move, such as every green piece blocked in, the computer passes and the
		// calling listener hands the turn back to the player.
		if (n == 0)
			return;
		// Each listed move is equally likely. E.g. rv = 41 decodes to from 41/9 = 4 and to 41%9 =
		// 5, so the centre piece moves one cell right.
		rv = moves[r.nextInt(n)];
		int from = rv / 9, to = rv % 9;
		// button_count is tested again rather than from == to: a placement takes one from the
		// shared count, while a move empties the source cell first.
		if (button_count != 0) {
			button_count--;
		} else {
			cells[from].setContentDescription(empty[from]);
			cells[from].setImageResource(emptyImage[from]);
		}
		cells[to].setContentDescription(green[to]);
		cells[to].setImageResource(greenImage[to]);
	}

	/**
	 * Starts a round by clearing all nine cells to empty, allowing six placements again, letting
	 * the computer open if pt is 2, and restarting the countdown from tms. It is called by the
	 * play button and by any tap while ini is 1.
	 */
	private void initialisation()
    {
    	// Clearing ini first stops the touch and cell handlers from restarting the round again.
    	ini = 0;
    	button1.setContentDescription("w1");
		button2.setContentDescription("w2");
		button3.setContentDescription("w3");
		button4.setContentDescription("w4");
		button5.setContentDescription("w5");
		button6.setContentDescription("w6");
		button7.setContentDescription("w7");
		button8.setContentDescription("w8");
		button9.setContentDescription("w9");

		button1.setImageResource(R.drawable.w1);
		button2.setImageResource(R.drawable.w2);
		button3.setImageResource(R.drawable.w3);
		button4.setImageResource(R.drawable.w4);
		button5.setImageResource(R.drawable.w5);
		button6.setImageResource(R.drawable.w6);
		button7.setImageResource(R.drawable.w7);
		button8.setImageResource(R.drawable.w8);
		button9.setImageResource(R.drawable.w9);
		// Six placements in all, alternating sides, give each side three pieces before moving
		// starts, unless a line forms first.
		button_count=6;
		// pt is 2 here only after check() rotated the turn, so the computer places first and the
		// turn passes to the player; check cannot find a line with one piece on the board.
		if(pt==2){
			playerg();
			pt=1;
			check();
		}
		// The old timer is cancelled before a new one replaces it, so two timers never run
		// together. countDownTimer is already set on the first call, by onResume.
		countDownTimer.cancel();
    	// tms is 60 s after the play button, or the time left plus any win bonus after a round,
    	// e.g. 33,400 ms after a win with 23,400 ms left.
    	startTime=tms;
    	countDownTimer = new MyCountDownTimer(startTime, interval);
    	countDownTimer.start();
    }

    /**
     * Counts down from the given milliseconds, writing the time left to tm and timetxt on each
     * tick and ending the whole game, not just the round, when it reaches zero.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {

            super(startTime, interval);

        }

        @Override

        public void onFinish() {

            // Shows 0s as the final value before the countdown text is hidden below.
            timetxt.setText("Time Remaining: ".concat(Integer.toString(0).concat("s")));
            // ini 0 with every cell " " leaves the board dead: touches outside views are ignored
            // and each cell listener matches nothing, so only the play button, shown below, can
            // start again.
            ini = 0;
            button1.setContentDescription(" ");
            button2.setContentDescription(" ");
            button3.setContentDescription(" ");
            button4.setContentDescription(" ");
            button5.setContentDescription(" ");
            button6.setContentDescription(" ");
            button7.setContentDescription(" ");
            button8.setContentDescription(" ");
            button9.setContentDescription(" ");
            // The play button reappears and the countdown is hidden; the score stays shown with
            // the game's final total.
            playbtn.setVisibility(View.VISIBLE);
            timetxt.setVisibility(View.GONE);

            countDownTimer.cancel();
        }

        @Override

        public void onTick(long millisUntilFinished) {

            // tm is what check() and onPause read to learn the time left, so it is only as fresh
            // as the last tick, up to one interval old.
            tm=millisUntilFinished;
            // Integer division truncates, e.g. 59,500 ms shows as 59s.
            t = tm/1000;
            timetxt.setText("Time Remaining: ".concat(Long.toString(t)).concat("s"));

        }
    }

    /**
     * Looks for three of one colour in a line after each move and, if found, ends the round. Red
     * is tested first; a red line adds to the score, may raise the stored high score and banks the
     * time left plus ten seconds, while a green line banks the time left only. Either way the
     * board is locked, ini becomes 1 and the timer stops until the next tap.
     */
    private void check(){
        // The eight lines are the three rows, the diagonals 1-5-9 and 3-5-7, and the three
        // columns; a picked-up "b" piece does not count as red.
        if((button1.getContentDescription() == "r1" && button2.getContentDescription() == "r2" && button3.getContentDescription() == "r3") || (button4.getContentDescription() == "r4" && button5.getContentDescription() == "r5" && button6.getContentDescription() == "r6") || (button7.getContentDescription() == "r7" && button8.getContentDescription() == "r8" && button9.getContentDescription() == "r9") || (button1.getContentDescription() == "r1" && button5.getContentDescription() == "r5" && button9.getContentDescription() == "r9") || (button3.getContentDescription() == "r3" && button5.getContentDescription() == "r5" && button7.getContentDescription() == "r7") || (button1.getContentDescription() == "r1" && button4.getContentDescription() == "r4" && button7.getContentDescription() == "r7") || (button2.getContentDescription() == "r2" && button5.getContentDescription() == "r5" && button8.getContentDescription() == "r8") || (button3.getContentDescription() == "r3" && button6.getContentDescription() == "r6" && button9.getContentDescription() == "r9"))
        {
            // ini 1 plus the blanked descriptions stop the listeners and playerg from moving until
            // initialisation runs.
            ini = 1;
            button1.setContentDescription(" ");
            button2.setContentDescription(" ");
            button3.setContentDescription(" ");
            button4.setContentDescription(" ");
            button5.setContentDescription(" ");
            button6.setContentDescription(" ");
            button7.setContentDescription(" ");
            button8.setContentDescription(" ");
            button9.setContentDescription(" ");
            // The three assignments map (pt, nt, lt) to (nt, lt, nt) whatever pt was, so from the
            // play button's 1, 2, 1 it goes to 2, 1, 2 and back; initialisation then lets the
            // computer open every other round.
            pt=nt;
            nt=lt;
            lt=pt;
            // won counts red lines across the rounds of one game; the play button resets it.
            won++;
            scoredisp();
            // The database is written only when won passes hsc, e.g. hsc 4 and won 5 stores 5;
            // each later win in the same game passes it again and is stored too.
            if(won > hsc)
            {
                hsc=won;
                scoreupdate();
                hscoredisp();
            }
            // turn drops to 0 after the first finished round, so the "Tap to Continue" hint
            // appears only once.
            if(turn==1) {
                Toast.makeText(getApplicationContext(), "You Won", Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(), "Tap to Continue", Toast.LENGTH_SHORT).show();
                turn=0;
            }
            else
            {
                Toast.makeText(getApplicationContext(), "You Won", Toast.LENGTH_SHORT).show();
            }

            // Banks the time left plus a 10 s bonus, e.g. tm 23,400 gives tms 33,400 and the
            // display shows 33s.
            tms = tm + 10000;
            // Cancelling stops the ticks, so the clock holds between rounds and the next round
            // starts from the banked tms.
            countDownTimer.cancel();
            t = tms/1000;
            timetxt.setText("Time Remaining: ".concat(Long.toString(t)).concat("s"));
        }
        else if((button1.getContentDescription() == "g1" && button2.getContentDescription() == "g2" && button3.getContentDescription() == "g3") || (button4.getContentDescription() == "g4" && button5.getContentDescription() == "g5" && button6.getContentDescription() == "g6") || (button7.getContentDescription() == "g7" && button8.getContentDescription() == "g8" && button9.getContentDescription() == "g9") || (button1.getContentDescription() == "g1" && button5.getContentDescription() == "g5" && button9.getContentDescription() == "g9") || (button3.getContentDescription() == "g3" && button5.getContentDescription() == "g5" && button7.getContentDescription() == "g7") || (button1.getContentDescription() == "g1" && button4.getContentDescription() == "g4" && button7.getContentDescription() == "g7") || (button2.getContentDescription() == "g2" && button5.getContentDescription() == "g5" && button8.getContentDescription() == "g8") || (button3.getContentDescription() == "g3" && button6.getContentDescription() == "g6" && button9.getContentDescription() == "g9"))
        {
            // A green line locks the board and rotates pt, nt and lt the same way, but leaves won
            // and the high score alone.
            ini = 1;
            button1.setContentDescription(" ");
            button2.setContentDescription(" ");
            button3.setContentDescription(" ");
            button4.setContentDescription(" ");
            button5.setContentDescription(" ");
            button6.setContentDescription(" ");
            button7.setContentDescription(" ");
            button8.setContentDescription(" ");
            button9.setContentDescription(" ");
            pt=nt;
            nt=lt;
            lt=pt;
            if(turn==1) {
                Toast.makeText(getApplicationContext(), "You Lose", Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(), "Tap to Continue", Toast.LENGTH_SHORT).show();
                turn=0;
            }
            else
            {
                Toast.makeText(getApplicationContext(), "You Lose", Toast.LENGTH_SHORT).show();
            }
            // A loss banks the time left with no bonus; timetxt keeps its last ticked value.
            tms = tm;
            countDownTimer.cancel();


        }
    }

    /**
     * Creates the database handle later used by scoreupdate, adds a starting record when the count
     * is 0, then loads the high score from getMakeALine(1).
     */
    private void scoreretrieve() {
        count = 0;
        db = new DatabaseHandler(this);
        count = db.getMakeALineCount();
        // On a first launch the count is 0 and a record built from (0, 0) is added before the read
        // below.
        if(count==0)
        {
            db.addMakeALine(new MakeALine(0, 0));
        }
        // hsc comes from the record's getWON value and is shown at once.
        MakeALine makealine = db.getMakeALine(1);
        hsc = makealine.getWON();
        hscoredisp();
    }

    private void hscoredisp() {
        hscore.setText("High Score: ".concat(Integer.toString(hsc)));
    }

    private void scoredisp() {
        score.setText("Score: ".concat(Integer.toString(won)));
    }

    /**
     * Writes the new hsc through updateMakeALine with a record built from 1, hsc and 0; db must
     * already be set by scoreretrieve in onCreate.
     */
    private void scoreupdate() {
        db.updateMakeALine(new MakeALine(1, hsc, 0));
        scoredisp();
    }

    @Override
    public void onPause() {
        // The remaining time is stored in tms, because a cancelled CountDownTimer cannot be
        // resumed. onResume builds a fresh timer from this value. Between rounds (ini 1) tms
        // already holds the banked time, win bonus included, and is kept.
        if(ini==0)
            tms=tm;
        countDownTimer.cancel();
        super.onPause();
        adView.pause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // A new timer is built on every resume, including the first after onCreate and any resume
        // between rounds; in that case it runs until the tap that starts the next round, whose
        // initialisation cancels it and restarts from the same tms.
        startTime=tms;
        countDownTimer = new MyCountDownTimer(startTime, interval);
        countDownTimer.start();
        super.onResume();
        adView.resume();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Cancelling here keeps the last timer from ticking or finishing after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
        adView.destroy();
    }
}
