/*
 * Checks, under Robolectric, that the referral screen reached from the home screen's share_app
 * button shows a six-character code of capitals and digits, shows the same code when opened a
 * second time, and that its own share_app button starts a chooser whose wrapped intent's text
 * carries the code and ends with the app's store link.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest
{
    /**
     * Reopens the referral screen from a fresh home screen, so the second call tests that the code
     * survives a new activity rather than only a redraw.
     */
    private static Activity refer()
    {
        MainActivity home = App.home();
        App.tap(home, R.id.share_app);
        return App.next(home);
    }

    @Test
    public void theReferralCodeIsKeptAndShared()
    {
        String code = ((TextView) refer().findViewById(R.id.refer_code)).getText().toString();
        assertTrue(code.matches("[A-Z0-9]{6}"));

        Activity again = refer();
        assertEquals(code, ((TextView) again.findViewById(R.id.refer_code)).getText().toString());
        App.tap(again, R.id.share_app);
        Intent chooser = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The code must stand between spaces, so text that only contains it inside a longer word
        // does not pass.
        assertTrue(text.contains(" " + code + " "));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.example.spc.earnmoneynew"));
    }
}
