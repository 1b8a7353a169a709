/*
 * Tests the home screen a registered user lands on from the launcher. It checks the eight-row task
 * list, the balance text, the drawer header and the wallet item's font, and which screen each row,
 * button and drawer item starts. It also covers the offline path, the once-a-day 30-coin reward
 * paid in place by row 1, and rating: the store opens, and 500 coins arrive five seconds later,
 * once only.
 */
package com.example.spc.earnmoneynew;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.hdodenhof.circleimageview.CircleImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest
{
    private static String opened(MainActivity home)
    {
        // getNextStartedActivity removes the intent it returns, so calling this after each tap
        // checks that tap's screen alone.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private static String balance(MainActivity home)
    {
        return ((TextView) home.findViewById(R.id.total_coin)).getText().toString();
    }

    private static void drawer(MainActivity home, int item)
    {
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Runs the drawer item's action through the menu, as a tap would, without opening the
        // drawer.
        menu.performIdentifierAction(item, 0);
    }

    @Test
    public void homeListsTheTasksAndEachRowBarButtonAndDrawerItemOpensItsScreen()
    {
        App.prefs().putString(Constant.User_Name, "Asha");
        // The picture is stored as base64 of a 4x4 bitmap, so a header image 4 pixels wide proves
        // it was decoded from preferences.
        App.prefs().putString(Constant.User_Image, BaseActivity.encodeTobase64(
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)));
        App.prefs().putInt(Constant.Reward_Coins, 120);
        MainActivity home = App.home();

        RecyclerView list = home.findViewById(R.id.list);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("120", balance(home));
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals("Asha", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name)).getText().toString());
        CircleImageView picture = nav.getHeaderView(0).findViewById(R.id.user_image);
        assertEquals(4, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // The wallet title is a SpannableString carrying exactly one CustomTypefaceSpan, so its
        // font comes from that span.
        SpannableString title = (SpannableString) nav.getMenu().findItem(R.id.nav_wallet).getTitle();
        assertEquals(1, title.getSpans(0, title.length(), CustomTypefaceSpan.class).length);

        // Row 1 is null here because it pays the daily reward on the home screen instead of
        // starting another one.
        Class<?>[] rows = {Spin_And_Win.class, null, Watch_Video.class, Daily_Task.class, Survey.class,
                Scratch_Card.class, Watch_Ad.class, Get_Extra_Coins.class};
        for (int position = 0; position < rows.length; position++) {
            if (rows[position] != null) {
                App.tapRow(home, position);
                assertEquals(rows[position].getName(), opened(home));
            }
        }
        App.tap(home, R.id.user);
        assertEquals(User_Detail.class.getName(), opened(home));
        App.tap(home, R.id.redeem_reward);
        assertEquals(Redeem_Activity.class.getName(), opened(home));
        App.tap(home, R.id.share_app);
        assertEquals(Refer_friend.class.getName(), opened(home));
        // The offer button starts no activity.
        App.tap(home, R.id.offer);
        assertNull(shadowOf(home).getNextStartedActivity());

        drawer(home, R.id.nav_account);
        assertEquals(User_Detail.class.getName(), opened(home));
        drawer(home, R.id.nav_wallet);
        assertEquals(Redeem_Activity.class.getName(), opened(home));
        drawer(home, R.id.nav_invite_earn);
        assertEquals(Refer_friend.class.getName(), opened(home));
        // The home item keeps the user on this screen, so nothing is started.
        drawer(home, R.id.nav_home);
        assertNull(shadowOf(home).getNextStartedActivity());
        // The rate item opens the same 500-coin dialog as the rate button.
        drawer(home, R.id.nav_rateapp);
        assertEquals("Get 500 Coins", App.dialogText(R.id.dialog_title));
    }

    @Test
    public void offlineBarAndDrawerTapsToastAndListTapsDoNothing()
    {
        MainActivity home = App.home();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectivityReceiver.isConnected report offline for the rest
        // of this test.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        App.tap(home, R.id.redeem_reward);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        drawer(home, R.id.nav_account);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Offline list taps show no toast, start nothing, and row 1 pays no daily reward.
        App.tapRow(home, 0);
        App.tapRow(home, 1);
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(0, App.coins());
    }

    @Test
    public void dailyRewardPaysThirtyOnceADay()
    {
        MainActivity home = App.home();
        // Row 1 pays 30 coins and updates the balance text at once, without leaving home.
        App.tapRow(home, 1);
        assertEquals("Congretulations", App.dialogText(R.id.dialog_title));
        assertEquals(30, App.coins());
        assertEquals("30", balance(home));

        // A second tap the same day shows Sorry and leaves the balance at 30.
        App.tapRow(home, 1);
        assertEquals("Sorry", App.dialogText(R.id.dialog_title));
        assertEquals(30, App.coins());
    }

    @Test
    public void ratingOpensTheStorePaysFiveHundredAfterFiveSecondsThenSaysAlreadyRated()
    {
        MainActivity home = App.home();
        App.tap(home, R.id.rate_app);
        assertEquals("Get 500 Coins", App.dialogText(R.id.dialog_title));
        App.dialog().findViewById(R.id.dialog_btn).performClick();

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market scheme targets an installed store app for this package.
        assertEquals("market://details?id=com.example.spc.earnmoneynew", store.getDataString());
        // Payment waits on main-looper time: after 4900 ms nothing is paid, and 100 ms more, 5000
        // in all, pays the 500.
        App.wait(Duration.ofMillis(4900));
        assertEquals(0, App.coins());
        App.wait(Duration.ofMillis(100));
        assertEquals(500, App.coins());

        // Once paid, the rate button only reports that the app was already rated.
        App.tap(home, R.id.rate_app);
        assertEquals("You have already rated the app", App.dialogText(R.id.reward_text));
    }

    @Test
    public void withoutAStoreAppRatingOpensTheWebPage()
    {
        MainActivity home = App.home();
        // With activity checking on, an intent nothing resolves can't be started, so the market
        // link finds no store. The web address resolves through the browser entry registered
        // below, so the app must open that page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.spc.earnmoneynew"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);

        App.tap(home, R.id.rate_app);
        App.dialog().findViewById(R.id.dialog_btn).performClick();
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
    }
}
