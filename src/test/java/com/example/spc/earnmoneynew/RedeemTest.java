/*
 * Tests redeeming coins from the screen behind home's redeem button. A card opens a dialog filled
 * from the stored name and email, showing that card's amount. Payment needs a contact number,
 * which comes back from a sign-in screen started for a result. With a verified number the coins
 * are deducted three seconds later. A cancelled sign-in leaves the field empty, and too few coins
 * bring a refusal with nothing deducted.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest
{
    private static Activity redeem(int coins)
    {
        App.prefs().putInt(Constant.Reward_Coins, coins);
        MainActivity home = App.home();
        App.tap(home, R.id.redeem_reward);
        return App.next(home);
    }

    private static String field(int id)
    {
        return ((EditText) App.dialog().findViewById(id)).getText().toString();
    }

    /** Verifies a number in the sign-in screen that the contact field opens, and returns its result. */
    private static void verify(Activity redeem, String number, boolean typeAndVerify)
    {
        App.dialog().findViewById(R.id.contact_number).performClick();
        ShadowActivity.IntentForResult request = shadowOf(redeem).getNextStartedActivityForResult();
        Activity signIn = App.start(request.intent);
        // The sign-in form is the first child of the content view: its first child is the number
        // field and its second the verify button.
        ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        if (typeAndVerify) {
            ((EditText) form.getChildAt(0)).setText(number);
            form.getChildAt(1).performClick();
        } else {
            signIn.finish();
        }
        // Passes the sign-in screen's result code and intent back to the redeem screen, as the
        // system would, including the result left when the screen is simply finished.
        shadowOf(redeem).receiveResult(request.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    }

    @Test
    public void redeemingWithAVerifiedNumberDeductsTheCoinsAfterThreeSeconds()
    {
        App.prefs().putString(Constant.User_Name, "Asha");
        App.prefs().putString(Constant.User_Email, "asha@example.com");
        Activity redeem = redeem(50000);
        App.tap(redeem, R.id.card_view);
        assertEquals("Asha", field(R.id.user_name));
        assertEquals("asha@example.com", field(R.id.email_id));
        // card_view shows 5000 rupees; paying it takes the balance from 50000 to 0.
        assertEquals("5000 \u20b9", field(R.id.amount));

        App.dialog().findViewById(R.id.get_payment).performClick();
        // Paying before a number is entered only toasts.
        assertEquals("Please enter the contact number", ShadowToast.getTextOfLatestToast());
        verify(redeem, "9876543210", true);
        assertEquals("9876543210", field(R.id.contact_number));

        App.dialog().findViewById(R.id.get_payment).performClick();
        // The deduction lands between 2900 and 3000 ms of main-looper time, and the dialog then
        // confirms the payout.
        App.wait(Duration.ofMillis(2900));
        assertEquals(50000, App.coins());
        App.wait(Duration.ofMillis(100));
        assertEquals(0, App.coins());
        assertEquals("You are going to receive 5000\u20b9 in 2 business days", App.dialogText(R.id.reward_text));
    }

    @Test
    public void leavingTheSignInScreenSaysCancelledAndFillsNothing()
    {
        Activity redeem = redeem(20000);
        App.tap(redeem, R.id.card_view5);
        verify(redeem, null, false);
        assertEquals("Login Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(R.id.contact_number));
        // 20000 coins are enough to open card_view5's dialog, which shows 30 dollars and an empty
        // contact field after the cancel.
        assertEquals("30 $", field(R.id.amount));
    }

    @Test
    public void tooFewCoinsSayNotEnough()
    {
        // 29999 coins are not enough for card_view3; the dialog refuses and the balance stays
        // unchanged.
        Activity redeem = redeem(29999);
        App.tap(redeem, R.id.card_view3);
        assertEquals("You have not enough coins", App.dialogText(R.id.reward_text));
        assertEquals(29999, App.coins());
    }
}
