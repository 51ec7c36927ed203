/*
 * Static color helpers: resolving theme attributes through Material's MaterialAttributes, scaling
 * a color's alpha, and compositing one color over another.
 */
package color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors {
    /**
     * Scales the existing alpha instead of replacing it. A color with alpha 128 and alpha 128
     * gives 128*128/255 = 64 in integer division.
     */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    public static int resolveColorAttr(Context context, int attr, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        // Falls back to defaultColor when the attribute does not resolve in the context's theme.
        return value != null ? value.data : defaultColor;
    }

    public static int resolveNamedColor(Context context, int attr, String name) {
        return MaterialAttributes.resolveOrThrow(context, attr, name);
    }

    public static int resolveViewColor(View view, int attr) {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }

    public static int resolveViewColorAttr(View view, int attr, int defaultColor) {
        return resolveColorAttr(view.getContext(), attr, defaultColor);
    }

    /**
     * The overlay is drawn on top of base; compositeColors takes the foreground first.
     */
    public static int blend(int base, int overlay) {
        return androidx.core.graphics.ColorUtils.compositeColors(overlay, base);
    }

    public static int blendWithAlpha(int base, int overlay, float alphaFraction) {
        // Only the overlay's alpha is scaled before blending. For example, overlay alpha 200 with
        // fraction 0.5 rounds to 100, and base keeps its own alpha.
        return blend(base, androidx.core.graphics.ColorUtils.setAlphaComponent(overlay, Math.round(((float) Color.alpha(overlay)) * alphaFraction)));
    }

    public static int blendViewColors(View view, int baseAttr, int overlayAttr, float alphaFraction) {
        return blendWithAlpha(resolveViewColor(view, baseAttr), resolveViewColor(view, overlayAttr), alphaFraction);
    }
}
