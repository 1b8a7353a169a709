/*
 * Stand-in for the Facebook Audience Network SDK, which this machine cannot reach: no ads are
 * fetched or shown. It answers the callbacks the app listens for, on the main thread after the
 * call returns, as the SDK does.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView
{
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable)
    {
        super(context);
        setText("AdChoices");
    }
}
