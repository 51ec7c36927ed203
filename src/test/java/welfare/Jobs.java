/*
 * Shared helpers for the welfare tests. signedIn saves a player01 login before launching, so the
 * app starts already signed in. screen opens a routed activity and settles it, adding a short
 * frame pass so that lists which received items lay them out. click, find, fragment and webView
 * search the visible view tree and the fragment tree. In click, a showing dialog is searched
 * before the activity, and text is matched on a prefix.
 */
package welfare;

import android.app.Activity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import user.UserManager;

/** The app (its Application started by the runner), signed in as the stub's player01, and screens opened by route. */
final class Jobs {
    private Jobs() {
    }

    static Activity signedIn() {
        Map<String, String> body = new HashMap<>();
        body.put("username", "player01");
        body.put("password", "secret123");
        // The login is saved before launch, so the launcher and MainActivity find a user already
        // signed in.
        Login login = ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
        // the app's start: launcher -> privacy dialog (first launch) -> MainActivity, signed in
        return AppRunner.launch();
    }

    static void assertShows(List<String> texts, String text) {
        // Matches substrings and lists all the screen's texts on failure.
        org.junit.Assert.assertTrue(text + " not in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
    }

    static List<String> open(Activity from, String route, String... args) {
        return AppRunner.texts(screen(from, route, args));
    }

    /** The screen the route opens, once its calls have answered and its lists are laid out. */
    static Activity screen(Activity from, String route, String... args) {
        Bundle bundle = new Bundle();
        // args are read as key/value pairs and a trailing unpaired key is dropped.
        for (int i = 0; i + 1 < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        Activity screen = AppRunner.open(from, route, bundle);
        settle();
        return screen;
    }

    /** Lets calls answer, and a frame pass so that lists that got their items lay them out. */
    static void settle() {
        AppRunner.settle();
        // Advancing the main looper by 50 ms lets posted frame work such as list layout run. The
        // second settle then lets any calls that the layout triggered answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        AppRunner.settle();
    }

    /** Clicks the visible view showing the text (or the nearest clickable view holding it), in a dialog first. */
    static void click(Activity screen, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is searched only while it is showing, so a dismissed latest dialog falls
        // through to the screen.
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = find(screen.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError(text + " not in " + AppRunner.texts(screen));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** Draws the screen as a frame would (under GraphicsMode NATIVE a view that can't be drawn throws). */
    static void draw(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // A root not yet laid out would give zero sizes, which createBitmap rejects, so each
        // dimension is at least 1.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** The screen's web view (its page is loaded into it; Robolectric renders no web content). */
    static android.webkit.WebView webView(Activity screen) {
        return webView(screen.getWindow().getDecorView());
    }

    private static android.webkit.WebView webView(View view) {
        // Depth-first search: the first WebView in child order is returned, and null if the tree
        // has none.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen's fragment of that type, at any depth. */
    static <T> T fragment(Activity screen, Class<T> type) {
        return fragment(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager(), type);
    }

    private static <T> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            // A fragment of another type has its child fragment manager searched, so nested
            // fragments are found at any depth.
            T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The trimmed text is matched on a prefix. For example, "兑换" also matches "兑换成功", so the
        // first visible match in tree order wins.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).trim().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
