/*
 * Stand-in for Google Mobile Ads, which this machine cannot reach. The app never loads an AdMob
 * video (its loadRewardedVideoAd is empty), so no video is ever loaded here.
 */
package com.google.android.gms.ads.reward;

public class RewardedVideoAd
{
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
    {
    }

    public boolean isLoaded()
    {
        return false;
    }

    public void show()
    {
    }
}
