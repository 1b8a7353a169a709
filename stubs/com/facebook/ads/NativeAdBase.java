/*
 * Stand-in for the Facebook Audience Network SDK, which this machine cannot reach: no ads are
 * fetched or shown. It answers the callbacks the app listens for, on the main thread after the
 * call returns, as the SDK does.
 */
package com.facebook.ads;

import android.content.Context;
public abstract class NativeAdBase implements Ad
{
    private NativeAdListener listener;
    private final String placementId;

    NativeAdBase(Context context, String placementId)
    {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        AdSettings.answerLoad(this, listener, null);
    }

    public void unregisterView()
    {
    }

    public String getAdvertiserName()
    {
        return "Test ad";
    }

    public String getAdBodyText()
    {
        return "Placement " + placementId;
    }

    public String getAdSocialContext()
    {
        return "";
    }

    public boolean hasCallToAction()
    {
        return true;
    }

    public String getAdCallToAction()
    {
        return "Learn more";
    }

    public String getSponsoredTranslation()
    {
        return "Sponsored";
    }
}
