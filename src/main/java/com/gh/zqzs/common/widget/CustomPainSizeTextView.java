/*
 * Text view that draws glyphs with fill plus a thin stroke, thickening them by a width read from a
 * styled attribute.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.beieryouxi.zqyxh.mcff4.R;

public final class CustomPainSizeTextView extends AppCompatTextView {

    private float strokeWidth = 0.2f;

    public CustomPainSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomPainSizeTextView);
        // Styled attribute index 1 gives the extra stroke in pixels, defaulting to 0.2.
        this.strokeWidth = attributes.getFloat(1, 0.2F);
        attributes.recycle();
        TextPaint paint = this.getPaint();
        paint.setAntiAlias(true);   //抗锯齿
        // FILL_AND_STROKE adds the stroke around each filled glyph, making text look heavier than
        // plain fill.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

}
