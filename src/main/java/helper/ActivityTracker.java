/*
 * A static-only helper with a private constructor. It looks up the InputMethodManager through the
 * given context and asks it to show the keyboard for the view, as an implicit request rather than
 * an explicit user one.
 */
package helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the soft keyboard on a view that has the focus.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
