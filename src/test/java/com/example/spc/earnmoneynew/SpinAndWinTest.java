/*
 * Opens the spin screen from row 0 and checks the spin quota kept in prefs under Daily_Limit. A
 * spin with 10 left, once the wheel has had ten seconds, leaves 9 and pays the slice the wheel
 * stopped on. With 0 left it pays nothing and asks the user to wait a day. The extra-spin video
 * dialog raises the quota by five.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import rubikstudio.library.LuckyWheelView;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SpinAndWinTest
{
    /**
     * Coin values of the ten slices in wheel order, each 36 degrees wide.
     */
    private static final int[] SLICES = {5, 10, 15, 20, 25, 30, 50, 75, 100, 150};

    private static int spins()
    {
        return App.prefs().getInt(Constant.Daily_Limit, 0);
    }

    @Test
    public void aSpinStopsOnASliceTakesOneSpinAndPaysThatSlice()
    {
        Activity spin = App.openRow(0);
        assertEquals(10, spins());
        App.tap(spin, R.id.play);
        App.wait(Duration.ofSeconds(10));

        assertEquals(9, spins());
        assertEquals("9", ((TextView) spin.findViewById(R.id.spin_quota)).getText().toString());
        LuckyWheelView wheel = spin.findViewById(R.id.luckyWheel);
        // The pointer is taken to sit at angle 0, so the slice under it is the one the wheel
        // turned back to. For example, an angle of 400 gives 400 % 360 = 40, then 320, then slice
        // 320 / 36 = 8, which pays 100. The outer % 360 turns a whole turn into 0, not 360, which
        // would index past the array.
        float underPointer = (360 - wheel.getWheelAngle() % 360) % 360;
        int slice = (int) (underPointer / 36);
        assertEquals(SLICES[slice], App.coins());
        assertEquals(String.valueOf(SLICES[slice]), ((TextView) spin.findViewById(R.id.coin_txt)).getText().toString());
    }

    @Test
    public void withNoSpinsLeftItSaysWaitForTheNextDayAndPaysNothing()
    {
        Activity spin = App.openRow(0);
        // Empties the quota after the screen has opened, so the play tap meets the zero case even
        // though the screen loaded 10.
        App.prefs().putInt(Constant.Daily_Limit, 0);
        App.tap(spin, R.id.play);
        App.wait(Duration.ofSeconds(10));

        assertEquals("You have to wait for the next day", App.dialogText(R.id.reward_text));
        assertEquals(0, App.coins());
        assertEquals(0, spins());
    }

    @Test
    public void anExtraSpinVideoAddsFiveSpins()
    {
        Activity spin = App.openRow(0);
        App.tap(spin, R.id.get_extra_spin);
        assertEquals("Watch Ad", App.dialogText(R.id.dialog_title));
        App.dialog().findViewById(R.id.dialog_btn).performClick();
        App.idle();

        assertEquals(15, spins());
        assertEquals("15", ((TextView) spin.findViewById(R.id.spin_quota)).getText().toString());
        App.tap(spin, R.id.play);
        App.wait(Duration.ofSeconds(10));
        assertEquals(14, spins());
    }
}
