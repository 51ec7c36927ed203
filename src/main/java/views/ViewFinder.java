/*
 * Static lookups for view-binding code; each of the five methods passes straight to
 * ViewBindings.findChildViewById, so they all behave alike and return null for an absent id.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The lookup the view-binding classes use: the view with an id among a root's descendants, typed
 * as the caller declares it, or null when the layout lacks it (callers report the missing id).
 */
public final class ViewFinder {
    /**
     * No instances; only the static methods are used.
     */
    private ViewFinder() {
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Despite its name, this returns null like the others rather than failing on a missing id.
     */
    public static <T extends View> T findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
