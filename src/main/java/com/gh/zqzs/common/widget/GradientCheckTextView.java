/*
 * Draws the text of a CheckedTextView through a horizontal LinearGradient while the view is
 * checked or pressed, and with its plain text color otherwise. onDraw sets or clears the shader on
 * the view's TextPaint just before the superclass draws, and getTextShader builds the gradient
 * from the measured text width, which is then cached in textShader.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 选中或按下时为文本设置渐变颜色
 */
public final class GradientCheckTextView extends CheckedTextView {
    public static final Companion Companion = new Companion(null);

    /**
     * Built on the first checked or pressed draw with non-empty text and reused by every later
     * draw; nothing here resets it.
     */
    private LinearGradient textShader;

    /**
     * Reused by each getTextShader call to hold the measured text bounds without allocating a new
     * Rect.
     */
    private final Rect textBounds = new Rect();

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
     */
    public GradientCheckTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GradientCheckTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GradientCheckTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private LinearGradient getTextShader() {
        String string = getText().toString();
        TextPaint paint = getPaint();
        paint.getTextBounds(string, 0, string.length(), textBounds);
        // The gradient spans the measured text width, centred in the view: in a view 200 px wide
        // with text 60 px wide it runs from x=70 to x=130, and CLAMP extends the end colors
        // outside that span.
        return new LinearGradient((float) (getWidth() / 2 - textBounds.width() / 2), 0, (float) (getWidth() / 2 + textBounds.width() / 2), 0, Color.parseColor("#219bfd"), Color.parseColor("#219bfd"), Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isChecked() || isPressed()) {
            if (!TextUtils.isEmpty(getText().toString()) && textShader == null) {
                textShader = getTextShader();
            }
            getPaint().setShader(textShader);
        } else {
            // The shader must be cleared here because it stays set on the paint between draws, and
            // the gradient would otherwise outlive the checked or pressed state.
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
