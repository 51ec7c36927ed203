/*
 * Drives home's screens the way a finger would: it opens a route from a bare Activity through
 * AppRunner, finds views by their shown text or adapter type, and taps, scrolls or turns pagers.
 * Every finder walks the decor view depth-first and skips subtrees that aren't VISIBLE, except the
 * pager finders. Finders are wrapped in AppRunner.await, which retries until they return non-null,
 * and each action ends with AppRunner.settle so the next lookup sees the updated screen. shown
 * lists the texts actually inside the window. When awaitShown fails it adds the on-screen texts,
 * each list's item and child counts, and the tall views, to explain the failure.
 */
package home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import start.AppRunner;

/** Opens home's screens by route through the app's router, taps what they show and reads what is on screen. */
final class Screens {
    /**
     * Only static helpers; no instances.
     */
    private Screens() {
    }

    /** Signs in as the stub's player01 through the app's own SdkApi and UserManager. */
    static void signIn() {
        // Same stub account and password as the picker test's own sign-in.
        signIn("player01", "secret123");
    }

    static void signIn(String username, String password) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("username", username);
        body.put("password", password);
        // Blocks on the stub's login answer, then saves it as a username login so later screens
        // see a signed-in user.
        app.model.Login login = app.network2.ApiClient.instance.getSdkService().login(app.util2.CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        user.UserManager.INSTANCE.saveLogin(login, app.account.verify.LoginMethodType.USERNAME, null, null);
    }

    /** The first list on screen whose adapter is of the given type and holds rows. */
    static RecyclerView list(Activity activity, Class<?> adapterType) {
        // A one-element array lets the await lambda hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        // Retries until a matching list has laid out at least one row, so a list still waiting for
        // data isn't returned.
        AppRunner.await(() -> (list[0] = list(activity.getWindow().getDecorView(), adapterType)) != null);
        return list[0];
    }

