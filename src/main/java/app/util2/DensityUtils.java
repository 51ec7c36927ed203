/*
 * Turns density-independent sizes into pixels and back. Forms given a context read that context's
 * resources, while the context-free forms read Resources.getSystem(), so they follow the system
 * display. The many short names all end in dpToPx or pxToDp and round the same way.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp, sp and px conversions. The forms without a context use the display's metrics.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    private static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive sizes: at
        // density 2.75, 10dp gives 27.5 + 0.5 = 28; for negative sizes the cast truncates toward
        // zero, so -10dp gives -27.
        return (int) (dp * density(context) + 0.5f);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxInt(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // applyDimension with SP scales by both the density and the user's font scale, then the
        // same half-up rounding applies.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int pxToDp(int px) {
        // The inverse of dpToPx: at density 3, 100px gives 33.3 + 0.5, truncated to 33.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(int px) {
        return pxToDp(px);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Resources resources) {
        // Looks up the framework's status_bar_height dimension by name; getIdentifier returns 0
        // when it is missing, and the method then gives 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
