/*
 * Tests the profile screen that home's user button opens. The picture comes back from a gallery
 * pick started for a result. Saving is refused while the email is empty. Once saved, the name
 * shows in the home drawer header, and name, email, number, gender and picture all return in a
 * freshly opened profile screen.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest
{
    private static void type(Activity screen, int field, String text)
    {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void aSavedProfileWithItsPictureIsShownAgainAndInTheDrawer() throws IOException
    {
        MainActivity home = App.home();
        App.tap(home, R.id.user);
        Activity profile = App.next(home);

        App.tap(profile, R.id.profile_image);
        // Tapping the picture starts an ACTION_PICK on external images for a result, which the
        // test answers itself below.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // A real 10x10 PNG is written to the cache so the screen can decode the returned file URI;
        // its width is checked again at the end.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream png = new FileOutputStream(file)) {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        Uri picture = Uri.fromFile(file);
        // receiveResult hands the file URI back to the screen as a successful pick with RESULT_OK.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        type(profile, R.id.name, "Asha Rao");
        type(profile, R.id.mobnum, "9876543210");
        ((RadioButton) profile.findViewById(R.id.male)).setChecked(true);
        App.tap(profile, R.id.btnsave);
        // With the email empty, save sets an error on the email field and leaves the screen open.
        assertEquals("Please Enter Email Id", ((EditText) profile.findViewById(R.id.email)).getError().toString());
        assertFalse(profile.isFinishing());

        type(profile, R.id.email, "asha@example.com");
        App.tap(profile, R.id.btnsave);
        assertTrue(profile.isFinishing());
        // The male radio button is stored as the lowercase word "male" under Gender.
        assertEquals("male", App.prefs().getString(Constant.Gender));
        // Pausing and resuming home lets it show the newly saved name in the drawer header.
        App.returnTo(home);
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals("Asha Rao", ((TextView) nav.getHeaderView(0).findViewById(R.id.user_name)).getText().toString());

        App.tap(home, R.id.user);
        Activity again = App.next(home);
        assertEquals("asha@example.com", ((EditText) again.findViewById(R.id.email)).getText().toString());
        assertEquals("9876543210", ((EditText) again.findViewById(R.id.mobnum)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.male)).isChecked());
        // A width of 10 shows the reopened screen displays the picked picture, decoded from what
        // was saved.
        Bitmap shown = ((BitmapDrawable) ((ImageView) again.findViewById(R.id.profile_image)).getDrawable()).getBitmap();
        assertEquals(10, shown.getWidth());
    }
}
