/*
 * Circular progress indicator that draws a full background ring, a progress arc starting at twelve
 * o'clock and the percentage as centred text. Colours, stroke width and text size come from styled
 * attributes in the constructor. onMeasure fixes the arc rectangle that onDraw uses. setProgress
 * clamps the value and requests a redraw from any thread.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.beieryouxi.zqyxh.mcff4.R;

import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;

/**
 * 圆形进度条
 */

public final class CircleProgressBar extends View {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int progressColor;
    private int backgroundColor;
    private final float strokeWidth;
    private int progress;
    /**
     * Size used for any dimension measured with AT_MOST, such as wrap_content.
     */
    private final int defaultSize = CommonExtensionsKt.dpToPx(50f);
    private final Rect textBounds = new Rect();
    private RectF arcBounds = new RectF();


    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        progressColor = a.getColor(2, Color.WHITE);
        // Semi-transparent white is the default for the background ring.
        backgroundColor = a.getColor(1, Color.parseColor("#80FFFFFF"));
        strokeWidth = a.getDimension(0, 3f);

        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint.setColor(a.getColor(2, Color.WHITE));
        textPaint.setTextSize(a.getDimension(3, DensityUtils.spToPx(context, 14F)));
        textPaint.setStyle(Paint.Style.FILL);

        a.recycle();

    }

    private void drawText(String text, Canvas canvas) {
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Centres the text bounds horizontally within the padded area. For example, width 100,
        // text width 30 and no padding give x = 35.
        float textX = (getMeasuredWidth() - textBounds.right + textBounds.left + getPaddingLeft() - getPaddingRight()) / 2F;
        // Puts the baseline so the text's bounding height sits centred vertically between the top
        // and bottom padding.
        float textY = (getMeasuredHeight() + textBounds.bottom - textBounds.top - getPaddingTop() - getPaddingBottom()) / 2F;
        canvas.drawText(text, textX, textY, textPaint);
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn at 0%, not even the background ring.
        if (canvas != null && progress > 0) {
            drawText(progress + "%", canvas);
            strokePaint.setColor(backgroundColor);
            // Start angle -90 is the top of the circle, and sweeping 360 draws the whole
            // background ring.
            canvas.drawArc(this.arcBounds, -90, 360, false, this.strokePaint);
            strokePaint.setColor(progressColor);
            // Each percent is 3.6 degrees, so 25 sweeps 90 degrees clockwise from the top.
            canvas.drawArc(this.arcBounds, -90, ((float) progress * 3.6F), false, this.strokePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only AT_MOST dimensions are replaced by the default size. EXACTLY and UNSPECIFIED keep
        // what super.onMeasure set.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            this.setMeasuredDimension(defaultSize, defaultSize);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            this.setMeasuredDimension(defaultSize, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            this.setMeasuredDimension(widthSize, defaultSize);
        }
        // The arc rectangle is inset by padding plus half the stroke so the stroke, which is
        // centred on the path, is not clipped at the view's edges.
        arcBounds.left = (float) getPaddingLeft() + strokeWidth / 2F;
        arcBounds.top = (float) getPaddingTop() + strokeWidth / 2F;
        arcBounds.right = (float) this.getMeasuredWidth() - strokeWidth / 2F - (float) getPaddingRight();
        arcBounds.bottom = (float) this.getMeasuredHeight() - (float) getPaddingBottom() - strokeWidth / 2F;
    }


    /**
     * 设置进度值
     *
     * @param progress 进度，范围0-100
     */
    public final void setProgress(int progress) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > 100) {
            this.progress = 100;
        } else {
            this.progress = progress;
        }
        // invalidate may only be called on the UI thread, and postInvalidate schedules the same
        // redraw from other threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }
}
