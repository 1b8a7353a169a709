/*
 * Pays 50 coins for watching a rewarded video, at most once per 120 minutes. showVideoAds asks
 * StartApp for a rewarded video and, if none arrives, shows the AdMob rewarded instance when it
 * reports loaded. Completion of either path stores WatchVideo_Date and opens display_dialog.
 * onCreate checks that stored time first; inside the lockout it opens the waiting dialog straight
 * away, using the remaining time that CheckTime left in the time field.
 */
package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Watch_Video extends BaseActivity implements RewardedVideoAdListener {

    ImageView back, watch_video_get;
    RewardedVideoAd mRewardedVideoAd;
    Preferenc preferenc;
    Dialog dialog;
    ImageView dialog_image;
    TextView reward_text, dialog_title, dialog_wait_message;
    LinearLayout dialog_btn;
    /**
     * Set true only in onCreate when the screen opens during the lockout, and never reset
     * afterwards.
     */
    Boolean Display_Timer = false;
    /**
     * Milliseconds left in the 120-minute lockout, written by CheckTime and used by display_dialog
     * for the countdown.
     */
    long time;
    int daily_limit = 0;
    StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video_one);
        preferenc = new Preferenc(this);

        // Shows the shared full-screen ad when LoginActivity already holds an AdsClass; otherwise
        // creates one that only starts loading.
        if(LoginActivity.adsClass!=null) {
            LoginActivity.adsClass.show_facebook_ad();
        }
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }

        startAppAd = new StartAppAd(this);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // StartApp's completion callback is the reward point for that network: the timestamp is
        // stored before the dialog, which credits the coins.
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {

                preference.putLong(Constant.WatchVideo_Date, getCurrentTime());
                display_dialog();
            }
        });

        // The check runs when the screen opens, so during the lockout the waiting dialog covers
        // the screen before the video button can be used.
        if (CheckTime(Constant.WatchVideo_Date)) {
            Display_Timer = true;
            display_dialog();
        }


        back = (ImageView) findViewById(R.id.back);
        watch_video_get = (ImageView) findViewById(R.id.watch_video_get);
        LinearLayout ll = (LinearLayout) findViewById(R.id.ad_container);

        // After the block above the shared AdsClass is non-null, so both native ads load through
        // it, the large one with the value 400.
        if(LoginActivity.adsClass!=null) {
            LoginActivity.adsClass.loadFacebookNativeAds(this,ll,400);
        }
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookNativeAds(this, ll,400);
        }

        LinearLayout ll_small = (LinearLayout) findViewById(R.id.ad_container_small);

        if(LoginActivity.adsClass!=null) {
            LoginActivity.adsClass.loadFacebookBannerNativeAds(this,ll_small);
        }
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookBannerNativeAds(this, ll_small);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        watch_video_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoAds();
            }
        });
    }

    private void loadRewardedVideoAd() {
        // Loading of the rewarded video is disabled.
    }

    @Override
    protected void onDestroy() {
        // The rewarded video instance is shared app-wide and outlives this screen
        mRewardedVideoAd.setRewardedVideoAdListener(null);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The timestamp is saved before the dialog opens. The dialog decides whether to pay from
        // Display_Timer, not from this new timestamp, so this reward is paid.
        preference.putLong(Constant.WatchVideo_Date, getCurrentTime());
        display_dialog();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    public void startTimer(long millisInFuture, long countDownInterval) {
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            // Example: 3,725,000 ms left gives second = 3725, hours = 1, minutes = 62 % 60 = 2 and
            // seconds = 5, shown unpadded as "1:2:5".
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                int hours = (int) (second / 3600);
                int minutes = (int) (second / 60 % 60);
                int seconds = (int) (second % 60);


                reward_text.setText("" + hours + ":" + minutes + ":" + seconds);
            }

            public void onFinish() {
                reward_text.setText("00:00:00");
                cancel();
            }
        }.start();
    }

    /**
     * Pays 50 coins for a completed video. Opened during the lockout (Display_Timer), it pays
     * nothing and counts down the wait instead.
     */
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


        if (Display_Timer) {
            dialog_title.setText("Sorry");
            dialog_wait_message.setVisibility(View.VISIBLE);
            dialog_wait_message.setText("Please try after");
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            startTimer(time, 1000);
        } else {
            reward_text.setText("You have earned 50 Coins");
            // Example: a stored total of 120 becomes 170.
            int total_coins_old = preference.getInt(Constant.Reward_Coins, 0) + 50;
            preference.putInt(Constant.Reward_Coins, total_coins_old);
        }


        // The dialog is not cancelable, so this button is the only way out, and it also leaves the
        // screen.
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        dialog.show();
    }

    private boolean CheckTime(String key) {
        // A missing key reads as 0, meaning no video was ever rewarded, so there is no lockout.
        Long time_old = preference.getLong(key, 0);
        long current_time = getCurrentTime();
        if (time_old > 0) {
            long left = current_time - time_old;
            // Example: a reward 100 minutes ago leaves 7,200,000 − 6,000,000 = 1,200,000 ms, so
            // this returns true. Once more than 120 minutes have passed, time is negative and it
            // returns false.
            time = TimeUnit.MINUTES.toMillis(120) - left;
            if (time >= 0)
                return true;
        }
        return false;
    }

    private long getCurrentTime() {
        return new Date().getTime();
    }

    public void showVideoAds() {

        // A fresh StartApp rewarded video is requested on each tap and shown as soon as it
        // arrives.
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // When StartApp has no ad, the AdMob instance is used instead, but only if it
                // reports a loaded video; otherwise the tap does nothing beyond logging the error.
                if (mRewardedVideoAd == null) {
                    loadRewardedVideoAd();
                } else {

                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    }
                }
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });
    }
}
