package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for the data-binding base adapters: the View setter generated bindings call. */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
