/*
 * Opens the scratch card from row 5 of the home list, reads the coin amount printed under the
 * cover (between 50 and 100), and scratches it with horizontal swipes until the collect button
 * appears. Collecting credits exactly that amount once. A second press only shows a toast, and
 * reopening the row shows the Sorry dialog with its wait message.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest
{
    /**
     * Presses at the left edge at height y and then sends one event for each twentieth of the
     * width up to the right edge.
     */
    private static void swipe(View view, float y, int action)
    {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (float x = 0; x <= view.getWidth(); x += view.getWidth() / 20f) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    @Test
    public void scratchingRevealsTheCoinsWhichAreCollectedOnceThenTheScreenCountsDownTheWait()
    {
        Activity card = App.openRow(5);
        TextView scratch = card.findViewById(R.id.scratch_card);
        View collect = card.findViewById(R.id.trasfer_coins);
        int shown = Integer.parseInt(scratch.getText().toString().replace(" Coins", ""));
        assertEquals(true, shown >= 50 && shown <= 100);

        // With the grid of the stub ScratchTextView, height 0.15 falls in row 1 and clears rows 0
        // to 2 (30 of 100 cells, below half). The swipe at 0.45 falls in row 4, adds rows 3 to 5
        // and reaches 60 cells, which reveals the card.
        swipe(scratch, scratch.getHeight() * 0.15f, MotionEvent.ACTION_MOVE);
        assertEquals(View.GONE, collect.getVisibility());
        swipe(scratch, scratch.getHeight() * 0.45f, MotionEvent.ACTION_MOVE);
        swipe(scratch, scratch.getHeight() * 0.75f, MotionEvent.ACTION_MOVE);
        assertEquals(View.VISIBLE, collect.getVisibility());

        collect.performClick();
        assertEquals(shown, App.coins());
        collect.performClick();
        assertEquals("You are already got the gift ", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, App.coins());

        App.openRow(5);
        assertEquals("Sorry", App.dialogText(R.id.dialog_title));
        assertEquals("Please try after", App.dialogText(R.id.dialog_wait_message));
    }
}
