/*
 * Static helpers that build color drawables: a pill-shaped fill from a color resource, a
 * horizontal linear gradient, and a percent-to-hex alpha string.
 */
package com.gh.zqzs.common.widget;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import androidx.core.content.ContextCompat;

import com.gh.zqzs.App;

import app.util2.DensityUtils;

public final class GradientHelper {

    private GradientHelper() {
    }

    public static final GradientHelper instance = new GradientHelper();

    /**
     * The multiply and divide are integer math: 50 gives 12750 / 100 = 127, hex "7f"; 5 gives 12,
     * hex "c", padded to "0c".
     */
    public final String percentToHexAlpha(int percent) {
        String hexStr = Integer.toHexString(Math.round(percent * 255 / 100));
        return (hexStr.length() < 2 ? "0" : "") + hexStr;
    }

    @SuppressWarnings("unused")
    public static final Drawable createRoundedDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(App.Companion.getInstance(),
                color));
        // A 999 dp radius is larger than a usual view height, so the short ends become full
        // semicircles.
        drawable.setCornerRadius(DensityUtils.dpToPx(App.Companion.getInstance(), 999f));
        return drawable;
    }

    public static final Drawable createGradientDrawable(int width, int start,
                                                        int end) {
        ShapeDrawable shape = new ShapeDrawable(new RectShape());
        // The gradient runs from x 0 to width; past width the pattern repeats.
        shape.getPaint().setShader(new LinearGradient(0.0f, 0.0f, width, 0.0f,
                start, end, Shader.TileMode.REPEAT));
        return shape;
    }
}
