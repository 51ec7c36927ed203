/*
 * Drives the app under Robolectric for tests: launch brings it from the launcher intent to
 * MainActivity, open goes through the app's router, and start builds any activity an explicit
 * intent names. Background work is let in by idling the main looper in rounds with short sleeps,
 * where await polls a condition up to a deadline and settle runs a fixed number of rounds. texts
 * flattens the visible text of the window and of the latest showing dialog, which is what the
 * tests compare against. Every method here works on the main looper, so it is meant for the test
 * thread.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util2.CommonExtensionsKt;
import stub.server.StubServer;

/**
 * Runs the app the way Android would under Robolectric, against the stub server: the start command
 * (StartApp) and the job tests go through it.
 */
public final class AppRunner {
    private AppRunner() {
    }

    /** Starts the stub server once and points the app's base URLs at it. */
    public static StubServer server() {
        try {
            return StubServer.startForApp();
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Launches the manifest's MAIN/LAUNCHER activity, accepts the first-launch privacy dialog and
     * follows the splash to MainActivity.
     */
    public static MainActivity launch() {
        server();
        // The native runtime sets up its JNI class table (JniConstants) on the first call that needs it, with
        // the caller's JNIEnv kept aside; two Glide threads making that call at once (the game page decoding
        // its screenshots) mix their JNIEnvs and abort the process. The main thread makes that call first.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        Context context = RuntimeEnvironment.getApplication();
        // The MAIN/LAUNCHER activity is resolved from the manifest instead of naming the splash
        // class.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launcher);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // When no dialog is showing, e.g. on a launch after an earlier one, the accept step is
        // skipped.
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.btn_positive).performClick();  // the accept button (binding.tvSubtitle)
        }
        // The splash starts MainActivity itself; Robolectric only records that intent, so start
        // has to build the activity.
        Intent main = awaitStarted(splash);
        return (MainActivity) start(main);
    }

    /** Opens a screen by its route name through the app's own router, from the given activity. */
    public static Activity open(Activity from, String route, Bundle args) {
        // Routes are given the intent_ prefix when they lack it, e.g. game_detail becomes
        // intent_game_detail; intent_game_detail is passed unchanged.
        CommonExtensionsKt.startIntentActivity(from, route.startsWith("intent_") ? route : "intent_" + route, args);
        return start(awaitStarted(from));
    }

    /** Creates, starts and resumes the activity that the intent names, and lets its work settle. */
    public static Activity start(Intent intent) {
        try {
            // The intent must name its component explicitly; without one, getComponent is null and
            // this throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible in order, so the activity
            // is on screen before settle.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity that the given one starts, waiting for the server's answers. */
    public static Intent awaitStarted(Activity activity) {
        // A one-slot array lets the lambda keep the intent it polled; getNextStartedActivity
        // consumes each intent, so a second call would not return it again.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds, giving background calls time (30 s at most). */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time; each round idles, tests the condition, then checks the
        // deadline, so the condition gets one more test after the last idle before the timeout is
        // thrown.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the background calls that the screen started answer, and the main looper run them. */
    public static void settle() {
        // Ten rounds of idling and a 30 ms sleep give background threads about 300 ms to post
        // results; the final idle runs anything posted during the last sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A time as the app prints it, in China time (GMT+8) whatever the device's zone. */
    public static String chinaTime(String pattern, long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern);
        // Pinned to GMT+8 so that expected strings match whatever the JVM's default zone is; the
        // pattern is still read in the default locale.
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        return format.format(millis);
    }

    /** The texts of the visible text views of the activity's window, in order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        // Only the most recent dialog is read, and only while it is showing; its texts come after
        // the activity's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so it returns before visiting any
        // children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped; the order is depth-first in child order.
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
