/*
 * Single-line TextView whose text scrolls as a marquee without stopping and without needing focus,
 * and whose glyphs can be thickened by a stroke width taken from layout attributes. Both
 * constructors end in initMarquee, and isFocused always reports true.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * 持续滚动的 TextView，支持描边宽度属性
 */
public final class MarqueeTextView extends AppCompatTextView {

    private float strokeWidth;

    public MarqueeTextView(Context context) {
        super(context);
        // Only the code-only constructor turns off font padding; views inflated from XML keep the
        // theme's setting.
        setIncludeFontPadding(false);
        initMarquee();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
        strokeWidth = a.getFloat(0, 0f);
        a.recycle();
        // A non-zero stroke makes FILL_AND_STROKE draw each glyph outline that much thicker; 0
        // leaves the paint unchanged.
        if (strokeWidth != 0f) {
            TextPaint paint = getPaint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        initMarquee();
    }

    private void initMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
        // -1 makes the marquee repeat without end.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * 即使未获取焦点也能让文字一直滚动
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
