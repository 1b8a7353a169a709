/*
 * Runs a pick-three-cards reward screen. Each of the first three taps on one of nine cards reveals
 * a random amount of 10 to 100 coins on that card, adds it to total_coins and flips the card, and
 * the next of three small indicators flips with it. The third pick stores the current time under
 * Constant.Get_Extra_Time and opens a full-screen dialog that adds total_coins to the stored
 * balance. If the stored time is less than 120 minutes old on entry, the same dialog opens at once
 * in a wait mode with a countdown instead. Both entry and the dialog button show or load a
 * full-screen ad through the shared LoginActivity.adsClass.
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

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Get_Extra_Coins extends BaseActivity implements View.OnClickListener
{
    /**
     * Nine cards, each paired with the txt_rotate label of the same suffix, which shows the card's
     * value once it is picked.
     */
    ImageView img_rotate,img_rotate1,img_rotate2,img_rotate3,img_rotate4,img_rotate5,img_rotate6,img_rotate7,img_rotate8,back;
    /**
     * Small indicators flipped one per pick, in the order option1, option2, option3.
     */
    ImageView option1,option2,option3;
    TextView txt_rotate,txt_rotate1,txt_rotate2,txt_rotate3,txt_rotate4,txt_rotate5,txt_rotate6,txt_rotate7,txt_rotate8;
    LinearLayout dialog_btn;
    Dialog dialog;
    ImageView dialog_image;
    TextView reward_text,dialog_title,dialog_wait_message;
    /**
     * Milliseconds left of the wait, set by CheckTime and used as the countdown length in wait
     * mode.
     */
    long time;
    private static final String TAG = "Get_Extra_Coins";
    /**
     * Together with max, these are the inclusive bounds of a single card value.
     */
    final int min = 10;
    final int max = 100;
    /**
     * Set in onCreate when the wait is still running, and it switches the dialog to its wait mode.
     */
    Boolean Display_Timer = false;
    int total_coins = 0;
    /**
     * Counts the taps onClick has handled, and rotate_animation reads it to pick which indicator
     * to flip and when to end the round.
     */
    int counter = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_extra_coins);

        // If a shared ad object exists, an ad is shown now. Otherwise one is created for this
        // activity and only loading is requested.
        if (LoginActivity.adsClass !=null)
        {
            LoginActivity.adsClass.show_facebook_ad();
        }
        else
        {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }

        // Example: a reward stored 30 minutes ago leaves time at 90 minutes in milliseconds, so
        // the dialog opens at once in wait mode, before any card view is looked up.
        if (CheckTime(Constant.Get_Extra_Time))
        {
            Display_Timer = true;
            display_dialog();
        }

        option1 = (ImageView)findViewById(R.id.option1);
        option2 = (ImageView)findViewById(R.id.option2);
        option3 = (ImageView)findViewById(R.id.option3);

        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_rotate = (ImageView)findViewById(R.id.img_rotate);
        img_rotate.setOnClickListener(this);

        img_rotate1 = (ImageView)findViewById(R.id.img_rotate1);
        img_rotate1.setOnClickListener(this);

        img_rotate2 = (ImageView)findViewById(R.id.img_rotate2);
        img_rotate2.setOnClickListener(this);

        img_rotate3 = (ImageView)findViewById(R.id.img_rotate3);
        img_rotate3.setOnClickListener(this);

        img_rotate4 = (ImageView)findViewById(R.id.img_rotate4);
        img_rotate4.setOnClickListener(this);

        img_rotate5 = (ImageView)findViewById(R.id.img_rotate5);
        img_rotate5.setOnClickListener(this);

        img_rotate6 = (ImageView)findViewById(R.id.img_rotate6);
        img_rotate6.setOnClickListener(this);

        img_rotate7 = (ImageView)findViewById(R.id.img_rotate7);
        img_rotate7.setOnClickListener(this);

        img_rotate8 = (ImageView)findViewById(R.id.img_rotate8);
        img_rotate8.setOnClickListener(this);

        txt_rotate = (TextView)findViewById(R.id.txt_rotate);
        txt_rotate1 = (TextView)findViewById(R.id.txt_rotate1);
        txt_rotate2 = (TextView)findViewById(R.id.txt_rotate2);
        txt_rotate3 = (TextView)findViewById(R.id.txt_rotate3);
        txt_rotate4 = (TextView)findViewById(R.id.txt_rotate4);
        txt_rotate5 = (TextView)findViewById(R.id.txt_rotate5);
        txt_rotate6 = (TextView)findViewById(R.id.txt_rotate6);
        txt_rotate7 = (TextView)findViewById(R.id.txt_rotate7);
        txt_rotate8 = (TextView)findViewById(R.id.txt_rotate8);

    }

    // True while the 120-minute wait since the last reward is still running
    private boolean CheckTime(String key)
    {
        // A stored 0, which is also the default when the key is absent, means no reward was ever
        // collected, so there is no wait.
        Long lastRewardTime = preference.getLong(key,0);
        if (lastRewardTime>0)
        {
            final long currentTime = this.getCurrentTime();
            final long timeElapsed = currentTime - lastRewardTime;
            final long timeTarget = TimeUnit.MINUTES.toMillis(120);
            // This is set as a side effect even when negative. Example: 150 minutes elapsed gives
            // −30 minutes and false, while exactly 120 minutes gives 0, which still counts as
            // waiting.
            time = timeTarget-timeElapsed;
            if (time >= 0) {
                return true;
            }
            return false;
        }
        else
        {
            return false;
        }
    }

    private long getCurrentTime() {
        // This is wall-clock milliseconds, so both the stored time and the wait follow the device
        // clock.
        return new Date().getTime();
    }

    @Override
    public void onClick(View v)
    {

        // Every tap is counted, including taps on other cards after the third, so only counter
        // values 1 to 3 reveal a card.
        counter++;
        if (counter <4)
        {
            // An opened card takes no more taps, so it is picked only once
            v.setOnClickListener(null);
            switch (v.getId())
            {
                // Each case shows the card's label, draws its value (which already adds it to
                // total_coins) and starts the flip. The counter was raised before this, and
                // rotate_animation relies on that.
                case R.id.img_rotate:
                    txt_rotate.setVisibility(View.VISIBLE);
                    txt_rotate.setText(String.valueOf(generate_random_number())+" coins");
                    rotate_animation(img_rotate);
                    break;

                case R.id.img_rotate1:
                    txt_rotate1.setVisibility(View.VISIBLE);
                    txt_rotate1.setText(String.valueOf(generate_random_number())+" coins");
                    rotate_animation(img_rotate1);
                    break;

                case R.id.img_rotate2:
                    txt_rotate2.setVisibility(View.VISIBLE);
                    txt_rotate2.setText(String.valueOf(generate_random_number())+" coins");
                    rotate_animation(img_rotate2);
                    break;

                case R.id.img_rotate3:
                    txt_rotate3.setVisibility(View.VISIBLE);
                    txt_rotate3.setText(String.valueOf(generate_random_number())+" coins");
                    rotate_animation(img_rotate3);
                    break;

                case R.id.img_rotate4:
                    txt_rotate4.setVisibility(View.VISIBLE);
                    txt_rotate4.setText(String.valueOf(generate_random_number())+" coins");
                    rotate_animation(img_rotate4);
                    break;

                case R.id.img_rotate5:
                    txt_rotate5.setVisibility(View.VISIBLE);
                    txt_rotate5.setText(String.valueOf(generate_random_number())+" coins");
                    rotate_animation(img_rotate5);
                    break;

                case R.id.img_rotate6:
                    txt_rotate6.setVisibility(View.VISIBLE);
                    txt_rotate6.setText(String.valueOf(generate_random_number())+" coins");
                    rotate_animation(img_rotate6);
                    break;

                case R.id.img_rotate7:
                    txt_rotate7.setVisibility(View.VISIBLE);
                    txt_rotate7.setText(String.valueOf(generate_random_number())+" coins");
                    rotate_animation(img_rotate7);
                    break;

                case R.id.img_rotate8:
                    txt_rotate8.setVisibility(View.VISIBLE);
                    txt_rotate8.setText(String.valueOf(generate_random_number())+" coins");
                    rotate_animation(img_rotate8);
                    break;
            }
        }

    }

    private int generate_random_number()
    {
        Random random = new Random();
        // nextInt(91) yields 0 to 90, so num runs from 10 to 100: 0 gives 10 and 90 gives 100.
        int num = random.nextInt((max - min) + 1) + min;
        // Every drawn value is added here, so after three picks total_coins lies between 30 and
        // 300.
        total_coins = total_coins + num;

        return num;
    }

    private void rotate_animation(final ImageView imageview)
    {
        // The card shrinks horizontally to zero width, its image is swapped while it is edge-on
        // and invisible, and then it grows back, so the change of face is hidden.
        final ObjectAnimator flip_out = ObjectAnimator.ofFloat(imageview,"scaleX",1f,0f);
        final ObjectAnimator flip_in = ObjectAnimator.ofFloat(imageview,"scaleX",0f,1f);

        flip_out.setInterpolator(new DecelerateInterpolator());
        flip_in.setInterpolator(new AccelerateDecelerateInterpolator());

        flip_out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                imageview.setImageResource(R.drawable.ic_card_opened);
                flip_in.start();
            }
        });

        flip_out.start();

        // This is only reached with counter 1 to 3. Values 1 and 2 flip the first two indicators,
        // and 3 flips the third and ends the round.
        if (counter ==1)
        {
            rotate_small_animation(option1);
        }
        else if(counter ==2)
        {
            rotate_small_animation(option2);
        }
        else
        {
            rotate_small_animation(option3);

            // Remember when the reward was collected
            preference.putLong(Constant.Get_Extra_Time,getCurrentTime());
            // The time is stored before the dialog opens. Display_Timer is still false here, so
            // the dialog shows the reward rather than the wait, and it opens while the last card
            // is still flipping.
            display_dialog();
        }

    }

    private void display_dialog()
    {
        // A new dialog is built on each call and its views are reassigned to the fields, which the
        // countdown then writes to.
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Because the dialog is not cancelable, dialog_btn is the only way to close it.
        dialog.setCancelable(false);

        dialog_image = (ImageView)dialog.findViewById(R.id.dialog_image);
        reward_text =(TextView) dialog.findViewById(R.id.reward_text);
        dialog_title =(TextView) dialog.findViewById(R.id.dialog_title);
        dialog_wait_message = (TextView)dialog.findViewById(R.id.dialog_wait_message);
        dialog_btn = (LinearLayout) dialog.findViewById(R.id.dialog_btn);

        // In wait mode total_coins is still 0, and the countdown overwrites this text.
        reward_text.setText("You have earned "+String.valueOf(total_coins)+" Coins");

        // Add coins to the stored balance
        int get_coins = preference.getInt(Constant.Reward_Coins,0);
        // Example: a stored 500 plus a total of 180 stores 680. In wait mode 0 is added, so the
        // balance is unchanged.
        get_coins = get_coins+total_coins;
        preference.putInt(Constant.Reward_Coins,get_coins);

        if (Display_Timer)
        {
            dialog_title.setText("Sorry");
            dialog_wait_message.setVisibility(View.VISIBLE);
            dialog_wait_message.setText("Please try after");
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            // Count down the remaining wait time
            startTimer(time, 1000);
        }
        dialog_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same show-or-load ad step as on entry, after which the dialog is closed and the
                // screen is left through onBackPressed.
                if (LoginActivity.adsClass !=null)
                {
                    LoginActivity.adsClass.show_facebook_ad();
                }
                else
                {
                    LoginActivity.adsClass = new AdsClass(Get_Extra_Coins.this);
                    LoginActivity.adsClass.loadFacebookFullScreenAd();
                }
                dialog.dismiss();
                onBackPressed();
            }
        });


        dialog.show();
    }

    public void startTimer(long millisInFuture, long countDownInterval)
    {
        // The timer ticks every countDownInterval milliseconds until millisInFuture has passed,
        // and it is kept in countDownTimer.
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            public void onTick(long millisUntilFinished) {
                // Example: 5,430,000 ms is 5430 s, giving hours 1, minutes 90 % 60 = 30 and
                // seconds 30, shown as 1:30:30. The parts are not zero-padded, so 65 s shows as
                // 0:1:5.
                long seconds = millisUntilFinished / 1000;
                final int hours = (int) (seconds / 3600);
                int minutes = (int) ((seconds / 60) % 60);
                final String time = hours+":"+minutes+":"+seconds%60;
                reward_text.setText(time);
            }
            public void onFinish() {
                // The last tick can come before zero, so the end state is written explicitly.
                reward_text.setText("00:00:00");
                cancel();
            }
        }.start();
    }

    /**
     * Same flip as rotate_animation, but it lands on the small opened image and has no counter
     * check or follow-up step.
     */
    private void rotate_small_animation(final ImageView imageview)
    {
        final ObjectAnimator flip_out = ObjectAnimator.ofFloat(imageview,"scaleX",1f,0f);
        final ObjectAnimator flip_in = ObjectAnimator.ofFloat(imageview,"scaleX",0f,1f);

        flip_out.setInterpolator(new DecelerateInterpolator());
        flip_in.setInterpolator(new AccelerateDecelerateInterpolator());

        flip_out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                imageview.setImageResource(R.drawable.ic_card_open_small);
                flip_in.start();
            }
        });

        flip_out.start();

    }
}
