/*
 * Replaces a run of text with a wider slot. getSize reports the measured width times a lazily
 * computed factor, and draw paints the text at the paint's normal size, centred inside that slot.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * span 按 baseSize * 1.6 + 1.1 的倍数放大宽度
 *
 */
public final class ScaledTextSpan extends ReplacementSpan {
    private final float baseSize;
    /**
     * ScaleFactorCalculator computes this on first use; for size 1 the factor is 1*1.6+1.1 = 2.7.
     */
    private final Lazy<Float> scaleFactor;

    public ScaledTextSpan(float size) {
        baseSize = size;
        scaleFactor = LazyKt.lazy(new ScaleFactorCalculator());
    }

    private float getScaleFactor() {
        return scaleFactor.getValue();
    }

    /**
     * Takes the larger of the advance width and the glyph bounds width, so the slot covers both
     * the pen advance and any ink that reaches past it.
     */
    private float measureWidth(Paint paint, CharSequence text) {
        String content = text.toString();

        // Create a temporary bounding rectangle
        Rect bounds = new Rect();
        paint.getTextBounds(content, 0, text.length(), bounds);

        // Get the maximum of measured text width and bounds width
        return Math.max(
                paint.measureText(content),
                bounds.width()
        );
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                    float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");

        if (text == null) return;

        // Measure the unscaled text width
        float textWidth = measureWidth(paint, text.subSequence(start, end).toString());
        // Center the scaled text by offsetting x position
        float centeredX = x + (textWidth * (getScaleFactor() - 1) / 2);

        // With width 50 and factor 2.7 the slot is 135 wide and the text starts 42.5 in, leaving
        // equal 42.5 gaps on both sides.
        canvas.drawText(text, start, end, centeredX, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");

        // Null text takes no width, which matches draw, since draw then paints nothing.
        if (text == null) return 0;

        float width = measureWidth(paint, text.subSequence(start, end).toString());
        float scaledWidth = width * getScaleFactor();

        // The cast drops the fraction, so the slot can be up to one pixel narrower than the scaled
        // width.
        return (int) scaledWidth;
    }

    final class ScaleFactorCalculator extends Lambda<Float> implements Function0<Float> {
        ScaleFactorCalculator() {
            super(0);
        }

        @Override
        public final Float invoke() {
            // Scale factor grows linearly with the base size
            return baseSize * 1.6f + 1.1f;
        }
    }
}
