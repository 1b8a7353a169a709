/*
 * Gives coins for tapping one of five coin buttons worth 5, 10, 15, 20 or 25, gated by two stored
 * limits. A shared timestamp under Watch_AD_All blocks every button for 120 minutes after any
 * successful tap. Within that window onClick opens a non-cancelable "Sorry" dialog, whose
 * countdown uses the remaining time CheckTime leaves in the time field. Outside it, onClick sets
 * total_coins and rotate_animation flips the button to its pressed image, records the timestamp
 * and adds total_coins to the stored Reward_Coins total. It skips all of this when CheckSameDay
 * reports that button's key as already used today.
 */
package com.example.spc.earnmoneynew;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Watch_Ad extends BaseActivity implements View.OnClickListener {

    ImageView back, five_coin, ten_coin, fifteen_coin, twenty_coin, twenty_five_coin;
    Dialog dialog;
    ImageView dialog_image;
    TextView reward_text, dialog_title, dialog_wait_message;
    LinearLayout dialog_btn;
    /**
     * Set true only by onClick before display_dialog and never reset, so every dialog opened from
     * this screen is the waiting one.
     */
    Boolean Display_Timer = false;
    /**
     * Milliseconds left in the 120-minute lockout, written by CheckTime and read by display_dialog
     * to start the countdown.
     */
    long time;
    /**
     * Coin value of the last tapped button; it must be set before rotate_animation, which adds it
     * to the stored total.
     */
    int total_coins = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_ad);


        // Shows the shared full-screen ad when LoginActivity already holds an AdsClass; otherwise
        // creates one that only starts loading.
        if(LoginActivity.adsClass!=null) {
            LoginActivity.adsClass.show_facebook_ad();
        }
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }

        LinearLayout ll = (LinearLayout) findViewById(R.id.ad_container);
        // After the block above the shared AdsClass is non-null, so the native ad is loaded into
        // ad_container with the value 400 through it.
        if(LoginActivity.adsClass!=null) {
            LoginActivity.adsClass.loadFacebookNativeAds(this,ll,400);
        }
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookNativeAds(this, ll,400);
        }

        back = (ImageView) findViewById(R.id.back);
        ten_coin = (ImageView) findViewById(R.id.ten_coin);
        five_coin = (ImageView) findViewById(R.id.five_coin);
        twenty_five_coin = (ImageView) findViewById(R.id.twenty_five_coin);
        fifteen_coin = (ImageView) findViewById(R.id.fifteen_coin);
        twenty_coin = (ImageView) findViewById(R.id.twenty_coin);

        ten_coin.setOnClickListener(this);
        five_coin.setOnClickListener(this);
        twenty_five_coin.setOnClickListener(this);
        fifteen_coin.setOnClickListener(this);
        twenty_coin.setOnClickListener(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The same keys as rotate_animation stores in onClick, so the pressed image is restored
        // when the screen reopens.
        if (CheckDay(Constant.Five_Coin)) {
            five_coin.setImageResource(R.drawable.ic_button_five_press);
        }
        if (CheckDay(Constant.Ten_Coin)) {
            ten_coin.setImageResource(R.drawable.ic_button_ten_press);
        }

        if (CheckDay(Constant.Fifteen_Coin)) {
            fifteen_coin.setImageResource(R.drawable.ic_button_fifteen_press);
        }
        if (CheckDay(Constant.Twenty_Coin)) {
            twenty_coin.setImageResource(R.drawable.ic_button_twenty_press);
        }
        if (CheckDay(Constant.TwentyFive_Coin)) {
            twenty_five_coin.setImageResource(R.drawable.ic_button_twentyfive_press);
        }
    }

    @Override
    public void onClick(View v) {

        // The lockout is checked first, so during the 120 minutes after any reward no button is
        // handled, whichever one was tapped.
        if (CheckTime(Constant.Watch_AD_All)) {
            Display_Timer = true;
            display_dialog();
        } else {

            switch (v.getId()) {

                // Each case assigns the coin value before calling rotate_animation; swapping that
                // order would credit the previous tap's value, which is 0 on the first tap.
                case R.id.fifteen_coin:
                    total_coins = 15;
                    Toast.makeText(this, "You get 15 coins", Toast.LENGTH_SHORT).show();
                    rotate_animation(fifteen_coin, R.drawable.ic_button_fifteen_press, Constant.Fifteen_Coin);
                    break;
                case R.id.five_coin:
                    total_coins = 5;
                    Toast.makeText(this, "You get 5 coins", Toast.LENGTH_SHORT).show();
                    rotate_animation(five_coin, R.drawable.ic_button_five_press, Constant.Five_Coin);
                    break;
                case R.id.ten_coin:
                    total_coins = 10;
                    Toast.makeText(this, "You get 10 coins", Toast.LENGTH_SHORT).show();
                    rotate_animation(ten_coin, R.drawable.ic_button_ten_press, Constant.Ten_Coin);
                    break;
                case R.id.twenty_coin:
                    total_coins = 20;
                    rotate_animation(twenty_coin, R.drawable.ic_button_twenty_press, Constant.Twenty_Coin);
                    Toast.makeText(this, "You get 20 coins", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.twenty_five_coin:
                    total_coins = 25;
                    Toast.makeText(this, "You get 25 coins", Toast.LENGTH_SHORT).show();
                    rotate_animation(twenty_five_coin, R.drawable.ic_button_twentyfive_press, Constant.TwentyFive_Coin);
                    break;


            }

        }

    }

    private void display_dialog() {
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog_image = (ImageView) dialog.findViewById(R.id.dialog_image);
        reward_text = (TextView) dialog.findViewById(R.id.reward_text);
        dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        dialog_wait_message = (TextView) dialog.findViewById(R.id.dialog_wait_message);
        dialog_btn = (LinearLayout) dialog.findViewById(R.id.dialog_btn);

        // Shows the waiting layout and a countdown of the remaining lockout; the dialog is not
        // cancelable, so its button is the only way out.
        if (Display_Timer) {
            dialog_title.setText("Sorry");
            dialog_wait_message.setVisibility(View.VISIBLE);
            dialog_wait_message.setText("Please try after");
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            startTimer(time, 1000);
        }


        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Closing the dialog shows the shared full-screen ad, or starts loading a new one,
               // then leaves the screen.
               if(LoginActivity.adsClass!=null) {
                   LoginActivity.adsClass.show_facebook_ad();
               }
               else
               {
                   LoginActivity.adsClass = new AdsClass(Watch_Ad.this);
                   LoginActivity.adsClass.loadFacebookFullScreenAd();
               }

                dialog.dismiss();
                onBackPressed();
            }
        });
        dialog.show();
    }

    public void startTimer(long millisInFuture, long countDownInterval) {
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            public void onTick(long millisUntilFinished) {
                // Example: 5,400,000 ms left gives second = 5400, hours = 1, minutes = 90 % 60 =
                // 30 and seconds = 0, shown as "1:30:0" because the parts are not zero-padded.
                long second = millisUntilFinished / 1000;
                int hours = (int) (second / 3600);
                int minutes = (int) (second / 60 % 60);
                int seconds = (int) (second % 60);


                reward_text.setText("" + hours + ":" + minutes + ":" + seconds);
            }

            // The fixed "00:00:00" text replaces the last tick's unpadded value once the lockout
            // has run out.
            public void onFinish() {
                reward_text.setText("00:00:00");
                cancel();
            }
        }.start();
    }

    private boolean CheckTime(String key) {
        // A missing key reads as 0, meaning no reward was ever taken, so the lockout is off.
        Long time_old = preference.getLong(key, 0);
        long current_time = getCurrentTime();
        if (time_old > 0) {
            long left = current_time - time_old;
            // Example: a reward stored 30 minutes ago gives left = 1,800,000 and time = 7,200,000
            // − 1,800,000 = 5,400,000, so this returns true. After more than 120 minutes time
            // turns negative and it returns false.
            time = TimeUnit.MINUTES.toMillis(120) - left;
            if (time >= 0)
                return true;
        }
        return false;
    }

    private void rotate_animation(final ImageView view, final int img_drawable, String key) {

        // A button already used today only shows a toast: nothing is animated or credited and the
        // shared lockout is not restarted.
        if (CheckSameDay(key)) {
            Toast.makeText(this, "Please Try Tomorrow", Toast.LENGTH_SHORT).show();
        } else {
            // The flip shrinks the button to zero width, swaps in the pressed image when that half
            // ends, then grows it back, so the image changes while it is invisible.
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
            final ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
            oa1.setInterpolator(new DecelerateInterpolator());
            oa2.setInterpolator(new AccelerateDecelerateInterpolator());
            oa1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setImageResource(img_drawable);
                    oa2.start();
                }
            });
            oa1.start();

            // The shared timestamp starts the 120-minute lockout for all five buttons, and the
            // coins are added to the stored total; for example, 40 saved plus a 15 tap gives 55.
            preference.putLong(Constant.Watch_AD_All, getCurrentTime());
            int total_coins_old = preference.getInt(Constant.Reward_Coins, 0) + total_coins;
            preference.putInt(Constant.Reward_Coins, total_coins_old);
        }

    }

    private long getCurrentTime() {
        return new Date().getTime();
    }
}
