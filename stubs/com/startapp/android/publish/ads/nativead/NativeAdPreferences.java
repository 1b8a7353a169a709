/*
 * Stand-in for the StartApp SDK, which this machine cannot reach: no ads are fetched or shown.
 * A load answers received on the main thread after the call returns, and a rewarded video that is
 * shown reports itself completed, as the SDK does after the user watched it.
 */
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences
{
    int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber)
    {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload)
    {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize)
    {
        return this;
    }
}
