/*
 * Stand-in for the Facebook Audience Network SDK, which this machine cannot reach: no ads are
 * fetched or shown. It answers the callbacks the app listens for, on the main thread after the
 * call returns, as the SDK does.
 */
package com.facebook.ads;

public class AdSettings
{
    private static boolean loadsFail = false;

    public static void addTestDevice(String deviceIdHash)
    {
    }

    /**
     * Not an SDK member: only a test's own call sets it, so that every load after it reports an
     * error instead of an ad.
     */
    public static void setLoadsFail(boolean fail)
    {
        loadsFail = fail;
    }

    /**
     * whenLoaded, if given, runs just before the listener hears of the loaded ad.
     */
    static void answerLoad(final Ad ad, final AdListener listener, final Runnable whenLoaded)
    {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (loadsFail) {
                    listener.onError(ad, new AdError("No fill"));
                } else {
                    if (whenLoaded != null) {
                        whenLoaded.run();
                    }
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
