/*
 * Shows Facebook ads (fullscreen interstitials, native ads and native banner ads) in screens
 * passed in by callers, with StartApp ads as the fallback when a Facebook request fails. Each load
 * method builds a fresh ad object, stores it in a field and attaches a listener. That listener
 * then inflates a layout into the caller's LinearLayout, or switches to StartApp. The fullscreen
 * ad must be loaded with loadFacebookFullScreenAd before show_facebook_ad can use it. After that
 * it reloads itself each time it is dismissed. Inflation uses the activity field, which
 * loadFacebookNativeAds overwrites, so later layouts use the most recent screen.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class AdsClass extends BaseActivity {

    /**
     * Context for ad creation and layout inflation: set by the constructor, replaced by each
     * loadFacebookNativeAds call, and read by both inflate methods.
     */
    private Activity activity;
    StartAppAd startAppAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Current Facebook interstitial; replaced on every load, so show_facebook_ad always acts on
     * the latest request.
     */
    private InterstitialAd facebookFullscreenAds;
    /**
     * Latest Facebook native ad request; onAdLoaded compares against it to drop callbacks from
     * older requests.
     */
    private NativeAd facebook_nativeAd;
    NativeBannerAd nativeBannerAd;
    private com.google.android.gms.ads.formats.NativeAd google_native_ad;
    private static final String TAG = "AdsClass";
    private Preferenc preferenc;
    RewardedVideoAd mRewardedVideoAd;
    /**
     * First ad from the most recent StartApp native response; SpCommonNative keeps it across
     * calls.
     */
    NativeAdDetails snativeAd = null;



   public  AdsClass(Activity activity)
   {
       this.activity = activity;

       // Built once per instance so the Facebook error callback can show a StartApp interstitial
       // without waiting for a separate load.
       startAppAd = new StartAppAd(activity);
   }

    //*********Facebook fullscreen Ad ************//

    public void loadFacebookFullScreenAd()
    {
        // Each call creates a new interstitial from the fb_fullscreen resource id, so a previously
        // loaded but unshown ad in this field is dropped.
        facebookFullscreenAds  = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_fullscreen));
        AdSettings.addTestDevice(activity.getResources().getString(R.string.fbaddtestdevice));

        facebookFullscreenAds.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Starts loading the next ad as soon as one is closed, so the following
                // show_facebook_ad call normally finds a loaded ad.
                loadFacebookFullScreenAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

              // Fall back to a StartApp ad when Facebook fails
              startAppAd.showAd(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookFullscreenAds.loadAd();
    }

    public void show_facebook_ad()
    {

        // If nothing is loaded yet, this call shows nothing and only starts a load; a later call
        // can show the result.
        if(facebookFullscreenAds.isAdLoaded())
        {
                facebookFullscreenAds.show();


        }
        else
        {
                loadFacebookFullScreenAd();
        }
    }

    final int min = 1;
    final int max = 3;

    private void SpCommonNative(Activity activity , LinearLayout add_opti_native_ad_container)
    {
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
        // Asks StartApp for two native ads and has their images downloaded automatically, so
        // getImageBitmap can be used directly in onReceiveAd.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(2) // Number of ads to return
                .setAutoBitmapDownload(true) // Download the images automatically
                .setPrimaryImageSize(2),  new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {

                // Any exception while building the view is printed and ignored, so a failed
                // fallback leaves the container unchanged or only partly filled.
                try {
                    ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                    if (ads.size() > 0) {
                        snativeAd = ads.get(0);
                    }
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // Inflated with attachToRoot false so the container's layout params apply; the
                    // view is then added explicitly.
                    LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.sp_native_ad_layout, add_opti_native_ad_container, false);
                    add_opti_native_ad_container.addView(nativeAdLayout);
                    // The impression is reported after the layout is attached and before its
                    // fields are filled.
                    snativeAd.sendImpression(activity);

                    ImageView imgFreeApp = (ImageView) nativeAdLayout.findViewById(R.id.imgFreeApp);
                    TextView txtFreeApp = (TextView) nativeAdLayout.findViewById(R.id.txtFreeApp);
                    TextView txtDesc = (TextView) nativeAdLayout.findViewById(R.id.txtDesc);
                    Button native_ad_call_to_action = (Button) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

                    imgFreeApp.setEnabled(true);
                    txtFreeApp.setEnabled(true);

                    imgFreeApp.setImageBitmap(snativeAd.getImageBitmap());
                    txtFreeApp.setText(snativeAd.getTitle());
                    txtDesc.setText(snativeAd.getDescription());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {

            }
        });

    }

//*******************Facebook Native Ads****************//

    public void loadFacebookNativeAds(Activity activity_main , LinearLayout linearLayout , int ad_height)
    {
        // Replaces the shared activity field, so inflateAd and later inflateBannerAd calls inflate
        // in this screen.
        activity = activity_main;
        facebook_nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.facebook_native_ads_id));
        AdSettings.addTestDevice(activity.getResources().getString(R.string.fbaddtestdevice));

        facebook_nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On a Facebook failure the same container gets a StartApp native ad instead.
                Log.e(TAG, "onError: "+adError.getErrorMessage() );

                // Fall back to a StartApp native ad
                SpCommonNative(activity_main ,linearLayout );
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "facebook Native loaded "  );
                // Ignores callbacks for ads that are no longer current, for example a request
                // replaced by a newer loadFacebookNativeAds call.
                if (facebook_nativeAd == null || facebook_nativeAd != ad) {
                    return;
                }
                inflateAd(facebook_nativeAd , linearLayout , ad_height);

            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d(TAG, "onLoggingImpression: ");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        facebook_nativeAd.loadAd();

    }

    private void inflateAd(NativeAd nativeAd , LinearLayout linearLayout , int ad_height) {
        // Unbinds the ad from any earlier views before it is registered again with the new layout.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_main, linearLayout, false);
        // Each successful load appends a new ad view, so repeated loads into the same container
        // stack views rather than replace them.
        linearLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
        // Index 0 places the AdChoices icon before any existing children of its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Zero keeps the media view's layout height; any other value sets its height in pixels and
        // makes it fill the parent's width. For example, Daily_Task passes 400, which gives a 400
        // px media area.
        if (ad_height != 0)
        {
            ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
            layoutParams.height = ad_height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nativeAdMedia.setLayoutParams(layoutParams);
        }
        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button trigger ad clicks; the body and social
        // context do not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }



//***********************Facebook Banner Native ads*****************************//


    public void loadFacebookBannerNativeAds(Activity activity, LinearLayout ad_view)
    {
        // Unlike the native and fullscreen loaders, this one registers no test device and has no
        // fallback on error.
        nativeBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.fb_native_banner_ad_id));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {


            }

            @Override
            public void onError(Ad ad, AdError error) {


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Same staleness check as the native ad: only the ad in the nativeBannerAd field
                // is inflated.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                inflateBannerAd(nativeBannerAd ,ad_view);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeBannerAd.setAdListener(nativeAdListener);

        // Request an ad
        nativeBannerAd.loadAd();
    }

    /**
     * Inflation and the AdChoicesView use the activity field, not the activity given to
     * loadFacebookBannerNativeAds.
     */
    private void inflateBannerAd(NativeBannerAd nativeBannerAd , LinearLayout adView) {

        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adview = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, adView, false);
        // Appended to the caller's container, so each successful load adds another banner.
        adView.addView(adview);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adview.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adview.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adview.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adview.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adview.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction =  adview.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The icon view is passed as the media slot, since a native banner has no large media
        // view.
        nativeBannerAd.registerViewForInteraction(
                adview,
                nativeAdIconView,
                clickableViews);

    }



}
