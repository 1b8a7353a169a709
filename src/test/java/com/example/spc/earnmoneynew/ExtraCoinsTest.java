/*
 * Tests the card-flip task behind home row 7. Each flipped card shows 10 to 100 coins, and the
 * coin balance ends up as the exact sum of three picks. After the third pick the round ends, and
 * reopening the screen says Sorry without paying.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExtraCoinsTest
{
    private static int flip(Activity screen, int card, int text)
    {
        App.tap(screen, card);
        String shown = ((TextView) screen.findViewById(text)).getText().toString();
        // The card text reads like "37 coins", so the suffix is stripped before parsing the
        // amount.
        int coins = Integer.parseInt(shown.replace(" coins", ""));
        assertEquals(true, coins >= 10 && coins <= 100);
        return coins;
    }

    @Test
    public void threeFlipsPayExactlyTheShownAmountsAndStartTheWait()
    {
        Activity screen = App.openRow(7);
        int total = flip(screen, R.id.img_rotate, R.id.txt_rotate);
        // An opened card tapped again is no new pick
        App.tap(screen, R.id.img_rotate);
        total += flip(screen, R.id.img_rotate4, R.id.txt_rotate4)
                + flip(screen, R.id.img_rotate8, R.id.txt_rotate8);

        assertEquals(total, App.coins());
        assertEquals("You have earned " + total + " Coins", App.dialogText(R.id.reward_text));
        // A fourth card after three picks adds nothing to the balance.
        App.tap(screen, R.id.img_rotate1);
        assertEquals(total, App.coins());

        App.openRow(7);
        assertEquals("Sorry", App.dialogText(R.id.dialog_title));
        assertEquals(total, App.coins());
    }
}