    /**
     * Depth-first, so the first match in view order wins; a hidden ancestor hides every list below
     * it.
     */
    private static RecyclerView list(View view, Class<?> adapterType) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The child-count test skips a list that exists but has no rows yet.
        if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())
                && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i), adapterType);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the route from a plain activity with string arguments (name, value, ...). */
    static Activity open(String route, String... args) {
        Bundle bundle = new Bundle();
        // Arguments are read as name/value pairs; a trailing name with no value is dropped, e.g.
        // ("a","1","b") puts only a=1.
        for (int i = 0; i + 1 < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        return open(route, bundle);
    }

    static Activity open(String route, Bundle args) {
        // A plain, set-up Activity stands in as the caller, so the route's own code builds the
        // intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Activity screen = AppRunner.open(from, route, args);
        // Lets the new screen's start-up work and first network answers run before the caller
        // looks at it.
        AppRunner.settle();
        return screen;
    }

    /** Taps the clickable view that shows the text (the text view or its nearest clickable parent). */
    static void tap(Activity activity, String text) {
        // Waits for the text, then looks it up again, because the lambda's result isn't kept.
        AppRunner.await(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // The tap goes to the text view itself or to the nearest clickable ancestor, e.g. a row
        // layout around a label.
        view.performClick();
        // Advances the main looper one second of virtual time so animations started by the tap,
        // such as a pager scroll, finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // lets a pager scroll to the tapped tab
        AppRunner.settle();
    }

    /** Draws the screen as a frame would (the test class runs under native graphics), so a view that can't be drawn throws. */
    static void draw(Activity activity) {
        // Draws the whole decor view into a throwaway bitmap.
        View root = activity.getWindow().getDecorView();
        // Sizes are raised to at least 1 because createBitmap rejects a zero width or height,
        // which an unmeasured root would give.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Scrolls the list of the given adapter type down a screen at a time until the text shows, as a finger would. */
    static List<String> scrollTo(Activity activity, Class<?> adapterType, String text) {
        // Waits first for the list to hold rows, so the scroll has something to move.
        RecyclerView list = list(activity, adapterType);
        // At most 20 scrolls; if the text is still missing, awaitShown below fails with its
        // diagnostics.
        for (int i = 0; i < 20 && !shown(activity).contains(text); i++) {
            // Half the list's height per step, so each step keeps part of the previous view in
            // sight.
            list.scrollBy(0, list.getHeight() / 2);
            AppRunner.settle();
        }
        return awaitShown(activity, text);
    }

    /** Turns the first pager on screen to the page, as a swipe (or a tab that sets the page) does. */
    static void swipeTo(Activity activity, int page) {
        // The first ViewPager in the tree, found without regard to visibility.
        ViewPager pager = pager(activity.getWindow().getDecorView());
        // false jumps straight to the page with no smooth-scroll animation.
        pager.setCurrentItem(page, false);
        AppRunner.settle();
    }

    /** Turns the pager that has a page of that title to the page of that title. */
    static ViewPager swipeTo(Activity activity, String title) {
        ViewPager pager = pager(activity.getWindow().getDecorView(), title);
        // Every page whose title matches is selected in turn, so with duplicate titles the last
        // one ends up current.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) pager.setCurrentItem(i, false);
        }
        AppRunner.settle();
        return pager;
    }

    /**
     * Finds the first pager, depth-first, whose adapter has a page titled exactly as given; a
     * pager with no adapter is passed over but its children are still searched.
     */
    private static ViewPager pager(View view, String title) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) return pager;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = pager(group.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Unlike list and find, this doesn't check visibility, so a hidden pager can be returned.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = pager(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing the text inside the list row that shows rowText. */
    static void tapInRow(Activity activity, String rowText, String text) {
        // Waits until the row shows both texts, then climbs to a clickable ancestor as tap does.
        View view = awaitInRow(activity, rowText, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppRunner.settle();
    }

    /** Waits until the list row that shows rowText also shows the text, and returns that text's view. */
    static View awaitInRow(Activity activity, String rowText, String text) {
        View[] row = new View[1];
        // Both the row and the text inside it must be present, so a row that is bound but still
        // filling in is waited on.
        AppRunner.await(() -> (row[0] = row(activity.getWindow().getDecorView(), rowText)) != null && find(row[0], text) != null);
        // Looked up again inside the stored row, because the await lambda returns only a boolean.
        return find(row[0], text);
    }

    /**
     * A row is a visible direct child of a RecyclerView that contains the text; it is checked
     * before its children, so the whole row is returned, not a nested view.
     */
    private static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getParent() instanceof RecyclerView && find(view, text) != null) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row at the position of the first list on screen that holds rows. */
    static void tapRow(Activity activity, int position) {
        RecyclerView[] list = new RecyclerView[1];
        // Waits for the first visible list that has more than position laid-out children.
        AppRunner.await(() -> (list[0] = list(activity.getWindow().getDecorView(), position)) != null);
        // position counts attached child views, not adapter positions, so after scrolling, 0 is
        // the topmost row on screen.
        list[0].getChildAt(position).performClick();
        AppRunner.settle();
    }

    private static RecyclerView list(View view, int position) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Requires child count > position, e.g. position 1 needs at least 2 rows on screen.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > position) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i), position);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the text is on screen (not on a page scrolled away), then returns what the screen shows. */
    static List<String> awaitShown(Activity activity, String text) {
        try {
            // Waits for the exact trimmed text among the views inside the window.
            AppRunner.await(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            // Rethrows with what was on screen, the lists and their item counts, and the tall
            // views, so a wrong layout or empty list shows in the message.
            throw new AssertionError(text + " not on screen: " + shown(activity) + " lists: " + lists(activity.getWindow().getDecorView()) + " tall: " + tall(activity.getWindow().getDecorView(), ""));
        }
        return shown(activity);
    }

    /** The texts of the text views that are at least partly inside the window. */
    static List<String> shown(Activity activity) {
        // Texts come in depth-first view order, which callers use to compare positions, e.g.
        // indexOf.
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Matches the whole trimmed text exactly, not a substring; returns the first visible match
     * depth-first or null.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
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

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // getGlobalVisibleRect is false for a view wholly clipped out of the window, such as a row
        // scrolled off or a page turned away.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            String text = String.valueOf(((TextView) view).getText()).trim();
            // Empty texts are left out so blank labels don't crowd the list.
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /**
     * Lists visible views at least 100 px tall, each prefixed with one dot per nesting level;
     * RecyclerViews and everything under them are left out, since lists covers those.
     */
    private static String tall(View view, String depth) {
        if (view.getVisibility() != View.VISIBLE || view.getHeight() < 100 || view instanceof RecyclerView) return "";
        // Only a positive id is looked up as a resource name; others print as empty.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        StringBuilder out = new StringBuilder(depth + view.getClass().getSimpleName() + ":" + id + ":" + view.getHeight() + " ");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(tall(group.getChildAt(i), depth + "."));
        }
        return out.toString();
    }

    /**
     * One "[list N items WxH children C]" entry for each RecyclerView in the tree, hidden ones
     * included, for failure messages.
     */
    private static String lists(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            out.append("[list ").append(list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount() + " items")
                    .append(" ").append(list.getWidth()).append("x").append(list.getHeight()).append(" children ").append(list.getChildCount()).append("]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(lists(group.getChildAt(i)));
        }
        return out.toString();
    }
}
