/*
 * Stand-in for the StartApp SDK, which this machine cannot reach: no ads are fetched or shown.
 * A load answers received on the main thread after the call returns, and a rewarded video that is
 * shown reports itself completed, as the SDK does after the user watched it.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad
{
    public enum AdMode
    {
        AUTOMATIC, REWARDED_VIDEO
    }

    private AdMode loadedMode;
    private VideoListener videoListener;

    public StartAppAd(Context context)
    {
    }

    public static void disableAutoInterstitial()
    {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig)
    {
    }

    public void setVideoListener(VideoListener videoListener)
    {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode mode, AdEventListener listener)
    {
        loadedMode = mode;
        answerLoad(listener);
    }

    /**
     * Shows the loaded ad once; a rewarded video is reported as watched to the end.
     */
    public boolean showAd()
    {
        AdMode shown = loadedMode;
        loadedMode = null;
        if (shown == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
        return shown != null;
    }

    public boolean showAd(Activity activity)
    {
        return showAd();
    }
}
