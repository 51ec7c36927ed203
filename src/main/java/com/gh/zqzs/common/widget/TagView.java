/*
 * Small centered label whose background is a 2 dp rounded rectangle, either filled with white text
 * or outlined with text in the same color. Both styles take a color string read by
 * Color.parseColor, which throws on a string it can't parse, and each call replaces the
 * background. Every constructor ends in the three-argument one, which applies the filled blue
 * default.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.jzvd.R;

import app.util2.DensityUtils;

public final class TagView extends AppCompatTextView {

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        // Only horizontal padding of 4 dp; the height comes from the layout.
        setPadding(DensityUtils.dpToPx(context, 4f), 0, DensityUtils.dpToPx(context, 4f), 0);
        setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        setSolidColor("#219bfd");
    }

    public final void setSolidColor(String color) {
        // Reset to white here because setHollowColor changes the text color.
        setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        Context appContext = getContext() != null ? getContext().getApplicationContext() : null;
        Resources resources = appContext != null ? appContext.getResources() : null;
        // Converts 2 dp to pixels with the application's display metrics.
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                resources != null ? resources.getDisplayMetrics() : null));
        setBackground(gradientDrawable);
    }

    public final void setHollowColor(String color) {
        setTextColor(Color.parseColor(color));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // No fill color is set, so only the 0.5 dp stroke and the text carry the color.
        gradientDrawable.setStroke(DensityUtils.dpToPx(0.5f), Color.parseColor(color));
        Context appContext = getContext() != null ? getContext().getApplicationContext() : null;
        Resources resources = appContext != null ? appContext.getResources() : null;
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                resources != null ? resources.getDisplayMetrics() : null));
        setBackground(gradientDrawable);
    }

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
