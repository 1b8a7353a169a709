/*
 * Shows the user's referral code in a custom font with a native ad below, and shares an invite
 * text containing that code and the app's store link. The code is read from preferences, or
 * generated and saved on the first visit so later visits and shares reuse it.
 */
package com.example.spc.earnmoneynew;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Refer_friend extends AppCompatActivity {
    TextView refer_text;
    LinearLayout ad_container;
    private static final String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    Preferenc preferenc;
    TextView refer_code;
    ImageView share_app, back;
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);
        preferenc = new Preferenc(this);
        // The font file is loaded from assets once and applied to both the heading and the code.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/referal_font.ttf");
        refer_text = (TextView) findViewById(R.id.refer_text);
        refer_text.setTypeface(typeface);

        ad_container = (LinearLayout) findViewById(R.id.ad_container);

        // Both branches load the native ad into ad_container; the else branch first creates the
        // shared AdsClass.
        if (LoginActivity.adsClass != null) {
            LoginActivity.adsClass.loadFacebookNativeAds(Refer_friend.this,ad_container,400);
        } else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookNativeAds(Refer_friend.this,ad_container,400);
        }
        refer_code = (TextView) findViewById(R.id.refer_code);
        share_app = (ImageView) findViewById(R.id.share_app);
        back = (ImageView) findViewById(R.id.back);


        // A stored code is reused; otherwise create_randon_code makes one and also saves it, which
        // shareapp later reads.
        if (!preferenc.getString(Constant.Refer_Code).equals("") && !preferenc.getString(Constant.Refer_Code).equals(null)) {
            refer_code.setText(preferenc.getString(Constant.Refer_Code));
        } else {
            refer_code.setText(create_randon_code(6));
        }

        refer_code.setTypeface(typeface);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareapp();
            }
        });
    }


    /**
     * Each pass scales Math.random() by the 36-character alphabet and truncates, giving an index
     * from 0 to 35, so every character is a capital letter or a digit; the loop runs exactly count
     * times for a non-negative count. The result is saved under Constant.Refer_Code before it is
     * returned.
     */
    private String create_randon_code(int count) {
        StringBuilder builder = new StringBuilder();
        while (count-- != 0) {
            int character = (int) (Math.random() * ALPHA_NUMERIC_STRING.length());
            builder.append(ALPHA_NUMERIC_STRING.charAt(character));
        }
        preferenc.putString(Constant.Refer_Code, builder.toString());
        return builder.toString();
    }

    /**
     * The message is share_text, then the code padded with spaces, then share_text1, then the Play
     * Store link built from this package name, sent as plain text through a chooser. Any failure
     * is only printed.
     */
    public void shareapp() {
        try {
            String text1 = getResources().getString(R.string.share_text);
            String text2 = getResources().getString(R.string.share_text1);
            String referal_code = preferenc.getString(Constant.Refer_Code);
            referal_code = " " + referal_code + " ";
            referal_code = referal_code + text2;
            Intent sendIntent = new Intent();
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text1 + referal_code + "https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
