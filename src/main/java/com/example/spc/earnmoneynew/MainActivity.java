/*
 * Shows the home screen of a coin-reward app. It has a navigation drawer, a header with the stored
 * avatar and name, a vertical list of eight earning options, and a bottom bar of four buttons plus
 * a rate button. Coins, name, Base64 avatar and the rating flag are kept in Preferenc, which
 * onCreate creates before any view reads it and which onResume reads again. The list, bar and
 * drawer handlers each check ConnectivityReceiver.isConnected() first. They then open another
 * activity, show a reward dialog, or use the full-screen ad held in the static
 * LoginActivity.adsClass: it is created and loaded on first use and shown on later uses.
 */
package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Acts as its own click listener and drawer-item listener, so onClick and onNavigationItemSelected
 * both dispatch on the id of the tapped view or menu item.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,NavigationView.OnNavigationItemSelectedListener  {

    private static final int RECORD_VIDEO = 2;
    private static final String TAG = MainActivity.class.getSimpleName();
    ImageView user,offer;
    CircleImageView user_image;
    TextView user_name,total_coin;
    private NavigationView navigationView;
    private DrawerLayout drawer;
    DataListAdapter adapter;
    RecyclerView list;
    private ImageView btnOpenDrawer;
    FrameLayout inflate_view;
    LottieAnimationView rate_app;
    View imgView;
    /**
     * Shared by the daily-reward case and display_dialog. Each opening replaces this reference,
     * and the dismiss listeners read the field rather than a local, so they close whichever dialog
     * was created last.
     */
    Dialog dialog;
    /**
     * Assigned in onCreate. Every read or write of coins, name, image and rating state on this
     * screen goes through it.
     */
    Preferenc preferenc;
    String imageBanner;
    ImageView redeem_reward,share_app;

    /**
     * Refreshes the avatar, name and coin total each time the screen returns, since other screens and
     * the delayed rating reward change the stored values.
     */
    @Override
    protected void onResume() {

        if(user_image != null && preferenc != null)
        {
            // Only a non-empty stored string is decoded into a bitmap. An empty value leaves
            // whatever image the view already shows.
            if(!preferenc.getString(Constant.User_Image).equals("") && !preferenc.getString(Constant.User_Image).equals(null))
            {
                user_image.setImageBitmap(decodeBase64(preferenc.getString(Constant.User_Image)));
            }
        }
        if(preferenc != null)
        {
            // Defaults to 0 when no coin total has been stored yet, so a fresh install shows "0".
            int coins = preferenc.getInt(Constant.Reward_Coins,0);
            total_coin.setText(String.valueOf(coins));
            user_name.setText(preferenc.getString(Constant.User_Name));
        }
        super.onResume();
    }

    /**
     * The three arrays are parallel: index i gives the icon, title and subtitle of list row i. The
     * same index is the position switched on in the item callback, so reordering one array means
     * reordering the other two and the switch cases as well.
     */
    int[] DataImageList = {R.drawable.ic_spin_win,R.drawable.ic_daily_reward,R.drawable.ic_watch_video,
            R.drawable.ic_daily_task,R.drawable.ic_survey,R.drawable.ic_scratch_card,R.drawable.ic_watch_ads,
     R.drawable.ic_get_extra_coin
    };

    int[] DataTitleList = {R.string.spin_win,R.string.daily_reward,R.string.watch_video,
            R.string.daily_task,R.string.survey,R.string.scratch_card,R.string.watch_ad,
            R.string.get_extra_coins
    };

    int[] DataSubTitleList = {R.string.spin_win_sub,R.string.daily_reward_sub,R.string.watch_video_sub,
            R.string.daily_task_sub,R.string.survey_sub,R.string.scratch_card_sub,R.string.watch_ad_sub,
            R.string.get_extra_coins_sub
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below. The drawer header is inflated
        // separately into the NavigationView, so its avatar and name views are looked up on
        // imgView, not on the activity.
        setContentView(R.layout.navigationview);

        // Created before any stored value is read; the list callback, click handlers, delayed
        // reward and onResume all depend on it.
        preferenc = new Preferenc(this);

        // Applies the shared font to the content tree. Drawer menu titles get theirs separately
        // through applyFontToMenuItem further down.
        setMyFont((ViewGroup) findViewById(android.R.id.content));
        drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        total_coin = (TextView)findViewById(R.id.total_coin);
        inflate_view = (FrameLayout)findViewById(R.id.inflate_view);
        btnOpenDrawer = (ImageView) findViewById(R.id.open_drawer);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        imgView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        user_image = (CircleImageView)imgView.findViewById(R.id.user_image);

        if(!preferenc.getString(Constant.User_Image).equals("") && !preferenc.getString(Constant.User_Image).equals(null))
        {
            user_image.setImageBitmap(decodeBase64(preferenc.getString(Constant.User_Image)));
        }

        user_name = (TextView) imgView.findViewById(R.id.user_name);

        // The splash ad appears only when the launching intent carries Constant.Splash_Ad set to
        // true; a missing extra counts as false. Automatic interstitials are switched off before
        // the splash is requested.
        if(getIntent().getBooleanExtra(Constant.Splash_Ad,false))
        {
            StartAppAd.disableAutoInterstitial();
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig()
                            .setTheme(SplashConfig.Theme.OCEAN)
                            .setAppName(getResources().getString(R.string.app_name))
                            .setLogo(R.drawable.logo)
                            .setOrientation(SplashConfig.Orientation.PORTRAIT)
            );
        }

        user_name.setText(preferenc.getString(Constant.User_Name));
        applyFontToMenuItem(navigationView.getMenu());

        list = (RecyclerView)findViewById(R.id.list);
        offer = (ImageView)findViewById(R.id.offer);
        user = (ImageView)findViewById(R.id.user);
        rate_app = (LottieAnimationView) findViewById(R.id.rate_app);
        redeem_reward = (ImageView)findViewById(R.id.redeem_reward);
        share_app = (ImageView)findViewById(R.id.share_app);

        rate_app.setOnClickListener(this);
        redeem_reward.setOnClickListener(this);
        share_app.setOnClickListener(this);
        offer.setOnClickListener(this);
        user.setOnClickListener(this);
        // Vertical and not reversed, so row 0 (the first array entry) is at the top.
        list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false));

        adapter = new DataListAdapter(this,DataImageList,DataTitleList,DataSubTitleList);
        list.setAdapter(adapter);
        // The callback receives the adapter position, 0 to 7, matching the array order above. With
        // no connection a tap does nothing and, unlike onClick, shows no message.
        adapter.setItemClickListener(new
                                             SingleCallback<Integer>()
                                             {
                                                 @Override
                                                 public void onSingleCallback(Integer position) {
                                                     if(ConnectivityReceiver.isConnected())
                                                     {
                                                         switch (position)
                                                         {
                                                                case 0:

                                                                    Intent spinIntent = new Intent(MainActivity.this,Spin_And_Win.class);
                                                                    startActivity(spinIntent);
                                                                    break;

                                                             // Daily reward. The shared ad is shown if the holder
                                                             // already exists; otherwise one is created and only
                                                             // loaded, not shown. Then a full-screen cancelable
                                                             // dialog is built, and its text depends on
                                                             // CheckSameDay.
                                                             case 1:

                                                                 if(LoginActivity.adsClass != null)
                                                                 {
                                                                     LoginActivity.adsClass.show_facebook_ad();
                                                                 }
                                                                 else
                                                                 {
                                                                     LoginActivity.adsClass = new AdsClass(MainActivity.this);
                                                                     LoginActivity.adsClass.loadFacebookFullScreenAd();
                                                                 }

                                                                 dialog = new Dialog(MainActivity.this,R.style.creativeDialogTheme);
                                                                 dialog.setContentView(R.layout.congretulation_dialog);
                                                                 LinearLayout dialog_btn = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
                                                                 ImageView image = (ImageView) dialog.findViewById(R.id.dialog_image);
                                                                 TextView title = (TextView)dialog.findViewById(R.id.dialog_title);
                                                                 TextView mini_title = (TextView)dialog.findViewById(R.id.reward_text);

                                                                 Window window = dialog.getWindow();
                                                                 window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                                                 dialog.setCancelable(true);

                                                                 // When CheckSameDay reports that the reward was not
                                                                 // taken today, 30 coins are added, saved and shown
                                                                 // at once; for example, a stored 120 becomes 150.
                                                                 // Otherwise the same dialog shows the refusal text
                                                                 // and no coins change.
                                                                 if(CheckSameDay(Constant.Daily_Attandance) != true)
                                                                 {
                                                                     int coins = preferenc.getInt(Constant.Reward_Coins,0);
                                                                     coins = coins + 30;
                                                                     preferenc.putInt(Constant.Reward_Coins,coins);
                                                                     total_coin.setText(String.valueOf(coins));
                                                                     image.setImageResource(R.drawable.ic_happy_emoji);
                                                                     mini_title.setText("You are rewarded with 30 coins");
                                                                     title.setText("Congretulations");
                                                                 }
                                                                 else
                                                                 {
                                                                     image.setImageResource(R.drawable.ic_sorry_emoji);
                                                                     mini_title.setText("You have already redeem today reward");
                                                                     title.setText("Sorry");
                                                                 }

                                                                 // Dismissal goes through the shared dialog field,
                                                                 // which at this moment holds the dialog built just
                                                                 // above.
                                                                 dialog_btn.setOnClickListener(new View.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(View v) {
                                                                         dialog.dismiss();
                                                                     }
                                                                 });

                                                                 dialog.show();
                                                                    break;

                                                             case 2:

                                                                     Intent videoIntent = new Intent(MainActivity.this,Watch_Video.class);
                                                                     startActivity(videoIntent);
                                                                    break;

                                                                case 3:

                                                                    Intent taskIntent = new Intent(MainActivity.this,Daily_Task.class);
                                                                    startActivity(taskIntent);
                                                                    break;
                                                             case 4:

                                                                 Intent surveyIntent = new Intent(MainActivity.this,Survey.class);
                                                                 startActivity(surveyIntent);
                                                                 break;

                                                             case 5:

                                                                 Intent scratchIntent = new Intent(MainActivity.this,Scratch_Card.class);
                                                                 startActivity(scratchIntent);
                                                                 break;

                                                             case 6:

                                                                 Intent adIntent = new Intent(MainActivity.this,Watch_Ad.class);
                                                                 startActivity(adIntent);
                                                                 break;

                                                             case 7:

                                                                 Intent extraIntent = new Intent(MainActivity.this,Get_Extra_Coins.class);
                                                                 startActivity(extraIntent);
                                                                 break;
                                                         }
                                                     }
                                                 }
                                             });

        btnOpenDrawer.setOnClickListener(this);


    }


    /**
     * Wraps the title of each top-level menu item in a SpannableString carrying the custom
     * typeface over its whole length. Items inside submenus are not visited, and the asset font is
     * loaded again on every pass.
     */
    private void applyFontToMenuItem(Menu menu){
        for (int i=0; i < menu.size(); i++){
            MenuItem mi = menu.getItem(i);
            Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/" + "SEGOEUI.TTF");
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0 , mNewTitle.length(),  12);
            mi.setTitle(mNewTitle);
        }
    }


    /**
     * Each of the four bottom-bar cases resets every bar icon to its normal drawable, marks only
     * the tapped one as pressed, and then runs the matching action. The open_drawer and rate_app
     * cases leave the icons unchanged. Without a connection nothing runs and a toast is shown
     * instead.
     */
    @Override
    public void onClick(View v) {

        if(ConnectivityReceiver.isConnected())
        {
            switch (v.getId())
            {
                case R.id.offer:
                    share_app.setImageResource(R.drawable.ic_bottom_invite);
                    redeem_reward.setImageResource(R.drawable.ic_bottom_redeem);
                    user.setImageResource(R.drawable.ic_bottom_user);
                    offer.setImageResource(R.drawable.ic_bottom_offer_pressed);
                    Offer_Screen();
                    break;

                case R.id.user:
                    share_app.setImageResource(R.drawable.ic_bottom_invite);
                    redeem_reward.setImageResource(R.drawable.ic_bottom_redeem);
                    user.setImageResource(R.drawable.ic_bottom_user_pressed);
                    offer.setImageResource(R.drawable.ic_bottom_offer);
                    Edit_User();
                    break;

                case R.id.open_drawer:
                    drawer.openDrawer(Gravity.START);
                    break;

                case R.id.rate_app:

                    // Any stored value other than 1, including the default 0, counts as not yet
                    // rated and shows the offer dialog.
                    if(preferenc.getInt(Constant.Rate_Complete,0) != 1)
                    {
                        display_dialog(false);
                    }
                    else
                    {
                        display_dialog(true);
                    }

                    break;

                case R.id.redeem_reward:
                    share_app.setImageResource(R.drawable.ic_bottom_invite);
                    redeem_reward.setImageResource(R.drawable.ic_bottom_redeem_pressed);
                    user.setImageResource(R.drawable.ic_bottom_user);
                    offer.setImageResource(R.drawable.ic_bottom_offer);
                    Redeem_Reward();
                    break;

                case R.id.share_app:
                    share_app.setImageResource(R.drawable.ic_bottom_invite_pressed);
                    redeem_reward.setImageResource(R.drawable.ic_bottom_redeem);
                    user.setImageResource(R.drawable.ic_bottom_user);
                    offer.setImageResource(R.drawable.ic_bottom_offer);
                    ShareApp();
                    break;

            }
        }
        else
        {
            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void Edit_User() {
        Intent intent = new Intent(MainActivity.this, User_Detail.class);
        startActivity(intent);
    }

    /**
     * Home action: uses the shared ad, then empties inflate_view, so anything placed in that frame
     * is removed. Nothing new is added to it here.
     */
    private void Offer_Screen() {

        if(LoginActivity.adsClass != null)
        {
            LoginActivity.adsClass.show_facebook_ad();
        }
        else
        {
            LoginActivity.adsClass = new AdsClass(MainActivity.this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }
        inflate_view.removeAllViews();
    }

    /**
     * Both rating states use the same dialog layout. With already_entered true, the button only
     * closes the dialog. Otherwise the button calls rateApp, schedules the coin reward, and
     * dismisses the dialog. The coin label is not updated here; the new total appears at the next
     * onResume that runs after the delayed write.
     */
    private void display_dialog(Boolean already_entered) {

        dialog = new Dialog(this,R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        dialog.setCancelable(true);

        ImageView image = (ImageView) dialog.findViewById(R.id.dialog_image);
        LinearLayout dialog_btn = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialog_content = (TextView) dialog.findViewById(R.id.reward_text);

        if(already_entered)
        {
            image.setImageResource(R.drawable.ic_sorry_emoji);
            dialog_title.setText("Sorry");
            dialog_content.setText("You have already rated the app");
            dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        else
        {
            image.setImageResource(R.drawable.ic_happy_emoji);
            dialog_title.setText("Get 500 Coins");
            dialog_content.setText("Rate US 5 star and get reward coins in your wallet..");
            dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateApp();

                    // The Handler is built on the main thread inside the click, so run executes
                    // there 5000 ms later. It adds 500 coins to whatever is stored at that moment;
                    // for example, 40 becomes 540.
                    new Handler().postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            int coins = preferenc.getInt(Constant.Reward_Coins,0);
                            coins = coins + 500;
                            preferenc.putInt(Constant.Reward_Coins,coins);
                        }
                    },5000);

                    dialog.dismiss();
                }
            });
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    // Method to redirect users to store for Rate Us option
    private void rateApp() {

        // The flag is saved before any launch is attempted, so it is set whichever store route is
        // taken.
        preferenc.putInt(Constant.Rate_Complete,1);
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()));

        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(rateIntent);

        } catch (ActivityNotFoundException e) {

            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Uses the shared ad in the same way as Offer_Screen, then starts the redeem screen straight
     * away without waiting for the ad.
     */
    private void Redeem_Reward() {

        if(LoginActivity.adsClass != null)
        {
            LoginActivity.adsClass.show_facebook_ad();
        }
        else
        {
            LoginActivity.adsClass = new AdsClass(MainActivity.this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }

        Intent intent = new Intent(MainActivity.this, Redeem_Activity.class);
        startActivity(intent);
    }

    /**
     * Same ad handling as Redeem_Reward, followed immediately by the referral screen.
     */
    private void ShareApp() {

        if(LoginActivity.adsClass != null)
        {
            LoginActivity.adsClass.show_facebook_ad();
        }
        else
        {
            LoginActivity.adsClass = new AdsClass(MainActivity.this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }

        Intent intent = new Intent(MainActivity.this, Refer_friend.class);
        startActivity(intent);

    }

    /**
     * Each connected pick runs the same action as its bottom-bar or rate button, without the icon
     * changes, and then closes the drawer. With no connection the drawer stays open and a toast is
     * shown.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        if(ConnectivityReceiver.isConnected())
        {
            switch (item.getItemId())
            {
                case R.id.nav_home:
                    Offer_Screen();
                    drawer.closeDrawer(Gravity.START);
                    break;

                case R.id.nav_account:
                    Edit_User();
                    drawer.closeDrawer(Gravity.START);
                    break;

                case R.id.nav_wallet:
                    Redeem_Reward();
                    drawer.closeDrawer(Gravity.START);
                    break;

                case R.id.nav_invite_earn:
                    ShareApp();
                    drawer.closeDrawer(Gravity.START);
                    break;

                case R.id.nav_rateapp:

                    if(preferenc.getInt(Constant.Rate_Complete,0) != 1)
                    {
                        display_dialog(false);
                    }
                    else
                    {
                        display_dialog(true);
                    }

                    drawer.closeDrawer(Gravity.START);
                    break;
            }
        }
        else
        {
            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
        // Returning false tells the NavigationView not to show the tapped item as selected.
        return false;
    }

    /**
     * Logs a Base64 SHA digest of each signing certificate of the named package. A missing package
     * or algorithm is swallowed, so nothing is logged. Base64.DEFAULT ends each string with a
     * newline.
     */
    public void printHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.realmoney.earnmoney.luckyspin.money",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" resolves to SHA-1 in the standard providers. A fresh digest is made for
                // each signature, so the hashes do not mix.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", hashKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }
}
