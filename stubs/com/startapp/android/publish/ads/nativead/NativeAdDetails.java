/*
 * Stand-in for the StartApp SDK, which this machine cannot reach: no ads are fetched or shown.
 * A load answers received on the main thread after the call returns, and a rewarded video that is
 * shown reports itself completed, as the SDK does after the user watched it.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class NativeAdDetails
{
    private final int number;

    NativeAdDetails(int number)
    {
        this.number = number;
    }

    public void sendImpression(Context context)
    {
    }

    public Bitmap getImageBitmap()
    {
        Bitmap image = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        return image;
    }

    public String getTitle()
    {
        return "Test app " + number;
    }

    public String getDescription()
    {
        return "A test ad in place of a StartApp native ad";
    }
}
