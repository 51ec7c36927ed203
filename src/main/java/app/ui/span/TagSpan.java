package app.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;

import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;

/**
 * Draws its text inside a stroked rounded rectangle; getSize reports the text width plus the
 * box's extra 6dp, so the box is reserved in the line layout.
 */
public final class TagSpan extends ReplacementSpan {
    private final int borderColor;
    private final int textColor;
    private final int borderWidth;
    private final int textSize;
    private int inset;

    // Defaults: stroke width 2 when bit 4 of mask is set, text size 0 when bit 8 is set.
    public TagSpan(int borderColor, int textColor, int strokeWidth, int textSize, int mask,
            DefaultConstructorMarker marker) {
        // Mask bit 4 replaces the stroke width with 2 and bit 8 replaces the text size with 0,
        // which means "keep the paint's own size".
        this(borderColor, textColor, (mask & 4) != 0 ? 2 : strokeWidth, (mask & 8) != 0 ? 0 : textSize);
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
            int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The paint is shared with the rest of the line, so its color is saved here and put back
        // at the end; style, stroke width and text size are left as this span set them.
        int old = paint.getColor();
        paint.setColor(this.borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) this.borderWidth);
        int size = this.textSize;
        // A size of 0 keeps the paint's current text size.
        if (size != 0) {
            paint.setTextSize((float) size);
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float width = paint.measureText(text, start, end);
        // The box starts at x plus the inset and below the line's top, so it moves with the span
        // like the text; height is the font's full extent plus 2dp.
        RectF rect = new RectF(
                x + (float) this.inset,
                ((float) top) + (float) CommonExtensionsKt.dpToPx(3.0f),
                x + width + (float) CommonExtensionsKt.dpToPx(6.0f),
                ((float) top) + (fontMetrics.bottom - fontMetrics.top) + ((float) CommonExtensionsKt.dpToPx(2.0f)));
        canvas.drawRoundRect(
                rect,
                (float) DensityUtils.dpToPx(App.Companion.getInstance(), 3.0f),
                (float) DensityUtils.dpToPx(App.Companion.getInstance(), 3.0f),
                paint);
        paint.setColor(this.textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0f);
        // The baseline is raised by the border width plus the inset; with a 2px stroke the inset
        // is 1, so the text sits 3px above y.
        canvas.drawText(text, start, end, ((float) CommonExtensionsKt.dpToPx(3.0f)) + x,
                (((float) y) - ((float) this.borderWidth)) - ((float) this.inset), paint);
        paint.setColor(old);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fontMetrics) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        // Measured with this span's text size, if any, and including the box's padding; the
        // paint's own text size is put back afterwards.
        float oldSize = paint.getTextSize();
        if (this.textSize != 0) {
            paint.setTextSize((float) this.textSize);
        }
        float width = paint.measureText(text, start, end);
        paint.setTextSize(oldSize);
        return (int) (width + (float) CommonExtensionsKt.dpToPx(6.0f));
    }

    public TagSpan(int borderColor, int textColor, int strokeWidth, int textSize) {
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.borderWidth = strokeWidth;
        this.textSize = textSize;
        // Half the stroke, so a stroke centered on the rectangle's edge does not reach past x;
        // integer division makes a 3px stroke give 1.
        this.inset = strokeWidth / 2;
    }
}
