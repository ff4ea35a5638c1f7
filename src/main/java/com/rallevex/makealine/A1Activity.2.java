package com.rallevex.makealine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdView;

@SuppressLint("NewApi")
public class A1Activity extends Activity {

    private DatabaseHandler db;
    private ImageView button1, button2, button3, button4, button5, button6, button7, button8, button9, playbtn;
    private TextView score,hscore,timetxt;
    private long t;
    private AdView adView;
    private int ini,nt,pt,lt;
    private int won, turn, hsc, count;
    private CountDownTimer countDownTimer;

    private long startTime,tms;
    private final long interval = 1000;
    private long tm;

    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {

            super(startTime, interval);

        }

        @Override

        public void onFinish() {

            timetxt.setText("Time Remaining: ".concat(Integer.toString(0).concat("s")));
            // Time ran out. This resets ini, clears the board and brings back the play button in
            // place of the countdown.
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
            playbtn.setVisibility(View.VISIBLE);
            timetxt.setVisibility(View.GONE);

            countDownTimer.cancel();
        }

        @Override

        public void onTick(long millisUntilFinished) {

            tm=millisUntilFinished;
            // Integer division truncates, so 4999 ms remaining shows as 4s.
            t = tm/1000;
            timetxt.setText("Time Remaining: ".concat(Long.toString(t)).concat("s"));

        }
    }

    private void check(){
        // Red marks (r1..r9) on any of the eight lines (three rows, two diagonals, three columns)
        // count as a win. Each cell's marker carries its own position number, so a line only
        // matches when all three cells hold their own red tag.
        if((button1.getContentDescription() == "r1" && button2.getContentDescription() == "r2" && button3.getContentDescription() == "r3") || (button4.getContentDescription() == "r4" && button5.getContentDescription() == "r5" && button6.getContentDescription() == "r6") || (button7.getContentDescription() == "r7" && button8.getContentDescription() == "r8" && button9.getContentDescription() == "r9") || (button1.getContentDescription() == "r1" && button5.getContentDescription() == "r5" && button9.getContentDescription() == "r9") || (button3.getContentDescription() == "r3" && button5.getContentDescription() == "r5" && button7.getContentDescription() == "r7") || (button1.getContentDescription() == "r1" && button4.getContentDescription() == "r4" && button7.getContentDescription() == "r7") || (button2.getContentDescription() == "r2" && button5.getContentDescription() == "r5" && button8.getContentDescription() == "r8") || (button3.getContentDescription() == "r3" && button6.getContentDescription() == "r6" && button9.getContentDescription() == "r9"))
        {
            ini = 1;
            // Blank every cell with " " so the next round starts from an empty board and no old
            // marker can complete a line.
            button1.setContentDescription(" ");
            button2.setContentDescription(" ");
            button3.setContentDescription(" ");
            button4.setContentDescription(" ");
            button5.setContentDescription(" ");
            button6.setContentDescription(" ");
            button7.setContentDescription(" ");
            button8.setContentDescription(" ");
            button9.setContentDescription(" ");
            // This swaps nt and lt, using pt as the temporary.
            pt=nt;
            nt=lt;
            lt=pt;
            won++;
            scoredisp();
            // The high score is only written to the database when the current score beats it.
            if(won > hsc)
            {
                hsc=won;
                scoreupdate();
                hscoredisp();
            }
            // The extra "Tap to Continue" hint appears only while turn is 1, and clearing turn
            // means it is shown once.
            if(turn==1) {
                Toast.makeText(getApplicationContext(), "You Won", Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(), "Tap to Continue", Toast.LENGTH_SHORT).show();
                turn=0;
            }
            else
            {
                Toast.makeText(getApplicationContext(), "You Won", Toast.LENGTH_SHORT).show();
            }

            // Winning banks the remaining time plus a 10 second bonus, e.g. 25000 ms left becomes
            // 35000 ms, shown as 35s. The running timer is cancelled here, and a new timer starts
            // from tms.
            tms = tm + 10000;
            countDownTimer.cancel();
            t = tms/1000;
            timetxt.setText("Time Remaining: ".concat(Long.toString(t)).concat("s"));
        }
        else if((button1.getContentDescription() == "g1" && button2.getContentDescription() == "g2" && button3.getContentDescription() == "g3") || (button4.getContentDescription() == "g4" && button5.getContentDescription() == "g5" && button6.getContentDescription() == "g6") || (button7.getContentDescription() == "g7" && button8.getContentDescription() == "g8" && button9.getContentDescription() == "g9") || (button1.getContentDescription() == "g1" && button5.getContentDescription() == "g5" && button9.getContentDescription() == "g9") || (button3.getContentDescription() == "g3" && button5.getContentDescription() == "g5" && button7.getContentDescription() == "g7") || (button1.getContentDescription() == "g1" && button4.getContentDescription() == "g4" && button7.getContentDescription() == "g7") || (button2.getContentDescription() == "g2" && button5.getContentDescription() == "g5" && button8.getContentDescription() == "g8") || (button3.getContentDescription() == "g3" && button6.getContentDescription() == "g6" && button9.getContentDescription() == "g9"))
        {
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
            // A loss keeps only the time left, with no bonus.
            tms = tm;
            countDownTimer.cancel();


        }
    }

    private void scoreretrieve() {
        count = 0;
        // When the table is empty, a row of zeros is seeded first, so a row exists before the read
        // of id 1.
        db = new DatabaseHandler(this);
        count = db.getMakeALineCount();
        if(count==0)
        {
            int bb=0;
            db.addMakeALine(new MakeALine(bb, bb));
        }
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

    private void scoreupdate() {
        // Record 1 holds the single high-score entry, and it is overwritten with hsc.
        db.updateMakeALine(new MakeALine(1, hsc, 0));
        scoredisp();
    }

    @Override
    public void onPause() {
        // The remaining time is stored in tms, because a cancelled CountDownTimer cannot be
        // resumed. onResume builds a fresh timer from this value.
        tms=tm;
        countDownTimer.cancel();
        super.onPause();
        adView.pause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The timer restarts from the time saved at the last pause or round end, not from a full
        // period.
        startTime=tms;
        countDownTimer = new MyCountDownTimer(startTime, interval);
        countDownTimer.start();
        super.onResume();
        adView.resume();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Cancelling stops any further onTick and onFinish calls from touching views after the
        // activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
        adView.destroy();
    }
}
