/*
 * Stand-in for the Facebook Audience Network SDK, which this machine cannot reach: no ads are
 * fetched or shown. It answers the callbacks the app listens for, on the main thread after the
 * call returns, as the SDK does.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad
{
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId)
    {
    }

    public void setAdListener(InterstitialAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        AdSettings.answerLoad(this, listener, new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isAdLoaded()
    {
        return loaded;
    }

    /**
     * An ad is shown once: it reports displayed, then dismissed, and is no longer loaded.
     */
    public boolean show()
    {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
