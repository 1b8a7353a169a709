/*
 * Stand-in for the StartApp SDK, which this machine cannot reach: no ads are fetched or shown.
 * A load answers received on the main thread after the call returns, and a rewarded video that is
 * shown reports itself completed, as the SDK does after the user watched it.
 */
package com.startapp.android.publish.ads.splash;

public class SplashConfig
{
    public enum Theme
    {
        OCEAN
    }

    public enum Orientation
    {
        PORTRAIT
    }

    public SplashConfig setTheme(Theme theme)
    {
        return this;
    }

    public SplashConfig setAppName(String appName)
    {
        return this;
    }

    public SplashConfig setLogo(int logoResource)
    {
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation)
    {
        return this;
    }
}
