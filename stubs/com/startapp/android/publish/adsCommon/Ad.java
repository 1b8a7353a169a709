/*
 * Stand-in for the StartApp SDK, which this machine cannot reach: no ads are fetched or shown.
 * A load answers received on the main thread after the call returns, and a rewarded video that is
 * shown reports itself completed, as the SDK does after the user watched it.
 */
package com.startapp.android.publish.adsCommon;

import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public abstract class Ad
{
    public String getErrorMessage()
    {
        return null;
    }

    protected void answerLoad(final AdEventListener listener)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAd(Ad.this);
            }
        });
    }
}
