/*
 * Runs a daily spin-the-wheel screen: ten coin prizes sit on a LuckyWheelView, each spin spends
 * one unit of a quota stored in Preferenc under Constant.Daily_Limit, and each prize is added to
 * the coin total stored under Constant.Reward_Coins. onCreate refills or reloads the quota for the
 * day, builds the wheel and wires the buttons. The play button picks a target slot and starts the
 * wheel, and the wheel's selection callback spends the quota and pays out. When the quota runs out
 * a dialog says to wait, and the extra-spin button offers a rewarded video, trying StartApp first
 * and AdMob as a fallback; either reward adds five spins.
 */
package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class Spin_And_Win extends BaseActivity implements RewardedVideoAdListener {

    LuckyWheelView luckyWheelView;
    ImageView play,back,get_extra_spin;
    TextView spin_quota , coin_txt;
    Preferenc preferenc;
    StartAppAd startAppAd;
    RewardedVideoAd mRewardedVideoAd;

    Dialog dialog;

    /**
     * Wheel slots in display order; the selection callback parses each item's text as its coin
     * prize, so every text must stay a plain integer string.
     */
    List<LuckyItem> data = new ArrayList<>();

    /**
     * Cached copies of the stored quota and coin total. The play button re-reads the quota before
     * each spin, because the ad rewards update only the stored value and the label, not this
     * field.
     */
    int daily_limit = 0  , total_coins = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_and_win);
        preferenc = new Preferenc(this);

        // Shows the full-screen ad through the static helper kept on LoginActivity; when none
        // exists yet, it is created here and a load is started instead of show_facebook_ad being
        // called.
        if (LoginActivity.adsClass != null)
            LoginActivity.adsClass.show_facebook_ad();
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }

        startAppAd = new StartAppAd(this);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Registers this activity for AdMob rewarded-video callbacks, which onRewarded and
        // onRewardedVideoAdClosed handle.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // StartApp reward path: adds five spins to the stored quota and the label. It works on a
        // local variable, so the daily_limit field stays stale until the play button re-reads the
        // preference.
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                Toast.makeText(Spin_And_Win.this, "You are rewarded with 5 spin quota", Toast.LENGTH_SHORT).show();

                int daily_limit = preferenc.getInt(Constant.Daily_Limit, 0);
                daily_limit = daily_limit + 5;
                preferenc.putInt(Constant.Daily_Limit, daily_limit);
                spin_quota.setText(String.valueOf(daily_limit));
            }
        });

        spin_quota = findViewById(R.id.spin_quota);

        coin_txt = findViewById(R.id.coin_txt);

        luckyWheelView = (LuckyWheelView) findViewById(R.id.luckyWheel);

        luckyWheelView.setLuckyWheelTextColor(getResources().getColor(R.color.white));

        play = findViewById(R.id.play);

        back = findViewById(R.id.back);

        get_extra_spin = findViewById(R.id.get_extra_spin);

        // When CheckSameDay(Constant.Spin_Date) is false, the stored quota is reset to 10 before
        // it is shown. The coin total is never reset here.
        if (CheckSameDay(Constant.Spin_Date)) {

            daily_limit = preferenc.getInt(Constant.Daily_Limit, 0);
            total_coins = preferenc.getInt(Constant.Reward_Coins, 0);
            spin_quota.setText(String.valueOf(daily_limit));
            coin_txt.setText(String.valueOf(total_coins));

        } else {
            // Writes the day's refill first and reads it back, so the field, the label and the
            // preference all hold the same quota.
            preferenc.putInt(Constant.Daily_Limit, Constant.DailyLimit);

            daily_limit = preferenc.getInt(Constant.Daily_Limit, 0);
            total_coins = preferenc.getInt(Constant.Reward_Coins, 0);
            spin_quota.setText(String.valueOf(daily_limit));
            coin_txt.setText(String.valueOf(total_coins));
        }

        // Starts the frame animation on the extra-spin button; the cast holds only while that
        // drawable resource is an animation list.
        get_extra_spin.setBackgroundResource(R.drawable.animation_list_filling);
        ((AnimationDrawable) get_extra_spin.getBackground()).start();

        get_extra_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display_dialog(true);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A connection is required before any spin; without one only a toast appears and
                // no quota is read or spent.
                if (ConnectivityReceiver.isConnected()) {
                    // Re-read so that spins granted by an ad reward since the last spin are
                    // counted.
                    daily_limit = preferenc.getInt(Constant.Daily_Limit, 0);

                    // The day is checked under the key that onCreate stores. Only a screen left
                    // open past midnight gets its refill here, and that tap does not spin.
                    if (CheckSameDay(Constant.Spin_Date)) {

                        if (daily_limit > 0) {
                            // The wheel is aimed at an index from 1 to 9; the quota is not spent
                            // here but in the selection callback when the wheel stops.
                            int index = getRandomIndex();
                            luckyWheelView.startLuckyWheelWithTargetIndex(index);
                        } else {
                            // Quota used up: shows the sorry variant of the dialog rather than the
                            // watch-ad one.
                            display_dialog(false);
                        }

                    } else {
                        preferenc.putInt(Constant.Daily_Limit, Constant.DailyLimit);
                    }
                }else {
                    Toast.makeText(Spin_And_Win.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Ten prize slots from 5 to 150 coins, each with its own colour; this order is used both
        // for drawing the wheel and for the payout lookup by index.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "5";
        luckyItem1.icon = R.drawable.ic_coin;
        luckyItem1.color = getResources().getColor(R.color.spin_color_1);
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "10";
        luckyItem2.icon = R.drawable.ic_coin;
        luckyItem2.color = getResources().getColor(R.color.spin_color_2);
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "15";
        luckyItem3.icon = R.drawable.ic_coin;
        luckyItem3.color = getResources().getColor(R.color.spin_color_3);
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "20";
        luckyItem4.icon = R.drawable.ic_coin;
        luckyItem4.color = getResources().getColor(R.color.spin_color_4);
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "25";
        luckyItem5.icon = R.drawable.ic_coin;
        luckyItem5.color = getResources().getColor(R.color.spin_color_5);
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "30";
        luckyItem6.icon = R.drawable.ic_coin;
        luckyItem6.color = getResources().getColor(R.color.spin_color_6);
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "50";
        luckyItem7.icon = R.drawable.ic_coin;
        luckyItem7.color = getResources().getColor(R.color.spin_color_7);
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "75";
        luckyItem8.icon = R.drawable.ic_coin;
        luckyItem8.color = getResources().getColor(R.color.spin_color_8);
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = "100";
        luckyItem9.icon = R.drawable.ic_coin;
        luckyItem9.color = getResources().getColor(R.color.spin_color_9);
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text = "150";
        luckyItem10.icon = R.drawable.ic_coin;
        luckyItem10.color = getResources().getColor(R.color.spin_color_10);
        data.add(luckyItem10);

        luckyWheelView.setData(data);
        // The round count is set once here, from 7 to 10, and is not picked again for each spin.
        luckyWheelView.setRound(getRandomRound());

        // Runs when the wheel stops: spends one spin, shows the full-screen ad, adds the slot's
        // prize to the stored coin total and refreshes both labels.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {

                // With no quota left at stop time, nothing is paid and the stored quota is pinned
                // at 0.
                if (daily_limit > 0) {

                    if (LoginActivity.adsClass != null)
                        LoginActivity.adsClass.show_facebook_ad();
                    else {
                        LoginActivity.adsClass = new AdsClass(Spin_And_Win.this);
                        LoginActivity.adsClass.loadFacebookFullScreenAd();
                    }

                    // Saved at once, so leaving the screen right after a spin keeps the spin
                    // spent.
                    daily_limit = daily_limit - 1;
                    preferenc.putInt(Constant.Daily_Limit, daily_limit);
                    // The sum builds on the stored coin total rather than the field, so it starts
                    // from the latest saved value.
                    total_coins = preferenc.getInt(Constant.Reward_Coins, 0);

                    // The reported index pays the slot one before it: index 3 pays data.get(2),
                    // which is 15 coins, and index 9 pays data.get(8), which is 100 coins; index 0
                    // pays the first slot, 5 coins.
                    if (index > 0) {

                        total_coins = total_coins + Integer.parseInt(data.get(index - 1).text);

                        preferenc.putInt(Constant.Reward_Coins, total_coins);

                        spin_quota.setText(String.valueOf(daily_limit));
                        coin_txt.setText(String.valueOf(total_coins));

                    } else {

                        total_coins = total_coins + Integer.parseInt(data.get(0).text);
                        preferenc.putInt(Constant.Reward_Coins, total_coins);

                        spin_quota.setText(String.valueOf(daily_limit));
                        coin_txt.setText(String.valueOf(total_coins));
                    }
                } else {
                    daily_limit = 0;
                    preferenc.putInt(Constant.Daily_Limit, daily_limit);
                }

            }
        });
    }

    /**
     * Builds a fresh full-screen dialog from the congratulation layout on each call. With watchAd
     * true, the button starts the rewarded-video flow and closes the dialog; with false, it only
     * closes it. The field keeps just the latest dialog, which its button handler dismisses.
     */
    private void display_dialog(Boolean watchAd){

        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);

        ImageView dialog_image = (ImageView) dialog.findViewById(R.id.dialog_image);
        LinearLayout dialog_btn = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView reward_text = (TextView) dialog.findViewById(R.id.reward_text);

        if(watchAd){
            dialog_image.setImageResource(R.drawable.ic_happy_emoji);
            dialog_title.setText("Watch Ad");
            reward_text.setText("Watch ad to get more spin");
            dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVideoAds();
                    dialog.dismiss();
                }
            });
        }else{
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            dialog_title.setText("Sorry");
            reward_text.setText("You have to wait for the next day");
            dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Asks StartApp for a rewarded video and shows it as soon as it arrives; the spins are granted
     * by the VideoListener set in onCreate, not here.
     */
    public void showVideoAds() {

        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (mRewardedVideoAd == null) {
                    loadRewardedVideoAd();
                } else if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
                Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
            }
        });
    }

    private int getRandomRound() {
        Random r = new Random();
        // nextInt(4) yields 0 to 3, so the wheel turns 7 to 10 rounds.
        return r.nextInt(4) + 7;
    }

    private int getRandomIndex() {
        Random rand = new Random();
        // With ten items, nextInt(9) yields 0 to 8, and adding one gives 1 to 9, so index 0 is
        // never the target; a list of one item would throw, as nextInt needs a positive bound.
        return rand.nextInt(data.size() - 1) + 1;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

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

    /**
     * AdMob reward path: ignores the RewardItem amount and adds five spins to the stored quota and
     * the label; as with StartApp, the daily_limit field waits for the play button to re-read it.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

        Toast.makeText(Spin_And_Win.this, "You are rewarded with 5 spin quota", Toast.LENGTH_SHORT).show();

        int daily_limit = preferenc.getInt(Constant.Daily_Limit, 0);
        daily_limit = daily_limit + 5;
        preferenc.putInt(Constant.Daily_Limit, daily_limit);
        spin_quota.setText(String.valueOf(daily_limit));

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    private void loadRewardedVideoAd() {
    }

    @Override
    protected void onDestroy() {
        // The rewarded video instance is shared app-wide and outlives this screen
        mRewardedVideoAd.setRewardedVideoAdListener(null);
        super.onDestroy();
    }
}
