/*
 * Base activity for the app's screens: it loads a shared font and a Preferenc store in onCreate
 * and cancels a subclass's countdown timer in onDestroy. It also provides once-per-day checks that
 * compare a date string saved in preferences with today's string. Every date string is built with
 * the same "Current Date : " prefix and a "yyyy / MM / dd " pattern, so a stored value and today's
 * value match only when they were written the same way. The Base64 helpers convert bitmaps to and
 * from PNG text.
 */
package com.example.spc.earnmoneynew;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BaseActivity extends AppCompatActivity
{

     Preferenc preference;
     Typeface typeface;
     // The countdown of a screen's wait dialog, stopped with the screen
     CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded from assets on every onCreate; setMyFont uses this instance and needs onCreate to
        // have run first.
        typeface = Typeface.createFromAsset(getAssets(),"fonts/SEGOEUI.TTF");

        preference = new Preferenc(BaseActivity.this);


    }

    @Override
    protected void onDestroy() {
        // Null when a screen never started a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void setMyFont(ViewGroup vg)
    {
        // Walks the view tree depth-first, so TextViews inside nested layouts get the font too;
        // Buttons and EditTexts are TextView subclasses and are included.
        for (int i=0; i<vg.getChildCount(); i++)
        {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup)
            {
                setMyFont((ViewGroup)v);
            }
            else if (v instanceof TextView)
            {
                ((TextView)v).setTypeface(typeface);
            }
        }
    }

    public static Bitmap decodeBase64(String input)
    {
        // decodeByteArray returns null when the bytes are not a decodable image.
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    public static String encodeTobase64(Bitmap image)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b,Base64.DEFAULT);

        // Logs the whole encoded image, which can be a very long string.
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }

    //*****************Get Current Date***********************//

    public boolean CheckSameDay(String date_type)
    {


        // The stored and current strings are compared as exact text, so a value in any other
        // format never matches.
        String store_date = preference.getString(date_type);
        String current_date = getCurrentDate();

        if(store_date.equals(current_date))
        {
            return true;

        }else
        {
            // On a new day the first call saves today and returns false; later calls that day
            // return true.
            StoreDate(date_type);

        }
        return false;
    }

    /**
     * A read-only form of CheckSameDay: it never saves today under date_type, so it stays false
     * until something else stores the date.
     */
    public boolean CheckDay(String date_type)
    {


        String store_date = preference.getString(date_type);
        String current_date = getCurrentDate();

        if(store_date.equals(current_date))
        {
            return true;

        }
        return false;
    }

    public String getCurrentDateForWatchVideo()
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy / MM / dd ");
        String formattedDate ="Current Date : "+ df.format(c.getTime());
        // The current date is also saved under WatchVideo_Date every time this is called.
        preference.putString(Constant.WatchVideo_Date,formattedDate);
        return formattedDate;
    }

    private void StoreDate(String date_type)
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy / MM / dd ");
        String formattedDate ="Current Date : "+ df.format(c.getTime());
        preference.putString(date_type,formattedDate);
    }

    public String getCurrentDate()
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy / MM / dd ");
        String formattedDate ="Current Date : "+ df.format(c.getTime());
        // Every call also overwrites Constant.Date, including calls made only to compare dates in
        // CheckSameDay and CheckDay.
        preference.putString(Constant.Date,formattedDate);
        return formattedDate;
    }
}
