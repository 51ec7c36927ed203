/*
 * Wraps AppCompatResources.getDrawable so bindings can load a drawable by resource id from a
 * context.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Resolves a drawable resource for the bindings that pick a background by state. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return AppCompatResources.getDrawable(context, drawableId);
    }
}
