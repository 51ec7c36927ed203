/*
 * data binding calls this setter; it hands the drawable to View.setBackground, so null removes the
 * background.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The view setters that the data-binding classes call for background expressions. */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
