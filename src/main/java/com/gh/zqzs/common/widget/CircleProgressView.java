/*
 * Draws a full background ring, a progress arc inside it proportional to progress/max, and a
 * filled rounded square at the centre. Stroke widths, colours, max, starting progress and centre
 * size are read once from styled attributes, and the paints are then configured from them. onDraw
 * recomputes every rectangle from the current size, reusing a single RectF for all three shapes.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.beieryouxi.zqyxh.mcff4.R;

import app.util2.DensityUtils;

/**
 * 圆形进度条，中心绘制圆角矩形
 */

public final class CircleProgressView extends View {

    private float progressStrokeWidth;
    private float backgroundStrokeWidth;
    private int progressColor;
    private int backgroundColor;
    private float max;
    private float progress;
    /**
     * Half the background stroke, so that ring's outer edge touches the view's border.
     */
    private float backgroundInset;
    /**
     * Places the progress ring further in. With both strokes at 10, the background ring is centred
     * at 5 and covers 0–10, while the progress ring is centred at 10 and covers 5–15.
     */
    private float progressInset;
    private float centerSize;

    private Paint backgroundPaint = new Paint();
    private Paint progressPaint = new Paint();
    private Paint centerPaint = new Paint();

    private RectF arcBounds = new RectF();


    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CircleProgressView, 0, 0);

        backgroundStrokeWidth = styledAttributes.getDimension(0, 10);
        progressStrokeWidth = styledAttributes.getDimension(6, 10);

        progressColor = styledAttributes.getColor(5, Color.WHITE);
        backgroundColor = styledAttributes.getColor(4, Color.WHITE);

        // Progress is expressed relative to this value, defaulting to 100.
        this.max = styledAttributes.getFloat(7, 100);
        this.progress = styledAttributes.getFloat(3, 0);

        this.centerSize = styledAttributes.getDimension(1, 20);

        backgroundInset = backgroundStrokeWidth / 2;
        // Computed once here, so later stroke changes would not move the rings.
        progressInset = (backgroundStrokeWidth + progressStrokeWidth) / 2;
    }

    private void initPaints() {
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);

        centerPaint.setAntiAlias(true);
        // The centre square shares the progress colour.
        centerPaint.setColor(progressColor);
        centerPaint.setStyle(Paint.Style.FILL);
    }

    private int width;
    private int height;

    public final float getProgress() {
        return this.progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.width = getWidth();
        this.height = getHeight();
        this.arcBounds.left = backgroundInset;
        this.arcBounds.top = backgroundInset;
        this.arcBounds.right = (float) width - backgroundInset;
        this.arcBounds.bottom = (float) height - backgroundInset;
        // Full 360-degree background ring. The start angle does not matter for a closed circle.
        canvas.drawArc(this.arcBounds, 0.0F, 360, false, backgroundPaint);
        if (progress > 0) {
            this.arcBounds.left = progressInset;
            this.arcBounds.top = progressInset;
            this.arcBounds.right = (float) width - progressInset;
            this.arcBounds.bottom = (float) height - progressInset;
            // Sweep is progress/max of a full turn from twelve o'clock, e.g. 30 of 100 gives 108
            // degrees.
            canvas.drawArc(this.arcBounds, -90.0F, progress / max * 360, false, progressPaint);
        }
        // width >> 1 halves the size with integer truncation, then the square is centred there
        // with side centerSize.
        this.arcBounds.left = (width >> 1) - (centerSize / 2F);
        this.arcBounds.top = (height >> 1) - (centerSize / 2F);
        this.arcBounds.right = (width >> 1) + (centerSize / 2F);
        this.arcBounds.bottom = (height >> 1) + (centerSize / 2F);

        // Corner radii of 1.5dp on both axes.
        canvas.drawRoundRect(arcBounds, DensityUtils.dpToPx(1.5f), DensityUtils.dpToPx(1.5F), centerPaint);

    }


    /**
     * 设置进度值
     *
     * @param progress 进度，相对于最大值
     */
    public final void setProgress(float progress) {
        // Stored without clamping, so values above max sweep past a full circle. postInvalidate
        // allows the call from any thread.
        this.progress = progress;
        postInvalidate();
    }
}
