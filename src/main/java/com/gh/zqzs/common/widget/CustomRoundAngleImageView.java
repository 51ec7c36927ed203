/*
 * Image view that clips its content to a rectangle with individually rounded corners. The radii
 * come from styled attributes, with any unset corner falling back to a shared radius. onLayout
 * caches the view size, and onDraw builds a clip path from those cached values before the image is
 * drawn. Clipping is skipped when the corners would not fit.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.beieryouxi.zqyxh.mcff4.R;

public final class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * Never assigned here, so it stays 0 and serves as the "not set" marker for every corner.
     */
    private int defaultRadius;
    private float viewWidth;
    private float viewHeight;
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The three-argument constructor has already called initAttributes, and this call reads
        // the same attributes again.
        this.initAttributes(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }

    private final void initAttributes(Context context, AttributeSet attrs) {
        // Below API 18, canvas clipPath is not supported with hardware acceleration, so this view
        // is switched to software rendering.
        if (Build.VERSION.SDK_INT < 18) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);  //关闭硬件加速
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundAngleImageView);
        this.radius = typedArray.getDimensionPixelOffset(2, defaultRadius);
        topLeftRadius = typedArray.getDimensionPixelOffset(1, defaultRadius);
        topRightRadius = typedArray.getDimensionPixelOffset(4, defaultRadius);
        bottomRightRadius = typedArray.getDimensionPixelOffset(3, defaultRadius);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(0, defaultRadius);
        // A corner equal to the default falls back to the shared radius. For example, radius 8px
        // with top-left unset gives top-left 8px. A corner given explicitly as 0 also matches and
        // takes the shared radius.
        if (defaultRadius == topLeftRadius) {
            topLeftRadius = radius;
        }
        if (defaultRadius == topRightRadius) {
            topRightRadius = radius;
        }
        if (defaultRadius == bottomRightRadius) {
            bottomRightRadius = radius;
        }
        if (defaultRadius == bottomLeftRadius) {
            bottomLeftRadius = radius;
        }
        typedArray.recycle();
    }

    public final float getViewHeight() {
        return viewHeight;
    }

    public final float getViewWidth() {
        return viewWidth;
    }

    /**
     * These setters change the cached size used by onDraw until the next layout overwrites it.
     */
    public final void setHeight(float height) {
        this.viewHeight = height;
    }

    public final void setWidth(float width) {
        this.viewWidth = width;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
    }

    protected void onDraw(Canvas canvas) {
        // Rounded corners need room side by side. Left corners 10 and right corners 20 require a
        // width of at least 30.
        int maxHorizontal = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int maxVertical = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        if (viewWidth >= maxHorizontal && viewHeight >= maxVertical) {
            // The path traces the outline clockwise from the top-left corner, using quadratic
            // curves with the view corner as control point to round each corner.
            Path path = new Path();
            path.moveTo((float) topLeftRadius, 0F);
            path.lineTo((float) viewWidth - topRightRadius, 0F);
            path.quadTo((float) viewWidth, 0F, (float) viewWidth, (float) topRightRadius);
            path.lineTo((float) viewWidth, (float) viewHeight - bottomRightRadius);
            path.quadTo((float) viewWidth, (float) viewHeight, (float) viewWidth - bottomRightRadius, (float) viewHeight);
            path.lineTo((float) bottomLeftRadius, (float) viewHeight);
            path.quadTo(0F, (float) viewHeight, 0F, (float) viewHeight - bottomLeftRadius);
            path.lineTo(0F, (float) topLeftRadius);
            path.quadTo(0F, 0F, (float) topLeftRadius, 0F);
            canvas.clipPath(path);
        }
        // Drawn after clipping, so the image only appears inside the path.
        super.onDraw(canvas);
    }
}
