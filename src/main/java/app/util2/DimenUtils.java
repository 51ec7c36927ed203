/*
 * Forwards three calls to DensityUtils, so the rounding and the display metrics used are the same
 * as there, and the context-free conversion reads the system display.
 */
package app.util2;

import android.content.Context;

/**
 * DensityUtils under the name the home cards and the sell page import (names.tsv: util.DimenUtils).
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int dp(float dp) {
        return DensityUtils.dp(dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }
}
