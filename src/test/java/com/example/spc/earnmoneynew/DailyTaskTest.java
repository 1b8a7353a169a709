/*
 * Tests the captcha task behind home row 3. A wrong code only toasts a retry and leaves the daily
 * count at 25. Each right code uses one captcha and earns 5 points, so five give 25 points but no
 * coins yet. Transferring pays those points as coins and restarts the screen. With the count at 0,
 * opening or submitting only shows the wait-for-tomorrow dialog.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest
{
    private static void enter(Activity task, String code)
    {
        ((EditText) task.findViewById(R.id.captcha_edit_text)).setText(code);
        App.tap(task, R.id.bt_submit);
    }

    private static String code(Activity task)
    {
        return ((TextView) task.findViewById(R.id.captcha_text)).getText().toString();
    }

    @Test
    public void fiveRightCodesReachTheTransferWhichPaysTwentyFiveAndRestartsTheScreen()
    {
        Activity task = App.openRow(3);
        String shown = code(task);
        // Types a code sure to differ from the shown one, so the entry is wrong whatever captcha
        // appears.
        enter(task, shown.equals("0000") ? "0001" : "0000");
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        // Still 25 after the wrong entry, so failed attempts don't use up the day's captchas.
        assertEquals(25, App.prefs().getInt(Constant.Captcha_Limit, 0));

        // The shown code is read again each round, since it may change after an answer; five
        // rounds take the count from 25 to 20.
        for (int i = 0; i < 5; i++) {
            enter(task, code(task));
        }
        assertEquals(20, App.prefs().getInt(Constant.Captcha_Limit, 0));
        assertEquals("Total Points:25", ((TextView) task.findViewById(R.id.total_point_transfer_txt)).getText().toString());
        assertEquals(0, App.coins());

        // Transfer adds the 25 points to the coin balance, finishes this screen and starts a fresh
        // one, which reads the remaining 20 from preferences.
        App.tap(task, R.id.transfer_points);
        assertEquals(25, App.coins());
        assertTrue(task.isFinishing());
        Activity again = App.next(task);
        assertEquals("Captcha Left:20", ((TextView) again.findViewById(R.id.total_captcha_left)).getText().toString());
    }

    @Test
    public void withNoCaptchasLeftItSaysWaitForTheNextDay()
    {
        // Opens the task once before zeroing the limit and then opens it again, so the second
        // screen starts with no captchas left.
        App.openRow(3);
        App.prefs().putInt(Constant.Captcha_Limit, 0);
        Activity task = App.openRow(3);
        assertEquals("You have to wait for the next day", App.dialogText(R.id.reward_text));

        App.dialog().dismiss();
        enter(task, code(task));
        assertEquals("You have to wait for the next day", App.dialogText(R.id.reward_text));
        // The blocked submit neither shows points nor drops the count below 0.
        assertEquals("", ((TextView) task.findViewById(R.id.total_points)).getText().toString());
        assertEquals(0, App.prefs().getInt(Constant.Captcha_Limit, 0));
    }
}
