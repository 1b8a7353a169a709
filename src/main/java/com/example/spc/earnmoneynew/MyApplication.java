/*
 * Installs multidex support when the base context attaches. onCreate then stores the instance, the
 * application context and a main-looper Handler in static fields, and starts the StartApp SDK with
 * the key from resources.
 */
package com.example.spc.earnmoneynew;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MyApplication extends Application {

    private static MyApplication mInstance;
    /**
     * These fields stay null until onCreate runs; volatile makes the values visible to other
     * threads once they are set.
     */
    public static volatile Context applicationContext = null;
    public static volatile Handler applicationHandler = null;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Before any class of a secondary dex file is loaded
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        applicationContext = getApplicationContext();
        applicationHandler = new Handler(applicationContext.getMainLooper());

        StartAppSDK.init(this, getResources().getString(R.string.StartApp), false);
    }

}
