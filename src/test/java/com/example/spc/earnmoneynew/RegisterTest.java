/*
 * Drives the login screen's registration form under Robolectric. The fill helper types name,
 * phone, password and referral code and presses register, and the error helper reads the error set
 * on one field. The tests check three cases. A valid form with a six-character code credits 1000
 * coins, opens the home screen, finishes the login screen, and makes a later launch go straight on
 * to home with the splash_ad extra and the stored total. Short fields leave errors and start
 * nothing. A five-character code still registers but credits nothing.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest
{
    private static void fill(Activity login, String name, String phone, String password, String code)
    {
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.pass_word)).setText(password);
        ((EditText) login.findViewById(R.id.referal_code)).setText(code);
        App.tap(login, R.id.register);
    }

    private static CharSequence error(Activity login, int field)
    {
        return ((EditText) login.findViewById(field)).getError();
    }

    @Test
    public void registeringWithReferralCodeAddsCoinsOpensHomeAndIsRemembered()
    {
        Activity login = App.launch();
        assertTrue(login instanceof LoginActivity);
        fill(login, "Asha", "9876543210", "password1", "AB12CD");

        assertEquals(1000, App.coins());
        Activity home = App.next(login);
        assertTrue(home instanceof MainActivity);
        assertTrue(login.isFinishing());

        Activity again = App.launch();
        MainActivity homeAgain = (MainActivity) App.next(again);
        // The second launch passes through the launch activity to home without the form, which
        // shows that registration was stored and not only held in the finished login activity.
        assertTrue(homeAgain.getIntent().getBooleanExtra("splash_ad", false));
        assertEquals("1000", ((android.widget.TextView) homeAgain.findViewById(R.id.total_coin)).getText().toString());
    }

    @Test
    public void shortFieldsGiveTheirErrorAndOpenNothing()
    {
        Activity login = App.launch();
        // Each call makes one field one character shorter than the value that registers in the
        // first test ("Asha", ten phone digits, "password1" has nine), so each error belongs to
        // that field alone.
        fill(login, "Ash", "9876543210", "password1", "");
        assertEquals("Enter Valid Username", error(login, R.id.user_name).toString());
        fill(login, "Asha", "987654321", "password1", "");
        assertEquals("Enter Valid Phone Number", error(login, R.id.phone_number).toString());
        fill(login, "Asha", "9876543210", "passwor", "");
        assertEquals("Enter Atlist 8 Character ", error(login, R.id.pass_word).toString());

        assertNull(shadowOf(login).getNextStartedActivity());
        // A new launch still opens the login screen, so none of the three failed attempts was
        // stored as a registration.
        assertTrue(App.launch() instanceof LoginActivity);
    }

    @Test
    public void aCodeOtherThanSixCharactersAddsNoCoins()
    {
        Activity login = App.launch();
        fill(login, "Asha", "9876543210", "password1", "AB12C");
        assertEquals(0, App.coins());
        assertTrue(App.next(login) instanceof MainActivity);
    }
}
