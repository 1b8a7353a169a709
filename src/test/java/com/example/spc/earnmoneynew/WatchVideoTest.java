/*
 * Checks that a watched video from row 2 shows a 50-coin reward dialog and credits 50. Reopening
 * the row then shows the Sorry dialog with its wait message and a countdown, and pays nothing
 * more.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoTest
{
    @Test
    public void aWatchedVideoPaysFiftyAndTheScreenThenCountsDownTheWait()
    {
        Activity video = App.openRow(2);
        App.tap(video, R.id.watch_video_get);
        App.idle();
        assertEquals("You have earned 50 Coins", App.dialogText(R.id.reward_text));
        assertEquals(50, App.coins());

        App.openRow(2);
        assertEquals("Sorry", App.dialogText(R.id.dialog_title));
        assertEquals(View.VISIBLE, App.dialog().findViewById(R.id.dialog_wait_message).getVisibility());
        App.wait(Duration.ofSeconds(2));
        // After two seconds of clock time the countdown shown is just under two hours, 1:59:5
        // followed by any digit, since the exact seconds depend on time already passed.
        assertTrue(App.dialogText(R.id.reward_text).matches("1:59:5\\d"));
        assertEquals(50, App.coins());
    }
}
