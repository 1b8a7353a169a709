/*
 * Stand-in for the Facebook Audience Network SDK, which this machine cannot reach: no ads are
 * fetched or shown. It answers the callbacks the app listens for, on the main thread after the
 * call returns, as the SDK does.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase
{
    public NativeAd(Context context, String placementId)
    {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews)
    {
    }
}
