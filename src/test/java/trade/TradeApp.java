/*
 * Test helpers for the trade tests. startSignedIn launches the app and then saves a player01 login
 * from the SDK service into UserManager. The helpers open routed screens, and find views in a
 * visible tree by exact text, with a showing dialog searched before the activity. They also fetch
 * SMS codes from the stub and block on API calls. Most steps end with AppRunner.settle so pending
 * calls and UI work finish before the test looks at the screen.
 */
package trade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import user.UserManager;

/**
 * The app started from its launcher and signed in as the stub's player01 (through the app's own
 * SdkApi and UserManager), and the screens it opens by route.
 */
final class TradeApp {
    private TradeApp() {
    }

    static Activity startSignedIn() {
        Activity main = AppRunner.launch();
        Map<String, String> body = new HashMap<>();
        body.put("username", "player01");
        body.put("password", "secret123");
        // Logs in through the SDK service, waiting for the answer, and saves the result through
        // UserManager exactly as a username login would be saved.
        Login login = ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
        return main;
    }

    static ApiService api() {
        return ApiClient.instance.getAppService();
    }

    static Activity open(Activity from, String route, String... args) {
        Bundle bundle = new Bundle();
        // args are read as key/value pairs and a trailing unpaired key is dropped. For example,
        // ("a","1","b") puts only a=1.
        for (int i = 0; i + 1 < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        Activity screen = AppRunner.open(from, route, bundle);
        AppRunner.settle();
        return screen;
    }

    static boolean shows(Activity activity, String text) {
        // Matches substrings, so "末日" would also match a text such as "末日求生".
        return AppRunner.texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** Waits until the screen shows the text (its list answered). */
    static void awaitShows(Activity activity, String text) {
        try {
            AppRunner.await(() -> shows(activity, text));
        } catch (AssertionError e) {
            // Rethrown so the failure lists every text the screen showed, not just the timeout.
            throw new AssertionError(text + " not in " + AppRunner.texts(activity));
        }
    }

    /** Clicks the visible view showing exactly this text, in the latest dialog first, then in the activity. */
    static void click(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog's views are searched only while it is showing; a dismissed latest dialog is
        // ignored.
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError(text + " not in " + AppRunner.texts(activity));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppRunner.settle();
    }

    /** The list row (its view holder) that shows the text. */
    static RecyclerView.ViewHolder row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError(text + " not in " + AppRunner.texts(activity));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return ((RecyclerView) view.getParent()).getChildViewHolder(view);
    }

    /** Clicks the view that sends an SMS code to player01's phone and answers the new code the stub sent. */
    static String smsCode(View send) {
        // The previous code is noted so the wait below only ends when a different code arrives. A
        // resent identical code would keep waiting.
        String before = AppRunner.server().smsCode("13800000001");
        send.performClick();
        AppRunner.await(() -> {
            String code = AppRunner.server().smsCode("13800000001");
            return code != null && !code.equals(before);
        });
        return AppRunner.server().smsCode("13800000001");
    }

    /** Draws the screen into a bitmap as a phone draws its frame: a view that can't be drawn throws. */
    static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects zero sizes, so a root not yet laid out still gets a 1×1
        // bitmap to draw into.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View find(View view, String text) {
        // Returning on a non-visible view also skips its whole subtree, so hidden children never
        // match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches the whole trimmed text exactly, unlike Jobs.find, which matches on a prefix.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T> List<T> all(io.reactivex.Single<List<T>> call) {
        return call.blockingGet();
    }
}
