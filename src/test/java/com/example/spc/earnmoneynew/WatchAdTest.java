/*
 * Opens the coin-ad screen from row 6 and checks its buttons, which share one wait time stored
 * under Watch_AD_All and each pay once a day. The first tap pays 5. Any button tapped during the
 * wait shows the Sorry dialog and pays nothing, and a reopened screen shows the used button in its
 * pressed image. Once the wait has passed, a used button only gives a toast while an unused one
 * pays.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WatchAdTest
{
    /**
     * Returns the drawable resource the button's image was made from, so the tests can tell the
     * pressed image from the normal one.
     */
    private static int image(Activity screen, int button)
    {
        return shadowOf(((ImageView) screen.findViewById(button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCoinButtonPaysOnceThenEveryButtonCountsDownTheSharedWait()
    {
        Activity coins = App.openRow(6);
        App.tap(coins, R.id.five_coin);
        assertEquals(5, App.coins());

        App.tap(coins, R.id.twenty_coin);
        assertEquals("Sorry", App.dialogText(R.id.dialog_title));
        assertEquals("Please try after", App.dialogText(R.id.dialog_wait_message));
        assertEquals(5, App.coins());

        Activity again = App.openRow(6);
        assertEquals(R.drawable.ic_button_five_press, image(again, R.id.five_coin));
        assertEquals(R.drawable.ic_button_ten, image(again, R.id.ten_coin));
    }

    @Test
    public void afterTheWaitAButtonAlreadyUsedTodayPaysNothingAndAnotherPays()
    {
        Activity coins = App.openRow(6);
        App.tap(coins, R.id.five_coin);
        // Moves the shared time 121 minutes back, past the wait, so the taps below are limited
        // only by which button was already used today.
        App.prefs().putLong(Constant.Watch_AD_All, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(121));

        App.tap(coins, R.id.five_coin);
        assertEquals("Please Try Tomorrow", ShadowToast.getTextOfLatestToast());
        assertEquals(5, App.coins());
        App.tap(coins, R.id.twenty_five_coin);
        assertEquals(30, App.coins());
    }
}
