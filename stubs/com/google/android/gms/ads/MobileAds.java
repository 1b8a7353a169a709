/*
 * Stand-in for Google Mobile Ads, which this machine cannot reach. The app never loads an AdMob
 * video (its loadRewardedVideoAd is empty), so no video is ever loaded here.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds
{
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
    {
        return new RewardedVideoAd();
    }
}
