/*
 * Draws an ImageSpan drawable vertically centred on the text line and reports line metrics that
 * make room for it.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // 大致产生的一个行高[ascent,descent]
        // 单位:像素px
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Drawable drawable = getDrawable();
        int usefulHeight = drawable.getBounds().height();
        // When the bounds look unset (empty, with bottom -1) the intrinsic height is used;
        // otherwise the bottom edge of the bounds serves as the height.
        if (usefulHeight <= 0 && drawable.getBounds().bottom == -1) {
            // bounds 无效时取固有高度
            usefulHeight = drawable.getIntrinsicHeight();
        } else {
            usefulHeight = drawable.getBounds().bottom;
        }

        // Centres the drawable on the middle of the text: y=100, ascent=-40 and descent=10 give a
        // midline of 85, so a 20px drawable starts at 75.
        int transY = y + (fontMetricsInt.descent + fontMetricsInt.ascent) / 2 - usefulHeight / 2;

        // save and restore keep the translation from affecting anything drawn after this span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        Rect rect = getDrawable().getBounds();
        if (fm != null) {

            int drawableHeight = rect.height();

            //  文字默认高度
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            int textHeight = (int) (fontMetrics.bottom - fontMetrics.top);

            // Example: a 40px drawable and 24px text give ascent -26 and descent 14, a 40px band
            // raised by a quarter of the text height.
            int ascent = -(drawableHeight / 2 + textHeight / 4);
            int descent = drawableHeight / 2 - textHeight / 4;

            fm.ascent = ascent;
            fm.descent = descent;

            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The reported width is the right edge of the bounds, which equals the drawable width when
        // its left edge is 0.
        return rect.right;
    }

}
