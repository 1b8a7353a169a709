/*
 * Runs a scratch-card reward with a 120-minute cooldown kept in preferences. On start, CheckTime
 * compares the last claim time with now; while the cooldown runs, a blocking dialog counts down
 * the rest and its button leaves the screen. Otherwise a random 50 to 100 coin prize is written
 * under the scratch layer, the claim button is made visible once the card is revealed, and
 * claiming adds the prize to the stored balance and records the claim time.
 */
package com.example.spc.earnmoneynew;

import android.app.ActionBar;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cooltechworks.views.ScratchTextView;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Scratch_Card extends BaseActivity {
    ScratchTextView scratch_card;
    ImageView bt_submit, back;
    /**
     * Inclusive bounds for the prize drawn by genrate_coins.
     */
    int minmum_number = 50;
    int maximum_number = 100;
    int random_number;
    /**
     * time holds the remaining cooldown in milliseconds, set by CheckTime and used as the starting
     * value of the countdown in display_dialog.
     */
    long click_time, time;
    Dialog dialog;
    TextView reward_text, dialog_title, dialog_wait_message,total_coins;
    ImageView dialog_image;
    LinearLayout dialog_btn;
    /**
     * Blocks a second claim within this screen instance; repeat visits are limited by the stored
     * claim time instead.
     */
    Boolean once_rewarded = false;
    int total_coins_value = 0;
    int reward_coins=0;
    Preferenc preferenc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratch_card);
        preferenc = new Preferenc(this);
        if (LoginActivity.adsClass != null) {
            LoginActivity.adsClass.show_facebook_ad();
        } else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }
        // Must run before display_dialog, since CheckTime sets time, which the countdown starts
        // from. The card below is still set up behind the dialog.
        if(CheckTime(Constant.Scratch_Time)){
            display_dialog();
        }
        LinearLayout ad_container = (LinearLayout) findViewById(R.id.ad_container);

        if (LoginActivity.adsClass != null) {
            LoginActivity.adsClass.loadFacebookNativeAds(Scratch_Card.this,ad_container,400);
        } else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookNativeAds(Scratch_Card.this,ad_container,400);
        }
        scratch_card = (ScratchTextView) findViewById(R.id.scratch_card);
        back = (ImageView) findViewById(R.id.back);
        bt_submit = (ImageView) findViewById(R.id.trasfer_coins);
        genrate_coins();

        scratch_card.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                bt_submit.setVisibility(View.VISIBLE);

            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {

            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The claim time is stored first, starting the cooldown, then the prize is added.
                // Example: a balance of 200 and a prize of 75 gives 275, saved under Reward_Coins
                // and read back into reward_coins.
                if(!once_rewarded){
                    preference.putLong(Constant.Scratch_Time,getCurrentTime());
                    once_rewarded = true;
                    reward_coins=preferenc.getInt(Constant.Reward_Coins,0);
                    reward_coins=reward_coins+random_number;
                    preferenc.putInt(Constant.Reward_Coins, reward_coins);
                    reward_coins=preferenc.getInt(Constant.Reward_Coins,0);
                    Toast.makeText(Scratch_Card.this,"You got " + random_number + " coins",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(Scratch_Card.this,"You are already got the gift ",Toast.LENGTH_SHORT).show();
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Full-screen Sorry dialog showing the wait message and a live countdown in reward_text; its
     * button shows or loads the shared fullscreen ad, then closes both the dialog and the screen.
     */
    private void display_dialog() {
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        dialog_image = (ImageView) dialog.findViewById(R.id.dialog_image);
        reward_text = (TextView) dialog.findViewById(R.id.reward_text);
        dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        dialog_wait_message = (TextView) dialog.findViewById(R.id.dialog_wait_message);
        dialog_btn = (LinearLayout) dialog.findViewById(R.id.dialog_btn);

        dialog_title.setText("Sorry");
        dialog_wait_message.setVisibility(View.VISIBLE);
        dialog_wait_message.setText("Please try after");
        dialog_image.setImageResource(R.drawable.ic_sorry_emoji);

        // reward_text is bound above, before the timer's ticks write into it.
        startTimer(time, 1000);
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginActivity.adsClass != null) {
                    LoginActivity.adsClass.show_facebook_ad();
                } else {
                    LoginActivity.adsClass = new AdsClass(Scratch_Card.this);
                    LoginActivity.adsClass.loadFacebookFullScreenAd();
                }
                dialog.dismiss();
                onBackPressed();
            }
        });

        dialog.show();
    }

    /**
     * Ticks once per countDownInterval, formatting the remaining time as hours:minutes:seconds
     * without zero padding, e.g. 5,400,000 ms left gives 5400 s, shown as 1:30:0. On finish it
     * shows 00:00:00.
     */
    public void startTimer(final long millisInFuture, final long countDownInterval) {
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                int hours = (int) (seconds / 3600);
                int minutes = (int) (seconds / 60 % 60);
                reward_text.setText(hours + ":" + minutes + ":" + seconds % 60);
            }

            public void onFinish() {
                reward_text.setText("00:00:00");
                cancel();
            }
        }.start();
    }

    /**
     * Returns true while the cooldown is active. A stored time of 0, meaning no claim yet, returns
     * false. Otherwise time is 120 minutes minus the elapsed time: 30 minutes elapsed leaves
     * 5,400,000 ms and returns true, while 130 minutes elapsed gives a negative value and returns
     * false.
     */
    private boolean CheckTime(String key) {
        Long reference_time = preference.getLong(key, 0);
        if (reference_time > 0) {
            Long click_time = getCurrentTime() - reference_time;
            time = TimeUnit.MINUTES.toMillis(120) - click_time;

            if (time >= 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    private long getCurrentTime() {
        return new Date().getTime();
    }

    /**
     * nextInt(51) yields 0 to 50, so the prize falls between 50 and 100 inclusive and is drawn
     * once per screen launch.
     */
    private void genrate_coins() {
        Random rand = new Random();
        random_number = minmum_number + rand.nextInt((maximum_number - minmum_number) + 1);
        scratch_card.setText(String.valueOf(random_number) + " Coins");
    }
}
