/*
 * Shows and hides a LoadingView overlay added to the root of a view, activity or fragment. It also
 * measures view bounds in window coordinates and tints images. The activity and fragment forms
 * reach the same view-based methods through the window's decor view, and the overloads at the end
 * just pass their calls on.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;

public final class ViewUtils {
    /**
     * One buffer reused by every fillViewRect call instead of a new array each time.
     */
    private static final int[] location = new int[2];

    /**
     * Does nothing when the context has no activity or the activity has no window.
     */
    public static final void showLoadingForActivity(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        Window window = activity == null ? null : activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        showLoading(decorView);
    }

    public static final void hideLoadingForActivity(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        Window window = activity == null ? null : activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        hideLoading(decorView);
    }

    public static final void showLoading(View view) {
        LoadingView loadingView = getOrCreateLoadingView(view, true);
        if (loadingView == null) {
            return;
        }
        loadingView.setLoading(true);
    }

    public static final void hideLoading(View view) {
        // Passes create=false, so hiding before any show finds no overlay and does nothing.
        LoadingView loadingView = getOrCreateLoadingView(view, false);
        if (loadingView == null) {
            return;
        }
        loadingView.setLoading(false);
    }

    // The loading view is cached as a tag on the root view and added on first request.
    private static final LoadingView getOrCreateLoadingView(View view, boolean create) {
        // The overlay is kept per root view, so every view under the same root shares one
        // LoadingView.
        View rootView = view.getRootView();
        Object tag = rootView.getTag(R.id.id_tag_include_loading);
        LoadingView loadingView = tag instanceof LoadingView ? (LoadingView) tag : null;
        if (loadingView == null && create) {
            Context context = view.getContext();
            LoadingView created = new LoadingView(context);
            // When the root is not a ViewGroup, the overlay is still created and tagged but never
            // attached, so showing it has no visible effect.
            ViewGroup viewGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
            if (viewGroup != null) {
                // The overlay fills the root and centers its content.
                viewGroup.addView(created, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
            // A new overlay starts hidden. showLoading turns it on right after this returns.
            created.setLoading(false);
            rootView.setTag(R.id.id_tag_include_loading, created);
            loadingView = created;
        }
        return loadingView;
    }

    public static final void showLoadingForFragment(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        showLoadingForActivity(activity);
    }

    public static final void hideLoadingForFragment(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        hideLoadingForActivity(activity);
    }

    /** A list row changed after a wait: hides the loading shown over the fragment's screen. */
    public static final void update(Fragment fragment) {
        hideLoadingForFragment(fragment);
    }

    public static final Rect getViewRect(View view) {
        Rect rect = new Rect();
        fillViewRect(view, rect);
        return rect;
    }

    public static final void fillViewRect(View view, Rect rect) {
        int[] position = location;
        // Window coordinates, not screen coordinates. For example, a 100×50 view at (10, 20) gives
        // Rect(10, 20, 110, 70).
        view.getLocationInWindow(position);
        rect.set(position[0], position[1], position[0] + view.getWidth(), position[1] + view.getHeight());
    }

    public static final void setImageTint(ImageView imageView, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            imageView.setImageTintList(ColorStateList.valueOf(color));
            return;
        }
        // Before API 21, the drawable is wrapped and mutated, so the tint does not spread to other
        // views sharing the same drawable state.
        Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(imageView.getDrawable()).mutate();
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
        imageView.setImageDrawable(drawable);
    }

    // The same calls under the forms other callers use.

    public static final void showLoading(Context context) {
        showLoadingForActivity(context);
    }

    public static final void hideLoading(Context context) {
        hideLoadingForActivity(context);
    }

    public static final void showLoading(Fragment fragment) {
        showLoadingForFragment(fragment);
    }

    public static final void hideLoading(Fragment fragment) {
        hideLoadingForFragment(fragment);
    }

    public static final Rect bounds(View view) {
        return getViewRect(view);
    }

    public static final Rect getLocationRect(View view) {
        return getViewRect(view);
    }
}
