/*
 * Checks the ad containers on task screens under Robolectric. When a normal load succeeds, the
 * large container holds one Facebook native ad with its media view and visible call-to-action, and
 * the small one holds one native banner with its icon. When Facebook loads are forced to fail, the
 * large container holds only the fallback layout.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
    /**
     * The fail switch on AdSettings is set statically, so it is cleared after each test to keep
     * one test's failure out of the next.
     */
    @After
    public void loadsSucceedAgain()
    {
        AdSettings.setLoadsFail(false);
    }

    @Test
    public void screensShowNativeAndNativeBannerAdsInTheirContainers()
    {
        // Row 2 of the home list starts the video task screen, which carries both ad containers.
        Activity video = App.openRow(2);
        LinearLayout native_ad = video.findViewById(R.id.ad_container);
        LinearLayout banner = video.findViewById(R.id.ad_container_small);

        assertEquals(1, native_ad.getChildCount());
        assertNotNull(native_ad.findViewById(R.id.native_ad_media));
        assertEquals(View.VISIBLE, native_ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(1, banner.getChildCount());
        assertNotNull(banner.findViewById(R.id.native_icon_view));
    }

    @Test
    public void aFailedFacebookNativeAdFallsBackToStartApp()
    {
        AdSettings.setLoadsFail(true);
        // Row 6 of the home list opens Watch_Ad. With loads failing, its large container holds
        // exactly one child: the fallback view with txtFreeApp and no native media.
        Activity coins = App.openRow(6);
        LinearLayout container = coins.findViewById(R.id.ad_container);

        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.txtFreeApp));
        assertNull(container.findViewById(R.id.native_ad_media));
    }
}
