/*
 * Stand-in for the StartApp SDK, which this machine cannot reach: no ads are fetched or shown.
 * A load answers received on the main thread after the call returns, and a rewarded video that is
 * shown reports itself completed, as the SDK does after the user watched it.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad
{
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context)
    {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener)
    {
        nativeAds.clear();
        for (int i = 1; i <= preferences.adsNumber; i++) {
            nativeAds.add(new NativeAdDetails(i));
        }
        answerLoad(listener);
    }

    public ArrayList<NativeAdDetails> getNativeAds()
    {
        return nativeAds;
    }
}
