/*
 * Reports whether the device is online right now, through the system connectivity service reached
 * by MyApplication's stored application context, so callers need not pass a context.
 */
package com.example.spc.earnmoneynew;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, through the system's ConnectivityManager.
 */
public class ConnectivityReceiver
{
    public static boolean isConnected()
    {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // With no active network the info is null, and that counts as offline rather than
        // throwing.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
