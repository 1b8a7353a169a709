package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: from the manifest's launcher, through the intents that the app's
 * own screens start.
 */
final class App
{
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new WeakHashMap<>();

    private App()
    {
    }

    /** Brings a screen back to the front, as when the user returns to it. */
    static void returnTo(Activity activity)
    {
        controllers.get(activity).pause().resume();
    }

    static Preferenc prefs()
    {
        return new Preferenc(RuntimeEnvironment.getApplication());
    }

    static int coins()
    {
        return prefs().getInt(Constant.Reward_Coins, 0);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent)
    {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    static Activity launch()
    {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Opens the screen that the given one started last. */
    static Activity next(Activity from)
    {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return start(intent);
    }

    /** A registered user's start: the launcher goes straight to home. */
    static MainActivity home()
    {
        prefs().putInt(Constant.OneTime_Login, 1);
        return (MainActivity) next(launch());
    }

    static void tapRow(MainActivity home, int position)
    {
        RecyclerView list = home.findViewById(R.id.list);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the task of the given home list row. */
    static Activity openRow(int position)
    {
        MainActivity home = home();
        tapRow(home, position);
        return next(home);
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(Duration duration)
    {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static Dialog dialog()
    {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(int id)
    {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    static void tap(Activity activity, int id)
    {
        activity.findViewById(id).performClick();
    }
}
