/*
 * Sits between the survey entry and the questions: it shows ads, reads the saved question position
 * and hands it to ThirdActivity when take_tour is tapped.
 */
package com.example.spc.earnmoneynew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Survey_Screen extends BaseActivity {

    ImageView back;
    int question_number = 0;
    Preferenc preferenc;
    ImageView take_tour;
    LinearLayout ad_container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_screen);

        preferenc = new Preferenc(this);

        if (LoginActivity.adsClass != null)
            LoginActivity.adsClass.show_facebook_ad();
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }


        back = findViewById(R.id.back);
        ad_container = findViewById(R.id.ad_container);
        if (LoginActivity.adsClass != null)
            LoginActivity.adsClass.loadFacebookNativeAds(this, ad_container, 400);
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookNativeAds(this, ad_container, 400);
        }

        // Saved position under Constant.Survey_Daily, 0 if unset; values of 70 or more wrap to 0,
        // so a stored 72 starts at question 0. This screen only reads the value.
        question_number = preferenc.getInt(Constant.Survey_Daily, 0);

        if (question_number >= 70)
            question_number = 0;

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        take_tour = findViewById(R.id.take_tour);

        take_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Survey_Screen.this, ThirdActivity.class);
                // The position is read once in onCreate, so a change to the stored value while
                // this screen stays open is not picked up until the screen is recreated.
                intent.putExtra(Constant.Survey_Daily, question_number);
                startActivity(intent);
            }
        });
    }
}
