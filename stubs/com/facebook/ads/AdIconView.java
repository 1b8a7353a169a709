/*
 * Stand-in for the Facebook Audience Network SDK, which this machine cannot reach: no ads are
 * fetched or shown. It answers the callbacks the app listens for, on the main thread after the
 * call returns, as the SDK does.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View
{
    public AdIconView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
