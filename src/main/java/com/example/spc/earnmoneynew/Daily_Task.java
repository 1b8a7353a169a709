/*
 * Screen where the user types four-digit captchas to earn points toward reward coins. The
 * remaining daily allowance is stored under Captcha_Limit; it is reset to CaptchaDailyLimit on the
 * first visit of each day, and a blocking dialog appears once it runs out. Each correct answer
 * uses one captcha and adds 5 points; at 25 points the input is replaced by a transfer view with a
 * native ad. Tapping transfer adds the points to Reward_Coins and restarts this screen, which sets
 * points back to zero. Ads go through the static adsClass held by LoginActivity, which is created
 * here if it does not exist yet.
 */
package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class Daily_Task extends BaseActivity
{

    ImageView back,bt_submit, transfer_points;
    TextView total_points,total_coins_txt ,captcha_text ,total_captcha_left ,total_point_transfer_txt;
    LinearLayout  inflate_view;
    EditText captcha_edit_text;
    Dialog dialog;
    Preferenc preferenc;
    /**
     * The captcha currently shown, kept as zero-padded text so the typed answer can be compared as
     * a string.
     */
    String randomNumber;
    int total_coins;
    /**
     * Points earned on this screen instance; not saved, so they reset to 0 whenever the screen is
     * recreated.
     */
    int total_point = 0;
    int captcha_limit = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Fullscreen is set before super.onCreate and setContentView so the layout is first drawn
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_task);
         preferenc = new Preferenc(this);

        // An existing shared instance tries to show its interstitial; a new one only starts
        // loading, so no ad appears on this visit.
        if (LoginActivity.adsClass != null) {

            LoginActivity.adsClass.show_facebook_ad();

        } else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }

        // Reset the captcha allowance on a new day
        if(!CheckSameDay(Constant.Captcha_Date))
        {
            preferenc.putInt(Constant.Captcha_Limit,Constant.CaptchaDailyLimit);
        }


        // Read after the possible daily reset so the count shown below already includes the
        // refill.
        captcha_limit = preferenc.getInt(Constant.Captcha_Limit,0);

        // With no captchas left, the non-cancelable dialog covers the screen; the views below are
        // still set up behind it.
        if(captcha_limit <=0)
        {
            display_dialog();
        }


        back = (ImageView) findViewById(R.id.back);
        total_points = (TextView) findViewById(R.id.total_points);
        total_coins_txt = (TextView) findViewById(R.id.total_coins_txt);
        inflate_view = (LinearLayout) findViewById(R.id.inflate_view);
        bt_submit = (ImageView) findViewById(R.id.bt_submit);
        total_captcha_left = (TextView) findViewById(R.id.total_captcha_left);
        captcha_edit_text = (EditText)findViewById(R.id.captcha_edit_text);
        captcha_text = (TextView)findViewById(R.id.captcha_text);

        total_coins_txt.setText("Coins:" + String.valueOf(preferenc.getInt(Constant.Reward_Coins,0)));
        total_captcha_left.setText("Captcha Left:" + String.valueOf(captcha_limit));

        generate_captcha();






        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The typed text must match exactly, leading zeros included; for example, 42 is
                // shown as 0042 and must be entered as 0042.
                if (randomNumber.equals(captcha_edit_text.getText().toString())) {

                    captcha_edit_text.setText("");


                    // Guards against a wrong answer after the limit is used up; saving after each
                    // decrement keeps the count across restarts.
                    if(captcha_limit > 0) {


                        captcha_limit = captcha_limit - 1;

                        preferenc.putInt(Constant.Captcha_Limit,captcha_limit);

                        total_captcha_left.setText("Captcha Left:" + String.valueOf(captcha_limit));


                        total_point = total_point + 5;

                        total_points.setText("Coins:"+String.valueOf(total_point));

                        // Exact equality with 25, which 5 correct answers at 5 points each reach
                        // from 0.
                        if(total_point == 25)
                        {

                            inflate_view.removeAllViews();

                            bt_submit.setVisibility(View.GONE);




                            LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
                            // With attachToRoot left at true, inflate returns inflate_view itself,
                            // so the lookups below search the newly added transfer layout inside
                            // it.
                            View view = layoutInflater.inflate(R.layout.transfer_point_view, inflate_view);

                            total_point_transfer_txt = (TextView) view.findViewById(R.id.total_point_transfer_txt);
                            transfer_points = (ImageView) view.findViewById(R.id.transfer_points);

                            total_point_transfer_txt.setText("Total Points:"+String.valueOf(total_point));

                            LinearLayout  ad_container = findViewById(R.id.ad_container);
                            if (LoginActivity.adsClass != null) {

                                // Requests a native ad with a 400 px media area in the
                                // ad_container view of this screen's layout.
                                LoginActivity.adsClass.loadFacebookNativeAds(Daily_Task.this ,ad_container,400);

                            } else {
                                LoginActivity.adsClass = new AdsClass(Daily_Task.this);
                                LoginActivity.adsClass.loadFacebookNativeAds(Daily_Task.this ,ad_container,400);
                            }

                            transfer_points.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Without a connection the transfer is refused and the points
                                    // stay where they are.
                                    if (ConnectivityReceiver.isConnected()) {

                                        if (LoginActivity.adsClass != null) {
                                            LoginActivity.adsClass.show_facebook_ad();

                                        } else {
                                            LoginActivity.adsClass = new AdsClass(Daily_Task.this);
                                            LoginActivity.adsClass.loadFacebookFullScreenAd();
                                        }

                                        // The whole total_point value is added, not just 25; with
                                        // 0 saved coins and 25 points the result is 25 coins.
                                        if(total_point >= 25)
                                        {
                                            total_coins = preferenc.getInt(Constant.Reward_Coins,0);
                                            total_coins = total_coins + total_point;
                                            preferenc.putInt(Constant.Reward_Coins , total_coins);

                                            total_coins_txt.setText("Coins:" + String.valueOf(total_coins));

                                            total_point = total_point - 25;

                                            total_point_transfer_txt.setText("Total Pints:"+String.valueOf(total_point));

                                            // Restart the screen for the next round
                                            Intent intent =   new Intent(getApplicationContext() , Daily_Task.class);
                                            // The screen is replaced with a fresh instance, so
                                            // total_point starts again from 0 and the captcha
                                            // input returns.
                                            startActivity(intent);
                                            finish();



                                        }
                                    }

                                    else
                                    {
                                        Toast.makeText(Daily_Task.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });


                            inflate_view.addView(v);

                        }




                        // A new captcha is shown after every correct answer, including the one
                        // that reaches 25 points.
                        generate_captcha();


                    } else

                    {
                        // Reached when the answer is correct but the stored allowance is already
                        // 0.
                        display_dialog();
                    }
                }
                else
                {

                    Toast.makeText(Daily_Task.this, "Please try again", Toast.LENGTH_SHORT).show();

                }



            }
        });


    }


    private void display_dialog()
    {
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog can't be closed with back or an outside tap; its only exit is the button,
        // which needs a connection.
        dialog.setCancelable(false);

        ImageView dialog_image = (ImageView) dialog.findViewById(R.id.dialog_image);

        LinearLayout dialog_btn = (LinearLayout) dialog.findViewById(R.id.dialog_btn);

        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView reward_textview = (TextView) dialog.findViewById(R.id.reward_text);

        dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
        title.setText("Sorry");
        reward_textview.setText("You have to wait for the next day");




        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConnectivityReceiver.isConnected()) {
                    dialog.dismiss();
                    // Leaves this screen after the dialog closes, since no captchas are left for
                    // today.
                    onBackPressed();
                } else {
                    Toast.makeText(Daily_Task.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);

        dialog.show();


    }

    private void generate_captcha()
    {
        Random r = new Random();
        int low = 0;
        int high = 9999;
        // nextInt(9999) returns 0 to 9998, so the highest captcha is 9998.
        int result = r.nextInt(high-low) + low;


       // Pads to four digits, for example 7 becomes 0007, so every captcha shows four characters.
       randomNumber  = String.format("%04d", result);

        System.out.println(randomNumber);

       captcha_text.setText(randomNumber);

    }



}
