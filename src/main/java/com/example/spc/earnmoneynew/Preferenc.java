package com.example.spc.earnmoneynew;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. Every screen reads and writes it under the keys in Constant, so a
 * value stored by one screen is seen by all others.
 */
public class Preferenc
{
    private static final String PREFERENCES_NAME = "earn_money_preferences";
    private final SharedPreferences preferences;

    public Preferenc(Context context)
    {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key never written reads as "", never null.
     */
    public String getString(String key)
    {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value)
    {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue)
    {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value)
    {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue)
    {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value)
    {
        preferences.edit().putLong(key, value).apply();
    }
}
