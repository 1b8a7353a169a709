/*
 * Shows the survey entry screen with a full-screen ad, a native ad in ad_container and a
 * take-survey button. The button opens Survey_Screen unless CheckDay blocks it, in which case a
 * dialog says to try tomorrow; back just leaves the screen.
 */
package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Survey extends BaseActivity {

    ImageView back;
    ImageView bt_take_survey;
    LinearLayout ad_container;
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_start);

        // Uses the static ad helper kept on LoginActivity; when none exists yet, it is created
        // here and a full-screen ad load is started instead of show_facebook_ad being called.
        if (LoginActivity.adsClass != null)
            LoginActivity.adsClass.show_facebook_ad();
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }

        back = findViewById(R.id.back);
        ad_container = findViewById(R.id.ad_container);
        // The helper is non-null after the block above, so the native ad goes into ad_container
        // through the first branch; the else branch is only a fallback.
        if (LoginActivity.adsClass != null)
            LoginActivity.adsClass.loadFacebookNativeAds(this, ad_container, 400);
        else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookNativeAds(this, ad_container, 400);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        bt_take_survey = findViewById(R.id.take_survey);

        bt_take_survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When CheckDay(Constant.Daily_Survey_Limit) returns true, the survey is blocked
                // and a "try tomorrow" dialog is shown. Otherwise the survey screen opens.
                if (CheckDay(Constant.Daily_Survey_Limit)) {
                    display_dialog();
                } else {

                    // Opens the question screen on top of this one, which stays on the back stack.
                    Intent intent = new Intent(Survey.this, Survey_Screen.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Builds a new full-screen dialog on each call with the sorry image and text; its button, the
     * back key and outside touches only close it, so nothing is changed or saved.
     */
    private void display_dialog(){

        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);

        ImageView dialog_image = (ImageView) dialog.findViewById(R.id.dialog_image);
        LinearLayout dialog_btn = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView reward_text = (TextView) dialog.findViewById(R.id.reward_text);
        dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
        dialog_title.setText("Sorry");
        reward_text.setText("Pleast try tomorrow.");

        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
