/*
 * RelativeLayout that paints a shadow behind its children by drawing a transparent rectangle or
 * circle with a shadow layer. onMeasure sizes contentRect and sets padding so children sit inside
 * the space left for blur and offset. onDraw rebuilds the paint from the current fields on every
 * pass, so the setters only need to request layout and a redraw.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * container layout to apply shadows
 */
public final class ShadowLayout extends RelativeLayout {

    public static final Companion companion = new Companion();
    private final Paint shadowPaint;

    private int shadowColor;
    private float shadowRadius;
    private float offsetX;
    private float offsetY;
    /**
     * Bitmask: 0x1 left, 0x10 top, 0x100 right, 0x1000 bottom; the default 4369 is 0x1111, all
     * four sides.
     */
    private int shadowSides;

    /**
     * 1 draws a rectangle and 16 a circle; any other value draws no shadow.
     */
    private int shadowShape;
    private final RectF contentRect;

    public ShadowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private float dpToPx(float dp) {
        // The +0.5 is always added, so dpToPx(0) returns 0.5 and the attribute defaults are 0.5px,
        // not 0.
        return dp * this.getContext().getResources().getDisplayMetrics().density + 0.5F;
    }

    private void readAttributes(AttributeSet attributeSet) {
        // 1 is View.LAYER_TYPE_SOFTWARE; setWillNotDraw(false) is needed because a ViewGroup
        // otherwise skips onDraw.
        setLayerType(1, null);
        setWillNotDraw(false);
        TypedArray typeArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ShadowLayout);
        if (typeArray != null) {
            shadowColor = typeArray.getColor(0, ContextCompat.getColor(getContext(), android.R.color.black));
            shadowRadius = typeArray.getDimension(3, dpToPx(0.0F));
            offsetX = typeArray.getDimension(1, dpToPx(0.0F));
            offsetY = typeArray.getDimension(2, dpToPx(0.0F));
            shadowSides = typeArray.getInt(5, 4369);
            shadowShape = typeArray.getInt(4, 1);
            typeArray.recycle();
        }
        updatePaint();
    }

    private void updatePaint() {
        shadowPaint.reset();
        shadowPaint.setAntiAlias(true);
        // Colour 0 is fully transparent, so only the shadow layer is visible.
        shadowPaint.setColor(0);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updatePaint();
        if (shadowShape == 1) {
            canvas.drawRect(contentRect, shadowPaint);
        } else if (shadowShape == 16) {
            canvas.drawCircle(contentRect.centerX(), contentRect.centerY(), Math.min(contentRect.width(), contentRect.height()) / 2, shadowPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float radius = shadowRadius;
        float left = 0.0F;
        float top = 0.0F;
        float end = getMeasuredWidth();
        float bottom = getMeasuredHeight();
        int startPadding = 0;
        int topPadding = 0;
        int endPadding = 0;
        int paddingBottom = 0;
        // Each enabled side insets contentRect by the radius and pads children by it. Example:
        // 200x100, radius 10, all sides and offsetY 4 give rect (10, 10, 190, 86) and padding (10,
        // 10, 10, 14).
        if ((shadowSides & 0x1) == 1) {
            left = radius;
            startPadding = (int) radius;
        }
        if ((shadowSides & 0x10) == 16) {
            top = radius;
            topPadding = (int) radius;
        }

        if ((shadowSides & 0x100) == 256) {
            end = (float) getMeasuredWidth() - radius;
            endPadding = (int) radius;
        }

        if ((shadowSides & 0x1000) == 4096) {
            bottom = (float) getMeasuredHeight() - radius;
            paddingBottom = (int) radius;
        }

        // With the 0.5px default offsets the rect still shrinks by 0.5, while (int) 0.5 adds no
        // padding.
        if (offsetY != 0.0F) {
            bottom -= offsetY;
            paddingBottom += (int) offsetY;
        }

        if (offsetX != 0.0F) {
            end -= offsetX;
            endPadding += (int) offsetX;
        }
        contentRect.left = left;
        contentRect.top = top;
        contentRect.right = end;
        contentRect.bottom = bottom;

        // Replaces any padding set elsewhere on every measure pass.
        setPadding(startPadding, topPadding, endPadding, paddingBottom);
    }

    public final void setShadowColor(int color) {
        shadowColor = color;
        // requestLayout re-runs onMeasure so padding and contentRect follow the new values.
        requestLayout();
        postInvalidate();
    }

    public final void setShadowRadius(float radius) {
        shadowRadius = radius;
        requestLayout();
        postInvalidate();
    }

    public ShadowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        shadowPaint = new Paint(1);
        contentRect = new RectF();
        shadowSides = 4369;
        shadowShape = 1;
        readAttributes(attributeSet);
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
